package com.taltevo.android.vendor.module.rental.model;

/**
 * One half-hour cell of a day's reservation grid: its label, the day it belongs to, whether it can
 * be booked, the text shown in it and the rule (as JSON tag and id) that covers it.
 */
public class ReservationTimeModel {
    private String time;
    private String desc;
    private boolean visible;
    private long date;
    private String tag;
    private Long ruleId;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }
}
