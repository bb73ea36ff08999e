/*
 * Wraps the recycler_item_continuous_nested_scroll layout: a ConstraintLayout root holding two
 * CardViews, a NetworkAspectRatioImageView and four TextViews for date, description, tag and
 * title. Either inflate overload creates the tree and hands it to bind. bind resolves the seven
 * children in declaration order and builds a holder with final fields only if every one exists.
 * Otherwise it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.aspectratioview.NetworkAspectRatioImageView;

public final class RecyclerItemContinuousNestedScrollBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot with its ConstraintLayout type, so callers need no
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final NetworkAspectRatioImageView networkAspectRatioImageView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    private RecyclerItemContinuousNestedScrollBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull CardView cardView2,
            @NonNull NetworkAspectRatioImageView networkAspectRatioImageView,
            @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvTag,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.networkAspectRatioImageView = networkAspectRatioImageView;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemContinuousNestedScrollBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the inflater creates no layout params for the root, and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemContinuousNestedScrollBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so it returns the layout root rather
        // than the parent. addView below attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_item_continuous_nested_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemContinuousNestedScrollBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each of the seven lookups stores its id first. With cardView and cardView2 present but
        // networkAspectRatioImageView absent, the third break leaves id at
        // R.id.networkAspectRatioImageView.
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = rootView.findViewById(id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.networkAspectRatioImageView;
            NetworkAspectRatioImageView networkAspectRatioImageView = rootView.findViewById(id);
            if (networkAspectRatioImageView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached after all seven views were found; rootView must be a ConstraintLayout
            // for this cast to succeed.
            return new RecyclerItemContinuousNestedScrollBinding((ConstraintLayout) rootView, cardView,
                    cardView2, networkAspectRatioImageView, tvDate, tvDescription, tvTag, tvTitle);
        }
        // Builds the error text from the decrypted prefix and the failing id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
