package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The last step of a parking card application: the application was sent. Shows the number of the
 * application's flow case when the server named one.
 */
public class UploadSuccessActivity extends BaseFragmentActivity {

    private static final String KEY_TYPE = "type";
    private static final String KEY_FLOW_CASE_ID = "flow_case_id";

    public static void actionActivity(Context context, Bundle bundle, int type, Long flowCaseId) {
        Intent intent = new Intent(context, UploadSuccessActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(KEY_TYPE, type);
        if (flowCaseId != null) {
            intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_upload_success);
        TextView tvFlowCase = findViewById(R.id.tv_flow_case);
        if (getIntent().hasExtra(KEY_FLOW_CASE_ID)) {
            tvFlowCase.setText(getString(R.string.park_apply_flow_case, getIntent().getLongExtra(KEY_FLOW_CASE_ID, 0L)));
        } else {
            tvFlowCase.setVisibility(View.GONE);
        }
    }
}
