package com.taltevo.android.vendor.module.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.vendor.module.meeting.R;

/**
 * Typed references to the views of layout_oa_meeting_detail_unfinished.
 */
public final class LayoutOaMeetingDetailUnfinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOaMeetingCancel;

  @NonNull
  public final SubmitMaterialButton smbEditMeeting;

  private LayoutOaMeetingDetailUnfinishedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOaMeetingCancel, @NonNull SubmitMaterialButton smbEditMeeting) {
    this.rootView = rootView;
    this.llOaMeetingCancel = llOaMeetingCancel;
    this.smbEditMeeting = smbEditMeeting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOaMeetingDetailUnfinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOaMeetingDetailUnfinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oa_meeting_detail_unfinished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOaMeetingDetailUnfinishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_oa_meeting_cancel;
      LinearLayout llOaMeetingCancel = rootView.findViewById(id);
      if (llOaMeetingCancel == null) {
        break missingId;
      }

      id = R.id.smb_edit_meeting;
      SubmitMaterialButton smbEditMeeting = rootView.findViewById(id);
      if (smbEditMeeting == null) {
        break missingId;
      }

      return new LayoutOaMeetingDetailUnfinishedBinding((LinearLayout) rootView, llOaMeetingCancel, smbEditMeeting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
