package com.taltevo.android.modual.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;

/** The reasons to choose from on the report screen; the chosen one shows a tick (select_item_iv). */
public class ReportListAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mItems;

    public ReportListAdapter(Context context, String[] items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.length;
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.list_item_report, parent, false);
        ((TextView) view.findViewById(R.id.select_item_tv)).setText(mItems[position]);
        return view;
    }
}
