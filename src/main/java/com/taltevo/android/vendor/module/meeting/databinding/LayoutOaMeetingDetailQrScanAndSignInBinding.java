package com.taltevo.android.vendor.module.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.meeting.R;

/**
 * Typed references to the views of layout_oa_meeting_detail_qr_scan_and_sign_in.
 */
public final class LayoutOaMeetingDetailQrScanAndSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qrscanSigninTitle;

  @NonNull
  public final TextView tvAccessPeriodOfValidity;

  @NonNull
  public final TextView tvSignInTime;

  private LayoutOaMeetingDetailQrScanAndSignInBinding(@NonNull LinearLayout rootView, @NonNull TextView qrscanSigninTitle, @NonNull TextView tvAccessPeriodOfValidity, @NonNull TextView tvSignInTime) {
    this.rootView = rootView;
    this.qrscanSigninTitle = qrscanSigninTitle;
    this.tvAccessPeriodOfValidity = tvAccessPeriodOfValidity;
    this.tvSignInTime = tvSignInTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOaMeetingDetailQrScanAndSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOaMeetingDetailQrScanAndSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oa_meeting_detail_qr_scan_and_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOaMeetingDetailQrScanAndSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qrscan_signin_title;
      TextView qrscanSigninTitle = rootView.findViewById(id);
      if (qrscanSigninTitle == null) {
        break missingId;
      }

      id = R.id.tv_access_period_of_validity;
      TextView tvAccessPeriodOfValidity = rootView.findViewById(id);
      if (tvAccessPeriodOfValidity == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_time;
      TextView tvSignInTime = rootView.findViewById(id);
      if (tvSignInTime == null) {
        break missingId;
      }

      return new LayoutOaMeetingDetailQrScanAndSignInBinding((LinearLayout) rootView, qrscanSigninTitle, tvAccessPeriodOfValidity, tvSignInTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
