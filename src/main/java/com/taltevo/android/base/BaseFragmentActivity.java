package com.taltevo.android.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.rest.user.LogonByTokenRequest;
import com.taltevo.android.sdk.i18n.LanguageUtils;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.Logger;
import com.taltevo.android.utils.OSUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonByTokenCommand;

import java.lang.reflect.Method;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragmentActivity extends AppCompatActivity implements Constant, ZlNavigationBar.OnMenuClickListener, ZlNavigationBar.OnHomeBackClickListener{

    private static final String TAG = BaseFragmentActivity.class.getSimpleName();
    protected ProgressDialog mProgressDialog;
    protected String mActionBarTitle;

    private boolean mConnectMessageClientOnResume = true;
    private boolean mDisconnectMessageClientOnPause = true;

    private static final int MSG_CODE_AUTH_STATUS_CHANGED = 1;
    private static  final String KEY_AUTH_STATE = StringFog.decrypt("");
    private static  final String KEY_AUTH_DESC = StringFog.decrypt("");

    private boolean isInitNavigationBar = false ;
    private boolean isForeground;
    public boolean mBackToMain=false;

    private ZlNavigationBar mZlNavigationBar;

    private Runnable delayInitRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                onDelayInit();
            }
        }
    };
    private Handler mMainHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTH_STATUS_CHANGED:
                    Bundle data = msg.getData();
                    if (data != null) {
                        authStatusChanged(AuthorizationState.fromCode(data.getInt(KEY_AUTH_STATE)), data.getString(KEY_AUTH_DESC));
                    }

                    mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                    break;
            }
        }
    };
    //进度对话框拦截返回键
    private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    return true;
                default:
                    return false;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthStatusChangedEvent(AuthChangedEvent event) {
        if (event == null) {
            return;
        }
        try {
            AuthorizationState authState = AuthorizationState.fromCode(event.status);
            String desc = event.desc;
            if (this.mMainHandler != null) {
                if (this.hasWindowFocus()) {
                    Bundle data = new Bundle();
                    data.putInt(KEY_AUTH_STATE, authState.code);
                    data.putString(KEY_AUTH_DESC, desc);
                    Message msg = new Message();
                    msg.what = MSG_CODE_AUTH_STATUS_CHANGED;
                    msg.setData(data);
                    if (mMainHandler != null) {
                        mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                        mMainHandler.sendMessageDelayed(msg, 200);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == 26 && OSUtils.isTranslucentOrFloating(TaltevoApp.getContext())) {
            boolean result = OSUtils.fixOrientation(this);
            Logger.i(TAG, StringFog.decrypt("") + result);
        }
        super.onCreate(savedInstanceState);
        disableAutoFill();
        if (null != getWindow() && TaltevoApp.getBaseConfig().getNamespace() == 999927) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
        parseArguments();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0f);
            setNavigationBar(new ZlNavigationBar(this, null));
        }

        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        //language resolve for 24 or 25
        updateLocale();
        //delayInit: 首帧绘制前注册，延迟执行 onDelayInit
        final View view = getWindow().getDecorView().findViewById(android.R.id.content);
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                if (!isFinishing()) {
                    TaltevoApp.getMainHandler().postDelayed(delayInitRunnable, 150);
                }
                return true;
            }
        });
    }

    /**
     * android 7.0,7.1 设置应用语言
     * */
    private void updateLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Locale locale = LanguageUtils.getCurrentAppLocale();
            if (locale != null) {
                LanguageUtils.setAppLocale(this, locale);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = LanguageUtils.getCurrentAppLocale();
        if (locale != null){
            super.attachBaseContext(LanguageUtils.wrap(newBase, locale));
        }else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if (OSUtils.isTranslucentOrFloating(this)) {
                Logger.i(TAG, StringFog.decrypt(""));
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 禁用AutoFill功能
     */
    private void disableAutoFill() {
        //android 8.0 autofill
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= 26) {
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        }
    }

    // ====================================Navigation.init\load===========================================
    public void setNavigationBar(ZlNavigationBar zlNavigationBar) {
        if (isInitNavigationBar) {
            return;
        }
        if (null == zlNavigationBar) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        this.mZlNavigationBar = zlNavigationBar;
        mZlNavigationBar.setSupportActionBarWithActivity(this);
        isInitNavigationBar = true;
    }

    @Deprecated
    public void setNavigationBarToViewGroup(ViewGroup viewGroup) {
        if (isInitNavigationBar) {
            return;
        }
        if (null != mZlNavigationBar) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        this.mZlNavigationBar = new ZlNavigationBar(this, null);
        mZlNavigationBar.setSupportActionBarWithActivity(this, viewGroup);
        isInitNavigationBar = true;
    }

    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {

    }

    @Override
    public boolean onMenuClick(final int menuId) {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (null != mZlNavigationBar) {
            mZlNavigationBar.clearMenu();
            mZlNavigationBar.removeAllOnHomeBackClickListener();
            mZlNavigationBar.addOnHomeBackClickListener(this);
            mZlNavigationBar.removeAllOnMenuClickListener();
            mZlNavigationBar.addOnMenuClickListener(this);
            mZlNavigationBar.removeAllLeftView();
            onInitZlNavigation(mZlNavigationBar);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onHomeBackClick() {
        ELog.e(StringFog.decrypt(""), StringFog.decrypt("") + mBackToMain);
        if(!backToMain()) {
            finish();
        }
        return true;
    }

    // ====================================Navigation.inited===========================================

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;

        TaltevoApp.getNetHelper().updateState();

        if (mConnectMessageClientOnResume) {
            TaltevoApp.getClientController().connect();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;

        hideProgressDialog();

        if (mDisconnectMessageClientOnPause) {
            TaltevoApp.getClientController().disconnect(false);
        }
    }

    @Override
    protected void onDestroy() {
        mProgressDialog = null;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mMainHandler != null) {
            mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
        }

        TaltevoApp.getMainHandler().removeCallbacks(delayInitRunnable);

        //取消本页面发起的请求
        RequestManager.cancelAll(this);
        RestRequestManager.cancelAll(this);

        if (CrashMonitorManager.isChangeSceneTag(this)) {
            CrashMonitorManager.resetBuglySceneTag(this);
        }

        super.onDestroy();
    }

    private Fragment mFragmentCaller;

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent,
            int requestCode) {
        mFragmentCaller = fragment;
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFragmentCaller != null) {
            mFragmentCaller.onActivityResult(requestCode, resultCode, data);
            mFragmentCaller = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // fontScale
    @Override//fontScale变化时重置为默认值
    public void onConfigurationChanged(Configuration newConfig) {
        float defaultFontSize = 1.0F;
        if (newConfig.fontScale != defaultFontSize) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        if(!backToMain()) {
            super.onBackPressed();
            return ;
        }
    }

    private boolean backToMain() {
        if(mBackToMain){
            if(!AppManager.isActivityLaunched(this, MainActivity.class)){
                MainActivity.actionActivity(this);
                finish();
                return true;
            }
        }
        return false;
    }

    @Override//禁用Fontscale
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            Configuration configuration = resources.getConfiguration();
            final float defaultFontSize = 1.0F;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (resources.getConfiguration().fontScale != defaultFontSize) {
                    configuration.fontScale = defaultFontSize;
                }
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            } else if (resources.getConfiguration().fontScale != defaultFontSize) {
                configuration.fontScale = defaultFontSize;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    public Resources getParentResources() {
        return super.getResources();
    }

    private int getDefaultDisplayDensity(){
        try{
            Class<?> clazz = Class.forName(StringFog.decrypt(""));
            Method method = clazz.getMethod(StringFog.decrypt(""));
            method.setAccessible(true);
            Object configObject = method.invoke(clazz);
            Method densityMethod = configObject.getClass().getMethod(StringFog.decrypt(""), int.class);
            densityMethod.setAccessible(true);
            return (Integer) densityMethod.invoke(configObject, 0);
        }catch (Exception ignored){
            ignored.printStackTrace();

        }
        return -1;
    }

    public void showTopTip(String message) {
        showTopTip(message, false);
    }

    public void showTopTip(int strId) {
        showTopTip(getString(strId), false);
    }

    public void showTopTip(String message, boolean pin) {
        if (isFinishing())
            return;

        TopTip.Param param = new TopTip.Param();
        param.message = message;
        param.pin = pin;
        TopTip.show(this, param);
    }

    public void showWarningTopTip(String message) {
        showTopTip(message, false, 1);
    }

    public void showWarningTopTip(int strId) {
        showTopTip(getString(strId), false, 1);
    }

    public void showTopTip(String message, boolean pin, int style) {
        if (isFinishing())
            return;
        TopTip.Param param = new TopTip.Param();
        param.message = message;
        param.style = style;
        param.pin = pin;
        TopTip.show(this, param);
    }

    public void showProgress() {
        showProgress(getString(R.string.waiting));
    }

    public void showProgress(String message) {
        if (message != null && !isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.setMessage(message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(mProgressDialogListener);
            mProgressDialog.show();
        }
    }

    public void showProgress(int msgId) {
        String message = getString(msgId);
        showProgress(message);
    }

    public void showWaitingDialog() {
        showProgressDialog(7);
    }

    public void showProgressDialog(int msgType) {
        if (isFinishing())
            return;

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(Utils.getProgressDialogMsg(this, msgType));
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnKeyListener(mProgressDialogListener);
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if(mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    public void hideProgress() {
        hideProgressDialog();
    }

    public void executeRequest(Request request) {
        RestRequestManager.addRequest(request, this);
    }

    public void executeRequest(Object commandActor, RestCallback callback, int requestCode) {
        RestConfigs.executeCommand(this, commandActor, callback, requestCode, this);
    }

    public void executeCancel(Request request) {
        RestRequestManager.cancelRequest(request);
    }

    private void parseArguments() {
        mActionBarTitle = getIntent().getStringExtra(StringFog.decrypt(""));

        mBackToMain=getIntent().getBooleanExtra(StringFog.decrypt(""),false);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void setTitle(String title) {
        if(Utils.isNullString(title)) {
            title = "";
        }
        if (mZlNavigationBar != null) {
            mZlNavigationBar.setTitle(title);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setSubtitle("");
            }
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        }
    }

    public String getPageTitle() {
        if (mZlNavigationBar != null) {
            return mZlNavigationBar.getTitle();
        }

        if (getSupportActionBar() != null && getSupportActionBar().getTitle() != null) {
            return getSupportActionBar().getTitle().toString();
        }

        return "";
    }

    public void setSubtitle(String subtitle) {
        if (!Utils.isNullString(subtitle)) {
            if (mZlNavigationBar != null) {
                mZlNavigationBar.setSubtitle(subtitle);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    getSupportActionBar().setSubtitle("");
                }
            } else {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setSubtitle(subtitle);
                }
            }
        }
    }

    public void setSubtitle(int subtitleId) {
        setSubtitle(getString(subtitleId));
    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftInputFromWindow() {
        InputMethodManager manager = ((InputMethodManager)TaltevoApp.getContext().
                getSystemService(StringFog.decrypt("")));

        if (manager == null) {
            return;
        }
        View focusView = this.getCurrentFocus();
        if (focusView == null) {
            return;
        }
        IBinder binder = focusView.getWindowToken();
        if (binder != null) {
            manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setConnectMessageClientOnResume(boolean connectMessageClientOnResume) {
        this.mConnectMessageClientOnResume = connectMessageClientOnResume;
    }

    public void setDisconnectMessageClientOnPause(boolean disconnectMessageClientOnPause) {
        this.mDisconnectMessageClientOnPause = disconnectMessageClientOnPause;
    }

    /**
     * @param desc  仅KICK_OFF可用，用于提示用户
     */
    private void authStatusChanged(AuthorizationState state, String desc) {
        if (state == null) {
            return;
        }
        if(isFinishing()){
            return ;
        }
        switch (state) {
            case IDLE:
                AccessController.verify(this, Access.AUTH);
                break;
            case INVALID:
                //pre check reLogon
                LogonByTokenCommand cmd = new LogonByTokenCommand();
                cmd.setLoginToken(UserInfoCache.getToken());
                cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
                LogonByTokenRequest request = new LogonByTokenRequest(BaseFragmentActivity.this, cmd);
                request.setRestCallback(new RestCallback() {
                    @Override
                    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                        EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.SUCCESS.code));
                        return true;
                    }

                    @Override
                    public boolean onRestError(RestRequestBase request, int errorCode, String errorDesc) {

                        NotificationUtils.cancelNotification(BaseFragmentActivity.this, 1);
                        LogonHelper.offLine(BaseFragmentActivity.this);
                        setDisconnectMessageClientOnPause(false);
                        TaltevoApp.getClientController().disconnect(true);
                        //清理了登录信息, 直接跳转登录页
                        LogonActivity.actionActivity(BaseFragmentActivity.this);
                        finish();
                        return true;
                    }

                    @Override
                    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                    }
                });
                if (request.call() != null) {
                    executeRequest(request.call().setIgnoreHistory(true));
                } else {
                    executeRequest(null);
                }
                break;
            case KICK_OFF:

                if(LogonHelper.isLoggedIn() || !Utils.isNullString(UserInfoCache.getToken())) {
                    AlertDialog dialog = new AlertDialog.Builder(BaseFragmentActivity.this).setTitle(R.string.prompt_dialog_title)
                            .setMessage(desc)
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    NotificationUtils.cancelNotification(BaseFragmentActivity.this, 1);
                                    LogonHelper.offLine(BaseFragmentActivity.this);
                                    setDisconnectMessageClientOnPause(false);
                                    TaltevoApp.getClientController().disconnect(true);
                                    //清理了登录信息, 直接跳转登录页
                                    LogonActivity.actionActivity(BaseFragmentActivity.this);
                                }
                            }).create();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
            case EXIT:
                if (!(BaseFragmentActivity.this instanceof LogonActivity)) {
                    NotificationUtils.cancelNotification(BaseFragmentActivity.this, 1);
                    LogonHelper.offLine(BaseFragmentActivity.this);
                    setDisconnectMessageClientOnPause(false);
                    TaltevoApp.getClientController().disconnect(true);
                    //清理了登录信息, 直接跳转登录页
                    LogonActivity.actionActivity(BaseFragmentActivity.this);
                    finish();
                }
            default:
                break;
        }
    }

    public boolean isForeground() {
        return isForeground;
    }

    public ZlNavigationBar getNavigationBar() {
        return mZlNavigationBar;
    }

    // ====================================delayInit===========================================
    protected void onDelayInit() {
    }

}
