package com.taltevo.android.browser.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.event.HideMenuEvent;
import com.taltevo.android.browser.event.ShowMenuEvent;
import com.taltevo.android.browser.event.StartLoadUrlEvent;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.FragmentFilter;
import com.taltevo.android.browser.oauth.Oauth;
import com.taltevo.android.browser.oauth.OauthController;
import com.taltevo.android.browser.oauth.OauthHelper;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.webview.JsCallbackEvent;
import com.taltevo.android.events.webview.NetworkBlockedEvent;
import com.taltevo.android.events.webview.OauthRedirectCancelEvent;
import com.taltevo.android.events.webview.PageFinishedEvent;
import com.taltevo.android.events.webview.PageStartedEvent;
import com.taltevo.android.events.webview.ProgressChangedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.events.webview.ReceivedTitleEvent;
import com.taltevo.android.events.webview.VisitedHistoryUpdateEvent;
import com.taltevo.android.events.webview.WebViewChooseFileResultEvent;
import com.taltevo.android.events.webview.WebViewH5ConfigTitleEvent;
import com.taltevo.android.rest.user.GetBizSignatureRequest;
import com.taltevo.android.rest.user.ListTreasureRequest;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.tools.ActivityUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.WhiteListUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.ComboType;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageMenuView;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.qrcode.QRCodeSource;
import com.taltevo.rest.user.ListTreasureResponse;
import com.taltevo.rest.user.ListTreasureRestResponse;
import com.gyf.immersionbar.ImmersionBar;

