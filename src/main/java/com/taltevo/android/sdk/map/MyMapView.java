package com.taltevo.android.sdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.taltevo.android.R;

/** A map with a "locate me" button in its corner; the button is enabled when the map has moved away. */
public class MyMapView extends FrameLayout {

    private final MapView mMapView;
    private final BaiduMap mMap;
    private final Button mRelocateBtn;

    public MyMapView(Context context) {
        this(context, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMapView = new MapView(context);
        mMap = mMapView.getMap();
        addView(mMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRelocateBtn = new Button(context);
        mRelocateBtn.setId(R.id.btn_relocate);
        mRelocateBtn.setBackgroundResource(R.drawable.map_relocate);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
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

    public void setRelocateEnable(boolean enable) {
        mRelocateBtn.setEnabled(enable);
    }
}
