/*
 * Binds one choose-doors list item: a ConstraintLayout root holding a check ImageView and
 * TextViews for door name, group and owner name. inflate creates the tree from the layout resource
 * and passes it to bind. bind resolves the four children in order and builds the binding only if
 * all are present; otherwise it throws, naming the first missing id.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Instances exist only through bind, so each of the four public view fields is non-null on a
 * returned binding.
 */
public final class AclinkRecyclerItemEcardChooseDoorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvOwnerName;

  private AclinkRecyclerItemEcardChooseDoorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvDoorName, @NonNull TextView tvGroup,
      @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDoorName = tvDoorName;
    this.tvGroup = tvGroup;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkRecyclerItemEcardChooseDoorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the item root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkRecyclerItemEcardChooseDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root itself; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.aclink_recycler_item_ecard_choose_doors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkRecyclerItemEcardChooseDoorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Checks run iv_check, tv_door_name, tv_group, tv_owner_name, and id keeps whichever was last
    // tried. If both tv_group and tv_owner_name are absent, tv_group is the one reported.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_door_name;
      TextView tvDoorName = rootView.findViewById(id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new AclinkRecyclerItemEcardChooseDoorsBinding((ConstraintLayout) rootView, ivCheck,
          tvDoorName, tvGroup, tvOwnerName);
    }
    // Turns the failing id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
