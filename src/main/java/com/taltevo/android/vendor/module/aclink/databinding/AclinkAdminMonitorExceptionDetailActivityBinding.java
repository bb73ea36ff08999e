package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_admin_monitor_exception_detail_activity; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdminMonitorExceptionDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvCameraInfo;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvType;

  private AclinkAdminMonitorExceptionDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull TextView tvCameraInfo, @NonNull TextView tvCreateTime, @NonNull TextView tvOwnerName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.img = img;
    this.tvCameraInfo = tvCameraInfo;
    this.tvCreateTime = tvCreateTime;
    this.tvOwnerName = tvOwnerName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdminMonitorExceptionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdminMonitorExceptionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_monitor_exception_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdminMonitorExceptionDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_camera_info;
      TextView tvCameraInfo = rootView.findViewById(id);
      if (tvCameraInfo == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new AclinkAdminMonitorExceptionDetailActivityBinding((LinearLayout) rootView, img, tvCameraInfo, tvCreateTime, tvOwnerName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
