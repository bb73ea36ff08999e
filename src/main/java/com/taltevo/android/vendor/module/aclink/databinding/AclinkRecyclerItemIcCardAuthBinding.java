/*
 * Binds the aclink_recycler_item_ic_card_auth layout, a LinearLayout root holding a nested
 * LinearLayout and four TextViews, to typed fields. The inflate overloads create the view and pass
 * it to bind, and bind can also be called directly on an existing view. Lookups run in the order
 * the fields are declared. The first missing child stops the lookup and raises a
 * NullPointerException that carries that child's resource name.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

public final class AclinkRecyclerItemIcCardAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child LinearLayout found by its own id; unlike rootView it is not the layout root.
     */
    @NonNull
    public final LinearLayout doorContainer;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    private AclinkRecyclerItemIcCardAuthBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout doorContainer, @NonNull TextView tvCompany,
            @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.doorContainer = doorContainer;
        this.tvCompany = tvCompany;
        this.tvGroup = tvGroup;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AclinkRecyclerItemIcCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a free-standing root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AclinkRecyclerItemIcCardAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView means inflate always
        // returns the item root itself; a true flag with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.aclink_recycler_item_ic_card_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AclinkRecyclerItemIcCardAuthBinding bind(@NonNull View rootView) {
        // Set before each lookup so the code after the labelled block knows which id failed.
        int id;
        missingId: {
            // If door_container is missing, the remaining four lookups are skipped and the error
            // names door_container.
            id = R.id.door_container;
            LinearLayout doorContainer = rootView.findViewById(id);
            if (doorContainer == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = rootView.findViewById(id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root must be a LinearLayout for
            // the cast to hold.
            return new AclinkRecyclerItemIcCardAuthBinding((LinearLayout) rootView, doorContainer,
                    tvCompany, tvGroup, tvName, tvStatus);
        }
        // Builds the error text from the resource name of the failing id, for example
        // package:id/tv_group, appended to the StringFog.decrypt message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
