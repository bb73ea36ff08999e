package com.taltevo.android.browser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;

import java.util.WeakHashMap;

public class EngineActivity extends BaseFragmentActivity {
    private WebPage webPage;
    private MyWebView mWebView;
    private LinearLayout networkStateLayout;
    private ProgressDialog progressDialog;
    private MenuFeature menuFeature;
    private ThreadPool threadPool;
    private WeakHashMap<Future, Void> subThread = new WeakHashMap<>();
    private RequestProxy.RequestResult requestResult;

    public static final String KEY_CONTENT = StringFog.decrypt("");
    public static final String KEY_START_MODE = StringFog.decrypt("");
    public static final String KEY_FOR_RESULT = StringFog.decrypt("");

    private static final int REQUEST_JS = 2;

    private static final boolean SUPPORT_DEBUG_MENU = false;

    private static final String TAG = EngineActivity.class.getSimpleName();

    private boolean isActive;

    private final ActivityProxy activityProxy = new ActivityProxy() {

        @Override
        public Activity getActivity() {
            return EngineActivity.this;
        }

        @Override
        public Context getContext(){
            return EngineActivity.this;
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult requestResult) {
            EngineActivity.this.requestResult = requestResult;
            if (requestResult != null) {
                try {
                    EngineActivity.this.startActivityForResult(requestResult.getIntent(), REQUEST_JS);
                } catch (ActivityNotFoundException ex){
                    Toast.makeText(EngineActivity.this, R.string.not_application_and_not_deal_with, Toast.LENGTH_SHORT).show();
                    EngineActivity.this.requestResult.setResultData(0, null);
                    EngineActivity.this.requestResult = null;
                }
            }
        }

        @Override
        public void startActivity(Intent intent) {
            EngineActivity.this.startActivity(intent);
        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            setResult(resultCode, data);
        }

        @Override
        public void finish() {
            EngineActivity.this.finish();
        }

        @Override
        public void onBackPressed() {
        }

        @Override
        public void setTitle(String title) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                EngineActivity.this.setTitle(title);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EngineActivity.this.setTitle(title);
                    }
                });
            }
        }

        @Override
        public void showTitleBar(boolean show) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                if(show){
                    getSupportActionBar().show();
                }else{
                    getSupportActionBar().hide();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(show){
                            getSupportActionBar().show();
                        }else{
                            getSupportActionBar().hide();
                        }
                    }
                });
            }
        }

        @Override
        public void showWaitingDialog(String message) {
            if(progressDialog == null){
                progressDialog = new ProgressDialog(EngineActivity.this);
            }
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(message);
            progressDialog.show();
        }

        @Override
        public void dismissWaitingDialog() {
            if(progressDialog != null){
                progressDialog.dismiss();
            }
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {
            EngineActivity.this.menuFeature = menuFeature;
            EngineActivity.this.invalidateOptionsMenu();
        }

        @Override
        public <T> com.taltevo.android.core.threadpool.Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean isCallbackOnUiThread, int priority) {
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            // The active flag lets jobs of a foreground page run ahead of others
            if (isActive) {
                priority |= 0x40000000;
            } else {
                priority &= ~0x40000000;
            }
            Future<T> future = threadPool.submit(job, listener, isCallbackOnUiThread, priority);
            if (!isFinishing()) {
                subThread.put(future, null);
            } else {
                ELog.w(TAG, StringFog.decrypt(""));
            }
            return future;
        }

    };

    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean currentState) {
            if(networkStateLayout != null){
                if(currentState){
                    networkStateLayout.setVisibility(View.GONE);
                    init();
                }else{
                    networkStateLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engine);

        networkStateLayout = (LinearLayout) findViewById(R.id.layout_net_state);

        webPage = Controller.get().createPage();
        mWebView = webPage.getWebView();
        if(mWebView != null){
            if(mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup){
                ((ViewGroup)mWebView.getParent()).removeView(mWebView);
            }
        }else{
            mWebView = new MyWebView(EngineActivity.this);
            webPage.init(mWebView);
        }
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(mWebView, layoutParams);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mWebView.setActivityProxy(activityProxy);
        init();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        if(menuFeature != null){
            menuFeature.createOptionsMenu(zlNavigationBar);
        }
    }

    @Override
    public boolean onMenuClick(int id) {
        if(menuFeature != null){
            if(menuFeature.onOptionsItemSelected(id)){
                return true;
            }
        }
        if (id == 0) {
            menuFeature = null;
            invalidateOptionsMenu();
            webPage.reload();
        } else if(android.R.id.home == id){
            finish();
            return true;
        }

        return super.onMenuClick(id);
    }

    @Override
    public boolean onHomeBackClick() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Deprecated
    public static void actionActivity(Context context, String url){
        com.taltevo.android.support.json.JSONObject obj = new com.taltevo.android.support.json.JSONObject();
        obj.put(StringFog.decrypt(""), url);
        Intent intent = new Intent(context, EngineActivity.class);
        intent.putExtra(EngineActivity.KEY_START_MODE, 0);
        intent.putExtra(EngineActivity.KEY_CONTENT, obj.toString());
        context.startActivity(intent);
    }

    private void init(){
        Bundle bundle = getIntent().getExtras();
        if (bundle == null){
            return;
        }
        String content = bundle.getString(EngineActivity.KEY_CONTENT, "");
        try {
            JSONObject jsonObject = new JSONObject(content);
            String url = jsonObject.getString(StringFog.decrypt(""), null);
            if (!Utils.isNullString(url) && (url.startsWith(StringFog.decrypt("")) || url.startsWith(StringFog.decrypt("")))) {
                Uri uri = Uri.parse(url);
                if(uri.getHost() != null){
                    if((uri.getQueryParameter(StringFog.decrypt("")) != null) && (StringFog.decrypt("").equals(uri.getQueryParameter(StringFog.decrypt(""))))){
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().hide();
                        }
                    }
                }

            }

            mWebView.loadPage(bundle.getInt(KEY_START_MODE), content);
        } catch (JSONException e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (REQUEST_JS == requestCode){
            if (requestResult != null){
                requestResult.setResultData(resultCode, data);
                requestResult = null;
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        isActive = true;
        webPage.onResume();
        for (Future future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                future.addFlag(0x40000000);
            }
        }
        super.onResume();

        if(networkStateLayout != null){
            if (!TaltevoApp.getNetHelper().isConnected()) {
                networkStateLayout.setVisibility(View.VISIBLE);
            }else{
                networkStateLayout.setVisibility(View.GONE);
            }
        }

        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);

    }

    @Override
    protected void onPause() {
        isActive = false;
        for (Future future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                future.removeFlag(0x40000000);
            }
        }
        webPage.onPause();
        super.onPause();

        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
    }

    @Override
    public void finish() {
        for(Future future: subThread.keySet()){
            if (!future.isCancelled() && !future.isDone()) {
                future.cancel();
            }
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        Controller.get().recycle(webPage);
        webPage = null;
        mWebView = null;
        super.onDestroy();
    }
}
