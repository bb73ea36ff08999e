package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;

import java.util.List;

/** The organising companies; the chosen one carries a tick. */
public class ActivitySelectCompanyAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ActivityCompanyEntity> mList;
    private long mSelectCompanyId = -1;

    public ActivitySelectCompanyAdapter(Context context, List<ActivityCompanyEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectCompanyId(long id) {
        mSelectCompanyId = id;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ActivityCompanyEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.list_item_form_select, parent, false);
        ActivityCompanyEntity entity = getItem(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(entity.getName());
        view.findViewById(R.id.iv_checked).setVisibility(entity.getId() == mSelectCompanyId ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
