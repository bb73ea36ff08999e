package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

/** Binds the views of R.layout.item_community_locate_image_mode (written by hand in the form of the generated bindings). */
public final class ItemCommunityLocateImageModeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemCommunityImageModeBinding communityContent;

    @NonNull
    public final FrameLayout layoutCommunity;

    @NonNull
    public final LinearLayout layoutLocate;

    @NonNull
    public final TextView tvLocate;

    @NonNull
    public final TextView tvRelocate;

    private ItemCommunityLocateImageModeBinding(@NonNull LinearLayout rootView, @NonNull ItemCommunityImageModeBinding communityContent, @NonNull FrameLayout layoutCommunity, @NonNull LinearLayout layoutLocate, @NonNull TextView tvLocate, @NonNull TextView tvRelocate) {
        this.rootView = rootView;
        this.communityContent = communityContent;
        this.layoutCommunity = layoutCommunity;
        this.layoutLocate = layoutLocate;
        this.tvLocate = tvLocate;
        this.tvRelocate = tvRelocate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityLocateImageModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityLocateImageModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_community_locate_image_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityLocateImageModeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.community_content;
            View communityContentView = rootView.findViewById(id);
            if (communityContentView == null) {
                break missingId;
            }
            ItemCommunityImageModeBinding communityContent = ItemCommunityImageModeBinding.bind(communityContentView);

            id = R.id.layout_community;
            FrameLayout layoutCommunity = rootView.findViewById(id);
            if (layoutCommunity == null) {
                break missingId;
            }

            id = R.id.layout_locate;
            LinearLayout layoutLocate = rootView.findViewById(id);
            if (layoutLocate == null) {
                break missingId;
            }

            id = R.id.tv_locate;
            TextView tvLocate = rootView.findViewById(id);
            if (tvLocate == null) {
                break missingId;
            }

            id = R.id.tv_relocate;
            TextView tvRelocate = rootView.findViewById(id);
            if (tvRelocate == null) {
                break missingId;
            }

            return new ItemCommunityLocateImageModeBinding((LinearLayout) rootView, communityContent, layoutCommunity, layoutLocate, tvLocate, tvRelocate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
