/*
 * Wraps the standard_tab_main_bulge_item layout: a ConstraintLayout root with a FrameLayout, two
 * NetworkImageViews under img_tab and img_tab_selected, a TextView under tv_tab_title and a plain
 * View under view_badge_holder. The inflate overloads create the tree and call bind. bind resolves
 * these five children in that order and throws a NullPointerException with the first missing id's
 * resource name.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public final class StandardTabMainBulgeItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final NetworkImageView imgTab;

    @NonNull
    public final NetworkImageView imgTabSelected;

    @NonNull
    public final TextView tvTabTitle;

    /**
     * Typed only as View, so bind accepts any widget class placed under view_badge_holder.
     */
    @NonNull
    public final View viewBadgeHolder;

    private StandardTabMainBulgeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull NetworkImageView imgTab,
            @NonNull NetworkImageView imgTabSelected, @NonNull TextView tvTabTitle,
            @NonNull View viewBadgeHolder) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imgTab = imgTab;
        this.imgTabSelected = imgTabSelected;
        this.tvTabTitle = tvTabTitle;
        this.viewBadgeHolder = viewBadgeHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StandardTabMainBulgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StandardTabMainBulgeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root for bind. parent only supplies layout params
        // unless attachToParent is true, in which case it must be non-null for addView.
        View root = inflater.inflate(R.layout.standard_tab_main_bulge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StandardTabMainBulgeItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if only img_tab_selected is missing, frameLayout and img_tab are found, the
        // third break fires, and id stays R.id.img_tab_selected.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.img_tab;
            NetworkImageView imgTab = rootView.findViewById(id);
            if (imgTab == null) {
                break missingId;
            }

            id = R.id.img_tab_selected;
            NetworkImageView imgTabSelected = rootView.findViewById(id);
            if (imgTabSelected == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            TextView tvTabTitle = rootView.findViewById(id);
            if (tvTabTitle == null) {
                break missingId;
            }

            id = R.id.view_badge_holder;
            View viewBadgeHolder = rootView.findViewById(id);
            if (viewBadgeHolder == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast needs a ConstraintLayout root.
            return new StandardTabMainBulgeItemBinding((ConstraintLayout) rootView, frameLayout,
                    imgTab, imgTabSelected, tvTabTitle, viewBadgeHolder);
        }
        // Resource name of the failing id, appended after the decrypted prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
