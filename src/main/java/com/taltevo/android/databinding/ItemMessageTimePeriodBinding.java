package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class ItemMessageTimePeriodBinding implements ViewBinding {
    public final ImageView ivNavigationNickname;
    private final ConstraintLayout rootView;
    public final TextView tvTime;
    public final TextView tvTitle;

    private ItemMessageTimePeriodBinding(ConstraintLayout rootView, ImageView ivNavigationNickname, TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.ivNavigationNickname = ivNavigationNickname;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMessageTimePeriodBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMessageTimePeriodBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_message_time_period, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMessageTimePeriodBinding bind(View view) {
        int id = R.id.iv_navigation_nickname;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.tv_time;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.tv_title;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    return new ItemMessageTimePeriodBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException(StringFog.decrypt("") + view.getResources().getResourceName(id));
    }
}
