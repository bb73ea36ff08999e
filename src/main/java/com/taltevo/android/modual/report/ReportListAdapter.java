package com.taltevo.android.modual.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;

/** The reasons one may report for, one row each with a mark shown on the picked one. */
public class ReportListAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mItems;

    public ReportListAdapter(Context context, String[] items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public String getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report_reason, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.select_item_tv)).setText(getItem(position));
        return convertView;
    }
}
