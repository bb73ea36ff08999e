package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.aclink.rest.aclink.DoorGroupQrDTO;
import java.util.List;

public class ConfigWeigenResponse {
    private String name;
    private String ownerName;
    private String hardwareId;
    private String receiverIp;
    private Long startTime;
    private Long endTime;
    private String doorOpenQr;
    private String keyQr;
    private String groupQr;
    private List<DoorGroupQrDTO> doorGroupQrList;
    private List<WeigenGroupQrDTO> groups;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getReceiverIp() {
        return receiverIp;
    }

    public void setReceiverIp(String receiverIp) {
        this.receiverIp = receiverIp;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getDoorOpenQr() {
        return doorOpenQr;
    }

    public void setDoorOpenQr(String doorOpenQr) {
        this.doorOpenQr = doorOpenQr;
    }

    public String getKeyQr() {
        return keyQr;
    }

    public void setKeyQr(String keyQr) {
        this.keyQr = keyQr;
    }

    public String getGroupQr() {
        return groupQr;
    }

    public void setGroupQr(String groupQr) {
        this.groupQr = groupQr;
    }

    public List<DoorGroupQrDTO> getDoorGroupQrList() {
        return doorGroupQrList;
    }

    public void setDoorGroupQrList(List<DoorGroupQrDTO> doorGroupQrList) {
        this.doorGroupQrList = doorGroupQrList;
    }

    public List<WeigenGroupQrDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<WeigenGroupQrDTO> groups) {
        this.groups = groups;
    }
}
