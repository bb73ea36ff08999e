package com.taltevo.android.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.utils.WebUrlUtils;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.webview.ProgressChangedEvent;
import com.taltevo.android.events.webview.ReceivedTitleEvent;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.greenrobot.eventbus.EventBus;

public class MyWebChromeClient extends WebChromeClient {
    private static final String TAG = MyWebChromeClient.class.getSimpleName();
    private Activity activity;

    private ValueCallback uploadMsg;
    private View mCustomView;
    private FullscreenHolder mFullscreenContainer;
    private CustomViewCallback mCustomViewCallback;
    public static final int CHOOSE_FILE_REQUEST_CODE = 888;
    private String imgPath;

    static FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(
                    StaticUtils.getDisplayHeight(),
                    StaticUtils.getDisplayWidth()
            );


    public void setCurrentActivity(Activity activity){
        this.activity = activity;
    }

    // 覆盖默认的window.alert展示界面
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setTitle(R.string.warning);
        localBuilder.setMessage(message);
        localBuilder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
        localBuilder.setCancelable(false).create().show();
        return true;
    }

    // 覆盖默认的window.confirm展示界面
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setTitle(R.string.dialog_title_hint);
        localBuilder.setMessage(message);
        localBuilder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
        localBuilder.setCancelable(false);
        localBuilder.create();
        localBuilder.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setTitle(R.string.input_info).setMessage(message);
        final EditText et = new EditText(view.getContext());
        et.setSingleLine();
        et.setText(defaultValue);
        localBuilder.setView(et);
        localBuilder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm(et.getText().toString());
                    }
                }).setNeutralButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
        localBuilder.setCancelable(false);
        localBuilder.create().show();
        return true;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (consoleMessage.messageLevel()){
            case LOG:
            case DEBUG:
                ELog.d(TAG, StringFog.decrypt("")+consoleMessage.message());
                break;
            case ERROR:
                ELog.e(TAG, StringFog.decrypt("")+consoleMessage.message());
                break;
            case WARNING:
                ELog.w(TAG, StringFog.decrypt("")+consoleMessage.message());
                break;
            default:
                ELog.i(TAG, StringFog.decrypt("")+consoleMessage.message());
                break;
        }
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if(activity!=null&&!activity.isFinishing()){
            if(!Utils.isNullString(title)){
                if(view.getUrl()!=null&& WebUrlUtils.isUrlTitle(view.getUrl(), title)){
                    EventBus.getDefault().post(new ReceivedTitleEvent(view, ""));
                }else{
                    EventBus.getDefault().post(new ReceivedTitleEvent(view, title));
                }
            }
        }
    }

    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
        //监听JavaScriptError
        CrashReport.setJavascriptMonitor(view, true);

        EventBus.getDefault().post(new ProgressChangedEvent(view, newProgress));
        if(activity!=null&&!activity.isFinishing()){
            activity.setProgress(newProgress * 100);
        }
    }

    /**
     * 当WebChromeClient当检测到网页中的视频标签, 那么onShowCustomView(...)则会被调用.
     * @param view
     * @param callback
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {

        super.onShowCustomView(view, callback);

        if(activity!=null&&!activity.isFinishing()){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            mFullscreenContainer = new FullscreenHolder(activity);

            mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);

            decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
        }
        mCustomView = view;
        setStatusBarVisibility(false);
        mCustomViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (mCustomView == null)
            return;

        if(activity!=null&&!activity.isFinishing()){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            setStatusBarVisibility(true);

            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            // Remove the custom view from its container.
            decor.removeView(mFullscreenContainer);
        }


        mFullscreenContainer = null;
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        WebView.WebViewTransport transport= (WebView.WebViewTransport) resultMsg.obj;
        WebView newWebView = new WebView(view.getContext());
        newWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        uploadMsg = filePathCallback;
        return showChooseDialog(webView.getContext(), fileChooserParams);
    }

    private boolean showChooseDialog(Context context, final FileChooserParams fileChooserParams) {
        if(activity!=null&&!activity.isFinishing()){
            if (null != context && checkPermission()) {
                String acceptType;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (!ArrayUtils.isEmpty(acceptTypes) && acceptTypes.length <= 1) {
                    acceptType = acceptTypes[0];
                } else {
                    acceptType = StringFog.decrypt("");
                }
                if (Utils.isNullString(acceptType)) {
                    acceptType = StringFog.decrypt("");
                }

                final String type = acceptType;

                List<BottomDialogItem> items = new ArrayList<>();
                items.add(new BottomDialogItem(1, R.string.picture_file_explorer));
                if (acceptType.startsWith(StringFog.decrypt(""))) {
                    items.add(new BottomDialogItem(2, R.string.picture_camera));
                } else if (acceptType.startsWith(StringFog.decrypt(""))) {
                    items.add(new BottomDialogItem(3, R.string.picture_video));
                }
                BottomDialog dialog = new BottomDialog(context, items, item -> {
                    Intent intent = null;
                    switch (item.id) {
                        case 1:
                            intent = new Intent(StringFog.decrypt(""));
                            intent.addCategory(StringFog.decrypt(""));
                            intent.setType(type);
                            break;
                        case 2:
                            imgPath = FileManager.createImagePath(TaltevoApp.getContext());
                            intent = new Intent(StringFog.decrypt(""));
                            intent.putExtra(StringFog.decrypt(""), FileProviderUtil.fromFile(activity, new File(imgPath)));
                            break;
                        case 3:
                            intent = new Intent(StringFog.decrypt(""));
                            intent.putExtra(StringFog.decrypt(""), 1);
                            intent.putExtra(StringFog.decrypt(""), 10);
                            break;
                        default:
                            if (uploadMsg != null) {
                                uploadMsg.onReceiveValue(null);
                                uploadMsg = null;
                            }
                            break;
                    }

                    if(activity!=null&&!activity.isFinishing()){
                        if (null != intent) {
                            activity.startActivityForResult(intent, CHOOSE_FILE_REQUEST_CODE);
                        }
                    }

                });
                dialog.setOnCancelListener(dialogInterface -> {
                    if (uploadMsg != null) {
                        uploadMsg.onReceiveValue(null);
                        uploadMsg = null;
                    }
                });
                dialog.show();
                return true;
            }
        }

        uploadMsg = null;
        return false;
    }

    private boolean checkPermission() {
        if (PermissionUtils.hasPermissionForCamera(TaltevoApp.getContext())
                && PermissionUtils.hasPermissionForStorage(TaltevoApp.getContext())) {
            return true;
        }

        if (PermissionUtils.hasPermissionForCamera(TaltevoApp.getContext())) {
            PermissionUtils.requestPermissions(activity, PermissionUtils.PERMISSION_STORAGE,
                    2);
            return false;
        }

        if (PermissionUtils.hasPermissionForStorage(TaltevoApp.getContext())) {
            PermissionUtils.requestPermissions(activity, PermissionUtils.PERMISSION_CAMERA,
                    4);
            return false;
        }

        PermissionUtils.requestPermissions(activity, PermissionUtils.PERMISSION_STORAGE,
                2);
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == MyWebChromeClient.CHOOSE_FILE_REQUEST_CODE && null != uploadMsg) {

            Uri uri = null;

            if (null != data && Activity.RESULT_OK == resultCode) {
                uri = data.getData();
            }

            if (!TextUtils.isEmpty(imgPath) && new File(imgPath).exists() && resultCode == Activity.RESULT_OK) {
                File file = new File(imgPath);
                Uri result = Uri.fromFile(file);
                uploadMsg.onReceiveValue(new Uri[]{result});
            } else if (null != uri) {

                String realPath = FileUtils.getPath(TaltevoApp.getContext(), uri);
                File file = new File(realPath);
                Uri result = Uri.fromFile(file);
                uploadMsg.onReceiveValue(new Uri[]{result});
            } else {
                uploadMsg.onReceiveValue(null);
            }

            uploadMsg = null;
            imgPath = null;
        }
    }

    /**
     * 设置状态栏是否可见，视频全屏时隐藏
     *
     * @param enable 是否显示状态栏
     */
    private void setStatusBarVisibility(boolean enable) {
        int flag = enable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if(activity!=null&&!activity.isFinishing()){
            activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }
}
