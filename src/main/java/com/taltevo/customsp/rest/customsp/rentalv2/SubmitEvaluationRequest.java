package com.taltevo.customsp.rest.customsp.rentalv2;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.rentalv2.SubmitEvaluationCommand;

public class SubmitEvaluationRequest extends RestRequestBase {

    public SubmitEvaluationRequest(Context context, SubmitEvaluationCommand cmd) {
        super(context, cmd);
        setApi("/rental/submitEvaluation");
    }
}
