package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.Constant;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.DefaultNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.ArrayList;
import java.util.List;

/** The apps in a grid of four columns (an app may be wider, see its itemWidth). */
public class DefaultNavigatorView extends BaseNavigatorView {

    private static final int COLUMNS = 4;

    private SpanVariableGridView mGridView;
    private DefaultNavigatorViewAdapter mAdapter;
    private final List<LaunchPadApp> mApps = new ArrayList<>();

    public DefaultNavigatorView(Activity activity, LayoutInflater layoutInflater, int launchPadType, Long layoutId,
                                ItemGroupDTO itemGroup, OnDataListener onDataListener) {
        super(activity, layoutInflater, launchPadType, layoutId, itemGroup, onDataListener);
    }

    @Override
    public View getView(ViewGroup contentLayout, LinearLayout parent) {
        mGridView = new SpanVariableGridView(mActivity);
        mGridView.setNumColumns(COLUMNS);
        mGridView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter = new DefaultNavigatorViewAdapter(mActivity, mLayoutInflater);
        mAdapter.setOnNavigatorItemListener(this);
        mGridView.setAdapter(mAdapter);
        return mGridView;
    }

    @Override
    public void bindData(List<LaunchPadApp> apps, List<LaunchPadCategoryDTO> categories) {
        mApps.clear();
        if (apps != null) {
            mApps.addAll(apps);
        }
        if (mAdapter != null) {
            mAdapter.setData(new ArrayList<>(mApps));
        }
    }

    @Override
    public boolean isDataEmpty() {
        return mApps.isEmpty();
    }

    @Override
    public Integer getContentBackgroundColor() {
        return ContextCompat.getColor(mActivity, mAppearanceStyle == 2
                ? Constant.LAUNCHPAD_BACKGROUND_COLOR_DARK : R.color.bg_white);
    }
}
