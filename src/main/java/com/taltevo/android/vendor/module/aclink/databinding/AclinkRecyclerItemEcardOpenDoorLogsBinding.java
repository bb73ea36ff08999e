/*
 * Binds one open-door-log list item, whose root is a RelativeLayout rather than a
 * ConstraintLayout, with three TextViews for info, time and open method. inflate builds the tree
 * from the layout resource and passes it to bind. bind finds the three children in order and
 * returns the binding, or throws, naming the first missing id.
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

/**
 * Only bind creates instances, after null-checking each lookup, so all three public TextViews are
 * non-null.
 */
public final class AclinkRecyclerItemEcardOpenDoorLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOpenDoorTime;

  @NonNull
  public final TextView tvOpenMethod;

  private AclinkRecyclerItemEcardOpenDoorLogsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvInfo, @NonNull TextView tvOpenDoorTime, @NonNull TextView tvOpenMethod) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvOpenDoorTime = tvOpenDoorTime;
    this.tvOpenMethod = tvOpenMethod;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers get the root's concrete type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkRecyclerItemEcardOpenDoorLogsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkRecyclerItemEcardOpenDoorLogsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this item's root; addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.aclink_recycler_item_ecard_open_door_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkRecyclerItemEcardOpenDoorLogsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Checks go tv_info, tv_open_door_time, tv_open_method; if tv_info and tv_open_method are
      // both missing, tv_info is reported.
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_open_door_time;
      TextView tvOpenDoorTime = rootView.findViewById(id);
      if (tvOpenDoorTime == null) {
        break missingId;
      }

      id = R.id.tv_open_method;
      TextView tvOpenMethod = rootView.findViewById(id);
      if (tvOpenMethod == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException.
      return new AclinkRecyclerItemEcardOpenDoorLogsBinding((RelativeLayout) rootView, tvInfo,
          tvOpenDoorTime, tvOpenMethod);
    }
    // Converts the failing id into its package:type/name form so the exception message names the
    // view resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
