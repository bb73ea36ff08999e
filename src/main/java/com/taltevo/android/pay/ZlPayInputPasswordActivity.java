package com.taltevo.android.pay;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The payment-password screen (core-app's pay module). Written by the browser part only as far as its
 * caller needs (the way to open it); the pay module's own screen replaces it.
 */
public class ZlPayInputPasswordActivity extends AppCompatActivity {

    public static final String KEY_PARAMS = "pay_by_pwd_params";

    public static void actionActivity(Context context, String paramsJson) {
        Intent intent = new Intent(context, ZlPayInputPasswordActivity.class);
        intent.putExtra(KEY_PARAMS, paramsJson);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
