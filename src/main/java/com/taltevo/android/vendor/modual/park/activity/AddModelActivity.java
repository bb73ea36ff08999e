/*
 * Collects a vehicle brand and series from two text fields. Typed or pasted newlines are stripped,
 * and each field is capped at 16 characters. On confirm, both trimmed values must be non-empty;
 * they are then posted as a GetBrandEvent over EventBus, and every activity tracked by AppManager
 * is closed. This screen registers itself with AppManager on create, so it is closed along with
 * the rest.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>添加车辆型号界面</p>
 */
public class AddModelActivity extends BaseFragmentActivity{

    private static final String TAG = "AddModelActivity";

    private CleanableEditText mEtBrand;
    private CleanableEditText mEtSeries;
    private SubmitMaterialButton mBtnConfirm;

    public static void actionActivity(Context context){
        Intent intent = new Intent(context, AddModelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_model);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // Registering here means finishAllActivity in the confirm handler closes this screen as
        // well.
        AppManager.addActivity(this);
        initView();
        initListener();
    }

    private void initView() {
        mEtBrand = (CleanableEditText) findViewById(R.id.et_brand);
        mEtSeries = (CleanableEditText) findViewById(R.id.et_car_series);
        mBtnConfirm = (SubmitMaterialButton) findViewById(R.id.btn_confirm);

        // Each field is limited to 16 characters, and ValidatorUtil is given the matching tip
        // string.
        ValidatorUtil.lengthFilter(this, mEtBrand, 16, getString(R.string.park_brand_limit_word_tip));
        ValidatorUtil.lengthFilter(this, mEtSeries, 16, getString(R.string.park_series_limit_word_tip));

    }

    private void initListener() {
        mEtBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // setText fires afterTextChanged again, but the second pass finds no newline, so
                // it stops. The cursor is moved to the end because setText resets it; for example,
                // "BM\nW" becomes "BMW" with the cursor at 3.
                if(content.contains("\n")){
                    String replace = content.replaceAll("\n", "");
                    mEtBrand.setText(replace);
                    mEtBrand.setSelection(replace.length());
                }
            }
        });

        mEtSeries.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // Same newline stripping as the brand field.
                if(content.contains("\n")){
                    String replace = content.replaceAll("\n", "");
                    mEtSeries.setText(replace);
                    mEtSeries.setSelection(replace.length());
                }
            }
        });

        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Trimming makes a whitespace-only entry count as empty. Brand is checked first,
                // so at most one toast shows.
                String brand = mEtBrand.getText().toString().trim();
                String series = mEtSeries.getText().toString().trim();
                if(Utils.isNullString(brand)) {
                    ToastManager.show(AddModelActivity.this, getString(R.string.park_please_enter_brand));
                    return;
                }

                if(Utils.isNullString(series)){
                    ToastManager.show(AddModelActivity.this, getString(R.string.park_please_enter_car_system));
                    return;
                }

                // The event carries the trimmed brand and series to subscribers, with the third
                // value fixed at 0L.
                GetBrandEvent event = new GetBrandEvent(brand, series, 0L);
                EventBus.getDefault().post(event);

                // Closes all tracked activities, but only while this one is not already finishing.
                if(!isFinishing()){
                    AppManager.finishAllActivity();
                }
            }
        });


    }

}
