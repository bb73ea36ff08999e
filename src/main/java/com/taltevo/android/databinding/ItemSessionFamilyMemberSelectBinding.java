package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

public final class ItemSessionFamilyMemberSelectBinding implements ViewBinding {
    public final CircleImageView civAvatar;
    public final ConstraintLayout content;
    private final ConstraintLayout rootView;
    public final OAContactsStatusView statusView;
    public final TextView tvName;

    private ItemSessionFamilyMemberSelectBinding(ConstraintLayout rootView, CircleImageView civAvatar, ConstraintLayout content, OAContactsStatusView statusView, TextView tvName) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.content = content;
        this.statusView = statusView;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemSessionFamilyMemberSelectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemSessionFamilyMemberSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_session_family_member_select, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSessionFamilyMemberSelectBinding bind(View view) {
        int id = R.id.civ_avatar;
        CircleImageView circleImageView = (CircleImageView) view.findViewById(id);
        if (circleImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.status_view;
            OAContactsStatusView oAContactsStatusView = (OAContactsStatusView) view.findViewById(id);
            if (oAContactsStatusView != null) {
                id = R.id.tv_name;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    return new ItemSessionFamilyMemberSelectBinding((ConstraintLayout) view, circleImageView, constraintLayout, oAContactsStatusView, textView);
                }
            }
        }
        throw new NullPointerException(StringFog.decrypt("") + view.getResources().getResourceName(id));
    }
}
