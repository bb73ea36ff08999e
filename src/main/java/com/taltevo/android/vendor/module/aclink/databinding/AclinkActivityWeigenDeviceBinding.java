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

/**
 * Holds one typed reference per id in R.layout.aclink_activity_weigen_device; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkActivityWeigenDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutShowDetails;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEnterStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScanOpen;

  private AclinkActivityWeigenDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutShowDetails, @NonNull TextView tvAddress, @NonNull TextView tvConfig, @NonNull TextView tvDelete, @NonNull TextView tvDescription, @NonNull TextView tvEnterStatus, @NonNull TextView tvName, @NonNull TextView tvReset, @NonNull TextView tvScanOpen) {
    this.rootView = rootView;
    this.layoutLocation = layoutLocation;
    this.layoutShowDetails = layoutShowDetails;
    this.tvAddress = tvAddress;
    this.tvConfig = tvConfig;
    this.tvDelete = tvDelete;
    this.tvDescription = tvDescription;
    this.tvEnterStatus = tvEnterStatus;
    this.tvName = tvName;
    this.tvReset = tvReset;
    this.tvScanOpen = tvScanOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityWeigenDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityWeigenDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_weigen_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityWeigenDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_location;
      LinearLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_show_details;
      LinearLayout layoutShowDetails = rootView.findViewById(id);
      if (layoutShowDetails == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = rootView.findViewById(id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_enter_status;
      TextView tvEnterStatus = rootView.findViewById(id);
      if (tvEnterStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_scan_open;
      TextView tvScanOpen = rootView.findViewById(id);
      if (tvScanOpen == null) {
        break missingId;
      }

      return new AclinkActivityWeigenDeviceBinding((LinearLayout) rootView, layoutLocation, layoutShowDetails, tvAddress, tvConfig, tvDelete, tvDescription, tvEnterStatus, tvName, tvReset, tvScanOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
