/*
 * Wraps the relocation_layout_goods_text_item layout, a LinearLayout root with two TextViews found
 * under the ids count and name. inflate builds the tree and passes it to bind. bind looks up
 * count, then name, and throws a NullPointerException naming whichever is absent first.
 */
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

public final class RelocationLayoutGoodsTextItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView name;

    private RelocationLayoutGoodsTextItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView count, @NonNull TextView name) {
        this.rootView = rootView;
        this.count = count;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelocationLayoutGoodsTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelocationLayoutGoodsTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; parent only supplies layout
        // params here and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.relocation_layout_goods_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelocationLayoutGoodsTextItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // When both views are missing, only count is reported, because the first break exits
        // before name is tried.
        missingId: {
            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            return new RelocationLayoutGoodsTextItemBinding((LinearLayout) rootView, count, name);
        }
        // The failing id is turned into its resource name and appended to the decrypted prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
