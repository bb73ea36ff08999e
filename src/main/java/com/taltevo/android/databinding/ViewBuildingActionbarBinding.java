/*
 * Wraps the view_building_actionbar layout, a RelativeLayout root with one appcompat SearchView
 * under sv_searchview. inflate creates the tree and calls bind. Because bind needs only a single
 * lookup, it uses a plain if instead of a labeled block.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class ViewBuildingActionbarBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SearchView svSearchview;

    private ViewBuildingActionbarBinding(@NonNull RelativeLayout rootView,
            @NonNull SearchView svSearchview) {
        this.rootView = rootView;
        this.svSearchview = svSearchview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBuildingActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBuildingActionbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attaching is off. addView attaches only on
        // request, with a non-null parent.
        View root = inflater.inflate(R.layout.view_building_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBuildingActionbarBinding bind(@NonNull View rootView) {
        int id = R.id.sv_searchview;
        SearchView svSearchview = rootView.findViewById(id);
        if (svSearchview == null) {
            // Reached only when sv_searchview is absent; its resource name is appended to the
            // decrypted prefix.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                    .concat(missingId));
        }

        // The cast requires the root to be a RelativeLayout.
        return new ViewBuildingActionbarBinding((RelativeLayout) rootView, svSearchview);
    }
}
