package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.password.widget.OtpView;

/** Holds the views of aclink_activity_update_password that the code uses. */
public final class AclinkActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubmitButton btnSubmit;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutKeyboard;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView tvTips;

  private AclinkActivityUpdatePasswordBinding(@NonNull FrameLayout rootView, @NonNull SubmitButton btnSubmit, @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutKeyboard, @NonNull OtpView otpView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutContent = layoutContent;
    this.layoutKeyboard = layoutKeyboard;
    this.otpView = otpView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      SubmitButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      FrameLayout layoutKeyboard = rootView.findViewById(id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new AclinkActivityUpdatePasswordBinding((FrameLayout) rootView, btnSubmit, layoutContent, layoutKeyboard, otpView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
