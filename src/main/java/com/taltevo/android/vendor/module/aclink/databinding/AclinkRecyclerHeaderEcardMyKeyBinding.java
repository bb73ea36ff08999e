/*
 * Binds the my-key header layout: a ConstraintLayout root holding a Flow helper, a warning
 * ImageView, four ShadowLayout containers and two TextViews. inflate builds the tree from the
 * layout resource and hands it to bind. bind resolves each child in a fixed order and constructs
 * the binding only once all eight are found. If any is missing, it throws instead, naming the
 * first id that failed.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;
import com.lihang.ShadowLayout;

/**
 * The constructor is private, so instances come only from bind, which checks every child; every
 * public field is therefore non-null once a binding is returned.
 */
public final class AclinkRecyclerHeaderEcardMyKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ShadowLayout shadowContainer1;

  @NonNull
  public final ShadowLayout shadowContainer2;

  @NonNull
  public final ShadowLayout shadowContainer3;

  @NonNull
  public final ShadowLayout shadowContainer4;

  @NonNull
  public final TextView tvOpenDoorLogs;

  @NonNull
  public final TextView tvTempAuth;

  private AclinkRecyclerHeaderEcardMyKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flow, @NonNull ImageView ivWarning, @NonNull ShadowLayout shadowContainer1,
      @NonNull ShadowLayout shadowContainer2, @NonNull ShadowLayout shadowContainer3,
      @NonNull ShadowLayout shadowContainer4, @NonNull TextView tvOpenDoorLogs,
      @NonNull TextView tvTempAuth) {
    this.rootView = rootView;
    this.flow = flow;
    this.ivWarning = ivWarning;
    this.shadowContainer1 = shadowContainer1;
    this.shadowContainer2 = shadowContainer2;
    this.shadowContainer3 = shadowContainer3;
    this.shadowContainer4 = shadowContainer4;
    this.tvOpenDoorLogs = tvOpenDoorLogs;
    this.tvTempAuth = tvTempAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkRecyclerHeaderEcardMyKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkRecyclerHeaderEcardMyKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root rather than the
    // parent; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.aclink_recycler_header_ecard_my_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkRecyclerHeaderEcardMyKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The lookups run in field order, so when several views are absent, id holds the first one
    // checked. For example, a layout lacking both iv_warning and tv_temp_auth reports iv_warning.
    missingId: {
      id = R.id.flow;
      // findViewById searches the whole subtree under the root, so these views need not be direct
      // children of it.
      Flow flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = rootView.findViewById(id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.shadow_container1;
      ShadowLayout shadowContainer1 = rootView.findViewById(id);
      if (shadowContainer1 == null) {
        break missingId;
      }

      id = R.id.shadow_container2;
      ShadowLayout shadowContainer2 = rootView.findViewById(id);
      if (shadowContainer2 == null) {
        break missingId;
      }

      id = R.id.shadow_container3;
      ShadowLayout shadowContainer3 = rootView.findViewById(id);
      if (shadowContainer3 == null) {
        break missingId;
      }

      id = R.id.shadow_container4;
      ShadowLayout shadowContainer4 = rootView.findViewById(id);
      if (shadowContainer4 == null) {
        break missingId;
      }

      id = R.id.tv_open_door_logs;
      TextView tvOpenDoorLogs = rootView.findViewById(id);
      if (tvOpenDoorLogs == null) {
        break missingId;
      }

      id = R.id.tv_temp_auth;
      TextView tvTempAuth = rootView.findViewById(id);
      if (tvTempAuth == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, which getRoot also
      // promises; any other root throws ClassCastException.
      return new AclinkRecyclerHeaderEcardMyKeyBinding((ConstraintLayout) rootView, flow, ivWarning,
          shadowContainer1, shadowContainer2, shadowContainer3, shadowContainer4, tvOpenDoorLogs,
          tvTempAuth);
    }
    // Converts the failing numeric id into its package:type/name form so the exception names the
    // view resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name, raised as a
    // NullPointerException.
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
