package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class ItemMessageGroupChatBinding implements ViewBinding {
    public final DividerWithMarginXlBinding divider;
    public final FrameLayout layoutAvatar;
    private final ConstraintLayout rootView;
    public final TextView tvCategory;
    public final TextView tvMemberCount;
    public final TextView tvName;

    private ItemMessageGroupChatBinding(ConstraintLayout rootView, DividerWithMarginXlBinding divider, FrameLayout layoutAvatar, TextView tvCategory, TextView tvMemberCount, TextView tvName) {
        this.rootView = rootView;
        this.divider = divider;
        this.layoutAvatar = layoutAvatar;
        this.tvCategory = tvCategory;
        this.tvMemberCount = tvMemberCount;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMessageGroupChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMessageGroupChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_message_group_chat, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMessageGroupChatBinding bind(View view) {
        int id = R.id.divider;
        View findViewById = view.findViewById(id);
        if (findViewById != null) {
            DividerWithMarginXlBinding bind = DividerWithMarginXlBinding.bind(findViewById);
            id = R.id.layout_avatar;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
            if (frameLayout != null) {
                id = R.id.tv_category;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.tv_member_count;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = R.id.tv_name;
                        TextView textView3 = (TextView) view.findViewById(id);
                        if (textView3 != null) {
                            return new ItemMessageGroupChatBinding((ConstraintLayout) view, bind, frameLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringFog.decrypt("") + view.getResources().getResourceName(id));
    }
}
