/*
 * Wraps the recycler_item_single_choice layout, holding its ConstraintLayout root, an
 * AppCompatImageView under iv_checked and two TextViews under tv_alias and tv_name. The inflate
 * overloads create the tree and call bind. bind checks the three ids in that order and throws on
 * the first one absent.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class RecyclerItemSingleChoiceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivChecked;

    @NonNull
    public final TextView tvAlias;

    @NonNull
    public final TextView tvName;

    private RecyclerItemSingleChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivChecked, @NonNull TextView tvAlias,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.tvAlias = tvAlias;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places getRoot() into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is always the layout root. When attachToParent
        // is true, addView attaches it and parent must be non-null.
        View root = inflater.inflate(R.layout.recycler_item_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemSingleChoiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If iv_checked exists but tv_alias does not, the second break exits with id equal to
        // R.id.tv_alias, and tv_name is never looked up.
        missingId: {
            id = R.id.iv_checked;
            AppCompatImageView ivChecked = rootView.findViewById(id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.tv_alias;
            TextView tvAlias = rootView.findViewById(id);
            if (tvAlias == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // All three views were found; the cast requires a ConstraintLayout root.
            return new RecyclerItemSingleChoiceBinding((ConstraintLayout) rootView, ivChecked,
                    tvAlias, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
