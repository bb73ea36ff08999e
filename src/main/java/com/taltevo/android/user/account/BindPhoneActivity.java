package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.user.account.rest.SendVerificationCodeRequest;
import com.taltevo.android.user.account.rest.WxAuthBindPhoneRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.SendVerificationCodeCommand;
import com.taltevo.rest.user.user.VerificationCodeOperationType;
import com.taltevo.rest.user.user.WxAuthBindPhoneCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds a phone to a WeChat user who has none yet (the logon screen opens it after a WeChat logon
 * whose account has no phone): the phone gets an SMS code, the code binds it and logs on.
 */
public class BindPhoneActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_UID = "uid";
    private static final String KEY_FROM_TOURIST = "from_tourist";
    private static final int REST_SEND_CODE = 1;
    private static final int REST_BIND = 2;
    private static final long TIME_LIMIT = 60 * 1000;

    private EditText mEtPhone;
    private EditText mEtVCode;
    private Button mBtnVcodeTrigger;
    private SubmitButton mBtnBind;
    private String mPhoneToGetVCode;
    private long mStartTime;
    private final Handler mTimeHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeRunnable = this::updateButtonState;

    public static void actionActivity(Context context, Long uid, boolean fromTourist) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(KEY_UID, uid);
        intent.putExtra(KEY_FROM_TOURIST, fromTourist);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        setTitle(R.string.account_bind_phone);
        mEtPhone = findViewById(R.id.et_phone);
        mEtVCode = findViewById(R.id.et_vcode);
        mBtnVcodeTrigger = findViewById(R.id.btn_vcode_triggle);
        mBtnBind = findViewById(R.id.btn_bind);
        MildClickListener listener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!checkPhone()) {
                    return;
                }
                if (v.getId() == R.id.btn_vcode_triggle) {
                    sendCode();
                } else if (!mEtPhone.getText().toString().equals(mPhoneToGetVCode) || TextUtils.isEmpty(mEtVCode.getText())) {
                    ToastManager.showToastShort(BindPhoneActivity.this, R.string.sign_up_no_vcode);
                } else {
                    bind();
                }
            }
        };
        mBtnVcodeTrigger.setOnClickListener(listener);
        mBtnBind.setOnClickListener(listener);
    }

    private boolean checkPhone() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return false;
        }
        return LoginUtils.checkPhone(mEtPhone, this);
    }

    private void sendCode() {
        mPhoneToGetVCode = mEtPhone.getText().toString();
        SendVerificationCodeCommand cmd = new SendVerificationCodeCommand();
        cmd.setPhone(mPhoneToGetVCode);
        cmd.setRegionCode(LoginUtils.getRegionCode(null));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOperationType(VerificationCodeOperationType.BIND_PHONE.getText());
        SendVerificationCodeRequest request = new SendVerificationCodeRequest(this, cmd);
        request.setId(REST_SEND_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void bind() {
        WxAuthBindPhoneCommand cmd = new WxAuthBindPhoneCommand();
        cmd.setUid(getIntent().getLongExtra(KEY_UID, 0L));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(LoginUtils.getRegionCode(null));
        cmd.setPhone(mPhoneToGetVCode);
        cmd.setVerificationCode(mEtVCode.getText().toString());
        WxAuthBindPhoneRequest request = new WxAuthBindPhoneRequest(this, cmd);
        request.setId(REST_BIND);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateButtonState() {
        if (isFinishing()) {
            return;
        }
        long remainTime = mStartTime + TIME_LIMIT - System.currentTimeMillis();
        if (remainTime > 0) {
            mBtnVcodeTrigger.setText(getString(R.string.account_vcode_countdown, remainTime / 1000));
            mBtnVcodeTrigger.setEnabled(false);
            mTimeHandler.postDelayed(mTimeRunnable, 500);
        } else {
            mBtnVcodeTrigger.setEnabled(true);
            mBtnVcodeTrigger.setText(R.string.vcode_get);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_SEND_CODE) {
            mStartTime = System.currentTimeMillis();
            updateButtonState();
            ToastManager.showToastLong(this, R.string.vcode_has_sended);
        } else if (!LogonHelper.isLoggedIn()) {
            ToastManager.showToastShort(this, R.string.sign_in_failed);
        } else {
            boolean fromTourist = getIntent().getBooleanExtra(KEY_FROM_TOURIST, false);
            // the logon screen and this one are done
            EventBus.getDefault().post(new LogonEvent(3));
            if (fromTourist) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            } else {
                MainActivity.actionByLogon(this, null);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_SEND_CODE) {
            mStartTime = 0;
            updateButtonState();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request.getId() != REST_BIND) {
            return;
        }
        if (state == RestRequestBase.RestState.RUNNING) {
            mBtnBind.updateState(SubmitButton.STATE_SUBMITTING);
        } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            mBtnBind.updateState(SubmitButton.STATE_IDLE);
        }
    }

    /** Logged on (here, or on the logon screen meanwhile): nothing is left to bind. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonEvent(LogonEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        mTimeHandler.removeCallbacks(mTimeRunnable);
        super.onDestroy();
    }
}
