package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The step of a parking card application where a lot asks for documents (its sample pictures come
 * in the bundle). Joining piece written from AgreementActivity, the one caller: the page of this
 * step is in no file present, so it shows only its title.
 */
public class UploadLicenseActivity extends BaseFragmentActivity {

    private static final String KEY_FLOW_CASE_ID = "flow_case_id";

    public static void actionActivity(Context context, Bundle bundle, Long flowCaseId) {
        Intent intent = new Intent(context, UploadLicenseActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flowCaseId != null) {
            intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.park_upload_license);
    }
}
