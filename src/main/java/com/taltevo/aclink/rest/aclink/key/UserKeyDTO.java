package com.taltevo.aclink.rest.aclink.key;

public class UserKeyDTO {
    private Long id;
    private Long doorId;
    private String doorName;
    private String hardwareId;
    private Byte doorGroup;
    private Byte supportTempAuth;
    private String sortCode;
    private KeyOpenModeDTO mode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public Byte getDoorGroup() {
        return doorGroup;
    }

    public void setDoorGroup(Byte doorGroup) {
        this.doorGroup = doorGroup;
    }

    public Byte getSupportTempAuth() {
        return supportTempAuth;
    }

    public void setSupportTempAuth(Byte supportTempAuth) {
        this.supportTempAuth = supportTempAuth;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public KeyOpenModeDTO getMode() {
        return mode;
    }

    public void setMode(KeyOpenModeDTO mode) {
        this.mode = mode;
    }
}
