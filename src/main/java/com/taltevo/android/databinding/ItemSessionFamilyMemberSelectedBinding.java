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
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

public final class ItemSessionFamilyMemberSelectedBinding implements ViewBinding {
    public final CircleImageView civAvatar;
    public final ImageView ivDelete;
    private final LinearLayout rootView;
    public final TextView tvName;

    private ItemSessionFamilyMemberSelectedBinding(LinearLayout rootView, CircleImageView civAvatar, ImageView ivDelete, TextView tvName) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.ivDelete = ivDelete;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSessionFamilyMemberSelectedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemSessionFamilyMemberSelectedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_session_family_member_selected, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSessionFamilyMemberSelectedBinding bind(View view) {
        int id = R.id.civ_avatar;
        CircleImageView circleImageView = (CircleImageView) view.findViewById(id);
        if (circleImageView != null) {
            id = R.id.iv_delete;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.tv_name;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    return new ItemSessionFamilyMemberSelectedBinding((LinearLayout) view, circleImageView, imageView, textView);
                }
            }
        }
        throw new NullPointerException(StringFog.decrypt("") + view.getResources().getResourceName(id));
    }
}
