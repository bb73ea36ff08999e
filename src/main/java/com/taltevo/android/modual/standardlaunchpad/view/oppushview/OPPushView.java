package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.OPPushCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest.ListOPPushCommand;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest.ListOPPushRequest;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest.ListOPPushResponse;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest.ListOPPushRestResponse;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollSmallSquareView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollSquareView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollWideView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.OPPushBaseView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.OPPushWidgetStyle;

/**
 * The launch pad's OPPush widget: its group's style ({@link OPPushWidgetStyle}) chooses the view
 * that shows the items the server lists for the group; the items are kept per request, so the last
 * ones show at once the next time.
 */
public class OPPushView extends LaunchPadBaseView implements RestCallback {

    private FrameLayout mContainer;
    private OPPushBaseView mOPPushView;
    private OPPushWidgetStyle mStyle;
    private ListOPPushRequest mRequest;

    public OPPushView(BaseFragment fragment, LayoutInflater inflater, Handler handler, RequestHandler requestHandler) {
        super(fragment, inflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mContainer = new FrameLayout(mActivity);
        return mContainer;
    }

    /** The view of a style, null for a style this widget does not show. */
    private OPPushBaseView newOPPushView(OPPushWidgetStyle style) {
        if (style == null) {
            return null;
        }
        switch (style) {
            case HORIZONTAL_SCROLL_SQUARE_VIEW:
                return new HorizontalScrollSquareView(mActivity);
            case HORIZONTAL_SCROLL_SMALL_SQUARE_VIEW:
                return new HorizontalScrollSmallSquareView(mActivity);
            case HORIZONTAL_SCROLL_WIDE_VIEW:
                return new HorizontalScrollWideView(mActivity);
            default:
                return null;
        }
    }

    @Override
    public void bindView() {
        OPPushWidgetStyle style = OPPushWidgetStyle.fromCode(mItemGroup.getStyle());
        if (mOPPushView == null || style != mStyle) {
            mContainer.removeAllViews();
            mStyle = style;
            mOPPushView = newOPPushView(style);
            if (mOPPushView == null) {
                updateStatus(STATUS_EMPTY);
                return;
            }
            mContainer.addView(mOPPushView.getView(mLayoutInflater, mContainer),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        configAndShowTitleView(() -> {
            if (!TextUtils.isEmpty(mItemGroup.getTitleUrl())) {
                ModuleDispatchingController.forward(mActivity, null, mItemGroup.getTitleUrl());
            }
        });
        updateStatus(STATUS_LOADING);
        showCache();
        updateData();
    }

    /** Shows the items kept for the request; true if there are any. */
    private boolean showCache() {
        Cursor cursor = OPPushCache.get(mActivity, apiKey());
        boolean any = cursor.getCount() > 0;
        mOPPushView.changeCursor(cursor);
        if (any) {
            updateStatus(STATUS_SUCCESS);
        }
        return any;
    }

    private ListOPPushCommand command() {
        ListOPPushCommand cmd = new ListOPPushCommand();
        cmd.setLayoutId(mLayoutId);
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        return cmd;
    }

    private String apiKey() {
        return new ListOPPushRequest(mActivity, command()).getApiKey();
    }

    @Override
    public void updateData() {
        super.updateData();
        if (mOPPushView == null) {
            return;
        }
        cancelUpdateData();
        mRequest = new ListOPPushRequest(mActivity, command());
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public Integer getExposeEventNo() {
        return null;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (mOPPushView == null) {
            return true;
        }
        ListOPPushResponse result = ((ListOPPushRestResponse) response).getResponse();
        OPPushCache.update(mActivity, apiKey(), result == null ? null : result.getItems());
        mOPPushView.setModuleId(result == null ? null : result.getModuleId());
        if (!showCache()) {
            updateStatus(STATUS_EMPTY);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        if (mCurrentStatus != STATUS_SUCCESS) {
            updateStatus(STATUS_FAILED);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT && mCurrentStatus != STATUS_SUCCESS) {
            updateStatus(STATUS_FAILED);
        }
    }

    @Override
    public void onDestroy() {
        if (mOPPushView != null) {
            mOPPushView.changeCursor(null);
        }
        super.onDestroy();
    }
}
