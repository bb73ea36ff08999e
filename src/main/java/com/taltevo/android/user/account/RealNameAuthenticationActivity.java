package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.user.account.rest.RealNameAuthenticationRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.RealNameAuthenticationCommand;

/**
 * Real-name authentication of the user: his name and the 18-character number of his ID card
 * (checked here by its check digit, then by the server). Answers RESULT_OK, with the result true,
 * when done; leaving answers RESULT_CANCELED.
 */
public class RealNameAuthenticationActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_FROM = "from";
    /** The result extra: whether the user is authenticated now (read by AccountInfoCompleteActivity). */
    private static final String KEY_RESULT = StringFog.decrypt("");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    private EditText mEtName;
    private EditText mEtIdentityNumber;
    private SubmitButton mBtnSubmit;

    /** @param from where it is asked for: 0 after the account info, 1 at the start, 2 from the profile */
    public static void request(Activity activity, int requestCode, int from) {
        Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
        intent.putExtra(KEY_FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        mEtName = findViewById(R.id.et_real_name);
        mEtIdentityNumber = findViewById(R.id.et_identity_number);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                submit();
            }
        });
    }

    /** Whether the number is an 18-character ID card number whose last character is its check digit. */
    public static boolean isIdentityNumber(String number) {
        if (number == null || number.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(number.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }

    private void submit() {
        String name = mEtName.getText().toString().trim();
        String number = mEtIdentityNumber.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(name)) {
            ToastManager.showToastShort(this, R.string.account_real_name_empty);
            return;
        }
        if (!isIdentityNumber(number)) {
            ToastManager.showToastShort(this, R.string.account_identity_number_wrong);
            return;
        }
        RealNameAuthenticationCommand cmd = new RealNameAuthenticationCommand();
        cmd.setRealName(name);
        cmd.setIdentityNumber(number);
        RealNameAuthenticationRequest request = new RealNameAuthenticationRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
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
