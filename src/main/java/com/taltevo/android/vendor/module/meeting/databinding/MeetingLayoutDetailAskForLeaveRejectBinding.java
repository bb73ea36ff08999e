package com.taltevo.android.vendor.module.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.meeting.R;

/**
 * Typed references to the views of meeting_layout_detail_ask_for_leave_reject.
 */
public final class MeetingLayoutDetailAskForLeaveRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRejectAskForLeave;

  @NonNull
  public final MaterialButton btnRejectViewDetail;

  private MeetingLayoutDetailAskForLeaveRejectBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRejectAskForLeave, @NonNull MaterialButton btnRejectViewDetail) {
    this.rootView = rootView;
    this.btnRejectAskForLeave = btnRejectAskForLeave;
    this.btnRejectViewDetail = btnRejectViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingLayoutDetailAskForLeaveRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingLayoutDetailAskForLeaveRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_layout_detail_ask_for_leave_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingLayoutDetailAskForLeaveRejectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_reject_ask_for_leave;
      MaterialButton btnRejectAskForLeave = rootView.findViewById(id);
      if (btnRejectAskForLeave == null) {
        break missingId;
      }

      id = R.id.btn_reject_view_detail;
      MaterialButton btnRejectViewDetail = rootView.findViewById(id);
      if (btnRejectViewDetail == null) {
        break missingId;
      }

      return new MeetingLayoutDetailAskForLeaveRejectBinding((LinearLayout) rootView, btnRejectAskForLeave, btnRejectViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
