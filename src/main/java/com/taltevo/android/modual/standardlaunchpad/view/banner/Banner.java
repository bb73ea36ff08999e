package com.taltevo.android.modual.standardlaunchpad.view.banner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.BaseBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.GangWanGalleryBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.rest.launchpadbase.ListBannersRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;
import com.taltevo.rest.promotion.advertisement.controller.ListBannersRestResponse;
import com.taltevo.rest.promotion.banner.BannerDTO;
import com.taltevo.rest.promotion.launchpadbase.ListBannersCommand;
import com.taltevo.rest.promotion.launchpadbase.ListBannersResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Banner extends LaunchPadBaseView implements RestCallback
        , LaunchPadTitleViewController.OnClickListener {
    private String restTag = "";

    private FrameLayout view;
    private BaseBannerView mBannerView;
    private GsonRequest mRequest;
    private boolean mFinishLoadFromRemote = false;
    private boolean mFinishLoadFromLocal = false;
    private boolean mRemoteLoadFailure = false;
    private List<BannerDTO> mBannerDTOS;
    private String mMoreRouter;


    public Banner(BaseFragment fragment, LayoutInflater inflater, Handler handler,
                  RequestHandler requestHandler){
        super(fragment, inflater, handler,requestHandler);

    }

    @Override
    public View newView() {
        mHiddenInEmpty = true;
        view = new FrameLayout(mActivity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bindView() {
        updateStatus(1);
        initViews();
        loadFromCache();
        loadFromRemote();
    }

    @Override
    public Integer getExposeEventNo() {
        return 3;
    }

    @Override
    public void updateData() {
        super.updateData();
        loadFromRemote();
    }

    @Override
    public void onDestroy() {
        mRequestHandler.cancel(mRequest);
        if(mBannerView != null) {
            mBannerView.onDestroy();
        }
        view = null;
        super.onDestroy();
    }

    private void initViews(){
        Banners banners = null;
        if(mItemGroup != null && mItemGroup.getStyle() != null && !StringFog.decrypt("").equals(mItemGroup.getStyle())){
            configAndShowTitleView(this);
        }

        Class<? extends BaseBannerView> mBannerViewClass = ViewStyleMapping.getInstance().getViewClassByStyle(mItemGroup == null ? null : mItemGroup.getStyle());

        try {
            banners = GsonHelper.fromJson(mInstanceConfig, Banners.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mBannerView = mBannerViewClass.getDeclaredConstructor(
                    Activity.class,
                    LayoutInflater.class,
                    Banners.class,
                    LaunchPadTitleViewController.class
            ).newInstance(
                    mActivity,
                    mLayoutInflater,
                    banners,
                    mLaunchPadTitleViewController
            );
            mBannerView.setWidgetCornersRadius(mWidgetCornersRadius);
            if(view != null){
                view.addView(mBannerView.getView());
            }

            if(mLaunchPadTitleViewController != null){
                mLaunchPadTitleViewController.setTitleBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.transparent));
                mLaunchPadTitleViewController.setTitleTextColor(mActivity.getResources().getColor(R.color.text_white));
                mLaunchPadTitleViewController.setFooterTextColor(mActivity.getResources().getColor(R.color.text_white));
            }

            if(banners != null){
                Byte backgroundType = banners.getBackgroundType() == null ? 0 : banners.getBackgroundType();
                switch (backgroundType) {
                    case 1:
                        //单色
                        String color = banners.getColor();
                        if(color != null && color.startsWith(StringFog.decrypt("")) && (color.length() == 7 || color.length() == 9)) {
                            try{
                                int colorValue = Color.parseColor(color);
                                mContentLayout.setBackgroundColor(colorValue);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 2:
                        //渐变
                        String topColor = banners.getTopColor();
                        String bottomColor = banners.getBottomColor();
                        if(topColor != null && topColor.startsWith(StringFog.decrypt(""))
                                && (topColor.length() == 7 || topColor.length() == 9)
                                && bottomColor != null && bottomColor.startsWith(StringFog.decrypt(""))
                                && (bottomColor.length() == 7 || bottomColor.length() == 9)) {
                            try{
                                int intTopColor = Color.parseColor(topColor);
                                int intBottomColor = Color.parseColor(bottomColor);
                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                                        intTopColor, intBottomColor
                                });
                                mContentLayout.setBackgroundDrawable(gradientDrawable);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 0:
                    default:
                        //透明
                        mContentLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.bg_transparent));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onException();
        }

    }


    private void onException() {
        updateStatus(3);
    }

    /**
     * 从本地缓存取数据
     */
    private void loadFromCache(){
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // 从缓存获取更多
                LaunchPadMoreAction launchPadMoreAction = LaunchPadMoreActionCache.get(mActivity, generateApiKey());
                if (null != launchPadMoreAction) {
                    mMoreRouter = launchPadMoreAction.getRouter();
                }
                final List<BannerDTO> cacheData = StandardBannerCache.get(mActivity, generateApiKey());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mFinishLoadFromLocal = true;
                        if(!mFinishLoadFromRemote || mRemoteLoadFailure) {
                            refreshBanner(cacheData);
                        }
                    }
                });

            }
        };
        new Thread(task).start();

    }
    private ListBannersCommand getCommand() {
        AppContext appContext = ContextHelper.getAppContext(mLaunchPadType);
        ListBannersCommand cmd = new ListBannersCommand();
        cmd.setInstanceConfig(mInstanceConfig);
        cmd.setAppId(appContext.getAppId());
        cmd.setCommunityId(appContext.getCommunityId());
        cmd.setOrganizationId(appContext.getOrganizationId());
        return cmd;
    }

    private String generateApiKey() {
        ListBannersRequest request = new ListBannersRequest(mActivity, getCommand());
        return request.getApiKey();
    }

    private synchronized void loadFromRemote() {
        cancelUpdateData();
        //开始从服务器重新加载
        ListBannersRequest request = new ListBannersRequest(mActivity, getCommand());
        request.setRestCallback(this);
        restTag = request.getCommand().toString();
        mRequest = request.call();
        mRequestHandler.call(mRequest);

    }
    private void refreshBanner(List<BannerDTO> dtos){

        if(mBannerView == null) {
            return;
        }

        if(CollectionUtils.isNotEmpty(dtos) && GsonHelper.toJson(dtos).equals(GsonHelper.toJson(mBannerDTOS))){
            updateStatus(2);
            return ;
        }

        mBannerDTOS = dtos == null ? new ArrayList<BannerDTO>() : dtos;
        mBannerView.bindData(mBannerDTOS);

        if(dtos == null || dtos.size() == 0){
            if(mRemoteLoadFailure) {
                updateStatus(3);
            }
        } else {
            if(view != null){
                view.setVisibility(View.VISIBLE);
            }
            updateStatus(2);
        }

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getCommand() != null && restTag != null){
            if (!request.getCommand().toString().equals(restTag)){
                return true;
            }
        }
        mFinishLoadFromRemote = true;
        ListBannersResponse listBannersResponse = ((ListBannersRestResponse) response).getResponse();
        mMoreRouter = listBannersResponse == null ? "" : listBannersResponse.getMoreRouter();
        List<BannerDTO> list = listBannersResponse == null ? null : listBannersResponse.getDtos();
        refreshBanner(list);

        if(CollectionUtils.isEmpty(list) && mCurrentStatus != 3){
            updateStatus(4);
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        onGetBannerFailed();
        ELog.logToFile(Banner.class.getSimpleName(), request.getApi() + StringFog.decrypt("") + errorCode + StringFog.decrypt("") + errorMessage, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                mFinishLoadFromRemote = true;
                break;
            case QUIT:
                onGetBannerFailed();
                ELog.logToFile(Banner.class.getSimpleName(), request.getApi() + StringFog.decrypt(""), null);
                break;
            default:
                break;
        }
    }

    private void onGetBannerFailed() {
        mFinishLoadFromRemote = true;
        if(mFinishLoadFromLocal) {
            //远程端加载失败了，本地数据还在，.那么走正常逻辑
            if(CollectionUtils.isEmpty(mBannerDTOS)) {
                updateStatus(3);
            } else {
                updateStatus(2);
            }

        } else {
            mRemoteLoadFailure = true;
        }
    }

    @Override
    public void onViewMoreClicked() {
        ModuleDispatchingController.forward(mActivity, null, mMoreRouter);
    }

    @Override
    protected boolean isUnifiedSettingWidgetCorner() {
        if(mBannerView != null) {
            return mBannerView.isUnifiedSettingWidgetCorner();
        }
        return super.isUnifiedSettingWidgetCorner();
    }

    public boolean isGangWanGalleryBannerView() {
        return mBannerView != null && mBannerView instanceof GangWanGalleryBannerView;
    }

    public void setFirstIndex(boolean isFirst) {
        if(mBannerView != null) {
            mBannerView.setFirstIndex(isFirst);
        }
    }
}
