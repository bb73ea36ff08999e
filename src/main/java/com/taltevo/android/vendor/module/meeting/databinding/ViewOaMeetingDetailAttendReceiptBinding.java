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
 * Typed references to the views of view_oa_meeting_detail_attend_receipt.
 */
public final class ViewOaMeetingDetailAttendReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitMaterialButton smbReceiptAttend;

  @NonNull
  public final SubmitMaterialButton smbReceiptLeave;

  @NonNull
  public final TextView tvReceiptBarDesc;

  @NonNull
  public final TextView tvReceiptBarTitle;

  private ViewOaMeetingDetailAttendReceiptBinding(@NonNull LinearLayout rootView, @NonNull SubmitMaterialButton smbReceiptAttend, @NonNull SubmitMaterialButton smbReceiptLeave, @NonNull TextView tvReceiptBarDesc, @NonNull TextView tvReceiptBarTitle) {
    this.rootView = rootView;
    this.smbReceiptAttend = smbReceiptAttend;
    this.smbReceiptLeave = smbReceiptLeave;
    this.tvReceiptBarDesc = tvReceiptBarDesc;
    this.tvReceiptBarTitle = tvReceiptBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOaMeetingDetailAttendReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOaMeetingDetailAttendReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_oa_meeting_detail_attend_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOaMeetingDetailAttendReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smb_receipt_attend;
      SubmitMaterialButton smbReceiptAttend = rootView.findViewById(id);
      if (smbReceiptAttend == null) {
        break missingId;
      }

      id = R.id.smb_receipt_leave;
      SubmitMaterialButton smbReceiptLeave = rootView.findViewById(id);
      if (smbReceiptLeave == null) {
        break missingId;
      }

      id = R.id.tv_receipt_bar_desc;
      TextView tvReceiptBarDesc = rootView.findViewById(id);
      if (tvReceiptBarDesc == null) {
        break missingId;
      }

      id = R.id.tv_receipt_bar_title;
      TextView tvReceiptBarTitle = rootView.findViewById(id);
      if (tvReceiptBarTitle == null) {
        break missingId;
      }

      return new ViewOaMeetingDetailAttendReceiptBinding((LinearLayout) rootView, smbReceiptAttend, smbReceiptLeave, tvReceiptBarDesc, tvReceiptBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
