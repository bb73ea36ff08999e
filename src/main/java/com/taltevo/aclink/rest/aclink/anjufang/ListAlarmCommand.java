package com.taltevo.aclink.rest.aclink.anjufang;

/** Which recognition alarms to list: residents' and/or visitors', by level, status, time and keyword. */
public class ListAlarmCommand {
    private Byte residentFlag;
    private Byte visitorFlag;
    private Byte level;
    private Byte status;
    private Long startTime;
    private Long endTime;
    private String keyword;

    public Byte getResidentFlag() { return residentFlag; }
    public void setResidentFlag(Byte residentFlag) { this.residentFlag = residentFlag; }
    public Byte getVisitorFlag() { return visitorFlag; }
    public void setVisitorFlag(Byte visitorFlag) { this.visitorFlag = visitorFlag; }
    public Byte getLevel() { return level; }
    public void setLevel(Byte level) { this.level = level; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public Long getStartTime() { return startTime; }
    public void setStartTime(Long startTime) { this.startTime = startTime; }
    public Long getEndTime() { return endTime; }
    public void setEndTime(Long endTime) { this.endTime = endTime; }
    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
}
