/*
 * Binds the aclink_fragment_face_processing layout: a LinearLayout root, a refresh button, an
 * avatar, an included privacy-agreement section and a pending-status text view. Inflation through
 * either overload ends in bind. bind resolves four ids in sequence and wraps the include container
 * in a nested binding. The outer binding is created only after all are present. A missing id
 * produces an exception carrying that id's resource name.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;
import com.google.android.material.button.MaterialButton;

public final class AclinkFragmentFaceProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Nested binding for the included section, created in bind from the privacy_agreement_container
   * view.
   */
  @NonNull
  public final AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer;

  @NonNull
  public final TextView tvPendingText;

  /**
   * Called only from bind once every view was found, so all fields are guaranteed non-null.
   */
  private AclinkFragmentFaceProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull ImageView ivAvatar,
      @NonNull AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer,
      @NonNull TextView tvPendingText) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivAvatar = ivAvatar;
    this.privacyAgreementContainer = privacyAgreementContainer;
    this.tvPendingText = tvPendingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentFaceProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; attachment, when asked for,
   * happens through addView and needs a non-null parent.
   */
  @NonNull
  public static AclinkFragmentFaceProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_face_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentFaceProcessingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Order decides which id is reported: with btn_refresh and tv_pending_text both absent,
    // btn_refresh is named, because the first null ends the block.
    missingId: {
      id = R.id.btn_refresh;
      MaterialButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_container;
      // Fetched as a plain View and handed to the nested binding, which resolves the include's own
      // children.
      View privacyAgreementContainer = rootView.findViewById(id);
      if (privacyAgreementContainer == null) {
        break missingId;
      }
      // Runs before tv_pending_text is checked, so a failure there discards this nested binding.
      // Exceptions thrown by the nested bind escape this method.
      AclinkLayoutFacePrivacyAgreementBinding binding_privacyAgreementContainer = AclinkLayoutFacePrivacyAgreementBinding.bind(privacyAgreementContainer);

      id = R.id.tv_pending_text;
      TextView tvPendingText = rootView.findViewById(id);
      if (tvPendingText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails with ClassCastException here.
      return new AclinkFragmentFaceProcessingBinding((LinearLayout) rootView, btnRefresh, ivAvatar,
          binding_privacyAgreementContainer, tvPendingText);
    }
    // id still refers to the lookup that failed, and it is resolved to a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
