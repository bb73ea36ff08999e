package com.taltevo.android.vendor.modual.workflow;

import android.graphics.Color;

import com.taltevo.rest.flow.FlowCaseStatus;

/**
 * The colour a case or task status is marked with: running blue, done green, suspended orange,
 * cancelled or void grey.
 */
public class MyTaskUtil {

    public static int getFlowCaseStatusColor(byte status) {
        FlowCaseStatus flowCaseStatus = FlowCaseStatus.fromCode(status);
        if (flowCaseStatus == null) {
            return Color.parseColor("#9E9E9E");
        }
        switch (flowCaseStatus) {
            case PROCESS:
                return Color.parseColor("#2F80ED");
            case FINISHED:
                return Color.parseColor("#27AE60");
            case SUSPEND:
                return Color.parseColor("#F2994A");
            default:
                return Color.parseColor("#9E9E9E");
        }
    }
}
