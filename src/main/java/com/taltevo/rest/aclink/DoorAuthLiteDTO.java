package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAuthLiteDTO {
    private String hardwareId;

    private Long doorId;

    private String doorName;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
