package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

/** View binding for R.layout.fragment_family_member_choose (written by hand in the form of the generated ones). */
public final class FragmentFamilyMemberChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView contactsFamilyMemberList;

    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final LinearLayout linearlayout;

    @NonNull
    public final TextView tvFamilyName;

    private FragmentFamilyMemberChooseBinding(@NonNull LinearLayout rootView,
            @NonNull ListView contactsFamilyMemberList,
            @NonNull FrameLayout layoutContainer,
            @NonNull LinearLayout linearlayout,
            @NonNull TextView tvFamilyName) {
        this.rootView = rootView;
        this.contactsFamilyMemberList = contactsFamilyMemberList;
        this.layoutContainer = layoutContainer;
        this.linearlayout = linearlayout;
        this.tvFamilyName = tvFamilyName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFamilyMemberChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyMemberChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_family_member_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyMemberChooseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contacts_family_member_list;
            ListView contactsFamilyMemberList = rootView.findViewById(id);
            if (contactsFamilyMemberList == null) {
                break missingId;
            }

            id = R.id.layout_container;
            FrameLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.linearlayout;
            LinearLayout linearlayout = rootView.findViewById(id);
            if (linearlayout == null) {
                break missingId;
            }

            id = R.id.tv_family_name;
            TextView tvFamilyName = rootView.findViewById(id);
            if (tvFamilyName == null) {
                break missingId;
            }

            return new FragmentFamilyMemberChooseBinding((LinearLayout) rootView, contactsFamilyMemberList, layoutContainer, linearlayout, tvFamilyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
