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
 * Holds one typed reference per id in R.layout.aclink_admin_face_entry_shot_result_activity; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdminFaceEntryShotResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUploadNext;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvResultTips;

  @NonNull
  public final TextView tvUserInfo;

  private AclinkAdminFaceEntryShotResultActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnUploadNext, @NonNull ImageView ivAvatar, @NonNull TextView tvResultTips, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.btnUploadNext = btnUploadNext;
    this.ivAvatar = ivAvatar;
    this.tvResultTips = tvResultTips;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdminFaceEntryShotResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdminFaceEntryShotResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_face_entry_shot_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdminFaceEntryShotResultActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_upload_next;
      Button btnUploadNext = rootView.findViewById(id);
      if (btnUploadNext == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_result_tips;
      TextView tvResultTips = rootView.findViewById(id);
      if (tvResultTips == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      return new AclinkAdminFaceEntryShotResultActivityBinding((LinearLayout) rootView, btnUploadNext, ivAvatar, tvResultTips, tvUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
