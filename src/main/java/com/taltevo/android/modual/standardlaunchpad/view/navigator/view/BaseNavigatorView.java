package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.LaunchPadTrackUtils;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.List;

/**
 * How a navigator widget shows its apps (one class per style, see ViewStyleMapping). A tapped
 * app is opened by its router through the module dispatcher, which checks its access first.
 */
public abstract class BaseNavigatorView implements OnNavigatorItemListener {

    protected Activity mActivity;
    protected LayoutInflater mLayoutInflater;
    protected int mLaunchPadType;
    protected Long mLayoutId;
    protected ItemGroupDTO mItemGroup;
    protected OnDataListener mOnDataListener;
    protected int mWidgetCornersRadius;
    protected Byte mPageType;
    protected int mAppearanceStyle;

    public BaseNavigatorView(Activity activity, LayoutInflater layoutInflater, int launchPadType, Long layoutId,
                             ItemGroupDTO itemGroup, OnDataListener onDataListener) {
        mActivity = activity;
        mLayoutInflater = layoutInflater;
        mLaunchPadType = launchPadType;
        mLayoutId = layoutId;
        mItemGroup = itemGroup;
        mOnDataListener = onDataListener;
    }

    /** The view, built into the widget's column (parent) inside its content layout. */
    public abstract View getView(ViewGroup contentLayout, LinearLayout parent);

    /** Shows the apps; categories are given for tab styles. */
    public abstract void bindData(List<LaunchPadApp> apps, List<LaunchPadCategoryDTO> categories);

    public abstract boolean isDataEmpty();

    public void setWidgetCornersRadius(int widgetCornersRadius) {
        mWidgetCornersRadius = widgetCornersRadius;
    }

    public void setPageType(Byte pageType) {
        mPageType = pageType;
    }

    /** The content background this style wants, null to keep the widget's. */
    public Integer getContentBackgroundColor() {
        return null;
    }

    public void updateAppearanceStyle(int appearanceStyle) {
        mAppearanceStyle = appearanceStyle;
    }

    public boolean isUnifiedSettingWidgetCorner() {
        return true;
    }

    public void onDestory() {
    }

    @Override
    public void onItemClicked(View view, LaunchPadApp app) {
        if (app == null) {
            return;
        }
        LaunchPadTrackUtils.trackItemClick(app, mLaunchPadType);
        ModuleDispatchingController.forward(mActivity, app.getAccessControlType(), app.getRouter());
    }

    @Override
    public void onItemDelete(View view, LaunchPadApp app) {
    }
}
