package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

/** The Wi-Fi networks in range, one a row; the one the phone is on is marked. */
public class WifiAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ScanResult> mData;
    private String mCurWifi;

    public WifiAdapter(Context context, List<ScanResult> data) {
        mContext = context;
        mData = data;
    }

    public void setCurWifi(String ssid) {
        mCurWifi = ssid;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.aclink_admin_wifi_item, parent, false);
        String ssid = getItem(position).SSID;
        ((TextView) view.findViewById(R.id.tv_name)).setText(ssid);
        view.findViewById(R.id.iv_check).setVisibility(ssid != null && ssid.equals(mCurWifi) ? View.VISIBLE : View.GONE);
        return view;
    }
}
