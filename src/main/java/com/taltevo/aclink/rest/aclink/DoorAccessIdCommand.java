package com.taltevo.aclink.rest.aclink;

/** Names one door: by its id or by its device's hardware id. */
public class DoorAccessIdCommand {
    private Long id;
    private String hardwareId;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getHardwareId() { return hardwareId; }
    public void setHardwareId(String hardwareId) { this.hardwareId = hardwareId; }
}
