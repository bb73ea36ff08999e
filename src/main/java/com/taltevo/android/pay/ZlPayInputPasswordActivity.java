package com.taltevo.android.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.keyboard.CodeInputEditText;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * The payment-password screen of a page's payment (PaymentApi.paymentPasswordConfirm): shows the
 * payment's title, account, subtitle and tip, and takes the six-digit payment password. A full
 * password is handed to the pay module with the order; leaving the screen without one cancels the
 * payment. Either way the outcome goes to the page as a PaymentNotifyEvent keyed by the order token.
 */
public class ZlPayInputPasswordActivity extends BaseFragmentActivity {

    public static final String KEY_PARAMS = "pay_by_pwd_params";

    private PayByPwdParams mParams;
    private boolean mAnswered;

    public static void actionActivity(Context context, String paramsJson) {
        Intent intent = new Intent(context, ZlPayInputPasswordActivity.class);
        intent.putExtra(KEY_PARAMS, paramsJson);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_input_password);
        mParams = GsonHelper.fromJson(getIntent().getStringExtra(KEY_PARAMS), PayByPwdParams.class);
        if (mParams == null) {
            mParams = new PayByPwdParams();
        }
        setTitle(mParams.getPayTitle());
        show(R.id.tv_pay_account, mParams.getPayAccount());
        show(R.id.tv_pay_sub_title, mParams.getPaySubTitle());
        show(R.id.tv_pay_tip, mParams.getPayTip());
        CodeInputEditText password = findViewById(R.id.et_password);
        password.setInputCodeCompleteListener(code -> {
            mAnswered = true;
            ZlPayManager.getInstance().payByPassword(mParams, code);
            finish();
        });
    }

    private void show(int viewId, String text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        view.setVisibility(Utils.isNullString(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (!mAnswered) {
            EventBus.getDefault().post(new PaymentNotifyEvent(mParams == null ? null : mParams.getOrderCommitToken(), -2, 0, null, null));
        }
        super.onDestroy();
    }
}
