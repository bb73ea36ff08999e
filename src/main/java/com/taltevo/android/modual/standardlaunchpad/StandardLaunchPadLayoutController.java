package com.taltevo.android.modual.standardlaunchpad;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.standardlaunchpad.events.UpdateLaunchPadAppearanceStyleEvent;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadFooterView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.Banner;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerEvent;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.GetLaunchPadLayoutRequest;
import com.taltevo.android.rest.launchpadbase.GetUserBadgeCounterRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.messaging.BadgeCounterCommand;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutRestResponse;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.OPPushWidgetStyle;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.user.user.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//标准版工作台的控制类
public class StandardLaunchPadLayoutController implements RestCallback,
        LaunchPadBaseView.OnDataLoadListener, LifecycleObserver {

    private final int REST_ID_GET_BY_VERSION = 1;
    private final int REST_ID_GET_BY_LAYOUT_ID = 2;

    private Context mContext;
    private BaseFragment mFragment;
    private FragmentActivity mActivity;

    private RestRequestBase mRequest;
    private RequestHandler mRequestHandler;

    private CustomLinearLayout mView;
    private LayoutInflater mLayoutInflater;
    private LinearLayout.LayoutParams mChildLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private boolean mLazyLoadMode = false;  //是否开启懒加载模式,默认不开启.
    private int mFirstLoadComponentCount = 5; //默认加载5个组件.
    private int mPreLoadComponentCount = 3; //默认每次向下滑动预加载3个组件

    private int mLaunchPadType = 1;   //标示工作台的类型
    private int mAppearanceStyle = 0;

    private boolean isCustomLayout = false; //是否采用自定义布局的方式加载工作台
    private String mLayoutName; //指定的布局名称

    private Long mLayoutId = null;
    private Byte mType;
    private List<ItemGroupDTO> mItemGroupDTOs = new ArrayList<>();
    private List<ItemGroupDTO> mLoadedItemGroups = new ArrayList<>();
    private List<LaunchPadBaseView> views = new ArrayList<>();
    private List<LaunchPadBaseView> loadingViews = new ArrayList<>();
    private LaunchPadBaseView mEditView;
    private OnLayoutListener mOnLayoutListener;
    private OnDataListener mOnDataListener;

    private String mApiKey;
    private LoadCacheRunnable mLoadCacheRunnable;
    //本地缓存数据加载完成的标志：
    //1.如果本地缓存已经加载完成，等接口返回后，如果和本地缓存的数据比较，再决定是否重新刷布局UI.
    //2.如果缓存未加载完成，那么接口返回后直接刷新布局UI即可
    private boolean mLocalDataLoadFinished = false;
    //远程接口数据请求完成，用于上面同样的比较场景
    private boolean mRemoteDataLoadFinished = false;
    private int mWidgetCornersRadius; //组件圆角的大小
    //标记远程接口请求是否失败
    private boolean mRemoteLayoutLoadFailed = false;
    private String mDisplayName;

    public StandardLaunchPadLayoutController(BaseFragment fragment, int launchPadType, Long layoutId, RequestHandler requestHandler, OnLayoutListener onLayoutListener) {
        EventBus.getDefault().register(this);
        mFragment = fragment;
        mActivity = fragment.requireActivity();
        mContext = mActivity;
        //注册组件的生命周期监听者
        mFragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
        mLaunchPadType = launchPadType;
        mLayoutId = layoutId;
        mRequestHandler = requestHandler;
        mOnLayoutListener = onLayoutListener;
        isCustomLayout = true;
    }

    public StandardLaunchPadLayoutController(BaseFragment fragment, int launchPadType, String layoutName, RequestHandler requestHandler, OnLayoutListener onLayoutListener) {
        EventBus.getDefault().register(this);
        mFragment = fragment;
        mActivity = fragment.requireActivity();
        mContext = mActivity;
        mFragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
        mLaunchPadType = launchPadType;
        mLayoutName = layoutName;
        mRequestHandler = requestHandler;
        mOnLayoutListener = onLayoutListener;
        isCustomLayout = false;
    }

    public CustomLinearLayout getView() {
        if (mContext != null && getLayoutInflater() != null) {
            if (mView == null) {
                mView = new CustomLinearLayout(mContext);
                mView.setOrientation(LinearLayout.VERTICAL);
                mView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mView.setLayoutParams(layoutParams);
            }
        }
        return mView;
    }

    public void setAppearanceStyle(int appearanceStyle) {
        mAppearanceStyle = appearanceStyle;
        if (CollectionUtils.isNotEmpty(this.views)) {
            EventBus.getDefault().post(new UpdateLaunchPadAppearanceStyleEvent(mLayoutId, mAppearanceStyle));
        }
    }

    public synchronized void setLayoutInflater(LayoutInflater layoutInflater) {
        if (layoutInflater != null) {
            mLayoutInflater = layoutInflater;
        }
    }

    public synchronized LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        return mLayoutInflater;
    }

    public void setLazyLoadMode(boolean mode) {
        this.mLazyLoadMode = mode;
    }

    //如果needReqeuestRemote为true，那么如果缓存回来，暂时只显示缓存的内容，然后再等待最新的接口回来
    public void update(final boolean needReqeuestRemote) {
        //转交控制给handler执行
        mHandler.post(new Runnable() {
            public void run() {
                cancelUpdateFromRemote();
                cancelLaunchPadViewUpdateData();
                mApiKey = getApiKey();
                mLocalDataLoadFinished = false;
                mRemoteDataLoadFinished = false;
                updateFromCache(!needReqeuestRemote);
                if (needReqeuestRemote) {
                    updateFromRemote();
                }
            }
        });
    }

    private void updateFromCache(boolean ignoreRemoteRequest) {
        if (mLoadCacheRunnable != null) {
            mLoadCacheRunnable.setStop(true);
        }
        mLoadCacheRunnable = new LoadCacheRunnable();
        mLoadCacheRunnable.setIgnoreRemoteRequest(ignoreRemoteRequest);
        Thread thread = new Thread(mLoadCacheRunnable);
        thread.start();
    }

    private class LoadCacheRunnable implements Runnable {
        private boolean isStop = false;
        private boolean ignoreRemoteRequest = false;

        public void setStop(boolean stop) {
            isStop = stop;
        }

        public void setIgnoreRemoteRequest(boolean ignore) {
            ignoreRemoteRequest = ignore;
        }

        @Override
        public void run() {
            String bgColor = null;
            List<ItemGroupDTO> itemGroupDTOs = null;
            LaunchPadLayoutDTO dto = StandardLaunchPadLayoutCache.getLayoutDto(mContext, mApiKey);
            if (dto != null) {
                if (mLayoutId == null) {
                    mLayoutId = dto.getId();
                }
                mType = dto.getType();
                bgColor = dto.getBgColor();
                if (!Utils.isNullString(dto.getLayoutJson())) {
                    LayoutJsonDTO layoutJson = GsonHelper.fromJson(dto.getLayoutJson(), LayoutJsonDTO.class);
                    if (layoutJson != null) {
                        mDisplayName = layoutJson.getDisplayName();
                        itemGroupDTOs = layoutJson.getGroups();
                        configAppearanceStyle(layoutJson);
                    }
                }
            }
            final List<ItemGroupDTO> finalItemGroupDTOS = itemGroupDTOs;
            final String finalBgColor = bgColor;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (StandardLaunchPadLayoutController.this) {
                        mLocalDataLoadFinished = true;
                        if (ignoreRemoteRequest) {
                            if (finalItemGroupDTOS != null && finalItemGroupDTOS.size() > 0) {
                                refreshUI(finalBgColor, finalItemGroupDTOS);
                            } else {
                                mOnLayoutListener.onLayoutEmpty();
                            }
                        } else {
                            if (!mRemoteDataLoadFinished) {
                                if (!isStop && finalItemGroupDTOS != null) {
                                    if (finalItemGroupDTOS.size() > 0) {
                                        refreshUI(finalBgColor, finalItemGroupDTOS);
                                    }
                                }
                            } else {
                                if (mRemoteLayoutLoadFailed && !isStop) {
                                    if (finalItemGroupDTOS == null || finalItemGroupDTOS.size() == 0) {
                                        mOnLayoutListener.onLayoutFailed(0, "");
                                    } else {
                                        refreshUI(finalBgColor, finalItemGroupDTOS);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private void cancelUpdateFromRemote() {
        if (mRequest != null) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
    }

    private void updateFromRemote() {
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutStart();
        }
        if (isCustomLayout) {
            mRequest = new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand());
            mRequest.setId(REST_ID_GET_BY_LAYOUT_ID);
        } else {
            mRequest = new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, getLaunchPadLayoutBySceneCommand());
            mRequest.setId(REST_ID_GET_BY_VERSION);
        }
        mRequest.setRestCallback(this);
        //使用controller作为tag登记请求
        RestRequestManager.addRequest(mRequest.call(), this);
    }

    private GetLaunchPadLayoutBySceneCommand getLaunchPadLayoutBySceneCommand() {
        GetLaunchPadLayoutBySceneCommand command = new GetLaunchPadLayoutBySceneCommand();
        command.setVersionCode(StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(mContext, mApiKey));
        //设置了标准版的工作台名字
        command.setName(mLayoutName);
        command.setSceneToken(SceneHelper.getToken());
        return command;
    }

    private GetLaunchPadLayoutCommand getLaunchPadLayoutCommand() {
        GetLaunchPadLayoutCommand command = new GetLaunchPadLayoutCommand();
        command.setId(mLayoutId);
        command.setContext(ContextHelper.getAppContext(mLaunchPadType));
        if (mLaunchPadType == 0) {
            AppContext appContext = ContextHelper.getAppContext(mLaunchPadType);
            if (appContext != null) {
                command.setOrganizationId(appContext.getOrganizationId());
            }
        }
        return command;
    }

    private String getApiKey() {
        RestRequestBase restRequest;
        if (isCustomLayout) {
            restRequest = new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand());
        } else {
            GetLaunchPadLayoutBySceneCommand command = new GetLaunchPadLayoutBySceneCommand();
            command.setVersionCode(null);
            command.setName(mLayoutName);
            command.setSceneToken(SceneHelper.getToken());
            restRequest = new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, command);
        }
        return restRequest.getApiKey();
    }

    private void refreshUI(String bgColor, List<ItemGroupDTO> itemGroups) {
        if (itemGroups == null) {
            return;
        }
        synchronized (this) {

            ItemGroupDTO lastItemGroupDTO = null;
            for (ItemGroupDTO itemGroupDTO : itemGroups) {
                if (itemGroupDTO != null && Widget.fromCode(itemGroupDTO.getWidget()) == Widget.OPPUSH && OPPushWidgetStyle.fromCode(itemGroupDTO.getStyle()) == OPPushWidgetStyle.FORUM_INFINITE_SCROLL_VIEW) {
                    lastItemGroupDTO = itemGroupDTO;
                    break;
                }
            }
            if (lastItemGroupDTO != null) {
                itemGroups.remove(lastItemGroupDTO);
                itemGroups.add(lastItemGroupDTO);
            }

            if (GsonHelper.toJson(mItemGroupDTOs).equals(GsonHelper.toJson(itemGroups))) {    //数据未发生改变
                loadingViews.clear();
                updateLaunchPadViews(views);
                ELog.e(StandardLaunchPadLayoutController.class.getSimpleName(), StringFog.decrypt(""));
            } else {  //重新添加view
                if (mView != null && !TextUtils.isEmpty(bgColor)
                        && !StringFog.decrypt("").equalsIgnoreCase(bgColor)) {
                    if (!bgColor.startsWith(StringFog.decrypt(""))) {
                        bgColor = StringFog.decrypt("") + bgColor;
                    }
                    mView.setBackgroundColor(Color.parseColor(bgColor));
                }
                mItemGroupDTOs.clear();
                mLoadedItemGroups.clear();

                mItemGroupDTOs.addAll(itemGroups);
                if (mOnLayoutListener != null) {
                    mOnLayoutListener.onLayoutDataLoaded(this);
                }

                if (mLazyLoadMode) {
                    addViews(itemGroups.subList(0, Math.min(itemGroups.size(), mFirstLoadComponentCount)));
                } else {
                    addViews(itemGroups);
                }


                if (CollectionUtils.isNotEmpty(views)) {
                    if (views.get(0) instanceof Banner) {
                        Banner firstBannerView = (Banner) views.get(0);
                        firstBannerView.setFirstIndex(true);
                    }
                }
                //第一个组件不是GangWan轮播Banner时，发送事件停止自动播放
                if (CollectionUtils.isEmpty(views) || !(views.get(0) instanceof Banner) || !((Banner) views.get(0)).isGangWanGalleryBannerView()) {
                    EventBus.getDefault().post(new BannerEvent(false));
                }
                ELog.e(StandardLaunchPadLayoutController.class.getSimpleName(), StringFog.decrypt(""));
            }
        }
    }

    public void lazyLoadMore() {
        if (!mLazyLoadMode || CollectionUtils.isEmpty(mItemGroupDTOs) || (mLoadedItemGroups != null && mLoadedItemGroups.size() == mItemGroupDTOs.size())) {
            return;
        }
        int itemsLoadedCount = mLoadedItemGroups == null ? 0 : mLoadedItemGroups.size();
        List<ItemGroupDTO> loadItems = mItemGroupDTOs.subList(itemsLoadedCount, Math.min(itemsLoadedCount + mPreLoadComponentCount, mItemGroupDTOs.size()));
        loadingViews.clear();
        attachComponentViews(loadingViews, views, loadItems);
        if (mEditView != null) {
            addEditView();
        }
    }

    public void loadTheRemain() {
        if (CollectionUtils.isEmpty(mItemGroupDTOs) || (mLoadedItemGroups != null && mLoadedItemGroups.size() == mItemGroupDTOs.size())) {
            return;
        }
        int itemsLoadedCount = mLoadedItemGroups == null ? 0 : mLoadedItemGroups.size();
        List<ItemGroupDTO> loadItems = mItemGroupDTOs.subList(itemsLoadedCount, mItemGroupDTOs.size());
        attachComponentViews(loadingViews, views, loadItems);
        if (mEditView != null) {
            addEditView();
        }
    }

    private void updateLaunchPadViews(List<LaunchPadBaseView> views) {
        loadingViews.addAll(views);
        for (LaunchPadBaseView view : views) {
            if (view != null) {
                view.setOnDataLoadListener(this);
                view.updateData();
            }
        }
    }

    //添加指定的item信息到界面上
    private void addViews(List<ItemGroupDTO> itemGroups) {
        //销毁之前绘制的View布局，重新绘制新布局.
        if (getView() != null) {
            getView().removeAllViews();
        }
        loadingViews.clear();
        destroyLaunchPadView();

        if (itemGroups == null || itemGroups.size() == 0) {
            if (mOnLayoutListener != null) {
                mOnLayoutListener.onLayoutEmpty();
            }
            return;
        }
        attachComponentViews(loadingViews, views, itemGroups);
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutFinished(StandardLaunchPadLayoutController.this);
        }
    }

    private void attachComponentViews(List<LaunchPadBaseView> loadingViews, List<LaunchPadBaseView> registeredViews, List<ItemGroupDTO> itemGroups) {
        mLoadedItemGroups.addAll(itemGroups);
        itemGroups = new ArrayList<>(itemGroups);

        configByLaunchpadType(itemGroups);

        //这里使用LinkedHashMap，保持代码插入顺序。
        //先通过反射创建所有的LaunchPadBaseView，再单独遍历添加到容器中。
        Map<ItemGroupDTO, LaunchPadBaseView> viewMap = new LinkedHashMap<>();
        for (ItemGroupDTO itemGroupDTO : itemGroups) {
            if (itemGroupDTO == null) {
                continue;
            }
            LaunchPadBaseView view;
            Class<?> viewClass = LaunchPadViewType.fromCode(itemGroupDTO.getWidget());
            if (viewClass == null) {
                continue;
            }
            try {
                view = (LaunchPadBaseView) viewClass.getDeclaredConstructor(BaseFragment.class, LayoutInflater.class, Handler.class, RequestHandler.class).newInstance(mFragment, mLayoutInflater, mHandler, mRequestHandler);
                viewMap.put(itemGroupDTO, view);
                loadingViews.add(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (ItemGroupDTO itemGroupDTO : viewMap.keySet()) {
            LaunchPadBaseView backgroundView = viewMap.get(itemGroupDTO);
            if (backgroundView != null && backgroundView.getView() != null) {
                addViewToContainer(getView(), registeredViews, itemGroupDTO, backgroundView);
            }
        }
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    private void addViewToContainer(CustomLinearLayout container, List<LaunchPadBaseView> registeredViews,
                                    ItemGroupDTO itemGroupDTO, LaunchPadBaseView view) {
        if (container == null || itemGroupDTO == null || view == null) {
            return;
        }
        view.setOnDataLoadListener(this);
        View realView = view.getView();
        if (realView != null && realView.getParent() == null) {
            container.addViewInLayout(realView, mChildLayoutParams);
        }
        view.bindData(this.mLaunchPadType, mLayoutId, itemGroupDTO, mWidgetCornersRadius, mAppearanceStyle, this.mType);
        if (!registeredViews.contains(view)) {
            registeredViews.add(view);
        }
    }

    //添加编辑元素
    public synchronized void addEditView() {
        if (mActivity == null || mFragment == null || mFragment.getActivity() == null) {
            return;
        }
        mEditView = new LaunchPadFooterView(mFragment, mLayoutInflater, mHandler, mRequestHandler);
        if (mEditView.getView() != null) {
            mEditView.getView().setTag(StringFog.decrypt(""));
        }
        if (getView() != null) {
            View footerView = getView().findViewWithTag(StringFog.decrypt(""));

            if (footerView != null) {
                getView().removeView(footerView);
            }
            addViewToContainer(getView(), views, new ItemGroupDTO(), mEditView);
            getView().requestLayout();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mFragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
        RestRequestManager.cancelAll(this);
        EventBus.getDefault().unregister(this);
        destroyLaunchPadView();
        mView = null;
        mContext = null;
    }

    private synchronized void destroyLaunchPadView() {
        if (views != null) {
            for (LaunchPadBaseView view : views) {
                if (view != null) {
                    view.onDestroy();
                }
            }
            views.clear();
        }
    }

    private void cancelLaunchPadViewUpdateData() {
        if (views != null) {
            for (LaunchPadBaseView view : views) {
                if (view != null) {
                    view.cancelUpdateData();
                }
            }
        }
    }

    private void configAppearanceStyle(LayoutJsonDTO layoutJson) {
        if (layoutJson != null) {
            mWidgetCornersRadius = layoutJson.getWidgetBorderRadian() == null
                    ? 0 : layoutJson.getWidgetBorderRadian().intValue();
            if (mLaunchPadType == 0) {
                mAppearanceStyle = WorkbenchHelper.getAppearanceStyle();
                if (mAppearanceStyle == 0) {
                    mAppearanceStyle = WorkbenchHelper.getCurrentDefaultAppearanceStyle();
                }
                if (mAppearanceStyle == 0) {
                    if (layoutJson.getBackgroundColor() != null && layoutJson.getBackgroundColor() == 2) {
                        mAppearanceStyle = 1;
                    } else {
                        mAppearanceStyle = 2;
                    }
                }
            } else {
                if (layoutJson.getBackgroundColor() != null && layoutJson.getBackgroundColor() == 1) {
                    mAppearanceStyle = 2;
                } else {
                    mAppearanceStyle = 1;
                }
            }
        }
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, final RestResponseBase response) {
        new Thread(new Runnable() {
            List<ItemGroupDTO> itemGroupDTOS;
            String bgColor = null;

            @Override
            public void run() {
                boolean update;
                if (response == null) {
                    update = StandardLaunchPadLayoutCache.update(mContext, getApiKey(), null);
                } else {
                    LaunchPadLayoutDTO layout = null;
                    switch (request.getId()) {
                        case REST_ID_GET_BY_LAYOUT_ID:
                            layout = ((GetLaunchPadLayoutRestResponse) response).getResponse();
                            break;
                        case REST_ID_GET_BY_VERSION:
                            layout = ((GetLastLaunchPadLayoutByVersionCodeRestResponse) response).getResponse();
                            break;
                    }
                    update = StandardLaunchPadLayoutCache.update(mContext, getApiKey(), layout);
                    if (layout != null) {
                        mLayoutId = layout.getId();
                        mType = layout.getType();
                        bgColor = String.valueOf(layout.getBgColor());
                        LayoutJsonDTO layoutJson = GsonHelper.fromJson(layout.getLayoutJson(), LayoutJsonDTO.class);
                        if (layoutJson != null) {
                            mDisplayName = layoutJson.getDisplayName();
                            itemGroupDTOS = layoutJson.getGroups();
                            configAppearanceStyle(layoutJson);
                        }
                    }
                }

                final boolean layoutUpdate = update;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRemoteDataLoadFinished = true;
                        if (layoutUpdate) {
                            if (isEmpty()) {
                                if (itemGroupDTOS != null && itemGroupDTOS.size() != 0) {
                                    refreshUI(bgColor, itemGroupDTOS);
                                } else {
                                    mOnLayoutListener.onLayoutEmpty();
                                }
                            } else {
                                if (mOnLayoutListener != null) {
                                    mOnLayoutListener.onLayoutChanged();
                                }
                            }
                        } else {
                            if (!mLocalDataLoadFinished) {
                                refreshUI(bgColor, itemGroupDTOS);
                            } else {
                                if (isEmpty()) {
                                    mOnLayoutListener.onLayoutEmpty();
                                }
                            }
                        }
                    }
                });
            }
        }).start();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mRemoteDataLoadFinished = true;
        onGetLayoutFailed(errorCode, errorDescription);

        if (errorCode == 10001) {
            GetUserInfoService.startService(mContext);
            ELog.e(StandardLaunchPadLayoutController.class.getSimpleName(), StringFog.decrypt(""));
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                mRemoteDataLoadFinished = true;
                onGetLayoutFailed(0, "");
                break;
            default:
                break;
        }
    }

    private void onGetLayoutFailed(int errorCode, String errorDescription) {
        if (errorCode == 904000) {
            mOnLayoutListener.onLayoutFailed(errorCode, errorDescription);
        } else {
            if (mLocalDataLoadFinished) {
                if (isEmpty()) {
                    mOnLayoutListener.onLayoutFailed(errorCode, errorDescription);
                } else {
                    mOnLayoutListener.onLayoutFinished(StandardLaunchPadLayoutController.this);
                }
            } else {
                //当前本地缓存还没加载完成，先标记失败，等待本地缓存加载完再处理
                mRemoteLayoutLoadFailed = true;
            }
        }
    }

    public boolean isEmpty() {
        return mItemGroupDTOs == null || mItemGroupDTOs.size() == 0;
    }

    @Override
    public void onDataLoadFinished(final LaunchPadBaseView view) {
        if (loadingViews == null) {
            return;
        }
        synchronized (loadingViews) {
            if (view != null) {
                loadingViews.remove(view);
                view.setOnDataLoadListener(null);
            }
            //当前屏幕上的views加载完成，执行UserBadgeCounter请求。
            if (loadingViews != null && loadingViews.size() == 0) {
                if (mOnDataListener != null) {
                    mOnDataListener.onDataLoadFinished();
                    executeUserBadgeCounterReq();
                }
            }
        }
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.mOnLayoutListener = onLayoutListener;
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.mOnDataListener = onDataListener;
    }

    public Long getLayoutId() {
        return mLayoutId;
    }

    public Byte getType() {
        return mType;
    }

    public List<ItemGroupDTO> getItemGroupDTOs() {
        if (mItemGroupDTOs == null) {
            mItemGroupDTOs = new ArrayList<>();
        }
        return mItemGroupDTOs;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    private void configByLaunchpadType(List<ItemGroupDTO> itemGroups) {
        //工作台类型下，移除路由匹配指定地址的卡片扩展组件
        if (mLaunchPadType == 0) {
            List<ItemGroupDTO> removeList = new ArrayList<>();
            for (ItemGroupDTO dto : itemGroups) {
                if (dto == null || dto.getWidget() == null || !dto.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                    continue;
                }
                CardExtension cardExtension = GsonHelper.fromJson(GsonHelper.toJson(dto.getInstanceConfig()), CardExtension.class);
                if (cardExtension != null && !Utils.isNullString(cardExtension.getRouter())) {
                    Uri uri = Uri.parse(cardExtension.getRouter());
                    if (uri != null && StringFog.decrypt("").equals(uri.getHost() + uri.getPath())) {
                        removeList.add(dto);
                    }
                }
            }
            itemGroups.removeAll(removeList);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    public interface OnDataListener {
        void onDataLoadFinished();
    }

    public interface OnLayoutListener {
        void onLayoutStart();

        void onLayoutEmpty();

        void onLayoutFinished(StandardLaunchPadLayoutController controller);

        void onLayoutFailed(int errorCode, String errorMsg);

        void onLayoutChanged();

        void onLayoutDataLoaded(StandardLaunchPadLayoutController controller);
    }

    private void executeUserBadgeCounterReq() {
        GetUserBadgeCounterRequest request = getUserBadgeCounterRequest();
        if (request != null) {
            RestRequestManager.addRequest(request.call(), this);
        }
    }

    private GetUserBadgeCounterRequest getUserBadgeCounterRequest() {
        if (!LogonHelper.isLoggedIn()) {
            return null;
        }
        BadgeCounterCommand cmd = new BadgeCounterCommand();
        cmd.setNamespaceId((long) TaltevoApp.getBaseConfig().getNamespace());
        cmd.setUserId(UserInfoCache.getUid());
        UserInfo userInfo = UserInfoCache.getUserInfo();
        if (userInfo != null && CollectionUtils.isNotEmpty(userInfo.getPhones())) {
            cmd.setIdentifyToken(userInfo.getPhones().get(0));
        }
        AppContext appContext = ContextHelper.getAppContext(mLaunchPadType);
        cmd.setFamilyId(appContext.getFamilyId());
        cmd.setCommunityId(appContext.getCommunityId());
        cmd.setOrganizationId(appContext.getOrganizationId());
        return new GetUserBadgeCounterRequest(mContext, cmd);
    }

    public String getUserBadgeCounterApiKey() {
        GetUserBadgeCounterRequest request = getUserBadgeCounterRequest();
        return request != null ? request.getApiKey() : null;
    }

    public void onScroll(int statusBarHeight, int screenHeight, int scrollY) {
        for (LaunchPadBaseView view :
                views) {
            if (view == null || view.getView() == null) continue;
            View itemView = view.getView();
            int t = itemView.getTop();
            int b = itemView.getBottom();
            int difTop = t - scrollY;
            int difBottom = b - scrollY;
            if (difTop >= statusBarHeight || difBottom <= 0) {
                view.onScrollOut();
            } else {
                view.onExpose();
            }
        }
    }

    public int getAppearanceStyle() {
        return mAppearanceStyle;
    }

    public int getWidgetCornersRadius() {
        return mWidgetCornersRadius;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserBadgeCounterEvent(GetUserBadgeCounterEvent event) {
        if (event == null || mContext == null) {
            return;
        }
        executeUserBadgeCounterReq();
    }

    class CustomLinearLayout extends LinearLayout {
        public CustomLinearLayout(Context context) {
            super(context);
        }

        public CustomLinearLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void addViewInLayout(View child, ViewGroup.LayoutParams params) {
            super.addViewInLayout(child, -1, params);
        }
    }
}
