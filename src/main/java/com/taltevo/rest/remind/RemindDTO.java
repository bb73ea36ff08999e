package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

public class RemindDTO {
    private String remindRouter;
    private Long id;
    private String planDescription;
    private String remindTime;
    private String tagName;

    public String getRemindRouter() {
        return remindRouter;
    }

    public void setRemindRouter(String remindRouter) {
        this.remindRouter = remindRouter;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
