package com.taltevo.rest.user;

import com.taltevo.message.rest.notification.MutePartitionDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetUserNotificationSettingCommand {
    private Long targetId;

    private String targetType;

    private Byte muteFlag;

    private List<MutePartitionDTO> mutePartitions;

    private Byte blackFlag;

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Byte getMuteFlag() {
        return muteFlag;
    }

    public void setMuteFlag(Byte muteFlag) {
        this.muteFlag = muteFlag;
    }

    public List<MutePartitionDTO> getMutePartitions() {
        return mutePartitions;
    }

    public void setMutePartitions(List<MutePartitionDTO> mutePartitions) {
        this.mutePartitions = mutePartitions;
    }

    public Byte getBlackFlag() {
        return blackFlag;
    }

    public void setBlackFlag(Byte blackFlag) {
        this.blackFlag = blackFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
