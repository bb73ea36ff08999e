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

import com.taltevo.aggregation.rest.ResetPasswordCommand;
import com.taltevo.aggregation.rest.SendVerificationCodeCommand;
import com.taltevo.aggregation.rest.VerifyCodeCommand;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.tools.SmsContentHelper;
import com.taltevo.android.user.account.rest.CheckVerifyCodeAndResetPasswordRequest;
import com.taltevo.android.user.account.rest.SendVerificationCodeRequest;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.utils.shortcutbadger.ShortcutBadger;
import com.taltevo.android.vendor.saas.rest.SaasCheckVerifyCodeRequest;
import com.taltevo.android.vendor.saas.rest.SaasResetPasswordRequest;
import com.taltevo.android.vendor.saas.rest.SaasSendVerificationCodeRequest;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.CheckVerifyCodeAndResetPasswordCommand;
import com.taltevo.rest.user.DeviceIdentifierType;
import com.taltevo.rest.user.user.VerificationCodeOperationType;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Pattern;

// 忘记密码
public class PasswordModifyActivity extends BaseFragmentActivity implements RestCallback, SmsContentHelper.OnSmsReceived {
    private static final int REQUEST_CODE_REGION = 101;
    private TextView mTvRegionCode;
    private EditText mEtPhone, mEtVCode, mEtPasswd;
    private View mLayoutRegionCode;
    private ImageView mIvEditPhone;
    private TextView mBtnVcodeTrigger;
    private SubmitButton mBtnNextStop;

    private volatile boolean mResendVcode = false;
    private RegionCodeDTO mCurrentRegion;

    private static final int REST_GET_VCODE = 1;
    private static final int REST_RESET_PASSWORD = 2;
    private static final int REST_CHECK_VCODE = 3;

