/*
 * Shows one launchpad item group as a navigator. bindView picks a BaseNavigatorView subclass for
 * the group's style through ViewStyleMapping, builds it by reflection, and then fills it from the
 * local caches and, when needed, from a ListAllApps network request. Cache reads run on a plain
 * thread and hand their result back through mHandler, while network results arrive through the
 * RestCallback methods. Both paths end in updateListViewData, which holds mLaunchPadApps as the
 * current list, binds it to the navigator view and sets the status. The navigator view calls back
 * through mOnDataListener to write edited apps into the cache or to ask for a reload.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.BaseNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpad.Style;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Navigator extends LaunchPadBaseView implements RestCallback, LaunchPadTitleViewController.OnClickListener {
    /**
     * Wall-clock time of the last successful response. It stays zero until a response arrives and
     * gates onRequestLoadRemote.
     */
    private long mLastRequestSuccessTime;
    private Long mGroupId;
    /**
     * The request currently handed to mRequestHandler, kept so loadFromRemote can cancel it before
     * it issues the next one.
     */
    private GsonRequest mReqeust;
    private BaseNavigatorView mNavigatorView;
    /**
     * The current app list, refilled in place by updateListViewData. onGetAppsFailed checks it to
     * decide whether a failure should change the status.
     */
    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();
    /**
     * Callbacks passed to the navigator view through its constructor, letting it save edited apps
     * and ask for cache or network reloads.
     */
    private OnDataListener mOnDataListener = new OnDataListener() {
        @Override
        public void onDataUpdate(final List<LaunchPadApp> apps) {
            // The cache write runs as an async task rather than on the calling thread.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
                @Override
                protected Object doInBackground(Object object, Object... params) {
                    // A null list leaves the cache untouched. Null apps and apps without a DTO are
                    // skipped, so the cached list can be shorter than apps.
                    if (apps != null) {
                        List<AppDTO> appDTOS = new ArrayList<>();
                        for (LaunchPadApp app : apps) {
                            AppDTO appDTO = null;
                            if (app != null && app.getAppDTO() != null) {
                                appDTO = app.getAppDTO();
                                appDTOS.add(appDTO);
                            }
                        }
                        // A fresh request is built here only for its cache key. getRequest is also
                        // the source of the key that loadFromCacheThenRemote reads, so later cache
                        // loads see these apps.
                        LaunchPadAppsCache.update(mActivity, getRequest().getCustomCacheKey(), appDTOS);
                    }
                    return null;
                }
            });
        }

        @Override
        public void onRequestLoadCache() {
            // Reloads from the cache only. Passing false also lets an empty cache set the status.
            loadFromCacheThenRemote(false);
        }

        @Override
        public void onRequestLoadRemote(long timestamp) {
            // Reloads only when more than timestamp milliseconds have passed since the last
            // success. For example, a last success at 10000, now 40000 and a timestamp of 20000
            // give 30000 > 20000, so it reloads. Before any success the stored time is 0, so the
            // gap is the whole current time.
            if (System.currentTimeMillis()-mLastRequestSuccessTime>timestamp){
                loadFromRemote();
            }
        }
    };

    public Navigator(BaseFragment fragment, LayoutInflater inflater, Handler handler,
                     RequestHandler requestHandler) {
        super(fragment, inflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.navigator_view, null);
        return mView;
    }

    @Override
    public void bindView() {
        // Status 1 is set before anything is built, and the later steps move it to 2, 3 or 4.
        updateStatus(1);

        // mGroupId must be set before the first getRequest call, which the loading at the end of
        // this method makes.
        parseArguments();
        configView();
        // The style picks the view class. A null class, or one without the constructor below,
        // fails inside the try and ends in onException.
        Class<? extends BaseNavigatorView> navigatorViewClass = ViewStyleMapping.getInstance().getViewClassByStyle(mItemGroup.getStyle());
        try {
            // The parameter types must match the newInstance arguments in order: mLaunchPadType
            // fills the int slot and mLayoutId fills the Long slot.
            Constructor<? extends BaseNavigatorView> constructor = navigatorViewClass.getDeclaredConstructor(Activity.class, LayoutInflater.class, int.class, Long.class, ItemGroupDTO.class, OnDataListener.class);
            mNavigatorView = constructor.newInstance(mActivity, mLayoutInflater, mLaunchPadType, mLayoutId, mItemGroup, mOnDataListener);
            mNavigatorView.setWidgetCornersRadius(mWidgetCornersRadius);
            mNavigatorView.setPageType(mPageType);
            // The view may supply a content background color. When it returns null, the container
            // keeps its own.
            if(mNavigatorView.getContentBackgroundColor() != null) {
                setContentBackgroundColor(mNavigatorView.getContentBackgroundColor());
            }
            // Without a root view, the navigator view is built but never attached or styled.
            if (this.mView != null) {
                ((LinearLayout)mView).addView(mNavigatorView.getView(mContentLayout, (LinearLayout)mView));
                mNavigatorView.updateAppearanceStyle(mAppearanceStyle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips all loading. If the exception came after construction,
            // mNavigatorView stays set.
            onException();
            return;
        }
        // Loads the cache first with empty-status updates held back, then loads from the network.
        loadFromCacheThenRemote(true);
    }

    @Override
    public void onDestroy() {
        if (mNavigatorView != null){
            mNavigatorView.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void updateData() {
        // Without a navigator view a refresh has nowhere to show, so status 3 is set instead.
        if (mNavigatorView != null){
            loadFromRemote();
        } else {
            updateStatus(3);
        }
    }

    @Override
    public void onAppearanceStyleUpdate() {
        if(mNavigatorView != null){
            mNavigatorView.updateAppearanceStyle(mAppearanceStyle);
            if(mNavigatorView.getContentBackgroundColor() != null) {
                setContentBackgroundColor(mNavigatorView.getContentBackgroundColor());
            }
        }
    }

    @Override
    public void cancelUpdateData() {
        super.cancelUpdateData();
    }

    @Override
    public Integer getExposeEventNo() {
        return 5;
    }

    private void parseArguments() {
        mGroupId = mItemGroup.getGroupId();
    }

    public void configView() {
        // 显示或隐藏标题
        configAndShowTitleView(this);
    }

    private void onException() {
        // 异常的展示状态
        updateStatus(3);
    }

    /**
     * Reads both caches on a new thread and posts the result to mHandler, so updateListViewData
     * runs on that handler's thread. With needRequestRemote true, an empty cache does not set the
     * status, which is left to the network result, and loadFromRemote follows. With false, the
     * cache result alone sets the status.
     */
    private void loadFromCacheThenRemote(boolean needRequestRemote) {
        final boolean finalNeedRequestRemote = needRequestRemote;
        Runnable task = new Runnable() {

            @Override
            public void run() {
                // Categories are always read, because updateListViewData passes them to the view
                // even for non-tab styles.
                final List<LaunchPadCategoryDTO> categoryDTOS = LaunchPadAppCategoryCache.getAppCategories(mActivity, getRequest().getCustomCacheKey());
                // Tab styles rebuild the app list from the cached categories, while other styles
                // read the flat app cache.
                final List<LaunchPadApp> launchPadApps = isTabStyle() ? getCategoryApps(categoryDTOS) : LaunchPadAppsCache.get(mActivity, getRequest().getCustomCacheKey());
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        updateListViewData(launchPadApps, categoryDTOS, !finalNeedRequestRemote);
                        if (finalNeedRequestRemote) {
                            // 加载网络数据
                            loadFromRemote();
                        }
                    }
                });
            }
        };
        new Thread(task).start();
    }

    /**
     * Synchronized so two callers cannot both replace mReqeust. The earlier request is cancelled
     * first, so only the newest one stays tracked.
     */
    private synchronized void loadFromRemote() {
        if (mReqeust != null) {
            mRequestHandler.cancel(mReqeust);
            mReqeust = null;
        }

        mReqeust = getRequest().call();
        mRequestHandler.call(mReqeust);
    }

    /**
     * Each call builds a new command and request from mGroupId and the app context for
     * mLaunchPadType, with this object as the callback. Its custom cache key is the one both cache
     * paths use.
     */
    private ListAllAppsRequest getRequest() {
        final ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        ListAllAppsRequest request = new ListAllAppsRequest(mActivity, cmd);
        request.setRestCallback(this);
        return request;
    }

    /**
     * Flattens the categories into one app list, tagging each app with its category's index, name
     * and icon.
     */
    private List<LaunchPadApp> getCategoryApps(List<LaunchPadCategoryDTO> list) {
        List<LaunchPadApp> launchPadApps = new ArrayList<>();
        int position = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            for (LaunchPadCategoryDTO launchPadCategoryDTO : list) {
                if (CollectionUtils.isNotEmpty(launchPadCategoryDTO.getAppDtos())) {
                    for (AppDTO appDTO : launchPadCategoryDTO.getAppDtos()) {
                        LaunchPadApp app = LaunchPadApp.wrap(appDTO);
                        app.setCategoryId(position);
                        app.setCategoryName(launchPadCategoryDTO.getName());
                        app.setCategoryIconUrl(launchPadCategoryDTO.getIconUrl());
                        launchPadApps.add(app);
                    }
                }
                // position counts every category, empty ones included, so categoryId is the index
                // in list. For categories A (2 apps), B (none) and C (1 app), the apps get ids 0,
                // 0 and 2.
                position++;
            }
        }
        return launchPadApps;
    }

    /**
     * Synchronized together with loadFromRemote. It is called from the handler-posted cache result
     * and from onRestComplete.
     */
    private synchronized void updateListViewData(final List<LaunchPadApp> apps,
                                                 final List<LaunchPadCategoryDTO> list,
                                                 boolean isUpdateStatus) {
        // mLaunchPadApps is cleared and refilled rather than replaced, so it is never null.
        mLaunchPadApps.clear();
        if (apps != null) {
            mLaunchPadApps.addAll(apps);
        }

        // An empty list is never bound, so the view keeps whatever it showed before.
        if (CollectionUtils.isNotEmpty(mLaunchPadApps)) {
            mNavigatorView.bindData(mLaunchPadApps, list);
            // The view's own emptiness check decides the status: 4 when it reports empty and
            // status updates are allowed, otherwise 2, even on the cache pass.
            if(isUpdateStatus && mNavigatorView.isDataEmpty()){
                updateStatus(4);
            } else {
                updateStatus(2);
            }
        } else {
            // During the cache pass that comes before a network load, an empty result leaves the
            // status unchanged.
            if(isUpdateStatus) {
                updateStatus(4);
            }
        }
    }

    private void onGetAppsFailed() {
        // Failures set status 3 only when nothing is loaded, so cached apps stay on screen after a
        // network error.
        if (CollectionUtils.isEmpty(mLaunchPadApps)) {
            updateStatus(3);
        }
    }

    private boolean isTabStyle() {
        // Compares the style codes with equals, so a null item group or style counts as not tab.
        return mItemGroup != null && mItemGroup.getStyle() != null && mItemGroup.getStyle().equals(Style.TAB.getCode());
    }

    @Override
    protected boolean isUnifiedSettingWidgetCorner() {
        // Delegates to the navigator view once it is built, and to the base class otherwise.
        if(mNavigatorView != null){
            return mNavigatorView.isUnifiedSettingWidgetCorner();
        }
        return super.isUnifiedSettingWidgetCorner();
    }

    @Override
    public void onViewMoreClicked() {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A response that arrives after bindView failed to build the view is consumed and ignored.
        if(this.mNavigatorView == null){
            return true;
        }

        // Recorded before the body is checked, so even a null response body counts as a success
        // for onRequestLoadRemote.
        mLastRequestSuccessTime = System.currentTimeMillis();

        // The cast requires a ListAllAppsRestResponse. getResponse may return null, which the code
        // below handles.
        ListAllAppsResponse listAllAppsResponse = ((ListAllAppsRestResponse) response).getResponse();

        List<LaunchPadCategoryDTO> categoryDtos = null;
        if (listAllAppsResponse != null) {
            categoryDtos = listAllAppsResponse.getCategoryDtos();
        }

        // Tab styles use the categories. Other styles wrap the response's default list, passing
        // null on when the body is missing.
        List<LaunchPadApp> launchPadApps = isTabStyle() ? getCategoryApps(categoryDtos) : LaunchPadApp.wrap(listAllAppsResponse != null ? listAllAppsResponse.getDefaultDtos() : null);
        updateListViewData(launchPadApps, categoryDtos, true);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        onGetAppsFailed();
        // Writes the request's api, the error code and the description to the log file.
        ELog.logToFile(Navigator.class.getSimpleName(), request.getApi() + StringFog.decrypt("ehAdPgYcYA==") + errorCode + StringFog.decrypt("UBAdPi0LKRZV") + errorDescription, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A QUIT state is handled like an error: status 3 is set only when nothing is loaded,
            // and an entry is logged.
            case QUIT:
                onGetAppsFailed();
                ELog.logToFile(Navigator.class.getSimpleName(), request.getApi() + StringFog.decrypt("egcKPRwLKQFPPRwHLlRObQ=="), null);
                break;
            default:
                break;
        }
    }


}
