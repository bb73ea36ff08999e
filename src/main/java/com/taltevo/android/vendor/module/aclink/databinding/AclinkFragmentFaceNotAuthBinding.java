/*
 * Binds the aclink_fragment_face_not_auth layout, which has a LinearLayout root, an avatar image
 * and an included privacy-agreement section. The inflate overloads build the tree and call bind.
 * bind finds the avatar and the include container by id, then wraps the container in its own
 * AclinkLayoutFacePrivacyAgreementBinding. Only when all of this succeeds is the outer binding
 * created. A missing id ends in an exception naming that id.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

public final class AclinkFragmentFaceNotAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the included section's
   * children through this object's fields.
   */
  @NonNull
  public final AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer;

  private AclinkFragmentFaceNotAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.privacyAgreementContainer = privacyAgreementContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentFaceNotAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than by the inflater, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static AclinkFragmentFaceNotAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_face_not_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentFaceNotAuthBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first missing id; with both ids absent, only iv_avatar is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_container;
      // Looked up as a plain View because only the included layout's own binding knows its inner
      // structure.
      View privacyAgreementContainer = rootView.findViewById(id);
      if (privacyAgreementContainer == null) {
        break missingId;
      }
      // The nested bind runs on the found container. Nothing here catches its exceptions, so a
      // fault inside the included layout propagates out of this bind unchanged.
      AclinkLayoutFacePrivacyAgreementBinding binding_privacyAgreementContainer = AclinkLayoutFacePrivacyAgreementBinding.bind(privacyAgreementContainer);

      // The cast requires the root to be a LinearLayout; any other root type fails here after all
      // lookups succeeded.
      return new AclinkFragmentFaceNotAuthBinding((LinearLayout) rootView, ivAvatar,
          binding_privacyAgreementContainer);
    }
    // id holds the last id tried, which is the missing one, and it is resolved to a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
