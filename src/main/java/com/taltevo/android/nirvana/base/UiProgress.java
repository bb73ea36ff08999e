package com.taltevo.android.nirvana.base;

import android.content.Context;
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

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * Page state switcher. attach() puts one state view into a parent beside the content view; then
 * loading(), loadingSuccess(), loadingSuccessButEmpty(), error() and networkblocked() show the
 * loading spinner, the content, or a blank page (icon, message, optional button). The button of a
 * blank page calls the matching {@link Callback} method.
 */
public class UiProgress {

    public static final int PROGRESS_NONE = 0;
    public static final int PROGRESS_LOADING = 1;
    public static final int PROGRESS_ERROR = 2;
    public static final int PROGRESS_NETWORK_BLOCKED = 3;
    public static final int PROGRESS_SUCCESS = 4;
    public static final int PROGRESS_SUCCESS_BUT_EMPTY = 5;
    public static final int PROGRESS_NO_PERMISSION = 6;

    /** Theme 0: dark text on the page colour; theme 1: light text, for dark pages. */
    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterError();

        void todoAfterNetworkBlocked();
    }

    private final Context mContext;
    private final Callback mCallback;
    private final int mTheme;

    private FrameLayout mRootView;
    private View mContentView;
    private int mContentHiddenVisibility = View.GONE;
    private LinearLayout mLoadingView;
    private LinearLayout mBlankView;
    private ImageView mIvBlank;
    private TextView mTvBlank;
    private TextView mTvBlankDesc;
    private Button mBtnBlank;

    private int mProgress = PROGRESS_NONE;
    private boolean mLastLoad;

    public UiProgress(Context context, Callback callback) {
        this(context, THEME_LIGHT, callback);
    }

    public UiProgress(Context context, int theme, Callback callback) {
        mContext = context;
        mTheme = theme;
        mCallback = callback;
        initView();
    }

    private void initView() {
        mRootView = new FrameLayout(mContext);
        mRootView.setClickable(true);
        mRootView.setVisibility(View.GONE);

        mLoadingView = new LinearLayout(mContext);
        mLoadingView.setOrientation(LinearLayout.VERTICAL);
        mLoadingView.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(mContext);
        mLoadingView.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        mRootView.addView(mLoadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mBlankView = new LinearLayout(mContext);
        mBlankView.setOrientation(LinearLayout.VERTICAL);
        mBlankView.setGravity(Gravity.CENTER);
        mBlankView.setPadding(dp(32), 0, dp(32), 0);
        mIvBlank = new ImageView(mContext);
        mBlankView.addView(mIvBlank, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvBlank = new TextView(mContext);
        mTvBlank.setGravity(Gravity.CENTER);
        mTvBlank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvBlank.setTextColor(mTheme == THEME_DARK ? Color.WHITE : Color.GRAY);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = dp(16);
        mBlankView.addView(mTvBlank, tvParams);
        mTvBlankDesc = new TextView(mContext);
        mTvBlankDesc.setGravity(Gravity.CENTER);
        mTvBlankDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvBlankDesc.setTextColor(mTheme == THEME_DARK ? Color.WHITE : Color.GRAY);
        mTvBlankDesc.setVisibility(View.GONE);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = dp(8);
        mBlankView.addView(mTvBlankDesc, descParams);
        mBtnBlank = new Button(mContext);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = dp(16);
        mBlankView.addView(mBtnBlank, btnParams);
        mBtnBlank.setOnClickListener(v -> onBlankButtonClick());
        mRootView.addView(mBlankView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds the state view to parent, over (or after) contentView. contentView may be null; the
     * state view then only shows and hides itself.
     */
    public UiProgress attach(ViewGroup parent, View contentView) {
        mContentView = contentView;
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        if (parent != null) {
            parent.addView(mRootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /** As {@link #attach(ViewGroup, View)}; the content takes contentHiddenVisibility while hidden. */
    public UiProgress attach(ViewGroup parent, View contentView, int contentHiddenVisibility) {
        mContentHiddenVisibility = contentHiddenVisibility;
        return attach(parent, contentView);
    }

    public View getView() {
        return mRootView;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setLastLoad(boolean lastLoad) {
        mLastLoad = lastLoad;
    }

    /** colorRes: a colour resource for the state view's background. */
    public void setThemeColor(int colorRes) {
        mRootView.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
    }

    public void setLoadingBackgroundColor(int color) {
        mLoadingView.setBackgroundColor(color);
    }

    public void setLoadingMarginBottom(int marginBottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLoadingView.getLayoutParams();
        params.bottomMargin = marginBottom;
        mLoadingView.setLayoutParams(params);
    }

    public void loading() {
        mProgress = PROGRESS_LOADING;
        setContentVisible(false);
        mRootView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
        mBlankView.setVisibility(View.GONE);
    }

    public void loadingSuccess() {
        mProgress = PROGRESS_SUCCESS;
        mRootView.setVisibility(View.GONE);
        setContentVisible(true);
    }

    public void loadingSuccessButEmpty() {
        loadingSuccessButEmpty(mContext.getString(R.string.form_no_data));
    }

    public void loadingSuccessButEmpty(String message) {
        loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, message, null);
    }

    public void loadingSuccessButEmpty(int iconRes, String message, String buttonText) {
        loadingSuccessButEmpty(iconRes, message, null, buttonText);
    }

    /** A blank page with a title (message) and a smaller description line under it. */
    public void loadingSuccessButEmpty(int iconRes, String message, String desc, String buttonText) {
        mProgress = PROGRESS_SUCCESS_BUT_EMPTY;
        showBlank(iconRes, message, buttonText);
        mTvBlankDesc.setText(desc);
        mTvBlankDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }

    /** size in sp, for the blank page's message. */
    public void setTitleTextSize(float size) {
        mTvBlank.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleTextColor(int color) {
        mTvBlank.setTextColor(color);
    }

    public void setDescTextColor(int color) {
        mTvBlankDesc.setTextColor(color);
    }

    public void error() {
        error(mContext.getString(R.string.load_data_error_2));
    }

    public void error(String message) {
        error(message, mContext.getString(R.string.retry));
    }

    public void error(String message, String buttonText) {
        error(R.drawable.uikit_blankpage_error_interface_icon, message, buttonText);
    }

    public void error(int iconRes, String message, String buttonText) {
        mProgress = PROGRESS_ERROR;
        showBlank(iconRes, message, buttonText);
    }

    public void apiError() {
        error(mContext.getString(R.string.hint_api_error));
    }

    public void networkblocked() {
        networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                mContext.getString(R.string.network_abnormal), mContext.getString(R.string.retry));
    }

    /** The error code only selects this page; every code shows the same network message. */
    public void networkblocked(int errorCode) {
        networkblocked();
    }

    public void networkblocked(int iconRes, String message, String buttonText) {
        mProgress = PROGRESS_NETWORK_BLOCKED;
        showBlank(iconRes, message, buttonText);
    }

    public void networkNo() {
        networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                mContext.getString(R.string.load_no_network), mContext.getString(R.string.retry));
    }

    public void noPermission(String message) {
        mProgress = PROGRESS_NO_PERMISSION;
        showBlank(R.drawable.uikit_blankpage_error_interface_icon, message, null);
    }

    private void showBlank(int iconRes, String message, String buttonText) {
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
        mTvBlank.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        mTvBlankDesc.setVisibility(View.GONE);
        mBtnBlank.setText(buttonText);
        mBtnBlank.setVisibility(TextUtils.isEmpty(buttonText) ? View.GONE : View.VISIBLE);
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
            case PROGRESS_ERROR:
            default:
                mCallback.todoAfterError();
                break;
        }
    }

    private void setContentVisible(boolean visible) {
        if (mContentView != null) {
            mContentView.setVisibility(visible ? View.VISIBLE : mContentHiddenVisibility);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }
}
