package com.taltevo.message.rest.notification;

/** One do-not-disturb period: from startTime to endTime (times of day, as milliseconds of a date). */
public class MutePartitionDTO {
    private Long startTime;
    private Long endTime;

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
}
