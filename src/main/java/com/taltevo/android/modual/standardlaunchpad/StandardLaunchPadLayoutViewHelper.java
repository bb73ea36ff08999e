package com.taltevo.android.modual.standardlaunchpad;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.services.AutomaticPunchService;
import com.taltevo.android.services.FindNearbyCommunityService;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.ArrayList;
import java.util.List;

public class StandardLaunchPadLayoutViewHelper implements StandardLaunchPadLayoutController.OnDataListener, LifecycleObserver {
    private String TAG = StandardLaunchPadLayoutViewHelper.class.getSimpleName();
    private BaseFragment mFragment;
    private FragmentActivity mActivity;
    private ViewGroup mLaunchPadLayoutView;
    private ObservableNestedScrollView mContentContainer;
    private StandardLaunchPadLayoutController mLaunchPadLayoutController;
    private OnDataListener mOnDataListener;
    private LayoutInflater mLayoutInflater;
    private boolean mIsReady = false;
    private boolean mIsLoadingMore = false;
    private int mPreloadOffset = 500;
    private int mContainerHeight = 0;
    private long lastTime = 0;

    public StandardLaunchPadLayoutViewHelper() {
    }

    public StandardLaunchPadLayoutViewHelper init(BaseFragment fragment, ObservableNestedScrollView contentContainer, int type, Long layoutId, RequestHandler requestHandler, StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        mFragment = fragment;
        mActivity = fragment.requireActivity();
        mFragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
        mContentContainer = contentContainer;
        mLaunchPadLayoutController = new StandardLaunchPadLayoutController(fragment, type, layoutId, requestHandler, onLayoutListener);
        mLaunchPadLayoutController.setLayoutInflater(mLayoutInflater);
        mLaunchPadLayoutController.setOnDataListener(this);
        mLaunchPadLayoutView = mLaunchPadLayoutController.getView();
        if (mContentContainer != null) {
            mLaunchPadLayoutController.setLazyLoadMode(true);
            mContentContainer.addView(mLaunchPadLayoutView);
        }
        initListeners();
        mIsReady = true;

        return this;
    }

    public StandardLaunchPadLayoutViewHelper init(BaseFragment fragment, ObservableNestedScrollView contentContainer, int type, String layoutKey, RequestHandler requestHandler, StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        mFragment = fragment;
        mActivity = fragment.requireActivity();
        mFragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
        mContentContainer = contentContainer;
        mLaunchPadLayoutController = new StandardLaunchPadLayoutController(fragment, type, layoutKey, requestHandler, onLayoutListener);
        mLaunchPadLayoutController.setLayoutInflater(mLayoutInflater);
        mLaunchPadLayoutController.setOnDataListener(this);
        mLaunchPadLayoutView = mLaunchPadLayoutController.getView();
        if (mContentContainer != null) {
            mLaunchPadLayoutController.setLazyLoadMode(true);
            mContentContainer.addView(mLaunchPadLayoutView);
        }
        initListeners();
        mIsReady = true;

        return this;
    }

    private void initListeners() {
        if (mContentContainer != null) {
            mContentContainer.setOnScrollChangeListener(mOnScrollChangeListener);
            ViewTreeObserver observer = mContentContainer.getViewTreeObserver();
            if (observer != null) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mContentContainer.getBottom() != 0) {
                            mContainerHeight = mContentContainer.getBottom();
                            ViewTreeObserver observer = mContentContainer.getViewTreeObserver();
                            if (observer != null) {
                                observer.removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
            }
        }
    }

    public StandardLaunchPadLayoutViewHelper setAppearanceStyle(int appearanceStyle) {
        if (mLaunchPadLayoutController != null) {
            int default_BOTH_GAP_APPEARANCE_STYLE = 2;
            mLaunchPadLayoutController.setAppearanceStyle(appearanceStyle == 0 ? default_BOTH_GAP_APPEARANCE_STYLE : appearanceStyle);
        }

        return this;
    }

    public int getAppearanceStyle() {
        if (mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getAppearanceStyle();
        }

        return 0;
    }

