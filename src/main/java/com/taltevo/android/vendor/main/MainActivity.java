package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.ads.event.AdsCompletedEvent;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserSystemInfoMMKV;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.app.ExitAppEvent;
import com.taltevo.android.events.app.UserSystemInfoChangedEvent;
import com.taltevo.android.events.license.LicenseExpireEvent;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.router.Router;
import com.taltevo.android.user.account.DataInitialFragment;
import com.taltevo.android.vendor.saas.SaasDataInitialFragment;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.rest.launchpadbase.LicenseNoticeStatus;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.sql.Timestamp;

/**
 * The main screen. It first runs {@link DataInitialFragment} (user, communities, addresses, system
 * info with the index), then shows {@link StandardMainFragment}, whose tabs come from that index.
 * After a logon it then opens the router URL the logon was made for. Opened again (singleTask)
 * it loads the data anew, e.g. after a guest logged on.
 */
public class MainActivity extends BaseFragmentActivity {

    private static final String KEY_LOGON_ROUTER = "logon_router";
    private static final String TAG_DATA_INITIAL = "data_initial";
    private static final String TAG_MAIN = "main";

    /** The request codes DataInitialFragment starts its screens with. */
    private static final int REQUEST_CODE_ACCOUNT_INFO = 2000;
    private static final int REQUEST_CODE_SWITCH_COMMUNITY = 1001;

    private DataInitialFragment mDataInitialFragment;
    /** A SaaS build's data loading, in place of DataInitialFragment. */
    private SaasDataInitialFragment mSaasDataInitialFragment;
    private StandardMainFragment mMainFragment;
    private String mLogonRouter;

    public static void actionActivity(Context context) {
        context.startActivity(newIntent(context, null));
    }

    /** After a logon: the data are loaded for the user, then logonRouter (a router URL) is opened, if given. */
    public static void actionByLogon(Context context, String logonRouter) {
        context.startActivity(newIntent(context, logonRouter));
    }

    private static Intent newIntent(Context context, String logonRouter) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_LOGON_ROUTER, logonRouter);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getNavigationBar() != null) {
            // the message tab fills the bar; the main screen has nothing to go back to
            getNavigationBar().setShowHomeBack(false);
        }
        mLogonRouter = getIntent().getStringExtra(KEY_LOGON_ROUTER);
        if (savedInstanceState == null) {
            startDataInitial();
        } else {
            Fragment data = getSupportFragmentManager().findFragmentByTag(TAG_DATA_INITIAL);
            Fragment main = getSupportFragmentManager().findFragmentByTag(TAG_MAIN);
            mDataInitialFragment = data instanceof DataInitialFragment ? (DataInitialFragment) data : null;
            mSaasDataInitialFragment = data instanceof SaasDataInitialFragment ? (SaasDataInitialFragment) data : null;
            mMainFragment = main instanceof StandardMainFragment ? (StandardMainFragment) main : null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mLogonRouter = intent.getStringExtra(KEY_LOGON_ROUTER);
        startDataInitial();
    }

    private void startDataInitial() {
        mMainFragment = null;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (TaltevoApp.getBaseConfig().isSaas()) {
            mSaasDataInitialFragment = new SaasDataInitialFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, mSaasDataInitialFragment, TAG_DATA_INITIAL)
                    .commitAllowingStateLoss();
            return;
        }
        mDataInitialFragment = new DataInitialFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, mDataInitialFragment, TAG_DATA_INITIAL)
                .commitAllowingStateLoss();
    }

    /** DataInitialFragment has loaded what the main screen needs. */
    public void onDataInitialDone() {
        if (isFinishing()) {
            return;
        }
        mDataInitialFragment = null;
        mSaasDataInitialFragment = null;
        mMainFragment = StandardMainFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, mMainFragment, TAG_MAIN)
                .commitAllowingStateLoss();
        if (!TextUtils.isEmpty(mLogonRouter)) {
            String router = mLogonRouter;
            mLogonRouter = null;
            Router.open(this, router);
        }
    }

    public StandardMainFragment getMainFragment() {
        return mMainFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSaasDataInitialFragment != null && requestCode == REQUEST_CODE_ACCOUNT_INFO) {
            if (resultCode != RESULT_OK) {
                finish();
            } else {
                mSaasDataInitialFragment.onAccountInfoComplete();
            }
            return;
        }
        if (mDataInitialFragment != null
                && (requestCode == REQUEST_CODE_ACCOUNT_INFO || requestCode == REQUEST_CODE_SWITCH_COMMUNITY)) {
            if (resultCode != RESULT_OK) {
                // the user left a step the app cannot start without
                finish();
            } else if (requestCode == REQUEST_CODE_ACCOUNT_INFO) {
                mDataInitialFragment.onAccountInfoComplete();
            } else {
                mDataInitialFragment.setCurrentCommunity(data == null ? null : data.getExtras());
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAppEvent(ExitAppEvent event) {
        finish();
    }

    /** The splash advertisement is over: the start goes on if it has not yet. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdsCompletedEvent(AdsCompletedEvent event) {
        if (mDataInitialFragment == null && mSaasDataInitialFragment == null && mMainFragment == null) {
            startDataInitial();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoffEvent(LogoffEvent event) {
        LogonHelper.offLine(this);
        LogonActivity.actionActivity(this);
        finish();
    }

    /** The index gave no tab: the data are loaded again (DataInitialFragment reports an empty index). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyIndexEvent(StandardMainFragment.EmptyIndexEvent event) {
        ToastManager.show(this, R.string.toast_empty_index);
        startDataInitial();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLicenseExpireEvent(LicenseExpireEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        showLicenseExpired(event.getExpireDate());
    }

    /** New system info may say that the licence has run out. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSystemInfoChangedEvent(UserSystemInfoChangedEvent event) {
        SystemInfoResponse info = UserSystemInfoMMKV.getUserSystemInfo();
        if (mMainFragment != null && info != null && info.getLicenseNoticeStatus() != null
                && info.getLicenseNoticeStatus() == LicenseNoticeStatus.EXPIRED.getCode()) {
            showLicenseExpired(info.getExpireDate());
        }
    }

    private void showLicenseExpired(Long expireDate) {
        TaltevoApp.showLicenseExpiredHint(expireDate == null ? null : new Timestamp(expireDate));
    }
}
