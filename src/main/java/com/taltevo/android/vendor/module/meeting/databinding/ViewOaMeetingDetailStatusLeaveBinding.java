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
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.vendor.module.meeting.R;

/**
 * Typed references to the views of view_oa_meeting_detail_status_leave.
 */
public final class ViewOaMeetingDetailStatusLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitMaterialButton smbCancelLeave;

  @NonNull
  public final TextView tvLeaveReason;

  private ViewOaMeetingDetailStatusLeaveBinding(@NonNull LinearLayout rootView, @NonNull SubmitMaterialButton smbCancelLeave, @NonNull TextView tvLeaveReason) {
    this.rootView = rootView;
    this.smbCancelLeave = smbCancelLeave;
    this.tvLeaveReason = tvLeaveReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOaMeetingDetailStatusLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOaMeetingDetailStatusLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_oa_meeting_detail_status_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOaMeetingDetailStatusLeaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smb_cancel_leave;
      SubmitMaterialButton smbCancelLeave = rootView.findViewById(id);
      if (smbCancelLeave == null) {
        break missingId;
      }

      id = R.id.tv_leave_reason;
      TextView tvLeaveReason = rootView.findViewById(id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      return new ViewOaMeetingDetailStatusLeaveBinding((LinearLayout) rootView, smbCancelLeave, tvLeaveReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
