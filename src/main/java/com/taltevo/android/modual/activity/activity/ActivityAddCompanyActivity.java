package com.taltevo.android.modual.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.ActivityCompanyUtils;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;

/** Adds an organising company by name; its id goes back (ActivitySelectCompanyActivity.RESULT_DATA). */
public class ActivityAddCompanyActivity extends BaseFragmentActivity {

    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ActivityAddCompanyActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        setTitle(R.string.activity_add_company);
        final EditText name = findViewById(R.id.et_company_name);
        findViewById(R.id.btn_add_company).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                String text = name.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastManager.show(ActivityAddCompanyActivity.this, getString(R.string.activity_add_company_hint));
                    return;
                }
                ActivityCompanyEntity entity = ActivityCompanyUtils.addActivityCompany(ActivityAddCompanyActivity.this, text);
                Intent data = new Intent();
                data.putExtra(ActivitySelectCompanyActivity.RESULT_DATA, entity.getId());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
