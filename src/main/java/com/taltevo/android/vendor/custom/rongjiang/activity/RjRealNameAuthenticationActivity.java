package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.user.account.RealNameAuthenticationActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.custom.rongjiang.rest.GetUserAuthInfoRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangGetUserAuthInfoRestResponse;
import com.taltevo.rest.user.user.UserInfo;

/**
 * RongJiang's real-name authentication: the user's ID card number and phone are looked up in
 * RongJiang's register of residents; a record found authenticates him (its ID number is kept in
 * the user's info). Answers RESULT_OK, with the result true, when done; leaving answers
 * RESULT_CANCELED.
 */
public class RjRealNameAuthenticationActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_FROM = "from";
    /** The result extra: whether the user is authenticated now (read by AccountInfoCompleteActivity). */
    private static final String KEY_RESULT = StringFog.decrypt("");

    private EditText mEtIdentityNumber;
    private EditText mEtPhone;
    private SubmitButton mBtnSubmit;

    /** @param from where it is asked for: 0 after the account info, 1 at the start */
    public static void actionActivity(Activity activity, int requestCode, int from) {
        Intent intent = new Intent(activity, RjRealNameAuthenticationActivity.class);
        intent.putExtra(KEY_FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rj_real_name_authentication);
        setTitle(R.string.account_real_name);
        mEtIdentityNumber = findViewById(R.id.et_identity_number);
        mEtPhone = findViewById(R.id.et_phone);
        mBtnSubmit = findViewById(R.id.btn_submit);
        UserInfo userInfo = UserInfoCache.getUserInfo();
        if (userInfo != null && userInfo.getPhones() != null && !userInfo.getPhones().isEmpty()) {
            mEtPhone.setText(userInfo.getPhones().get(0));
        }
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        String number = mEtIdentityNumber.getText().toString().trim().toUpperCase();
        if (!RealNameAuthenticationActivity.isIdentityNumber(number)) {
            ToastManager.showToastShort(this, R.string.account_identity_number_wrong);
            return;
        }
        DingzhiRongjiangGetUserAuthInfoCommand cmd = new DingzhiRongjiangGetUserAuthInfoCommand();
        cmd.setIdNumber(number);
        cmd.setPhoneNumber(mEtPhone.getText().toString().trim());
        GetUserAuthInfoRequest request = new GetUserAuthInfoRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        RongjiangGetUserAuthInfoRestResponse answer = (RongjiangGetUserAuthInfoRestResponse) response;
        if (answer.getResponse() == null) {
            ToastManager.showToastShort(this, R.string.account_rongjiang_no_record);
            return true;
        }
        ((GetUserAuthInfoRequest) request).loadUserAuthInfo(answer);
        Intent data = new Intent();
        data.putExtra(KEY_RESULT, true);
        setResult(RESULT_OK, data);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        ToastManager.showToastShort(this, errDesc);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                mBtnSubmit.updateState(SubmitButton.STATE_SUBMITTING);
                break;
            case DONE:
            case QUIT:
                mBtnSubmit.updateState(SubmitButton.STATE_IDLE);
                break;
            default:
                break;
        }
    }
}
