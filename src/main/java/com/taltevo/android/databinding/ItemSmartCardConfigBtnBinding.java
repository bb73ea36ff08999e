package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public final class ItemSmartCardConfigBtnBinding implements ViewBinding {
    public final NetworkImageView icon;
    public final ImageView ivArrow;
    private final LinearLayout rootView;
    public final TextView tvName;

    private ItemSmartCardConfigBtnBinding(LinearLayout rootView, NetworkImageView icon, ImageView ivArrow, TextView tvName) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivArrow = ivArrow;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSmartCardConfigBtnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemSmartCardConfigBtnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_smart_card_config_btn, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSmartCardConfigBtnBinding bind(View view) {
        int id = R.id.icon;
        NetworkImageView networkImageView = (NetworkImageView) view.findViewById(id);
        if (networkImageView != null) {
            id = R.id.iv_arrow;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.tv_name;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    return new ItemSmartCardConfigBtnBinding((LinearLayout) view, networkImageView, imageView, textView);
                }
            }
        }
        throw new NullPointerException(StringFog.decrypt("") + view.getResources().getResourceName(id));
    }
}
