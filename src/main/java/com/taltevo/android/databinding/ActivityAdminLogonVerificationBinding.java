package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.keyboard.CodeInputEditText;

/**
 * Holds the views of activity_admin_logon_verification: the masked phone, the code entry, the
 * retry button and the frame the number keyboard goes in, under a LinearLayout root.
 */
public final class ActivityAdminLogonVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final CodeInputEditText editCode;

  @NonNull
  public final FrameLayout layoutKeyboard;

  @NonNull
  public final TextView tvAdminPhone;

  private ActivityAdminLogonVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRetry, @NonNull CodeInputEditText editCode,
      @NonNull FrameLayout layoutKeyboard, @NonNull TextView tvAdminPhone) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.editCode = editCode;
    this.layoutKeyboard = layoutKeyboard;
    this.tvAdminPhone = tvAdminPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminLogonVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminLogonVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_admin_logon_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first id not found is the one named in the exception. */
  @NonNull
  public static ActivityAdminLogonVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.edit_code;
      CodeInputEditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      FrameLayout layoutKeyboard = rootView.findViewById(id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_admin_phone;
      TextView tvAdminPhone = rootView.findViewById(id);
      if (tvAdminPhone == null) {
        break missingId;
      }

      return new ActivityAdminLogonVerificationBinding((LinearLayout) rootView, btnRetry, editCode,
          layoutKeyboard, tvAdminPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
