package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_admin_face_entry_user_info_dialog; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdminFaceEntryUserInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final View dashDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvApartment;

  @NonNull
  public final TextView tvApartmentTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhotoStatus;

  @NonNull
  public final TextView tvUserName;

  private AclinkAdminFaceEntryUserInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull View dashDivider, @NonNull View divider, @NonNull ImageView ivAvatar, @NonNull ImageView ivCancel, @NonNull TextView tvApartment, @NonNull TextView tvApartmentTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhotoStatus, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.dashDivider = dashDivider;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.tvApartment = tvApartment;
    this.tvApartmentTitle = tvApartmentTitle;
    this.tvPhone = tvPhone;
    this.tvPhotoStatus = tvPhotoStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdminFaceEntryUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdminFaceEntryUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_face_entry_user_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdminFaceEntryUserInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.dash_divider;
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_apartment;
      TextView tvApartment = rootView.findViewById(id);
      if (tvApartment == null) {
        break missingId;
      }

      id = R.id.tv_apartment_title;
      TextView tvApartmentTitle = rootView.findViewById(id);
      if (tvApartmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_photo_status;
      TextView tvPhotoStatus = rootView.findViewById(id);
      if (tvPhotoStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new AclinkAdminFaceEntryUserInfoDialogBinding((LinearLayout) rootView, btnCancel, btnContinue, dashDivider, divider, ivAvatar, ivCancel, tvApartment, tvApartmentTitle, tvPhone, tvPhotoStatus, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
