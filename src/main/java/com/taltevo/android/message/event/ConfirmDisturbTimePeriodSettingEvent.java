package com.taltevo.android.message.event;

/**
 * A do-not-disturb period was confirmed in the period editor. identifier names the edited row
 * (null or 0 for a new period); no times means the row is to go.
 */
public class ConfirmDisturbTimePeriodSettingEvent {
    private Long identifier;
    private Long startTime;
    private Long endTime;

    public Long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Long identifier) {
        this.identifier = identifier;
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
}
