package com.taltevo.android.sdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;

/*
 * Written by P11 (office modules), whose resource detail opens the address map; the part that
 * owns the map wrapper may replace it.
 */
/** A map with a "back to my position" button in its corner. */
public class MyMapView extends FrameLayout {

    private final MapView mMapView;
    private final BaiduMap mMap = new BaiduMap();
    private final Button mRelocateBtn;

    public MyMapView(Context context) {
        this(context, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMapView = new MapView(context);
        addView(mMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRelocateBtn = new Button(context);
        mRelocateBtn.setBackgroundResource(R.drawable.ph_icon);
        int size = DensityUtils.dp2px(context, 40);
        LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.START);
        params.leftMargin = params.bottomMargin = DensityUtils.dp2px(context, 12);
        addView(mRelocateBtn, params);
    }

    public MapView getMapView() {
        return mMapView;
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public Button getRelocateBtn() {
        return mRelocateBtn;
    }

    /** The button is offered when the map shows somewhere else than the device's position. */
    public void setRelocateEnable(boolean enable) {
        mRelocateBtn.setEnabled(enable);
        mRelocateBtn.setAlpha(enable ? 1f : 0.4f);
    }
}