    private static final long TIME_LIMT = 60 * 1000;
    private static final String KEY_PASSWORD_REGEX = StringFog.decrypt("");
    private static final String KEY_PASSWORD_NOTICE_MSG = StringFog.decrypt("");
    private SeePasswordToggleView mSeePasswordToggleView;
    private String passwordRegex;
    private String passwordNoticeMsg;
    private long startTime;
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_region_code) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(PasswordModifyActivity.this, REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.iv_edit_phone) {
                // 跳到编辑手机号
                startTime -= TIME_LIMT;
                mResendVcode = false;
                updateButtonState();
                mEtPhone.requestFocus();
                mEtPhone.setSelection(mEtPhone.length());
            } else if (v.getId() == R.id.btn_vcode_triggle) {
                if (pictureCodeVerifyHelper == null) {
                    pictureCodeVerifyHelper = new PictureCodeVerifyHelper(PasswordModifyActivity.this, new PictureCodeVerifyHelper.Callback() {
                        @Override
                        public void showProgress() {
                            PasswordModifyActivity.this.showProgress();
                        }

                        @Override
                        public void hideProgress() {
                            PasswordModifyActivity.this.hideProgress();
                        }

                        @Override
                        public void executeRequest(Request restRequest) {
                            PasswordModifyActivity.this.executeRequest(restRequest);
                        }

                        @Override
                        public void verifiedSuccess() {
                            getVcode();
                        }
                    });
                }
                pictureCodeVerifyHelper.verify(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()), mEtPhone.getText().toString());
            } else if (v.getId() == R.id.btn_next_step) {
                resetPassword();
            }
        }
    };
    private PictureCodeVerifyHelper pictureCodeVerifyHelper;

    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg) {
        Intent intent = new Intent(context, PasswordModifyActivity.class);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_modify);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        parseData();
        initViews();
        initListeners();
    }

    private void parseData() {
        Intent intent = getIntent();
        if (null != intent) {
            passwordRegex = intent.getStringExtra(KEY_PASSWORD_REGEX);
            passwordNoticeMsg = intent.getStringExtra(KEY_PASSWORD_NOTICE_MSG);
        }
    }

    private void initViews() {
        findViewById(R.id.layout_password_notice_msg).setVisibility(Utils.isNullString(passwordNoticeMsg) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_password_notice_msg)).setText(passwordNoticeMsg);
        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = findViewById(R.id.tv_region_code);
        mEtPhone = findViewById(R.id.et_phone);
        mEtVCode = findViewById(R.id.et_vcode);
        mEtPasswd = findViewById(R.id.et_password);
        mIvEditPhone = findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = findViewById(R.id.btn_vcode_triggle);
        mBtnNextStop = findViewById(R.id.btn_next_step);
        mSeePasswordToggleView = findViewById(R.id.see_password_toggle_view);
        mSeePasswordToggleView.setEditText(mEtPasswd);
        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code), findViewById(R.id.iv_phone), TaltevoApp.getBaseConfig().isSupportForeignPhone());
        refreshVCodeButtonStatus();
        refreshNextStepButtonStatus();
    }

    private void initListeners() {
        setOnClickListener(R.id.iv_edit_phone);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_vcode_triggle);
        setOnClickListener(R.id.btn_next_step);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshVCodeButtonStatus();
                refreshNextStepButtonStatus();
            }
        });
        mEtVCode.addTextChangedListener(mTextWatcher);
        mEtPasswd.addTextChangedListener(mPasswordTextWatcher);
        ValidatorUtil.lengthFilter(this, mEtPasswd, 20, getString(R.string.toast_sign_in_password_error));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_REGION: {
                if (data == null)
                    return;
                String jsonStr = data.getStringExtra(StringFog.decrypt(""));
                RegionCodeDTO tag = GsonHelper.fromJson(jsonStr, RegionCodeDTO.class);
                mCurrentRegion = tag;
                mTvRegionCode.setText(tag.getRegionCode());
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setOnClickListener(int id) {
        View view = findViewById(id);
        view.setOnClickListener(mMildClickListener);
    }

    private void getVcode() {
        String phoneStr = (mEtPhone.getText() == null ? "" : mEtPhone.getText().toString());
        int regionCode = LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode());

        if (TextUtils.isEmpty(phoneStr)) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }

        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone, this)) {
            return;
        }

        RestRequestBase callingRequest;
        if (TaltevoApp.getBaseConfig().isSaas()) {
            SendVerificationCodeCommand cmd = new SendVerificationCodeCommand();
            cmd.setPhone(phoneStr);
            cmd.setRegionCode(regionCode);
            callingRequest = new SaasSendVerificationCodeRequest(this, cmd);
        } else {
            com.taltevo.rest.user.user.SendVerificationCodeCommand cmd = new com.taltevo.rest.user.user.SendVerificationCodeCommand();
            cmd.setPhone(phoneStr);
            cmd.setRegionCode(regionCode);
            cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            cmd.setOperationType(VerificationCodeOperationType.CHANGE_PASSWORD.getText());
            callingRequest = new SendVerificationCodeRequest(this, cmd);
        }
        callingRequest.setId(REST_GET_VCODE);
        callingRequest.setRestCallback(this);
        executeRequest(callingRequest.call());
    }

    private void resetPassword() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }
        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone, this)) {
            return;
        }
        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return;
        }
        if (Utils.isNullString(passwordRegex)) {
            if (!LoginUtils.checkPassword(mEtPasswd, this, 6, 20)) {
                return;
            }
        } else {
            if (!Pattern.compile(passwordRegex).matcher(mEtPasswd.getText()).matches()) {
                TopTip.Param param = new TopTip.Param();
                param.message = passwordNoticeMsg;
                param.pin = true;
                TopTip.show(this, param);
                return;
            }
        }

        String phoneStr = mEtPhone.getText().toString();
        String password = EncryptUtils.digestSHA256(mEtPasswd.getText().toString());
        String verifyCode = mEtVCode.getText().toString();

        RestRequestBase callingRequest;
        if (TaltevoApp.getBaseConfig().isSaas()) {
            // SaaS: the code is checked first; its success goes on to the reset (saasResetPassword)
            VerifyCodeCommand cmd = new VerifyCodeCommand();
            cmd.setPhone(phoneStr);
            cmd.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
            cmd.setVerificationCode(verifyCode);
            cmd.setDeviceIdentifier(AppMMKV.getDeviceID(this));
            cmd.setDeviceIdentifierType(DeviceIdentifierType.DEVICE_LOGIN.name());
            callingRequest = new SaasCheckVerifyCodeRequest(this, cmd);
            callingRequest.setId(REST_CHECK_VCODE);
            callingRequest.setRestCallback(this);
            executeRequest(callingRequest.call());
            return;
        } else {
            CheckVerifyCodeAndResetPasswordCommand cmd = new CheckVerifyCodeAndResetPasswordCommand();
            cmd.setIdentifierToken(phoneStr);
            cmd.setNewPassword(password);
            cmd.setVerifyCode(verifyCode);
            int regionCode = LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode());
            cmd.setRegionCode(regionCode);
            callingRequest = new CheckVerifyCodeAndResetPasswordRequest(this, cmd);
        }
        callingRequest.setId(REST_RESET_PASSWORD);
        callingRequest.setRestCallback(this);
        executeRequest(callingRequest.call());
    }

    private void saasResetPassword() {
        ResetPasswordCommand cmd = new ResetPasswordCommand();
        cmd.setIdentifierToken(mEtPhone.getText().toString());
        cmd.setNewPassword(EncryptUtils.digestSHA256(mEtPasswd.getText().toString()));
        RestRequestBase request = new SaasResetPasswordRequest(this, cmd);
        request.setId(REST_RESET_PASSWORD);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void doExit() {
        NotificationUtils.cancelNotification(this, 1);
        PushNotification.getInstance(this).cancelNotification();

        //清除徽标
        ShortcutBadger.removeCount(PasswordModifyActivity.this);
        LogonHelper.offLine(this);
        setDisconnectMessageClientOnPause(false);
        TaltevoApp.getClientController().disconnect(true);
        LogonActivity.actionActivity(this);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                mResendVcode = true;
                startTimer();
                ToastManager.showToastLong(this, R.string.vcode_has_sended);
                break;
            case REST_CHECK_VCODE:
                saasResetPassword();
                break;
            case REST_RESET_PASSWORD:
                ToastManager.showToastLong(this, R.string.modify_password_success);
                doExit();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                startTime = 0;
                updateButtonState();
                break;
            case REST_RESET_PASSWORD:
                mBtnNextStop.updateState(1);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                // just for reset password
                if (request.getId() == REST_RESET_PASSWORD) {
                    mBtnNextStop.updateState(2);
                } else {
                    showProgress();
                }
                break;
            case DONE:
            case QUIT:
                // just for reset password
                if (request.getId() == REST_RESET_PASSWORD) {
                    mBtnNextStop.updateState(1);
                } else {
                    hideProgress();
                }
                break;
        }
    }

    @Override
    public void onSmsReceived() {
        startTime = 0;
        updateButtonState();
    }

    //////////////////////////////////////////////////////////////
    /////////////////////Timer for vcode
    //////////////////////////////////////////////////////////////
    Handler timeHandler = new Handler();
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    private void startTimer() {
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    private void updateButtonState() {
        if (isFinishing()) {
            return;
        }
        long remainTime = startTime + TIME_LIMT - System.currentTimeMillis();
        if (remainTime > 0) {
            mLayoutRegionCode.setEnabled(false);
            mEtPhone.setEnabled(false);
            mIvEditPhone.setVisibility(View.VISIBLE);
            mBtnVcodeTrigger.setText(String.valueOf(remainTime / 1000) + StringFog.decrypt(""));
            mBtnVcodeTrigger.setClickable(false);
            mBtnVcodeTrigger.setEnabled(false);
            timeHandler.postDelayed(timeRunnable, 500);
        } else {
            mLayoutRegionCode.setEnabled(true);
            mEtPhone.setEnabled(true);
            mIvEditPhone.setVisibility(View.GONE);
            mBtnVcodeTrigger.setClickable(true);
            mBtnVcodeTrigger.setEnabled(true);
            if (mResendVcode) {
                mBtnVcodeTrigger.setText(R.string.vcode_retry);
            } else {
                mBtnVcodeTrigger.setText(R.string.vcode_get);
            }
        }
    }

    @Override
    protected void onResume() {
        long remainTime = startTime + TIME_LIMT - System.currentTimeMillis();
        if (remainTime > 0) {
            if (timeHandler != null) {
                timeHandler.removeCallbacks(timeRunnable);
                timeHandler.post(timeRunnable);
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if(timeHandler!=null){
            timeHandler.removeCallbacks(timeRunnable);
        }
        super.onPause();
    }


    private void refreshNextStepButtonStatus() {
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())
                || mEtVCode == null || Utils.isNullString(mEtVCode.getText().toString())
                || mEtPasswd == null || Utils.isNullString(mEtPasswd.getText().toString())) {
            mBtnNextStop.updateState(0);
        } else {
            mBtnNextStop.updateState(1);
        }
    }

    private void refreshVCodeButtonStatus() {
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())) {
            mBtnVcodeTrigger.setEnabled(false);
        } else {
            mBtnVcodeTrigger.setEnabled(true);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }
    };

    private TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }
    };
}
