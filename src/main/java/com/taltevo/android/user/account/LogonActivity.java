package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.license.LicenseExpireEvent;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.vendor.saas.SaasLogonFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.sql.Timestamp;

/**
 * The logon screen: hosts {@link LogonFragment}. Opened with {@link #actionActivity} when the
 * user is logged out (the task starts anew with it), or with {@link #fromTourist} over the screen
 * of a guest who needs an account for what he tried.
 */
public class LogonActivity extends BaseFragmentActivity {

    private static final String KEY_FROM_TOURIST = "from_tourist";
    private static final String KEY_LOGON_ROUTER = "logon_router";

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, LogonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void fromTourist(Context context) {
        fromTourist(context, null);
    }

    /** For a guest; after logon the app goes to logonRouter (a router URL), if given. */
    public static void fromTourist(Context context, String logonRouter) {
        Intent intent = new Intent(context, LogonActivity.class);
        intent.putExtra(KEY_FROM_TOURIST, true);
        intent.putExtra(KEY_LOGON_ROUTER, logonRouter);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            boolean fromTourist = getIntent().getBooleanExtra(KEY_FROM_TOURIST, false);
            String logonRouter = getIntent().getStringExtra(KEY_LOGON_ROUTER);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, TaltevoApp.getBaseConfig().isSaas()
                            ? SaasLogonFragment.newInstance(fromTourist, logonRouter)
                            : LogonFragment.newInstance(fromTourist, logonRouter))
                    .commit();
        }
    }

    /** Someone logged on (here or on a screen opened from here): this screen is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonEvent(LogonEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLicenseExpireEvent(LicenseExpireEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        TaltevoApp.showLicenseExpiredHint(event.getExpireDate() == null ? null : new Timestamp(event.getExpireDate()));
    }
}