import java.net.HttpURLConnection;
import java.util.Set;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewFragment extends BaseFragment implements RestCallback, MyWebView.OnScrollListener, WebViewProgress.Callback
        , TaltevoApp.OnAppListener {

    public static final int REQUEST_JS     = 999;
    private static final int REST_ID_LOAD_ENTRY = 1;
    private static final int REST_ID_SIGNATURE  = 2;

    private static final String KEY_TARGET_URL = StringFog.decrypt("");
    private static final String KEY_CACHE_KEY       = StringFog.decrypt("");
    private static final String KEY_IS_NESTED          = StringFog.decrypt("");
    private static final String KEY_DECLARE_FLAG = StringFog.decrypt("");
    private static final String KEY_DISPLAY_NAME      = StringFog.decrypt("");

    private static final String KEY_INDEX      = StringFog.decrypt("");

    private static final String TAG = WebViewFragment.class.getSimpleName();

    private String mUrl;
    private String mDisplayName;

    private String mCacheKey;

    private FrameLayout mFrameRoot;
    private MyWebView mWebView;
    private WebPage webPage;

    private LinearLayout mLayoutContainer;
    private ProgressBar mProgressBar;
    private WebViewProgress mProgress;

    private RequestProxy.RequestResult RequestResult;

    private Boolean isKeyIndex;

    private boolean isNested = false;

    private CountDownTimer mCountDownTimer;

    private ChangeNotifier mObserver;
    private ZlNavigationBar.OnMenuClickListener mMenuClickListener;
    private ZlNavigationBar mNavigationBar;
    private MessageMenuView mMessageMenuView;

    /**
     * @param url           需要加载的 url
     * @param cacheKey      用于缓存 url
     * @param isNested      页面是否为原生页面内嵌
     * @param isKeyIndex    是否首页，用于统计p_navigation
     * @param declareFlag   是否需要弹出免责声明
     */
    public static WebViewFragment newInstance(String url, String cacheKey, boolean isNested, boolean isKeyIndex, byte declareFlag) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_URL, url);
        bundle.putString(KEY_CACHE_KEY, cacheKey);
        bundle.putBoolean(KEY_IS_NESTED, isNested);
        bundle.putBoolean(KEY_INDEX, isKeyIndex);
        bundle.putByte(KEY_DECLARE_FLAG, declareFlag);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, String cacheKey, boolean isNested) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_URL, url);
        bundle.putString(KEY_CACHE_KEY, cacheKey);
        bundle.putBoolean(KEY_IS_NESTED, isNested);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, String cacheKey, boolean isNested, String displayName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_URL, url);
        bundle.putString(KEY_CACHE_KEY, cacheKey);
        bundle.putBoolean(KEY_IS_NESTED, isNested);
        bundle.putString(KEY_DISPLAY_NAME,displayName);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebviewConfigTitleEvent(WebViewH5ConfigTitleEvent webviewConfigTitleEvent){
        if (webviewConfigTitleEvent == null) {
            return;
        }
        if (isFinishing())
            return;
        if (getActivity() instanceof MainActivity && isActive && webviewConfigTitleEvent != null && webviewConfigTitleEvent.webView != null && webviewConfigTitleEvent.webView ==  mWebView && isKeyIndex) {
            h5ConfigToolbar();
            if (mNavigationBar != null) {
                mNavigationBar.setVisibility(View.VISIBLE);
                mNavigationBar.setTitle(webviewConfigTitleEvent.title);
                if (getView() != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    View rootView = getView();
                    assert rootView != null;
                    rootView.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageStarted(PageStartedEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing())
            return;
        if (!isActive || event.webView != mWebView) {
            return;
        }
        pageStartedUrl = event.startUrl;
        cancelCountDownTimer();
        mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mProgress.getProgress() == 2 || mProgress.getProgress() == 3) {
                    return;
                }
                setWebTitle("");
                // page error，do show error UI
                mProgress.error(-1, getString(R.string.load_error), getString(R.string.webview_retry));
                cancelCountDownTimer();
            }
        };
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
        Uri uri = Uri.parse(pageStartedUrl);
        if (Utils.isNullString(uri.getHost())) {
            return;
        }
        String supportZoom = uri.getQueryParameter(StringFog.decrypt(""));
        if (!Utils.isNullString(supportZoom)){
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageFinished(PageFinishedEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing())
            return;
        if (!isActive || event.webView != mWebView) {
            return;
        }

        if (!mWebView.canGoBack()) {
            // 浏览器title为空，用默认标题
            if (!Utils.isNullString(mHtmlTitle)) {
                setWebTitle(this.mHtmlTitle);
            } else {
                if (Utils.isNullString(mDisplayName)) {
                    setWebTitle("");
                } else {
                    setWebTitle(mDisplayName);
                }
            }
        }

        cancelCountDownTimer();
        if (ActivityUtils.checkNotNull(mProgress).getProgress() == 1) {
            // solve some webpages not callback after onPageStarted
            // 延迟，防止页面闪烁
            mHandler.postDelayed(() -> {
                if (ActivityUtils.checkNotNull(mProgress).getProgress() == 1) {
                    ActivityUtils.checkNotNull(mProgress).loadingSuccess();
                }
            }, 200);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedError(ReceivedErrorEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        WebView view = event.webView;
        String url = event.errorUrl;
        if (isFinishing() || !isActive || view != mWebView) {
            // when the fragment is detached, return;
            return;
        }
        if (pageStartedUrl == null || !url.equals(pageStartedUrl)) {
            // if consecutive page request and the prior one failed, return;
            return;
        }
        mGotoLoginWhileError = false;
        cancelCountDownTimer();
        ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, event.errorDesc, getString(R.string.webview_retry), mWebView.canGoBack());
        activityProxy.setTitle("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsCallbackEvent(JsCallbackEvent jsCallbackEvent) {
        if (jsCallbackEvent == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (REQUEST_JS == jsCallbackEvent.requestCode) {
            if (RequestResult != null) {
                RequestResult.setResultData(jsCallbackEvent.resultCode, jsCallbackEvent.intent);
                RequestResult = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseFileResultEvent(WebViewChooseFileResultEvent chooseFileResultEvent){
        if (chooseFileResultEvent == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (888 == chooseFileResultEvent.requestCode) {
            mWebView.onActivityResult(chooseFileResultEvent.requestCode, chooseFileResultEvent.resultCode, chooseFileResultEvent.intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisitedHistoryUpdate(VisitedHistoryUpdateEvent event) {
        if (event == null) {
            return;
        }
        if (event.webView == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        WebView view = event.webView;
        if (view == mWebView) {
            if (ActivityUtils.checkNotNull(mProgress).getProgress() == 4 || ActivityUtils.checkNotNull(mProgress).getProgress() == 5) {
                ActivityUtils.checkNotNull(mProgress).setBackEnable(mWebView.canGoBack());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChanged(ProgressChangedEvent event) {
        if (event == null) {
            return;
        }
        if (event.webView == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        WebView view = event.webView;
        if (view == mWebView) {
            if (mProgressBar != null) {
                mProgressBar.setProgress(event.progress);
                if (mProgressBar.getProgress() == mProgressBar.getMax()) {
                    mProgressBar.setVisibility(View.GONE);
                    mProgressBar.setProgress(0);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkBlocked(NetworkBlockedEvent event) {
        if (event == null) {
            return;
        }
        if (event.webView == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        WebView view = event.webView;
        if (view == mWebView) {
            cancelCountDownTimer();
            ActivityUtils.checkNotNull(mProgress).networkblocked();
            ActivityUtils.checkNotNull(mProgress).setBackEnable(mWebView.canGoBack());
            activityProxy.setTitle("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedTitle(ReceivedTitleEvent event) {
        if (event == null) {
            return;
        }
        if (event.webView == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        WebView view = event.webView;
        if (view == mWebView) {
            if (mWebView.canGoBack() || Utils.isNullString(mDisplayName)) {
                this.mHtmlTitle = event.title;
                // 浏览器title为空，综合页面过来页面用页面title
                setWebTitle(event.title);
            } else  {
                //  有mDisplayName用mDisplayName,消息页面过来也用信息页面标题
                setWebTitle(mDisplayName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOauthRedirectCancelEvent(OauthRedirectCancelEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (event.webView == mWebView) {
            // 没有授权或者授权失败的时候，跳转本地url，那么就直接finish，并拦截
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMenuEvent(ShowMenuEvent showMenuEvent){
        if (showMenuEvent == null) {
            return;
        }
        if (isFinishing())
            return;
        if (getActivity() instanceof MainActivity && isActive && showMenuEvent.mWebView != null &&
                showMenuEvent.mWebView == mWebView && isKeyIndex) {
            mShowMenu = true;
            h5ConfigToolbar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideMenuEvent(HideMenuEvent hideMenuEvent){
        if (hideMenuEvent == null) {
            return;
        }
        if (isFinishing())
            return;
        if (getActivity() instanceof MainActivity && isActive && hideMenuEvent.mWebView != null&&
                hideMenuEvent.mWebView == mWebView && isKeyIndex) {
            mShowMenu = false;
            h5ConfigToolbar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parseArguments();
        View view;
        if (isNested) {
            view = inflater.inflate(R.layout.fragment_webview_nested, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_webview, container, false);
            if (ComboType.STATION.isShowActionBar()) {
                if (getActivity() instanceof MainActivity && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                }
            } else {
                if (getActivity() instanceof MainActivity && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && isKeyIndex) {
                    view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                }
            }
        }

        webPage = Controller.get().createPage();
        mFrameRoot = view.findViewById(R.id.frame_root);
        mLayoutContainer = view.findViewById(R.id.layout_container);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView = new MyWebView(getContext());
        webPage.init(mWebView);
        mWebView.setActivityProxy(activityProxy);

        LinearLayout.LayoutParams layoutParams;
        if (isNested) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
            layoutParams.setMargins(margin, margin, margin, margin);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (mWebView != null) {
            mLayoutContainer.addView(mWebView, layoutParams);
        }

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mProgress = new WebViewProgress(getActivity(), this);
        mProgress.attach(mFrameRoot, mLayoutContainer);
        initListeners();
        refresh();
        if (getArguments().getByte(KEY_DECLARE_FLAG, TrueOrFalseFlag.FALSE.getCode()).byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
            showDisclaimerDialog(getContext(), mUrl);
        }

        ImmersionBar.with(requireActivity()).statusBarDarkFont(true).keyboardEnable(true).init();
    }

    /**
     * 首页搜索及消息按钮配置
     */
    private boolean mShowMenu = true;
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_NEW_HINT){
                updateAlerts();
            }
        }
    };

    private void h5ConfigToolbar() {
        mNavigationBar = (ZlNavigationBar) findViewById(R.id.zl_navigation_bar);
        if (mNavigationBar == null) {
            return;
        }
        mNavigationBar.clearMenu();
        if (mShowMenu) {
            mNavigationBar.addIconMenuView(0, R.drawable.uikit_navigator_search_btn_normal);
            mMessageMenuView = mNavigationBar.addCustomMenuView(new MessageMenuView(getContext()));
            if (mMenuClickListener == null) mMenuClickListener = new ZlNavigationBar.OnMenuClickListener() {
                @Override
                public boolean onMenuClick(int i) {
                    if (!AccessController.verify(getActivity(), Access.AUTH)) {
                        return false;
                    }
                    if (i == 0) {
                        SearchV2Activity.actionActivity(getContext());
                        if (isKeyIndex) {
                            StatisticsUtils.logNavigationClick(StringFog.decrypt(""));
                        }
                    } else if (i == 1) {
                        if (isKeyIndex) {
                            StatisticsUtils.logNavigationClick(StringFog.decrypt(""));
                        }
                        if (AccessController.verify(getContext(), Access.AUTH)) {
                            checkCameraPermission(getContext());
                        }
                    }
                    return true;
                }
            };
            mNavigationBar.addOnMenuClickListener(mMenuClickListener);
            if (mObserver != null) {
                mObserver.unregister();
            }
            mObserver = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.CONVERSATION_MESSAGE, CacheProvider.CacheUri.MESSAGE_SNAPSHOT, CacheProvider.CacheUri.SESSION_STORE}, new ChangeNotifier.ContentListener() {
                @Override
                public void onContentDirty(Uri uri) {
                    if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri)
                            || CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)
                            || CacheProvider.CacheUri.SESSION_STORE.equals(uri)) {
                        if (mNavigationBar != null) {
                            mainHandler.removeMessages(MSG_NEW_HINT);
                        mainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                        }
                    }
                }
            });
            mObserver.register();
            updateAlerts();
        }
    }

    @Override
    public void onResume() {
        this.isActive = true;
        webPage.onResume();
        Set<Future> set = subThread.keySet();
        for (Future task : set) {
            if (!task.isCancelled() && !task.isDone()) {
                task.addFlag(0x40000000);
            }
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        this.isActive = false;
        Set<Future> set = subThread.keySet();
        for (Future task : set) {
            if (!task.isCancelled() && !task.isDone()) {
                task.removeFlag(0x40000000);
            }
        }
        webPage.onPause();
        super.onPause();
    }

    @Override
    public void onDetach() {
        Set<Future> set = subThread.keySet();
        for (Future task : set) {
            if (!task.isCancelled() && !task.isDone()) {
                task.cancel();
            }
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        Controller.get().recycle(webPage);
        webPage = null;
        mWebView = null;
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }
        TaltevoApp.removeOnAppListener(this);
        cancelCountDownTimer();
        super.onDestroy();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        reloadCurrentPage();
    }

    @Override
    public void todoWhileNetworkBlocked() {

    }

    @Override
    public void todoAfterError() {
        // check whether goto login. or reload current page
        if (mGotoLoginWhileError) {
            LogonActivity.fromTourist(getContext());
        } else {
            reloadCurrentPage();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    private void cancelCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void todoWhileReconnect() {

    }

    @Override
    public void onBack() {
        if (canGoBack()) {
            // canGoBack() already navigates the web view back
        }
    }

    private void parseArguments() {
        isNested = getArguments().getBoolean(KEY_IS_NESTED, false);
        mDisplayName = getArguments().getString(KEY_DISPLAY_NAME,"");
        isKeyIndex = getArguments().getBoolean(KEY_INDEX,true);

        String jsonStr = getArguments().getString(StringFog.decrypt(""));
        if (!Utils.isNullString(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                isNested = jsonObject.optBoolean(KEY_IS_NESTED);
                isKeyIndex = jsonObject.optBoolean(KEY_INDEX);
                mDisplayName = jsonObject.optString(KEY_DISPLAY_NAME);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(28)
    private void initListeners() {
        mWebView.setOnScrollListener(this);
        if (isNested) {
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                mWebView.setPictureListener((view, picture) -> {
                    if (mWebView != null) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                        if (params != null) {
                            params.height = (int) (mWebView.getContentHeight() * mWebView.getScale());
                            mWebView.setLayoutParams(params);
                        }
                    }
                });
            }
        }
        TaltevoApp.addOnAppListener(this);
    }

    private void updateAlerts() {
        if (mMessageMenuView != null) {
            mMessageMenuView.update();
        }
    }

    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA,
                    new int[]{4}, 4, null);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch ((Integer) request.getId()) {
            case REST_ID_LOAD_ENTRY:
                if (response != null) {
                    ListTreasureResponse udpResp = ((ListTreasureRestResponse) response).getResponse();
                    if (udpResp != null) {
                        mUrl = udpResp.getBusinessUrl();
                        BasePreferences.saveString(getActivity(), StringFog.decrypt(""), mUrl);
                        BasePreferences.saveString(getActivity(), StringFog.decrypt(""), udpResp.getBusinessRealm());
                    }
                }
                // solve response null and mUrl null
                if (Utils.isNullString(mUrl)) {
                    cancelCountDownTimer();
                    ActivityUtils.checkNotNull(mProgress).loadingSuccessButEmpty(R.drawable.uikit_blankpage_coming_soon_icon, getString(R.string.webview_coming_soon), null);
                } else {
                    signature();
                }
                break;
            case REST_ID_SIGNATURE:
                GetBizSignatureRequest signRequest = (GetBizSignatureRequest) request;
                mUrl = OauthHelper.sign(mUrl, signRequest.getQueryParameters());
                if (!Utils.isNullString(mCacheKey)) {
                    BasePreferences.saveString(getActivity(), mCacheKey, mUrl);
                }
                loadPage();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        boolean canGoBack = mWebView != null && mWebView.canGoBack();
        switch ((Integer) request.getId()) {
            case REST_ID_LOAD_ENTRY:
                mGotoLoginWhileError = false;
                cancelCountDownTimer();
                ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, getString(R.string.webview_api_error), getString(R.string.webview_retry), canGoBack);
                activityProxy.setTitle("");
                break;
            case REST_ID_SIGNATURE:
                if (isKeyIndex && !LogonHelper.isLoggedIn()) {
                    mGotoLoginWhileError = true;
                    showNeedLoginHint();
                } else {
                    mGotoLoginWhileError = false;
                    cancelCountDownTimer();
                    ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, getString(R.string.webview_auth_failed), getString(R.string.webview_retry), canGoBack);
                }
                activityProxy.setTitle("");
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    // network is not connected
                    switch ((Integer) request.getId()) {
                        case REST_ID_SIGNATURE:
                            loadPageIgnoreSignSuffix();
                            break;
                        default:
                            cancelCountDownTimer();
                            ActivityUtils.checkNotNull(mProgress).networkblocked();
                            activityProxy.setTitle("");
                            break;
                    }
                }
                break;
        }
    }

    public void refresh() {
        // use bundle.getString;
        String jsonStr = getArguments() == null ? "" :getArguments().getString(StringFog.decrypt(""));
        if (!Utils.isNullString(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                mUrl = jsonObject.optString(KEY_TARGET_URL);
                mCacheKey = jsonObject.optString(KEY_CACHE_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mUrl = bundle.getString(KEY_TARGET_URL);
                mCacheKey = bundle.getString(KEY_CACHE_KEY);
            }
        }
        ELog.d(TAG, StringFog.decrypt("") + mUrl);
        ELog.d(TAG, StringFog.decrypt("") + mCacheKey);
        if (!Utils.isNullString(mCacheKey)) {
            mUrl = BasePreferences.getString(getActivity(), mCacheKey, "");
        }

        if (mUrl != null) {
            // strip spaces from the url
            mUrl = mUrl.replace(" ", "");
            Uri uri = Uri.parse(mUrl);
            Set<String> names = uri.getQueryParameterNames();
            if (names.contains(StringFog.decrypt(""))) {
                mWebView.getSettings().setUserAgentString(mWebView.getDefaultWebSettingUserAgent() + " " + StaticUtils.getUserAgent(false));
            }
        }

        if (!Utils.isNullString(mUrl)) {
            signature();
        } else {
            loadCacheEntry();
        }
    }

    public void reloadCurrentPage() {
        if (mWebView != null) {
            if (getActivity() != null && !(getActivity() instanceof MainActivity)) {
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(true);
                }
            }

            if (ActivityUtils.checkNotNull(mProgress).getProgress() == 4 || ActivityUtils.checkNotNull(mProgress).getProgress() == 5) {
                ActivityUtils.checkNotNull(mProgress).loading();
                setWebTitle(getString(R.string.loading));
            } else {
                ActivityUtils.checkNotNull(mProgress).loadingSuccess();
            }

            if (Utils.isNullString(mWebView.getUrl())) {
                // case: page error, reload
                refresh();
            } else {
                // case: hybrid app
                mWebView.reload();
            }
        }
    }

    private void loadCacheEntry() {
        ELog.d(TAG, StringFog.decrypt(""));
        ListTreasureRequest request = new ListTreasureRequest(getActivity());
        request.setId(REST_ID_LOAD_ENTRY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void signature() {
        if (!signCompact()) {
            if (!OauthController.handle(getActivity(), mWebView, mUrl)) {
                loadPage();
            }
        }
    }

    private boolean signCompact() {
        if (needSignature()) {
            if (skipSignatureWhileTourist()) {
                return false;
            } else {
                if (isKeyIndex && !LogonHelper.isLoggedIn()) {
                    mGotoLoginWhileError = true;
                    showNeedLoginHint();
                }else {
                    mGotoLoginWhileError = false;
                    GetBizSignatureRequest request = new GetBizSignatureRequest(getActivity());
                    request.setId(REST_ID_SIGNATURE);
                    request.setRestCallback(this);
                    request.setIgnoreErrorCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    executeRequest(request.call());
                }
                // prevent diff logic after sign like api refresh
                return true;
            }
        } else {
            // go on
            return false;
        }
    }

    private boolean needSignature() {
        if (mUrl == null) {
            return false;
        }
        String uriFragment = FragmentFilter.parse(mUrl);
        return uriFragment.equalsIgnoreCase(Oauth.SIGN_SUFFIX.getFragment());
    }

    private boolean skipSignatureWhileTourist() {
        if (mUrl == null) {
            return false;
        }
        if (LogonHelper.isLoggedIn()) {
            return false;
        }
        Uri uri = Uri.parse(mUrl);
        String params = uri.getQueryParameter(StringFog.decrypt(""));
        return !Utils.isNullString(params) && StringFog.decrypt("").equals(params);
    }

    private void showNeedLoginHint() {
        setWebTitle("");
        cancelCountDownTimer();
        ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, getString(R.string.webview_login_require), getString(R.string.webview_goto_login), false);
    }

    private void loadPage() {
        if (mUrl == null) {
            return;
        }
        ELog.d(TAG, StringFog.decrypt("") + mUrl);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_TARGET_URL, mUrl);
        EventBus.getDefault().post(new StartLoadUrlEvent(getActivity(), System.currentTimeMillis()));
        if (mWebView == null) {
            mWebView = new MyWebView(getContext());
            webPage.init(mWebView);
        }
        mWebView.loadPage(0, jsonObject.toString());
    }

    /**
     * 网络不可用时去掉签名后缀直接加载
     */
    private void loadPageIgnoreSignSuffix() {
        if (mUrl == null) {
            return;
        }
        mUrl = mUrl.replace(StringFog.decrypt("") + Oauth.SIGN_SUFFIX.getFragment(), "");
        loadPage();
    }

    private final ActivityProxy activityProxy = new ActivityProxy() {

        @Override
        public Activity getActivity() {
            return WebViewFragment.this.getActivity();
        }

        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult RequestResult) {
            WebViewFragment.this.RequestResult = RequestResult;
            try {
                Activity activity = getActivity();
                if (RequestResult != null && activity != null && !activity.isFinishing()) {
                    activity.startActivityForResult(RequestResult.getIntent(), REQUEST_JS);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(TaltevoApp.getContext(), R.string.not_application_and_not_deal_with, Toast.LENGTH_SHORT).show();
                WebViewFragment.this.RequestResult.setResultData(Activity.RESULT_CANCELED, null);
                WebViewFragment.this.RequestResult = null;
            }
        }

        @Override
        public void startActivity(Intent intent) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.startActivity(intent);
            }
        }

        @Override
        public void setDataForResult(int resultCode, Intent intent) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.setResult(resultCode, intent);
            }
        }

        @Override
        public void finish() {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

        @Override
        public void setTitle(String title) {
            EventBus.getDefault().post(new ReceivedTitleEvent(mWebView, title));
        }

        @Override
        public void showTitleBar(boolean show) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                if (show) {
                    showNavigatorBar();
                    if (getActivity() instanceof MainActivity && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        View rootView = getView();
                        assert rootView != null;
                        rootView.setPadding(0, DensityUtils.getActionBarHeight(getActivity()) + DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                    }
                } else {
                    hidNavigatorBar();
                    if (getActivity() instanceof MainActivity && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        View rootView = getView();
                        assert rootView != null;
                        rootView.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                    }
                }
            } else {
                getActivity().runOnUiThread(() -> {
                    if (show) {
                        showNavigatorBar();
                    } else {
                        hidNavigatorBar();
                    }
                });
            }
        }

        @Override
        public void showWaitingDialog(String msg) {
            WebViewFragment.this.showProgress(msg);
        }

        @Override
        public void dismissWaitingDialog() {
            WebViewFragment.this.hideProgress();
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.invalidateOptionsMenu();
            }
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean ignoreException, int mode) {
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }

            // flag bit marks jobs of an active webview
            if (isActive) {
                mode |= 0x40000000;
            } else {
                mode &= ~0x40000000;
            }

            Future<T> task = threadPool.submit(job, listener, ignoreException, mode);
            if (!isFinishing()) {
                subThread.put(task, null);
            } else {
                ELog.w(TAG, StringFog.decrypt(""));
            }
            return task;
        }

        @Override
        public void onBackPressed() {
            if (canGoBack()) {
                // do nothing. instead of finish activity
            } else {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    };

    public boolean canGoBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            if (ActivityUtils.checkNotNull(mProgress).getProgress() == 5 || ActivityUtils.checkNotNull(mProgress).getProgress() == 4) {
                // back to WebView
                ActivityUtils.checkNotNull(mProgress).loading();
            }

            if (getActivity() != null && !(getActivity() instanceof MainActivity)) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
            }
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * webview 拦截返回键
     *
     * @return true：代表拦截 系统返回键， false：代表页面不拦截 系统返回键
     */
    public boolean onBackPressedInterceptSupport() {
        if (mWebView != null && mWebView.isValid() && mWebView.isOnBackPressedInterceptSupport()) {
            if (getActivity() != null) {
                Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                return true;
            }
        }
        return false;
    }

    public MyWebView getWebView() {
        return mWebView;
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).updateNavigatorByAlpha(t > DensityUtils.dp2px(getActivity(), 64) ? 255 : 0);
        }

    }

    private void showNavigatorBar() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).showNavigationBar();
        } else if (getActivity() instanceof AppCompatActivity
                && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
    }

    private void hidNavigatorBar() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).hideNavigationBar();
        } else if (getActivity() instanceof AppCompatActivity
                && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
    }

    public boolean showDisclaimerDialog(Context context, String url) {
        if (Utils.isNullString(url)) {
            return false;
        }

        // 未官方审核域名，并且没展示过免责声明则需要弹出dialog
        if (!WhiteListUtils.isOfficial(url) && !WebUtils.isDisclaimerAccepted(url)) {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.browser_disclaimer_title)
                    .setMessage(R.string.browser_disclaimer_dialog_hint)
                    .setPositiveButton(R.string.known, (dialog, which) -> WebUtils.setDisclaimerAccepted(url)).create();

            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            return true;
        } else {
            return false;
        }
    }

    public void setWebTitle(String title) {
        if (isNested) {
            return ;
        }

        if (getActivity() != null && getActivity() instanceof BaseFragmentActivity) {
            if (!(getActivity() instanceof MainActivity)) {
                ((BaseFragmentActivity) getActivity()).setTitle(title);
            }
        }
    }

    @Override
    public void onBackgroundToForeground() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACKGROUND_TO_FOREGROUND);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    @Override
    public void onForegroundToBackground() {

    }

    private boolean isActive;

    private String pageStartedUrl;
    private String mHtmlTitle;

    private Handler mHandler = new Handler();
    private static final int DELAY_MSG = 0;
    private static final int MSG_NEW_HINT = 1;

    private boolean mGotoLoginWhileError = false;

    private WeakHashMap<Future, Void> subThread = new WeakHashMap<>();
    private ThreadPool threadPool;
}
