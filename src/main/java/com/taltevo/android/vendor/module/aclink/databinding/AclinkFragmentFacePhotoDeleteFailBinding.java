/*
 * Binds the aclink_fragment_face_photo_delete_fail layout: a LinearLayout root, a retake button,
 * an avatar, an included privacy-agreement section and a text view. The inflate overloads create
 * the tree and delegate to bind. bind resolves four ids in a fixed order and wraps the included
 * container in its own binding as soon as it is found. The result is returned only if all steps
 * succeed. The first missing id causes an exception naming that id.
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

public final class AclinkFragmentFacePhotoDeleteFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetake;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A nested binding for the included section, built by bind from the privacy_agreement_container
   * view.
   */
  @NonNull
  public final AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer;

  @NonNull
  public final TextView tvSupportDoors;

  /**
   * Only bind constructs instances, after every lookup passed, so all fields here are non-null.
   */
  private AclinkFragmentFacePhotoDeleteFailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetake, @NonNull ImageView ivAvatar,
      @NonNull AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer,
      @NonNull TextView tvSupportDoors) {
    this.rootView = rootView;
    this.btnRetake = btnRetake;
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
  public static AclinkFragmentFacePhotoDeleteFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout parameters, but attachment always goes through addView.
   * attachToParent true with a null parent fails there.
   */
  @NonNull
  public static AclinkFragmentFacePhotoDeleteFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_face_photo_delete_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentFacePhotoDeleteFailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in this order, and the first null breaks to the error path. For example, if
    // btn_retake and tv_support_doors are both missing, the message names btn_retake.
    missingId: {
      id = R.id.btn_retake;
      MaterialButton btnRetake = rootView.findViewById(id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_container;
      // Found as a plain View; its inner structure is resolved by the nested binding below.
      View privacyAgreementContainer = rootView.findViewById(id);
      if (privacyAgreementContainer == null) {
        break missingId;
      }
      // The nested bind runs before tv_support_doors is looked up. If that later lookup fails,
      // this nested binding is built and then dropped. Exceptions from the nested bind propagate
      // uncaught.
      AclinkLayoutFacePrivacyAgreementBinding binding_privacyAgreementContainer = AclinkLayoutFacePrivacyAgreementBinding.bind(privacyAgreementContainer);

      id = R.id.tv_support_doors;
      TextView tvSupportDoors = rootView.findViewById(id);
      if (tvSupportDoors == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups succeeded.
      return new AclinkFragmentFacePhotoDeleteFailBinding((LinearLayout) rootView, btnRetake, ivAvatar,
          binding_privacyAgreementContainer, tvSupportDoors);
    }
    // id still holds the failed id, and it is resolved to a full resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
