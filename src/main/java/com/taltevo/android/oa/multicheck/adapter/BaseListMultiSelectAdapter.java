package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/** A list of choices, each ticked when the selected list holds it. */
public abstract class BaseListMultiSelectAdapter<Multi, Selected> extends BaseAdapter {

    protected final Context mContext;
    private List<Multi> mList = new ArrayList<>();
    private List<Selected> mSelectedList = new ArrayList<>();

    public BaseListMultiSelectAdapter(Context context, List<Multi> list, List<Selected> selectedList) {
        mContext = context;
        if (list != null) {
            mList = list;
        }
        if (selectedList != null) {
            mSelectedList = selectedList;
        }
    }

    public void setList(List<Multi> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setSelectedList(List<Selected> selectedList) {
        mSelectedList = selectedList == null ? new ArrayList<>() : selectedList;
        notifyDataSetChanged();
    }

    public List<Selected> getSelectedList() {
        return mSelectedList;
    }

    protected abstract String getText(Multi item);

    protected abstract boolean isSelected(Multi item, List<Selected> selectedList);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Multi getItem(int position) {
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
        Multi item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(getText(item));
        view.findViewById(R.id.iv_checked).setVisibility(isSelected(item, mSelectedList) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
