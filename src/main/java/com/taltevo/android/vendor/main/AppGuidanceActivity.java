package com.taltevo.android.vendor.main;

import android.os.Bundle;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.user.account.LogonFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: a logged-on user goes to the main screen (with the router URL a guest's logon
 * was made for, when the logon screen started the app anew), anyone else to the logon screen.
 */
public class AppGuidanceActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LogonHelper.isLoggedIn()) {
            MainActivity.actionByLogon(this, getIntent().getStringExtra(LogonFragment.KEY_LOGON_ROUTER));
        } else {
            LogonActivity.actionActivity(this);
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonEvent(LogonEvent event) {
        finish();
    }
}
