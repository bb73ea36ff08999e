package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/** Binds the views of R.layout.item_community_image_mode (written by hand in the form of the generated bindings). */
public final class ItemCommunityImageModeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NetworkImageView imgCommunity;

    @NonNull
    public final FrameLayout layoutCommunity;

    @NonNull
    public final TextView tvCommunity;

    private ItemCommunityImageModeBinding(@NonNull FrameLayout rootView, @NonNull NetworkImageView imgCommunity, @NonNull FrameLayout layoutCommunity, @NonNull TextView tvCommunity) {
        this.rootView = rootView;
        this.imgCommunity = imgCommunity;
        this.layoutCommunity = layoutCommunity;
        this.tvCommunity = tvCommunity;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityImageModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityImageModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_community_image_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityImageModeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_community;
            NetworkImageView imgCommunity = rootView.findViewById(id);
            if (imgCommunity == null) {
                break missingId;
            }

            id = R.id.layout_community;
            FrameLayout layoutCommunity = rootView.findViewById(id);
            if (layoutCommunity == null) {
                break missingId;
            }

            id = R.id.tv_community;
            TextView tvCommunity = rootView.findViewById(id);
            if (tvCommunity == null) {
                break missingId;
            }

            return new ItemCommunityImageModeBinding((FrameLayout) rootView, imgCommunity, layoutCommunity, tvCommunity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
