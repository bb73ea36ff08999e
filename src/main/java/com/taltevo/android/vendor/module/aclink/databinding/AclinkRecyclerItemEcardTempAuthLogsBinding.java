/*
 * Binds the views of the aclink_recycler_item_ecard_temp_auth_logs layout, a RelativeLayout root
 * with four TextViews, to typed public fields. Each inflate overload creates the view tree and
 * hands it to bind. Callers holding an already inflated view, such as a recycled item, call bind
 * directly. bind finds each child by id and returns a fully populated binding, or throws naming
 * the first id it could not find.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

public final class AclinkRecyclerItemEcardTempAuthLogsBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvDoorName;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvStatus;

    private AclinkRecyclerItemEcardTempAuthLogsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCreateTime, @NonNull TextView tvDoorName, @NonNull TextView tvNickName,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvCreateTime = tvCreateTime;
        this.tvDoorName = tvDoorName;
        this.tvNickName = tvNickName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AclinkRecyclerItemEcardTempAuthLogsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AclinkRecyclerItemEcardTempAuthLogsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so a parent passed here only supplies layout params;
        // attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.aclink_recycler_item_ecard_temp_auth_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AclinkRecyclerItemEcardTempAuthLogsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it still names the first view
        // that was missing.
        int id;
        // A null lookup breaks out of this labelled block and skips the return; execution reaches
        // the throw below only in that case.
        missingId: {
            id = R.id.tv_create_time;
            TextView tvCreateTime = rootView.findViewById(id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_door_name;
            TextView tvDoorName = rootView.findViewById(id);
            if (tvDoorName == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; passing a view of another
            // type to bind throws ClassCastException here.
            return new AclinkRecyclerItemEcardTempAuthLogsBinding((RelativeLayout) rootView,
                    tvCreateTime, tvDoorName, tvNickName, tvStatus);
        }
        // getResourceName turns the numeric id into a readable name such as package:id/tv_status,
        // which is appended to the message from StringFog.decrypt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
