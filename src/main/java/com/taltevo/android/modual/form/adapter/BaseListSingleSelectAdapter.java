package com.taltevo.android.modual.form.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/** A list of choices of which one (the selected one) carries a tick. */
public abstract class BaseListSingleSelectAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    private List<T> mList = new ArrayList<>();
    protected T mSelected;

    public BaseListSingleSelectAdapter(Context context, List<T> list, T selected) {
        mContext = context;
        if (list != null) {
            mList = list;
        }
        mSelected = selected;
    }

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** The text a choice shows. */
    protected abstract String getText(T item);

    /** Whether the choice is the selected one. */
    protected abstract boolean isSelected(T item, T selected);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.list_item_form_select, parent, false);
        T item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(getText(item));
        view.findViewById(R.id.iv_checked).setVisibility(mSelected != null && isSelected(item, mSelected) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
