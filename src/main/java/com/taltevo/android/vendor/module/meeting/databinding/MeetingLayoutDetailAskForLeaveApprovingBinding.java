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
 * Typed references to the views of meeting_layout_detail_ask_for_leave_approving.
 */
public final class MeetingLayoutDetailAskForLeaveApprovingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitMaterialButton btnApprovingCancelLeave;

  @NonNull
  public final TextView tvApprovalType;

  @NonNull
  public final TextView tvApprovalUser;

  private MeetingLayoutDetailAskForLeaveApprovingBinding(@NonNull LinearLayout rootView, @NonNull SubmitMaterialButton btnApprovingCancelLeave, @NonNull TextView tvApprovalType, @NonNull TextView tvApprovalUser) {
    this.rootView = rootView;
    this.btnApprovingCancelLeave = btnApprovingCancelLeave;
    this.tvApprovalType = tvApprovalType;
    this.tvApprovalUser = tvApprovalUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingLayoutDetailAskForLeaveApprovingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingLayoutDetailAskForLeaveApprovingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_layout_detail_ask_for_leave_approving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingLayoutDetailAskForLeaveApprovingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_approving_cancel_leave;
      SubmitMaterialButton btnApprovingCancelLeave = rootView.findViewById(id);
      if (btnApprovingCancelLeave == null) {
        break missingId;
      }

      id = R.id.tv_approval_type;
      TextView tvApprovalType = rootView.findViewById(id);
      if (tvApprovalType == null) {
        break missingId;
      }

      id = R.id.tv_approval_user;
      TextView tvApprovalUser = rootView.findViewById(id);
      if (tvApprovalUser == null) {
        break missingId;
      }

      return new MeetingLayoutDetailAskForLeaveApprovingBinding((LinearLayout) rootView, btnApprovingCancelLeave, tvApprovalType, tvApprovalUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