    public StandardLaunchPadLayoutViewHelper setLayoutInflater(LayoutInflater layoutInflater) {
        mLayoutInflater = layoutInflater;
        if (mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.setLayoutInflater(mLayoutInflater);
        }

        return this;
    }

    public Long getLayoutId() {
        if (mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getLayoutId();
        }

        return null;
    }

    public Byte getType() {
        if (mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getType();
        }

        return null;
    }

    public void smoothScrollToTop() {
        if (mContentContainer != null) {
            mContentContainer.smoothScrollTo(0, 0);
        }
    }

    public boolean update() {
        return update(true);
    }

    public boolean update(boolean force) {
        if (mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.update(force);

            return true;
        }

        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mFragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
        if (mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.onDestroy();
            mLaunchPadLayoutController = null;
            mIsReady = false;
        }
    }

    public void addEditView() {
        if (mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.addEditView();
        }
    }

    public boolean isReady() {
        return mIsReady;
    }

    public List<ItemGroupDTO> getItemGroupDTOs() {
        if (mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getItemGroupDTOs();
        }

        return new ArrayList<>();
    }

    public ObservableNestedScrollView getContentContainer() {
        return mContentContainer;
    }

    public ViewGroup getLaunchPadLayoutView() {
        return mLaunchPadLayoutView;
    }

    public void setOnScrollListener(ObservableNestedScrollView.OnScrollChangedListener onScrollListener) {
        mContentContainer.setOnScrollListener(onScrollListener);
    }

    public OnDataListener getOnDataListener() {
        return mOnDataListener;
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.mOnDataListener = onDataListener;
    }

    private NestedScrollView.OnScrollChangeListener mOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() - mPreloadOffset) {
                if (!mIsLoadingMore) {
                    if (mLaunchPadLayoutController != null) {
                        synchronized (this) {
                            mIsLoadingMore = true;
                            mLaunchPadLayoutController.loadTheRemain();
                        }
                    }
                }
            }
            if (mLaunchPadLayoutController != null) {
                mLaunchPadLayoutController.onScroll(mContainerHeight, scrollX, scrollY);
            }
        }
    };

    public interface OnDataListener {
        void onDataLoadFinished(StandardLaunchPadLayoutViewHelper standardLaunchPadLayoutViewHelper);
    }

    @Override
    public void onDataLoadFinished() {
        ELog.e(TAG, StringFog.decrypt(""));
        mIsLoadingMore = false;
        if (mOnDataListener != null) {
            mOnDataListener.onDataLoadFinished(this);
        }
        performActionByDataLoadFinished();
        if (mContentContainer != null && mContentContainer.getChildCount() > 0 && mContentContainer.getChildAt(0) != null) {
            int childHeight = mContentContainer.getChildAt(0).getMeasuredHeight();
            int parentHeight = mContentContainer.getMeasuredHeight();
            ELog.e(TAG, StringFog.decrypt("")+parentHeight + StringFog.decrypt("")+childHeight);
            if (childHeight < parentHeight + mPreloadOffset) {
                if (mLaunchPadLayoutController != null) {
                    mLaunchPadLayoutController.lazyLoadMore();
                }
            }
            if (mLaunchPadLayoutController != null) {
                mLaunchPadLayoutController.onScroll(parentHeight, 0, 0);
            }
        }
    }

    private void performActionByDataLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastTime > 60000) {
            startAutoPunchService();
            FindNearbyCommunityService.startService(mActivity);
        }
        lastTime = currentTimeMillis;
    }

    private static final long RONGJIANG_ORGANIZATION_ID = 1035830L;

    private void startAutoPunchService() {
        // Automatic punching only runs for this one organization
        long organizationId = WorkbenchHelper.getOrgId();
        if (organizationId == RONGJIANG_ORGANIZATION_ID) {
            if (mActivity != null) {
                AutomaticPunchService.startService(mActivity, organizationId);
            }
        }
    }

    public String getUserBadgeCounterApiKey() {
        if (mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getUserBadgeCounterApiKey();
        }

        return null;
    }
}
