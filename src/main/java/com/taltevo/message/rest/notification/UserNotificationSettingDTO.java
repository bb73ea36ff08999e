package com.taltevo.message.rest.notification;

import java.util.List;

public class UserNotificationSettingDTO {
    private Byte muteFlag;
    private Byte blackFlag;
    private List<MutePartitionDTO> mutePartitions;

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
