package com.taltevo.android.vendor.module.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.meeting.R;

/**
 * Typed references to the views of meeting_layout_detail_ask_for_leave_pass.
 */
public final class MeetingLayoutDetailAskForLeavePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPassViewDetail;

  @NonNull
  public final TextView tvPass;

  private MeetingLayoutDetailAskForLeavePassBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPassViewDetail, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.btnPassViewDetail = btnPassViewDetail;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingLayoutDetailAskForLeavePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingLayoutDetailAskForLeavePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_layout_detail_ask_for_leave_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingLayoutDetailAskForLeavePassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pass_view_detail;
      MaterialButton btnPassViewDetail = rootView.findViewById(id);
      if (btnPassViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      return new MeetingLayoutDetailAskForLeavePassBinding((LinearLayout) rootView, btnPassViewDetail, tvPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
