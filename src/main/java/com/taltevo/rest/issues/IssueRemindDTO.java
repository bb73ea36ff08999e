package com.taltevo.rest.issues;

import com.taltevo.rest.flow.FlowActionDTO;
import com.taltevo.rest.organization_v6.UserSelectionDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class IssueRemindDTO {
    private String baseLine;

    private Long offsetMinutes;

    private String showUnit;

    private FlowActionDTO msgRemind;

    private FlowActionDTO smsRemind;

    private List<UserSelectionDTO> remindTargets;

    public String getBaseLine() {
        return baseLine;
    }

    public void setBaseLine(String baseLine) {
        this.baseLine = baseLine;
    }

    public Long getOffsetMinutes() {
        return offsetMinutes;
    }

    public void setOffsetMinutes(Long offsetMinutes) {
        this.offsetMinutes = offsetMinutes;
    }

    public String getShowUnit() {
        return showUnit;
    }

    public void setShowUnit(String showUnit) {
        this.showUnit = showUnit;
    }

    public FlowActionDTO getMsgRemind() {
        return msgRemind;
    }

    public void setMsgRemind(FlowActionDTO msgRemind) {
        this.msgRemind = msgRemind;
    }

    public FlowActionDTO getSmsRemind() {
        return smsRemind;
    }

    public void setSmsRemind(FlowActionDTO smsRemind) {
        this.smsRemind = smsRemind;
    }

    public List<UserSelectionDTO> getRemindTargets() {
        return remindTargets;
    }

    public void setRemindTargets(List<UserSelectionDTO> remindTargets) {
        this.remindTargets = remindTargets;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
