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
 * Typed references to the views of view_oa_meeting_detail_status_attend.
 */
public final class ViewOaMeetingDetailStatusAttendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitMaterialButton smbCancelAttend;

  private ViewOaMeetingDetailStatusAttendBinding(@NonNull LinearLayout rootView, @NonNull SubmitMaterialButton smbCancelAttend) {
    this.rootView = rootView;
    this.smbCancelAttend = smbCancelAttend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOaMeetingDetailStatusAttendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOaMeetingDetailStatusAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_oa_meeting_detail_status_attend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOaMeetingDetailStatusAttendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smb_cancel_attend;
      SubmitMaterialButton smbCancelAttend = rootView.findViewById(id);
      if (smbCancelAttend == null) {
        break missingId;
      }

      return new ViewOaMeetingDetailStatusAttendBinding((LinearLayout) rootView, smbCancelAttend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
