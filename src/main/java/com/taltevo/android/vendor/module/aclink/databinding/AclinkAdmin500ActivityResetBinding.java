package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_admin_500_activity_reset; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdmin500ActivityResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout refreshContainer;

  private AclinkAdmin500ActivityResetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQR, @NonNull ImageView ivRefresh, @NonNull LinearLayout refreshContainer) {
    this.rootView = rootView;
    this.ivQR = ivQR;
    this.ivRefresh = ivRefresh;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdmin500ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdmin500ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_500_activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdmin500ActivityResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_q_r;
      ImageView ivQR = rootView.findViewById(id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      LinearLayout refreshContainer = rootView.findViewById(id);
      if (refreshContainer == null) {
        break missingId;
      }

      return new AclinkAdmin500ActivityResetBinding((LinearLayout) rootView, ivQR, ivRefresh, refreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
