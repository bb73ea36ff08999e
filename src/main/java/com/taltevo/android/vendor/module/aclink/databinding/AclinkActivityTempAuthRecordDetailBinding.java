package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.vendor.module.aclink.R;

/** Holds the views of aclink_activity_temp_auth_record_detail that the code uses. */
public final class AclinkActivityTempAuthRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout authMethodContainer;

  @NonNull
  public final SubmitButton btnCancelAuth;

  @NonNull
  public final TextView tvAuthMethod;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  private AclinkActivityTempAuthRecordDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout authMethodContainer, @NonNull SubmitButton btnCancelAuth, @NonNull TextView tvAuthMethod, @NonNull TextView tvCount, @NonNull TextView tvDescription, @NonNull TextView tvDoorName, @NonNull TextView tvEndTime, @NonNull TextView tvNickname, @NonNull TextView tvNotice, @NonNull TextView tvPhone, @NonNull TextView tvStartTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.authMethodContainer = authMethodContainer;
    this.btnCancelAuth = btnCancelAuth;
    this.tvAuthMethod = tvAuthMethod;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvDoorName = tvDoorName;
    this.tvEndTime = tvEndTime;
    this.tvNickname = tvNickname;
    this.tvNotice = tvNotice;
    this.tvPhone = tvPhone;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityTempAuthRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityTempAuthRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_temp_auth_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityTempAuthRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_method_container;
      LinearLayout authMethodContainer = rootView.findViewById(id);
      if (authMethodContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel_auth;
      SubmitButton btnCancelAuth = rootView.findViewById(id);
      if (btnCancelAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_method;
      TextView tvAuthMethod = rootView.findViewById(id);
      if (tvAuthMethod == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_door_name;
      TextView tvDoorName = rootView.findViewById(id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new AclinkActivityTempAuthRecordDetailBinding((ScrollView) rootView, authMethodContainer, btnCancelAuth, tvAuthMethod, tvCount, tvDescription, tvDoorName, tvEndTime, tvNickname, tvNotice, tvPhone, tvStartTime, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
