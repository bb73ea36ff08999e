package com.taltevo.rest.flow;

public enum FlowCaseEntityType {
    ENTITY_GROUP("group");

    private String code;

    FlowCaseEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static FlowCaseEntityType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (FlowCaseEntityType flag : FlowCaseEntityType.values()) {
            if (flag.code.equals(code)) {
                return flag;
            }
        }
        return null;
    }
}
