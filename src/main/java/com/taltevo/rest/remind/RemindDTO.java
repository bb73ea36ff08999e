package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

public class RemindDTO {
    private String remindRouter;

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
}
