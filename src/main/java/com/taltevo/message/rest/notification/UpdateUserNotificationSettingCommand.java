package com.taltevo.message.rest.notification;

import java.util.List;

public class UpdateUserNotificationSettingCommand {
    private String targetType;
    private Long targetId;
    private Byte muteFlag;
    private Byte blackFlag;
    private List<MutePartitionDTO> mutePartitions;

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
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
}
