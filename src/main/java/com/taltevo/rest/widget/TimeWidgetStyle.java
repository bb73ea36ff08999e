package com.taltevo.rest.widget;

public enum TimeWidgetStyle {
    DATE("date"),
    TIME("time");

    private String code;

    TimeWidgetStyle(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static TimeWidgetStyle fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (TimeWidgetStyle flag : TimeWidgetStyle.values()) {
            if (flag.code.equals(code)) {
                return flag;
            }
        }
        return null;
    }
}
