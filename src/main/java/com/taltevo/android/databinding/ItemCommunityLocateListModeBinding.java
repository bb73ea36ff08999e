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
import com.taltevo.android.vendor.modual.community.ui.view.NearbyTagView;

/** Binds the views of R.layout.item_community_locate_list_mode (written by hand in the form of the generated bindings). */
public final class ItemCommunityLocateListModeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutCommunity;

    @NonNull
    public final LinearLayout layoutLocate;

    @NonNull
    public final NearbyTagView tagNearby;

    @NonNull
    public final TextView tvLocate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRelocate;

    private ItemCommunityLocateListModeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCommunity, @NonNull LinearLayout layoutLocate, @NonNull NearbyTagView tagNearby, @NonNull TextView tvLocate, @NonNull TextView tvName, @NonNull TextView tvRelocate) {
        this.rootView = rootView;
        this.layoutCommunity = layoutCommunity;
        this.layoutLocate = layoutLocate;
        this.tagNearby = tagNearby;
        this.tvLocate = tvLocate;
        this.tvName = tvName;
        this.tvRelocate = tvRelocate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityLocateListModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityLocateListModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_community_locate_list_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityLocateListModeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_community;
            LinearLayout layoutCommunity = rootView.findViewById(id);
            if (layoutCommunity == null) {
                break missingId;
            }

            id = R.id.layout_locate;
            LinearLayout layoutLocate = rootView.findViewById(id);
            if (layoutLocate == null) {
                break missingId;
            }

            id = R.id.tag_nearby;
            NearbyTagView tagNearby = rootView.findViewById(id);
            if (tagNearby == null) {
                break missingId;
            }

            id = R.id.tv_locate;
            TextView tvLocate = rootView.findViewById(id);
            if (tvLocate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_relocate;
            TextView tvRelocate = rootView.findViewById(id);
            if (tvRelocate == null) {
                break missingId;
            }

            return new ItemCommunityLocateListModeBinding((LinearLayout) rootView, layoutCommunity, layoutLocate, tagNearby, tvLocate, tvName, tvRelocate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
