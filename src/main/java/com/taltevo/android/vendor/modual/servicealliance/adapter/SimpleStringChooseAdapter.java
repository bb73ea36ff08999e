package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.servicealliance.fragment.SimpleStringChooseFragment;

import java.util.ArrayList;
import java.util.List;

/** The texts to choose one of. */
public class SimpleStringChooseAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SimpleStringChooseFragment.Item> mItems;

    public SimpleStringChooseAdapter(Context context, List<SimpleStringChooseFragment.Item> items) {
        mContext = context;
        mItems = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public SimpleStringChooseFragment.Item getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.list_item_form_select, parent, false);
        ((TextView) view.findViewById(R.id.tv_name)).setText(getItem(position).string);
        view.findViewById(R.id.iv_checked).setVisibility(View.INVISIBLE);
        return view;
    }
}
