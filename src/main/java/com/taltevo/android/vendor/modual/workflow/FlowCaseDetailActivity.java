package com.taltevo.android.vendor.modual.workflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.DefaultCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowCaseDetailByIdV2Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2Command;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2RestResponse;

/**
 * A workflow case (a task of the FLOW_CASE type): loaded by its id and shown through the case
 * information view, which gets the screen's extras (relation, module, status, evaluation).
 */
public class FlowCaseDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String KEY_FLOW_CASE_ID = "flowCaseId";
    public static final String KEY_RELATION_TYPE = "relationType";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_STATUS = "status";
    public static final String KEY_NEED_EVALUATE = "needEvaluate";

    private Long mFlowCaseId;
    private UiProgress mProgress;
    private BaseCaseInfoView mCaseInfoView;

    public static void actionActivity(Context context, Long flowCaseId, Byte relationType, long moduleId, byte status, Byte needEvaluate) {
        Intent intent = new Intent(context, FlowCaseDetailActivity.class);
        intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId);
        intent.putExtra(KEY_RELATION_TYPE, relationType);
        intent.putExtra(KEY_MODULE_ID, moduleId);
        intent.putExtra(KEY_STATUS, status);
        intent.putExtra(KEY_NEED_EVALUATE, needEvaluate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_case_detail);
        mFlowCaseId = getIntent().getLongExtra(KEY_FLOW_CASE_ID, 0L);

        FrameLayout container = findViewById(R.id.fl_container);
        ScrollView scrollView = findViewById(R.id.sv_container);
        ViewGroup caseInfoContainer = findViewById(R.id.case_info_container);
        mCaseInfoView = new DefaultCaseInfoView(this, getIntent().getExtras());
        caseInfoContainer.addView(mCaseInfoView.getView());

        mProgress = new UiProgress(this, this);
        mProgress.attach(container, scrollView);
        loadFlowCase();
    }

    private void loadFlowCase() {
        mProgress.loading();
        GetFlowCaseDetailByIdV2Command cmd = new GetFlowCaseDetailByIdV2Command();
        cmd.setFlowCaseId(mFlowCaseId);
        GetFlowCaseDetailByIdV2Request request = new GetFlowCaseDetailByIdV2Request(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onDestroy() {
        mCaseInfoView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mCaseInfoView.bindData(((GetFlowCaseDetailByIdV2RestResponse) response).getResponse(), null);
        mProgress.loadingSuccess();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        loadFlowCase();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadFlowCase();
    }
}
