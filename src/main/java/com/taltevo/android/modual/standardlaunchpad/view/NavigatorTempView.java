package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.CommunityBizCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.communitybiz.FindCommunityBizForAppRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.CommunityBizDTO;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppCommand;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppRestResponse;

/**
 * 导航栏临时方案
 */
public class NavigatorTempView extends LaunchPadBaseView implements RestCallback {

    private NetworkImageView mImageView;
    private CommunityBizDTO mCommunityBizDTO;

    public NavigatorTempView(BaseFragment fragment, LayoutInflater inflater, Handler handler, RequestHandler requestHandler) {
        super(fragment, inflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_navigator_temp_view, null);
        mImageView = (NetworkImageView) mView.findViewById(R.id.imageview);
        mImageView.setOnClickListener(mMildClickListener);
        //图片按照3：1的宽高比铺满
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mView.getWidth() > 0) {
                    mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int w = mView.getWidth() - mView.getPaddingLeft() - mView.getPaddingRight();
                    int h = w / 3;
                    mImageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                }
            }
        });
        return mView;
    }

    @Override
    public void bindView() {
        loadData();
    }

    @Override
    public void updateData() {
        super.updateData();
        loadFromRemote();
    }

    @Override
    public void onDestroy() {
        mView = null;
        super.onDestroy();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mCommunityBizDTO != null && !Utils.isNullString(mCommunityBizDTO.getBizUrl())) {
                UrlHandler.redirect(mActivity, mCommunityBizDTO.getBizUrl());
            }
        }
    };

    //成功返回需要更新数据
    private void updateUI(boolean completed) {
        if (null != mCommunityBizDTO) {
            RequestManager.applyPortrait(mImageView, R.drawable.default_bg, mCommunityBizDTO.getLogoUrl());
            updateStatus(2);
        } else if (completed) {
            updateStatus(4);
        }
    }

    private void loadData() {
        mCommunityBizDTO = CommunityBizCache.get(mActivity, getRequest().getApiKey());
        updateUI(false);
        loadFromRemote();
    }

    private FindCommunityBizForAppRequest getRequest() {
        FindCommunityBizForAppCommand command = new FindCommunityBizForAppCommand();
        command.setCommunityId(CommunityHelper.getCommunityId());

        FindCommunityBizForAppRequest request = new FindCommunityBizForAppRequest(mActivity, command);
        return request;
    }

    private void loadFromRemote() {
        RestRequestBase request = getRequest();
        request.setRestCallback(this);
        mRequestHandler.call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mCommunityBizDTO = ((FindCommunityBizForAppRestResponse) response).getResponse();
        updateUI(true);
        CommunityBizCache.deleteOldThenInsertNew(mActivity, request.getApiKey(), mCommunityBizDTO);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        onGetFailed();
        ELog.logToFile(NavigatorTempView.class.getSimpleName(), request.getApi() + StringFog.decrypt("") + errorCode + StringFog.decrypt("") + errorMessage, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                onGetFailed();
                ELog.logToFile(NavigatorTempView.class.getSimpleName(), request.getApi() + StringFog.decrypt(""), null);
                break;
            default:
                break;
        }
    }

    private void onGetFailed() {
        if (mCommunityBizDTO == null) {
            updateStatus(3);
        } else {
            updateStatus(2);
        }
    }

    @Override
    public Integer getExposeEventNo() {
        return null;
    }

}
