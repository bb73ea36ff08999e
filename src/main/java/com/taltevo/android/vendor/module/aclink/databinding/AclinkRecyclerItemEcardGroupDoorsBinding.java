/*
 * Binds one group-doors list item: a ConstraintLayout root with door-name and owner-name
 * TextViews. inflate builds the tree from the layout resource and hands it to bind. bind resolves
 * both children by id and returns the binding, or throws, naming the first id it could not find.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * The constructor is private and only bind calls it after checking both lookups, so both public
 * fields are non-null.
 */
public final class AclinkRecyclerItemEcardGroupDoorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvOwnerName;

  private AclinkRecyclerItemEcardGroupDoorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDoorName, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.tvDoorName = tvDoorName;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkRecyclerItemEcardGroupDoorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkRecyclerItemEcardGroupDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the item root; addView attaches it only on
    // request.
    View root = inflater.inflate(R.layout.aclink_recycler_item_ecard_group_doors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkRecyclerItemEcardGroupDoorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // tv_door_name is checked first, so if both views are missing, tv_door_name is the one named
      // in the exception.
      id = R.id.tv_door_name;
      TextView tvDoorName = rootView.findViewById(id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The item layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException on this cast.
      return new AclinkRecyclerItemEcardGroupDoorsBinding((ConstraintLayout) rootView, tvDoorName,
          tvOwnerName);
    }
    // Converts the failing id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
