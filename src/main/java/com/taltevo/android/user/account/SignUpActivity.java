package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.aggregation.rest.ResendVerificationCodeCommand;
import com.taltevo.aggregation.rest.SignupCommand;
import com.taltevo.aggregation.rest.VerifyAndLogonCommand;
import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.rest.ResendVerificationCodeRequest;
import com.taltevo.android.user.account.rest.SignupRequest;
import com.taltevo.android.user.account.rest.VerifyAndLogonRequest;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.DeviceIdentifierType;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

/**
 * Sign-up with phone, SMS code and a first password following the namespace's rule. "Get code"
 * starts the sign-up of the phone ({@link #signUp()}, id 1: the server sends the code and answers a
 * sign-up token) or sends the code again for the same phone ({@link #resendVerificationCode()}, id
 * 3); "Sign up" checks the code, sets the password and logs on ({@link #verifyAndLogon()}, id 2),
 * after which the app starts for the new user. A subclass (SaaS) sends its own requests.
 */
public class SignUpActivity extends BaseFragmentActivity implements RestCallback {

    protected static final String KEY_PASSWORD_REGEX = "password_regex";
    protected static final String KEY_PASSWORD_NOTICE_MSG = "password_notice_msg";
    protected static final String KEY_LOGON_ROUTER = "logon_router";

    private static final int REST_SIGN_UP = 1;
    private static final int REST_VERIFY_AND_LOGON = 2;
    private static final int REST_RESEND_VCODE = 3;
    private static final int REQUEST_CODE_REGION = 101;
    private static final long TIME_LIMIT = 60 * 1000;

    protected EditText mEtPhone;
    protected EditText mEtVCode;
    protected EditText mEtPassword;
    protected RegionCodeDTO mCurrentRegion;
    /** The region and phone the sign-up token (and its code) was got for. */
    protected Integer mRegionToGetVCode;
    protected String mPhoneToGetVCode;

