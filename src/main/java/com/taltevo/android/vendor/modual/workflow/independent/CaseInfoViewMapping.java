package com.taltevo.android.vendor.modual.workflow.independent;

/** Which case-information view a workflow case opens with (the door alarm's is YunAnJu's). */
public enum CaseInfoViewMapping {
    YUN_AN_JU("yunanju");

    private final String code;

    CaseInfoViewMapping(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
