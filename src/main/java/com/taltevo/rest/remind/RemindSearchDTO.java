package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

public class RemindSearchDTO {
    private String remindGroupDateIdentify;
    private RemindDTO remindDTO;

    public String getRemindGroupDateIdentify() {
        return remindGroupDateIdentify;
    }

    public void setRemindGroupDateIdentify(String remindGroupDateIdentify) {
        this.remindGroupDateIdentify = remindGroupDateIdentify;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public RemindDTO getRemindDTO() {
        return remindDTO;
    }

    public void setRemindDTO(RemindDTO remindDTO) {
        this.remindDTO = remindDTO;
    }
}