    private TextView mTvRegionCode;
    private View mLayoutRegionCode;
    private ImageView mIvEditPhone;
    private TextView mBtnVcodeTrigger;
    private SubmitButton mBtnSignUp;
    private String mPasswordRegex;
    private String mPasswordNoticeMsg;
    private String mLogonRouter;
    private boolean mResendVcode;
    private long mStartTime;
    private final Handler mTimeHandler = new Handler();
    private final Runnable mTimeRunnable = this::updateButtonState;

    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg, String logonRouter) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        intent.putExtra(KEY_LOGON_ROUTER, logonRouter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        mPasswordRegex = getIntent().getStringExtra(KEY_PASSWORD_REGEX);
        mPasswordNoticeMsg = getIntent().getStringExtra(KEY_PASSWORD_NOTICE_MSG);
        mLogonRouter = getIntent().getStringExtra(KEY_LOGON_ROUTER);

        findViewById(R.id.layout_password_notice_msg).setVisibility(Utils.isNullString(mPasswordNoticeMsg) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_password_notice_msg)).setText(mPasswordNoticeMsg);
        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = findViewById(R.id.tv_region_code);
        mEtPhone = findViewById(R.id.et_phone);
        mEtVCode = findViewById(R.id.et_vcode);
        mEtPassword = findViewById(R.id.et_password);
        mIvEditPhone = findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = findViewById(R.id.btn_vcode_triggle);
        mBtnSignUp = findViewById(R.id.btn_next_step);
        ((SeePasswordToggleView) findViewById(R.id.see_password_toggle_view)).setEditText(mEtPassword);
        LoginUtils.configRegionPickerVisible(mLayoutRegionCode, findViewById(R.id.iv_phone), TaltevoApp.getBaseConfig().isSupportForeignPhone());

        mLayoutRegionCode.setOnClickListener(mMildClickListener);
        mIvEditPhone.setOnClickListener(mMildClickListener);
        mBtnVcodeTrigger.setOnClickListener(mMildClickListener);
        mBtnSignUp.setOnClickListener(mMildClickListener);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        };
        mEtPhone.addTextChangedListener(watcher);
        mEtVCode.addTextChangedListener(watcher);
        mEtPassword.addTextChangedListener(watcher);
        refreshButtons();
    }

    private final MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_region_code) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(SignUpActivity.this, REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.iv_edit_phone) {
                mStartTime -= TIME_LIMIT;
                mResendVcode = false;
                updateButtonState();
                mEtPhone.requestFocus();
                mEtPhone.setSelection(mEtPhone.length());
            } else if (v.getId() == R.id.btn_vcode_triggle) {
                if (!checkPhone()) {
                    return;
                }
                String phone = mEtPhone.getText().toString();
                int region = LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode());
                if (phone.equals(mPhoneToGetVCode) && mRegionToGetVCode != null && mRegionToGetVCode == region
                        && !Utils.isNullString(UserInfoCache.getToken())) {
                    resendVerificationCode();
                } else {
                    signUp();
                }
            } else if (v.getId() == R.id.btn_next_step) {
                if (checkInput()) {
                    verifyAndLogon();
                }
            }
        }
    };

    private boolean checkPhone() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return false;
        }
        return !LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) || LoginUtils.checkPhone(mEtPhone, this);
    }

    private boolean checkInput() {
        if (!checkPhone()) {
            return false;
        }
        if (mPhoneToGetVCode == null || !mPhoneToGetVCode.equals(mEtPhone.getText().toString())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return false;
        }
        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return false;
        }
        if (Utils.isNullString(mPasswordRegex)) {
            return LoginUtils.checkPassword(mEtPassword, this, 6, 20);
        }
        if (!Pattern.compile(mPasswordRegex).matcher(mEtPassword.getText()).matches()) {
            TopTip.Param param = new TopTip.Param();
            param.message = mPasswordNoticeMsg;
            param.pin = true;
            TopTip.show(this, param);
            return false;
        }
        return true;
    }

    /** Starts the sign-up of the phone: an SMS code is sent, a sign-up token kept (id 1). */
    protected void signUp() {
        String phone = mEtPhone.getText().toString();
        mRegionToGetVCode = LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode());
        mPhoneToGetVCode = phone;

        SignupCommand cmd = new SignupCommand();
        cmd.setToken(phone);
        cmd.setRegionCode(mRegionToGetVCode);
        cmd.setChannel_id((long) StaticUtils.getTrackPid());
        cmd.setIfExistsThenOverride((byte) 0);
        SignupRequest request = new SignupRequest(this, cmd);
        request.setId(REST_SIGN_UP);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** Checks the code, sets the first password and logs on (id 2). */
    protected void verifyAndLogon() {
        VerifyAndLogonCommand cmd = new VerifyAndLogonCommand();
        cmd.setSignupToken(UserInfoCache.getToken());
        cmd.setVerificationCode(mEtVCode.getText().toString());
        cmd.setInitialPassword(EncryptUtils.digestSHA256(mEtPassword.getText().toString()));
        cmd.setDeviceIdentifier(AppMMKV.getDeviceID(this));
        cmd.setPusherIdentify(PushPreferences.getPushIdentify());
        cmd.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        cmd.setDeviceIdentifierType(DeviceIdentifierType.DEVICE_LOGIN.name());
        VerifyAndLogonRequest request = new VerifyAndLogonRequest(this, cmd, mEtPhone.getText().toString());
        request.setId(REST_VERIFY_AND_LOGON);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** Sends the code of the sign-up token again (id 3). */
    protected void resendVerificationCode() {
        ResendVerificationCodeCommand cmd = new ResendVerificationCodeCommand();
        cmd.setSignupToken(UserInfoCache.getToken());
        cmd.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        ResendVerificationCodeRequest request = new ResendVerificationCodeRequest(this, cmd);
        request.setId(REST_RESEND_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_REGION && resultCode == Activity.RESULT_OK && data != null) {
            RegionCodeDTO region = GsonHelper.fromJson(data.getStringExtra(StringFog.decrypt("")), RegionCodeDTO.class);
            if (region != null) {
                mCurrentRegion = region;
                mTvRegionCode.setText(region.getRegionCode());
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_SIGN_UP:
            case REST_RESEND_VCODE:
                mResendVcode = true;
                mEtVCode.setText("");
                mStartTime = System.currentTimeMillis();
                updateButtonState();
                ToastManager.showToastLong(this, R.string.vcode_has_sended);
                break;
            case REST_VERIFY_AND_LOGON:
                if (!LogonHelper.isLoggedIn()) {
                    ToastManager.showToastShort(this, R.string.sign_in_failed);
                    break;
                }
                EventBus.getDefault().post(new LogonEvent(3));
                MainActivity.actionByLogon(this, mLogonRouter);
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_VERIFY_AND_LOGON) {
            mBtnSignUp.updateState(SubmitButton.STATE_IDLE);
        } else {
            if (request.getId() == REST_SIGN_UP) {
                mPhoneToGetVCode = null;
                mRegionToGetVCode = null;
            }
            mStartTime = 0;
            updateButtonState();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                if (request.getId() == REST_VERIFY_AND_LOGON) {
                    mBtnSignUp.updateState(SubmitButton.STATE_SUBMITTING);
                } else {
                    showProgress();
                }
                break;
            case DONE:
            case QUIT:
                if (request.getId() == REST_VERIFY_AND_LOGON) {
                    mBtnSignUp.updateState(SubmitButton.STATE_IDLE);
                } else {
                    hideProgress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        mTimeHandler.removeCallbacks(mTimeRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mStartTime + TIME_LIMIT > System.currentTimeMillis()) {
            mTimeHandler.post(mTimeRunnable);
        }
    }

    private void updateButtonState() {
        if (isFinishing()) {
            return;
        }
        long remainTime = mStartTime + TIME_LIMIT - System.currentTimeMillis();
        if (remainTime > 0) {
            mLayoutRegionCode.setEnabled(false);
            mEtPhone.setEnabled(false);
            mIvEditPhone.setVisibility(View.VISIBLE);
            mBtnVcodeTrigger.setText(getString(R.string.account_vcode_countdown, remainTime / 1000));
            mBtnVcodeTrigger.setEnabled(false);
            mTimeHandler.postDelayed(mTimeRunnable, 500);
        } else {
            mLayoutRegionCode.setEnabled(true);
            mEtPhone.setEnabled(true);
            mIvEditPhone.setVisibility(View.GONE);
            mBtnVcodeTrigger.setEnabled(!TextUtils.isEmpty(mEtPhone.getText()));
            mBtnVcodeTrigger.setText(mResendVcode ? R.string.vcode_retry : R.string.vcode_get);
        }
    }

    private void refreshButtons() {
        if (mStartTime + TIME_LIMIT <= System.currentTimeMillis()) {
            mBtnVcodeTrigger.setEnabled(!TextUtils.isEmpty(mEtPhone.getText()));
        }
        boolean filled = !TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVCode.getText())
                && !TextUtils.isEmpty(mEtPassword.getText());
        mBtnSignUp.updateState(filled ? SubmitButton.STATE_IDLE : SubmitButton.STATE_DISABLE);
    }
}
