package com.taltevo.aclink.rest.aclink;

/** One floor of a building of a community, with the company that occupies it. */
public class AclinkSpaceDTO {
    private Long buildingId;
    private String buildingName;
    private Long floorNum;
    private String orgName;

    public Long getBuildingId() { return buildingId; }
    public void setBuildingId(Long buildingId) { this.buildingId = buildingId; }
    public String getBuildingName() { return buildingName; }
    public void setBuildingName(String buildingName) { this.buildingName = buildingName; }
    public Long getFloorNum() { return floorNum; }
    public void setFloorNum(Long floorNum) { this.floorNum = floorNum; }
    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
}
