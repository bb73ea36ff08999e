package com.taltevo.rest.user;

import com.taltevo.message.rest.notification.MutePartitionDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MessageSessionInfoDTO {
    private Long targetId;
    private String name;

    private String avatar;

    private Byte muteFlag;

    private Byte blackFlag;

    private List<MutePartitionDTO> mutePartitions;

    private String messageType;

    private String alias;

    private Byte isNameEmptyBefore;

    private Byte groupChatFlag;

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Byte getMuteFlag() {
        return muteFlag;
    }

    public void setMuteFlag(Byte muteFlag) {
        this.muteFlag = muteFlag;
    }

    public Byte getBlackFlag() {
        return blackFlag;
    }

    public void setBlackFlag(Byte blackFlag) {
        this.blackFlag = blackFlag;
    }

    public List<MutePartitionDTO> getMutePartitions() {
        return mutePartitions;
    }

    public void setMutePartitions(List<MutePartitionDTO> mutePartitions) {
        this.mutePartitions = mutePartitions;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Byte getIsNameEmptyBefore() {
        return isNameEmptyBefore;
    }

    public void setIsNameEmptyBefore(Byte isNameEmptyBefore) {
        this.isNameEmptyBefore = isNameEmptyBefore;
    }

    public Byte getGroupChatFlag() {
        return groupChatFlag;
    }

    public void setGroupChatFlag(Byte groupChatFlag) {
        this.groupChatFlag = groupChatFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
