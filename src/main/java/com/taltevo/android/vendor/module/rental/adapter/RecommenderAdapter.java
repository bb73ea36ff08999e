package com.taltevo.android.vendor.module.rental.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.customsp.rest.rentalv2.RentalRecommendUser;

import java.util.List;

/** The recommenders a booking can name, one line each. */
public class RecommenderAdapter extends BaseAdapter {

    private final List<RentalRecommendUser> mUsers;

    public RecommenderAdapter(List<RentalRecommendUser> users) {
        mUsers = users;
    }

    @Override
    public int getCount() {
        return mUsers == null ? 0 : mUsers.size();
    }

    @Override
    public RentalRecommendUser getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        Long id = getItem(position).getId();
        return id == null ? position : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getUserName());
        return convertView;
    }
}
