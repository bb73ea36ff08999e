/*
 * Binds the aclink_fragment_face_timeout layout: a LinearLayout root, a timeout image, a finish
 * button, an included privacy-agreement section and a pending-status text view. The inflate
 * overloads build the tree and pass it to bind. bind finds four ids in order and wraps the include
 * container in its own binding. It returns the result only when all are present. The first missing
 * id is reported by resource name in the thrown exception.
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

public final class AclinkFragmentFaceTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blankpageTimeout;

  @NonNull
  public final MaterialButton btnFinish;

  /**
   * Nested binding for the included section, giving typed access to the include's inner views.
   */
  @NonNull
  public final AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer;

  @NonNull
  public final TextView tvPendingText;

  /**
   * Only bind reaches this constructor, after every lookup passed, so no field can be null.
   */
  private AclinkFragmentFaceTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blankpageTimeout, @NonNull MaterialButton btnFinish,
      @NonNull AclinkLayoutFacePrivacyAgreementBinding privacyAgreementContainer,
      @NonNull TextView tvPendingText) {
    this.rootView = rootView;
    this.blankpageTimeout = blankpageTimeout;
    this.btnFinish = btnFinish;
    this.privacyAgreementContainer = privacyAgreementContainer;
    this.tvPendingText = tvPendingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentFaceTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment never happens inside the inflater; addView performs it, so attachToParent true with
   * a null parent throws there.
   */
  @NonNull
  public static AclinkFragmentFaceTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_face_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentFaceTimeoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out at once, so if blankpage_timeout and btn_finish are both missing,
    // only blankpage_timeout is reported.
    missingId: {
      id = R.id.blankpage_timeout;
      ImageView blankpageTimeout = rootView.findViewById(id);
      if (blankpageTimeout == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      MaterialButton btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_container;
      // Found as a plain View because the nested binding handles what lies inside the include.
      View privacyAgreementContainer = rootView.findViewById(id);
      if (privacyAgreementContainer == null) {
        break missingId;
      }
      // Built before tv_pending_text is looked up, so it is discarded if that view is missing.
      // Errors from the nested bind propagate uncaught.
      AclinkLayoutFacePrivacyAgreementBinding binding_privacyAgreementContainer = AclinkLayoutFacePrivacyAgreementBinding.bind(privacyAgreementContainer);

      id = R.id.tv_pending_text;
      TextView tvPendingText = rootView.findViewById(id);
      if (tvPendingText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeeded; any other root type
      // throws here.
      return new AclinkFragmentFaceTimeoutBinding((LinearLayout) rootView, blankpageTimeout,
          btnFinish, binding_privacyAgreementContainer, tvPendingText);
    }
    // Resolves the id of the missing view to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
