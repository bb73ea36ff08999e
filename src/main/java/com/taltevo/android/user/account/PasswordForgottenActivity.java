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

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.user.account.rest.CheckVerifyCodeAndResetPasswordRequest;
import com.taltevo.android.user.account.rest.SendVerificationCodeRequest;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.CheckVerifyCodeAndResetPasswordCommand;
import com.taltevo.rest.user.user.SendVerificationCodeCommand;
import com.taltevo.rest.user.user.VerificationCodeOperationType;

import java.util.regex.Pattern;

/**
 * Reset of a forgotten password from the logon screen: the phone gets an SMS code, the code and the
 * new password (checked against the namespace's rule) set the password; the user then logs on with
 * it. A subclass (SaaS) sends its own requests: {@link #getVcode()} (id 1), {@link #checkVerifyCode()}
 * (id 3, its success goes on to {@link #requestResetPassword()}) and {@link #requestResetPassword()} (id 2).
 */
public class PasswordForgottenActivity extends BaseFragmentActivity implements RestCallback {

    protected static final String KEY_PASSWORD_REGEX = "password_regex";
    protected static final String KEY_PASSWORD_NOTICE_MSG = "password_notice_msg";

    protected static final int REST_GET_VCODE = 1;
    protected static final int REST_RESET_PASSWORD = 2;
    protected static final int REST_CHECK_VCODE = 3;

    private static final int REQUEST_CODE_REGION = 101;
    private static final long TIME_LIMIT = 60 * 1000;

    protected EditText mEtPhone;
    protected EditText mEtVCode;
    protected EditText mEtPasswd;
    protected RegionCodeDTO mCurrentRegion;

