/*
 * Wraps the post_item_key_value_router layout, exposing its LinearLayout root and three child
 * views: one ImageView and two TextViews. inflate builds the tree and delegates to bind. bind
 * resolves img_arrow, tv_keyname and tv_value in that order and stops at the first one not found.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class PostItemKeyValueRouterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final TextView tvKeyname;

    @NonNull
    public final TextView tvValue;

    private PostItemKeyValueRouterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgArrow, @NonNull TextView tvKeyname, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.tvKeyname = tvKeyname;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostItemKeyValueRouterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostItemKeyValueRouterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root rather than the parent,
        // which is what bind and its LinearLayout cast expect.
        View root = inflater.inflate(R.layout.post_item_key_value_router, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostItemKeyValueRouterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id tracks the lookup in progress. If img_arrow and tv_keyname exist but tv_value does
        // not, id ends as R.id.tv_value and the message names that entry.
        missingId: {
            id = R.id.img_arrow;
            ImageView imgArrow = rootView.findViewById(id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.tv_keyname;
            TextView tvKeyname = rootView.findViewById(id);
            if (tvKeyname == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            return new PostItemKeyValueRouterBinding((LinearLayout) rootView, imgArrow, tvKeyname,
                    tvValue);
        }
        // getResourceName yields the package:type/entry form of the id, which is appended after
        // the decrypted prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
