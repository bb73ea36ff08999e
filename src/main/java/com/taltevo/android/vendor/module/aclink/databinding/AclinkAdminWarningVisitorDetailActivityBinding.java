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
 * Holds one typed reference per id in R.layout.aclink_admin_warning_visitor_detail_activity; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdminWarningVisitorDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView riskStatus;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenDoorRecord;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecentTravelTime;

  private AclinkAdminWarningVisitorDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView riskStatus, @NonNull TextView tvCheckStatus, @NonNull TextView tvIdType, @NonNull TextView tvName, @NonNull TextView tvOpenDoorRecord, @NonNull TextView tvPhone, @NonNull TextView tvRecentTravelTime) {
    this.rootView = rootView;
    this.riskStatus = riskStatus;
    this.tvCheckStatus = tvCheckStatus;
    this.tvIdType = tvIdType;
    this.tvName = tvName;
    this.tvOpenDoorRecord = tvOpenDoorRecord;
    this.tvPhone = tvPhone;
    this.tvRecentTravelTime = tvRecentTravelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdminWarningVisitorDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdminWarningVisitorDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_warning_visitor_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdminWarningVisitorDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.risk_status;
      TextView riskStatus = rootView.findViewById(id);
      if (riskStatus == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = rootView.findViewById(id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView tvIdType = rootView.findViewById(id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_door_record;
      TextView tvOpenDoorRecord = rootView.findViewById(id);
      if (tvOpenDoorRecord == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_recent_travel_time;
      TextView tvRecentTravelTime = rootView.findViewById(id);
      if (tvRecentTravelTime == null) {
        break missingId;
      }

      return new AclinkAdminWarningVisitorDetailActivityBinding((LinearLayout) rootView, riskStatus, tvCheckStatus, tvIdType, tvName, tvOpenDoorRecord, tvPhone, tvRecentTravelTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
