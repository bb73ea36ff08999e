package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

/** Binds the views of R.layout.item_community_list_mode (written by hand in the form of the generated bindings). */
public final class ItemCommunityListModeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutCommunity;

    @NonNull
    public final TextView tvName;

    private ItemCommunityListModeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCommunity, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.layoutCommunity = layoutCommunity;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityListModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityListModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_community_list_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityListModeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_community;
            LinearLayout layoutCommunity = rootView.findViewById(id);
            if (layoutCommunity == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemCommunityListModeBinding((LinearLayout) rootView, layoutCommunity, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
