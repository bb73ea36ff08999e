package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class SladeLeftRightTypeDTO {
    private String timer;

    private String timerText;

    private String iconText;

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getTimerText() {
        return timerText;
    }

    public void setTimerText(String timerText) {
        this.timerText = timerText;
    }

    public String getIconText() {
        return iconText;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
