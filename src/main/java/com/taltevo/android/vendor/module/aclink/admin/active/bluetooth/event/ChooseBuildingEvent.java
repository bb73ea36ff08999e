package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

/** Posted when the admin picked a building floor in SearchSpaceActivity. */
public class ChooseBuildingEvent {
    private final long buildingId;
    private final String buildingName;
    private final long floorNum;

    public ChooseBuildingEvent(long buildingId, String buildingName, long floorNum) {
        this.buildingId = buildingId;
        this.buildingName = buildingName;
        this.floorNum = floorNum;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public long getFloorNum() {
        return floorNum;
    }
}
