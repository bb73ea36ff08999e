package com.taltevo.android.modual.standardlaunchpad.view;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.standardlaunchpad.Constant;
import com.taltevo.android.modual.standardlaunchpad.events.UpdateLaunchPadAppearanceStyleEvent;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One widget (item group) of the launch pad. Its view is a column: the title of its group, the
 * content the subclass builds ({@link #newView()}, inside {@link #mContentLayout}) and the title
 * style's footer. {@link #bindData} hands it the group and calls {@link #bindView()}; the subclass
 * loads its data and reports {@link #updateStatus}: 1 loading, 2 shown, 3 failed, 4 empty. A
 * widget without data (3, 4) is hidden, so is one that starts hidden ({@link #mHiddenInitial})
 * until it has data. The first 2, 3 or 4 tells the {@link OnDataLoadListener}.
 */
public abstract class LaunchPadBaseView implements LifecycleObserver {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_EMPTY = 4;

    protected BaseFragment mFragment;
    protected FragmentActivity mActivity;
    protected LayoutInflater mLayoutInflater;
    protected Handler mHandler;
    protected RequestHandler mRequestHandler;

    /** The column holding title, content and footer. */
    protected LinearLayout mRoot;
    /** The subclass's content, inside it. */
    protected LinearLayout mContentLayout;
    protected View mView;

    protected int mLaunchPadType;
    protected Long mLayoutId;
    protected ItemGroupDTO mItemGroup;
    /** The group's instance config as JSON. */
    protected String mInstanceConfig;
    protected int mWidgetCornersRadius;
    protected int mAppearanceStyle;
    /** The layout's type (LaunchPadLayoutDTO.type). */
    protected Byte mPageType;

    protected LaunchPadTitleViewController mLaunchPadTitleViewController;
    protected int mCurrentStatus;
    /** Hidden when it shows nothing (failed or empty). */
    protected boolean mHiddenInEmpty = true;
    /** Hidden until it has data. */
    protected boolean mHiddenInitial;

    private OnDataLoadListener mOnDataLoadListener;
    private boolean mResumed;

    public LaunchPadBaseView(BaseFragment fragment, LayoutInflater inflater, Handler handler, RequestHandler requestHandler) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mLayoutInflater = inflater != null ? inflater : LayoutInflater.from(mActivity);
        mHandler = handler != null ? handler : new Handler();
        mRequestHandler = requestHandler;
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The subclass's content view. */
    public abstract View newView();

    /** Shows the group given by {@link #bindData}. */
    public abstract void bindView();

    /** The widget's number in exposure reports, null for none. */
    public abstract Integer getExposeEventNo();

    /** The whole widget, built on first call. */
    public View getView() {
        if (mRoot == null && mActivity != null) {
            mRoot = new LinearLayout(mActivity);
            mRoot.setOrientation(LinearLayout.VERTICAL);
            mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mContentLayout = new LinearLayout(mActivity);
            mContentLayout.setOrientation(LinearLayout.VERTICAL);
            mRoot.addView(mContentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View content = newView();
            if (content != null) {
                mView = content;
                if (content.getParent() == null) {
                    mContentLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            if (mHiddenInitial) {
                mRoot.setVisibility(View.GONE);
            }
        }
        return mRoot;
    }

    public void bindData(int launchPadType, Long layoutId, ItemGroupDTO itemGroup, int widgetCornersRadius, int appearanceStyle, Byte pageType) {
        mLaunchPadType = launchPadType;
        mLayoutId = layoutId;
        mItemGroup = itemGroup;
        mInstanceConfig = itemGroup == null || itemGroup.getInstanceConfig() == null ? null
                : itemGroup.getInstanceConfig() instanceof String ? (String) itemGroup.getInstanceConfig()
                : GsonHelper.toJson(itemGroup.getInstanceConfig());
        mWidgetCornersRadius = widgetCornersRadius;
        mAppearanceStyle = appearanceStyle;
        mPageType = pageType;
        getView();
        applyCorners();
        bindView();
    }

    /** Adds the group's title above the content and its footer below, "more" going to the listener. */
    protected void configAndShowTitleView(LaunchPadTitleViewController.OnClickListener onClickListener) {
        if (mRoot == null || mItemGroup == null) {
            return;
        }
        if (mLaunchPadTitleViewController != null) {
            removeFromParent(mLaunchPadTitleViewController.getTitleView());
            removeFromParent(mLaunchPadTitleViewController.getFooterView());
        }
        mLaunchPadTitleViewController = new LaunchPadTitleViewController(mItemGroup, mLayoutInflater);
        mLaunchPadTitleViewController.setOnClickListener(onClickListener);
        View title = mLaunchPadTitleViewController.getTitleView();
        if (title != null) {
            mContentLayout.addView(title, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        View footer = mLaunchPadTitleViewController.getFooterView();
        if (footer != null) {
            mContentLayout.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Cards (corner radius above 0) stand apart from each other with rounded corners. */
    private void applyCorners() {
        if (mRoot == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mWidgetCornersRadius > 0 && isUnifiedSettingWidgetCorner()) {
            int margin = DensityUtils.dp2px(mActivity, 12f);
            params.setMargins(margin, margin / 2, margin, margin / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(mActivity, Constant.LAUNCHPAD_BACKGROUND_COLOR_LIGHT_TILED));
            background.setCornerRadius(DensityUtils.dp2px(mActivity, mWidgetCornersRadius));
            mContentLayout.setBackground(background);
        }
        mRoot.setLayoutParams(params);
    }

    /** Whether the widget takes the layout's corners and card margins (else it draws its own). */
    protected boolean isUnifiedSettingWidgetCorner() {
        return false;
    }

    protected void setContentBackgroundColor(int color) {
        if (mContentLayout != null) {
            if (mContentLayout.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) mContentLayout.getBackground()).setColor(color);
            } else {
                mContentLayout.setBackgroundColor(color);
            }
        }
    }

    public void updateStatus(int status) {
        mCurrentStatus = status;
        if (mRoot != null) {
            switch (status) {
                case STATUS_SUCCESS:
                    mRoot.setVisibility(View.VISIBLE);
                    break;
                case STATUS_FAILED:
                case STATUS_EMPTY:
                    mRoot.setVisibility(mHiddenInEmpty ? View.GONE : View.VISIBLE);
                    break;
                default:
                    mRoot.setVisibility(mHiddenInitial ? View.GONE : View.VISIBLE);
                    break;
            }
        }
        if (status != STATUS_LOADING && mOnDataLoadListener != null) {
            mOnDataLoadListener.onDataLoadFinished(this);
        }
    }

    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    /** Loads the data again. */
    public void updateData() {
    }

    /** Stops a load under way. */
    public void cancelUpdateData() {
    }

    /** The appearance (mAppearanceStyle) changed. */
    public void onAppearanceStyleUpdate() {
    }

    public void onExpose() {
    }

    public void onScrollOut() {
    }

    public boolean isForeground() {
        return mResumed && mFragment != null && mFragment.isForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mResumed = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mResumed = false;
    }

    public void onDestroy() {
        cancelUpdateData();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mFragment != null && mFragment.getView() != null) {
            mFragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
        }
        mOnDataLoadListener = null;
    }

    public void setOnDataLoadListener(OnDataLoadListener onDataLoadListener) {
        mOnDataLoadListener = onDataLoadListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLaunchPadAppearanceStyleEvent(UpdateLaunchPadAppearanceStyleEvent event) {
        if (event == null || (mLayoutId != null && event.getLayoutId() != null && !mLayoutId.equals(event.getLayoutId()))) {
            return;
        }
        mAppearanceStyle = event.getAppearanceStyle();
        onAppearanceStyleUpdate();
    }

    public interface OnDataLoadListener {
        void onDataLoadFinished(LaunchPadBaseView view);
    }
}
