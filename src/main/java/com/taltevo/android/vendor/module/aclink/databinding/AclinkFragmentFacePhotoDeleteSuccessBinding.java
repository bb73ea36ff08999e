/*
 * Binds the aclink_fragment_face_photo_delete_success layout: a LinearLayout root, an acknowledge
 * button, an avatar, an included privacy-agreement section and a text view. Callers inflate
 * through either overload or bind an existing tree. bind checks four ids in order and turns the
 * included container into its own binding along the way. It returns a binding only when nothing is
 * missing. Otherwise it throws with the name of the first absent id.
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

public final class AclinkFragmentFacePhotoDeleteSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnKnow;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Wraps the included section so its children are reachable as typed fields through this nested
   * binding.
   */
  @NonNull
  public final AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer;

  @NonNull
  public final TextView tvSupportDoors;

  /**
   * Reachable only from bind after all lookups succeeded, so none of these final fields is ever
   * null.
   */
  private AclinkFragmentFacePhotoDeleteSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnKnow, @NonNull ImageView ivAvatar,
      @NonNull AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer,
      @NonNull TextView tvSupportDoors) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivAvatar = ivAvatar;
    this.privacyAgreementContainer = privacyAgreementContainer;
    this.tvSupportDoors = tvSupportDoors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentFacePhotoDeleteSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it when requested. attachToParent true therefore
   * requires a non-null parent.
   */
  @NonNull
  public static AclinkFragmentFacePhotoDeleteSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_face_photo_delete_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentFacePhotoDeleteSuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The first null lookup jumps out, so only one missing id is reported. If btn_know and
    // iv_avatar are both missing, btn_know is named.
    missingId: {
      id = R.id.btn_know;
      MaterialButton btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_container;
      // Kept as a plain View because the nested binding, not this class, resolves what is inside
      // the include.
      View privacyAgreementContainer = rootView.findViewById(id);
      if (privacyAgreementContainer == null) {
        break missingId;
      }
      // Created before tv_support_doors is checked, so a later missing view discards this nested
      // binding. Any exception from the nested bind is not caught here.
      AclinkLayoutFacePrivacyAgreementBinding binding_privacyAgreementContainer = AclinkLayoutFacePrivacyAgreementBinding.bind(privacyAgreementContainer);

      id = R.id.tv_support_doors;
      TextView tvSupportDoors = rootView.findViewById(id);
      if (tvSupportDoors == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; another root type throws ClassCastException here.
      return new AclinkFragmentFacePhotoDeleteSuccessBinding((LinearLayout) rootView, btnKnow,
          ivAvatar, binding_privacyAgreementContainer, tvSupportDoors);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
