/*
 * Binds the aclink_remote_activity_search layout to typed fields for a screen with a toolbar, a
 * search view, a cancel TextView, a LinearLayout used for type selection, and a RecyclerView
 * inside a SmartRefreshLayout. inflate creates the views and hands them to bind, which can also be
 * used on a view that already exists. bind looks up each child by id in a fixed order and either
 * returns the complete binding or throws naming the first id it could not find. The root
 * LinearLayout is exposed twice, as getRoot and as rootContainer.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AclinkRemoteActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final LinearLayout layoutTypeSelect;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The same object as rootView, published as a public field; bind fills it by casting the root,
     * not by an id lookup.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final SearchView searchView;

    /**
     * Refresh container from the SmartRefreshLayout library; like the other children it must be
     * present or bind throws.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    private AclinkRemoteActivitySearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull LinearLayout layoutTypeSelect,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootContainer,
            @NonNull SearchView searchView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.layoutTypeSelect = layoutTypeSelect;
        this.recyclerView = recyclerView;
        this.rootContainer = rootContainer;
        this.searchView = searchView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AclinkRemoteActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AclinkRemoteActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true, addView attaches the root
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.aclink_remote_activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AclinkRemoteActivitySearchBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched so the message after the labelled block names the
        // missing view.
        int id;
        // Any null lookup breaks out here; only when every child is found does the block return
        // the binding.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.layout_type_select;
            LinearLayout layoutTypeSelect = rootView.findViewById(id);
            if (layoutTypeSelect == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Taken from the root itself, so this entry can never be missing and needs no null
            // check; the cast fails if the root is not a LinearLayout.
            LinearLayout rootContainer = (LinearLayout) rootView;

            // The id is camelCase searchView, unlike the snake_case ids around it, and must match
            // the layout exactly.
            id = R.id.searchView;
            SearchView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView and rootContainer receive the same LinearLayout instance.
            return new AclinkRemoteActivitySearchBinding((LinearLayout) rootView, btnCancel,
                    layoutTypeSelect, recyclerView, rootContainer, searchView, smartRefreshLayout,
                    toolbar);
        }
        // For example, a missing toolbar produces the StringFog.decrypt message followed by its
        // full resource name, package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
