package com.taltevo.android.browser.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The page states of an in-app browser page: loading, shown, a blank page (icon, message, a button
 * that calls the callback) for an empty answer, an error or a blocked network. The blank page has a
 * back button too while the web view can go back.
 */
public class WebViewProgress {

    public static final int PROGRESS_LOADING = 1;
    public static final int PROGRESS_SUCCESS = 2;
    public static final int PROGRESS_SUCCESS_BUT_EMPTY = 3;
    public static final int PROGRESS_ERROR = 4;
    public static final int PROGRESS_NETWORK_BLOCKED = 5;

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterError();

        void todoAfterNetworkBlocked();

        void todoWhileNetworkBlocked();

        void todoWhileReconnect();

        void onBack();
    }

    private final Activity mActivity;
    private final Callback mCallback;

    private final FrameLayout mRootView;
    private final LinearLayout mBlankView;
    private final ProgressBar mLoadingView;
    private final ImageView mIvBlank;
    private final TextView mTvBlank;
    private final Button mBtnBlank;
    private final Button mBtnBack;
    private View mContentView;

    private int mProgress = PROGRESS_LOADING;

    public WebViewProgress(Activity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;

        mRootView = new FrameLayout(activity);
        mRootView.setClickable(true);
        mRootView.setBackgroundColor(Color.WHITE);
        mLoadingView = new ProgressBar(activity);
        mRootView.addView(mLoadingView, new FrameLayout.LayoutParams(dp(36), dp(36), Gravity.CENTER));

        mBlankView = new LinearLayout(activity);
        mBlankView.setOrientation(LinearLayout.VERTICAL);
        mBlankView.setGravity(Gravity.CENTER);
        mIvBlank = new ImageView(activity);
        mBlankView.addView(mIvBlank);
        mTvBlank = new TextView(activity);
        mTvBlank.setGravity(Gravity.CENTER);
        mTvBlank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mBlankView.addView(mTvBlank);
        mBtnBlank = new Button(activity);
        mBtnBlank.setOnClickListener(v -> onBlankButtonClick());
        mBlankView.addView(mBtnBlank);
        mBtnBack = new Button(activity);
        mBtnBack.setText(R.string.webview_back);
        mBtnBack.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onBack();
            }
        });
        mBlankView.addView(mBtnBack);
        mRootView.addView(mBlankView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Puts the state view into parent, over the content view; the page starts loading. */
    public void attach(ViewGroup parent, View contentView) {
        mContentView = contentView;
        parent.addView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loading();
    }

    public int getProgress() {
        return mProgress;
    }

    /** The web view (under the spinner) takes the page meanwhile, so it stays visible. */
    public void loading() {
        mProgress = PROGRESS_LOADING;
        setContentVisible(true);
        mRootView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
        mBlankView.setVisibility(View.GONE);
    }

    public void loadingSuccess() {
        mProgress = PROGRESS_SUCCESS;
        mRootView.setVisibility(View.GONE);
        setContentVisible(true);
    }

    public void loadingSuccessButEmpty(int iconRes, String message, String buttonText) {
        mProgress = PROGRESS_SUCCESS_BUT_EMPTY;
        showBlank(iconRes, message, buttonText, false);
    }

    /** An error page whose back button stays as it was. */
    public void error(int iconRes, String message, String buttonText) {
        error(iconRes, message, buttonText, mBtnBack.getVisibility() == View.VISIBLE);
    }

    public void error(int iconRes, String message, String buttonText, boolean backEnable) {
        mProgress = PROGRESS_ERROR;
        showBlank(iconRes, message, buttonText, backEnable);
    }

    public void networkblocked() {
        mProgress = PROGRESS_NETWORK_BLOCKED;
        showBlank(R.drawable.uikit_blankpage_no_wifi_icon, mActivity.getString(R.string.network_abnormal),
                mActivity.getString(R.string.webview_retry), mBtnBack.getVisibility() == View.VISIBLE);
        if (mCallback != null) {
            mCallback.todoWhileNetworkBlocked();
        }
    }

    /** Shows or hides the blank page's back button. */
    public void setBackEnable(boolean enable) {
        mBtnBack.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void showBlank(int iconRes, String message, String buttonText, boolean backEnable) {
        setContentVisible(false);
        mRootView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mBlankView.setVisibility(View.VISIBLE);
        if (iconRes > 0) {
            mIvBlank.setImageResource(iconRes);
            mIvBlank.setVisibility(View.VISIBLE);
        } else {
            mIvBlank.setVisibility(View.GONE);
        }
        mTvBlank.setText(message);
        mBtnBlank.setText(buttonText);
        mBtnBlank.setVisibility(TextUtils.isEmpty(buttonText) ? View.GONE : View.VISIBLE);
        setBackEnable(backEnable);
    }

    private void onBlankButtonClick() {
        if (mCallback == null) {
            return;
        }
        switch (mProgress) {
            case PROGRESS_SUCCESS_BUT_EMPTY:
                mCallback.todoAfterEmpty();
                break;
            case PROGRESS_NETWORK_BLOCKED:
                mCallback.todoAfterNetworkBlocked();
                break;
            default:
                mCallback.todoAfterError();
                break;
        }
    }

    private void setContentVisible(boolean visible) {
        if (mContentView != null) {
            mContentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mActivity.getResources().getDisplayMetrics());
    }
}