    private TextView mTvRegionCode;
    private View mLayoutRegionCode;
    private ImageView mIvEditPhone;
    private TextView mBtnVcodeTrigger;
    private SubmitButton mBtnNextStep;
    private String mPasswordRegex;
    private String mPasswordNoticeMsg;
    private boolean mResendVcode;
    private long mStartTime;
    private PictureCodeVerifyHelper mPictureCodeVerifyHelper;
    private final Handler mTimeHandler = new Handler();
    private final Runnable mTimeRunnable = this::updateButtonState;

    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg) {
        Intent intent = new Intent(context, PasswordForgottenActivity.class);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_modify);
        mPasswordRegex = getIntent().getStringExtra(KEY_PASSWORD_REGEX);
        mPasswordNoticeMsg = getIntent().getStringExtra(KEY_PASSWORD_NOTICE_MSG);

        findViewById(R.id.layout_password_notice_msg).setVisibility(Utils.isNullString(mPasswordNoticeMsg) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_password_notice_msg)).setText(mPasswordNoticeMsg);
        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = findViewById(R.id.tv_region_code);
        mEtPhone = findViewById(R.id.et_phone);
        mEtVCode = findViewById(R.id.et_vcode);
        mEtPasswd = findViewById(R.id.et_password);
        mIvEditPhone = findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = findViewById(R.id.btn_vcode_triggle);
        mBtnNextStep = findViewById(R.id.btn_next_step);
        ((SeePasswordToggleView) findViewById(R.id.see_password_toggle_view)).setEditText(mEtPasswd);
        LoginUtils.configRegionPickerVisible(mLayoutRegionCode, findViewById(R.id.iv_phone), TaltevoApp.getBaseConfig().isSupportForeignPhone());

        mLayoutRegionCode.setOnClickListener(mMildClickListener);
        mIvEditPhone.setOnClickListener(mMildClickListener);
        mBtnVcodeTrigger.setOnClickListener(mMildClickListener);
        mBtnNextStep.setOnClickListener(mMildClickListener);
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
        mEtPasswd.addTextChangedListener(watcher);
        refreshButtons();
    }

    private final MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_region_code) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(PasswordForgottenActivity.this, REQUEST_CODE_REGION);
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
                if (mPictureCodeVerifyHelper == null) {
                    mPictureCodeVerifyHelper = new PictureCodeVerifyHelper(PasswordForgottenActivity.this, new PictureCodeVerifyHelper.Callback() {
                        @Override
                        public void showProgress() {
                            PasswordForgottenActivity.this.showProgress();
                        }

                        @Override
                        public void hideProgress() {
                            PasswordForgottenActivity.this.hideProgress();
                        }

                        @Override
                        public void executeRequest(Request restRequest) {
                            PasswordForgottenActivity.this.executeRequest(restRequest);
                        }

                        @Override
                        public void verifiedSuccess() {
                            getVcode();
                        }
                    });
                }
                mPictureCodeVerifyHelper.verify(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()), mEtPhone.getText().toString());
            } else if (v.getId() == R.id.btn_next_step) {
                if (checkInput()) {
                    checkVerifyCode();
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
        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return false;
        }
        if (Utils.isNullString(mPasswordRegex)) {
            return LoginUtils.checkPassword(mEtPasswd, this, 6, 20);
        }
        if (!Pattern.compile(mPasswordRegex).matcher(mEtPasswd.getText()).matches()) {
            TopTip.Param param = new TopTip.Param();
            param.message = mPasswordNoticeMsg;
            param.pin = true;
            TopTip.show(this, param);
            return false;
        }
        return true;
    }

    /** Has an SMS code for the password reset sent to the phone (id {@link #REST_GET_VCODE}). */
    protected void getVcode() {
        SendVerificationCodeCommand cmd = new SendVerificationCodeCommand();
        cmd.setPhone(mEtPhone.getText().toString());
        cmd.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOperationType(VerificationCodeOperationType.CHANGE_PASSWORD.getText());
        SendVerificationCodeRequest request = new SendVerificationCodeRequest(this, cmd);
        request.setId(REST_GET_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** Checks the SMS code; here the server checks it with the reset itself, so the reset is sent at once. */
    protected void checkVerifyCode() {
        requestResetPassword();
    }

    /** Sets the new password (id {@link #REST_RESET_PASSWORD}). */
    protected void requestResetPassword() {
        CheckVerifyCodeAndResetPasswordCommand cmd = new CheckVerifyCodeAndResetPasswordCommand();
        cmd.setIdentifierToken(mEtPhone.getText().toString());
        cmd.setNewPassword(EncryptUtils.digestSHA256(mEtPasswd.getText().toString()));
        cmd.setVerifyCode(mEtVCode.getText().toString());
        cmd.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        CheckVerifyCodeAndResetPasswordRequest request = new CheckVerifyCodeAndResetPasswordRequest(this, cmd);
        request.setId(REST_RESET_PASSWORD);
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
            case REST_GET_VCODE:
                mResendVcode = true;
                mEtVCode.setText("");
                mStartTime = System.currentTimeMillis();
                updateButtonState();
                ToastManager.showToastLong(this, R.string.vcode_has_sended);
                break;
            case REST_CHECK_VCODE:
                requestResetPassword();
                break;
            case REST_RESET_PASSWORD:
                ToastManager.showToastLong(this, R.string.modify_password_success);
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_GET_VCODE) {
            mStartTime = 0;
            updateButtonState();
        } else {
            mBtnNextStep.updateState(SubmitButton.STATE_IDLE);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                if (request.getId() == REST_GET_VCODE) {
                    showProgress();
                } else {
                    mBtnNextStep.updateState(SubmitButton.STATE_SUBMITTING);
                }
                break;
            case DONE:
            case QUIT:
                if (request.getId() == REST_GET_VCODE) {
                    hideProgress();
                } else {
                    mBtnNextStep.updateState(SubmitButton.STATE_IDLE);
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
                && !TextUtils.isEmpty(mEtPasswd.getText());
        mBtnNextStep.updateState(filled ? SubmitButton.STATE_IDLE : SubmitButton.STATE_DISABLE);
    }
}
