package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_admin_warning_visitor_face_detail_activity; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdminWarningVisitorFaceDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitButton actionCheck;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final SubmitButton cancelWarning;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCaptureRecord;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvFaceId;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvRiskStatus;

  private AclinkAdminWarningVisitorFaceDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull SubmitButton actionCheck, @NonNull FrameLayout avatarContainer, @NonNull SubmitButton cancelWarning, @NonNull ImageView ivAvatar, @NonNull TextView tvCaptureRecord, @NonNull TextView tvCheckStatus, @NonNull TextView tvFaceId, @NonNull TextView tvIdType, @NonNull TextView tvRiskStatus) {
    this.rootView = rootView;
    this.actionCheck = actionCheck;
    this.avatarContainer = avatarContainer;
    this.cancelWarning = cancelWarning;
    this.ivAvatar = ivAvatar;
    this.tvCaptureRecord = tvCaptureRecord;
    this.tvCheckStatus = tvCheckStatus;
    this.tvFaceId = tvFaceId;
    this.tvIdType = tvIdType;
    this.tvRiskStatus = tvRiskStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdminWarningVisitorFaceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdminWarningVisitorFaceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_warning_visitor_face_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdminWarningVisitorFaceDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_check;
      SubmitButton actionCheck = rootView.findViewById(id);
      if (actionCheck == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      FrameLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.cancel_warning;
      SubmitButton cancelWarning = rootView.findViewById(id);
      if (cancelWarning == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_capture_record;
      TextView tvCaptureRecord = rootView.findViewById(id);
      if (tvCaptureRecord == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = rootView.findViewById(id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_face_id;
      TextView tvFaceId = rootView.findViewById(id);
      if (tvFaceId == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView tvIdType = rootView.findViewById(id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tv_risk_status;
      TextView tvRiskStatus = rootView.findViewById(id);
      if (tvRiskStatus == null) {
        break missingId;
      }

      return new AclinkAdminWarningVisitorFaceDetailActivityBinding((LinearLayout) rootView, actionCheck, avatarContainer, cancelWarning, ivAvatar, tvCaptureRecord, tvCheckStatus, tvFaceId, tvIdType, tvRiskStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
