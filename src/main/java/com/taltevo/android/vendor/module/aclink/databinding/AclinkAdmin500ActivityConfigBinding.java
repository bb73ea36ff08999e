package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_admin_500_activity_config; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdmin500ActivityConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activatedTipsContainer;

  @NonNull
  public final SubmitButton btnNext;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final LinearLayout passageContainer;

  @NonNull
  public final TextView tvPassage;

  @NonNull
  public final TextView tvTips;

  private AclinkAdmin500ActivityConfigBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activatedTipsContainer, @NonNull SubmitButton btnNext, @NonNull EditText etSn, @NonNull LinearLayout passageContainer, @NonNull TextView tvPassage, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.activatedTipsContainer = activatedTipsContainer;
    this.btnNext = btnNext;
    this.etSn = etSn;
    this.passageContainer = passageContainer;
    this.tvPassage = tvPassage;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdmin500ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdmin500ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_500_activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdmin500ActivityConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activated_tips_container;
      LinearLayout activatedTipsContainer = rootView.findViewById(id);
      if (activatedTipsContainer == null) {
        break missingId;
      }

      id = R.id.btn_next;
      SubmitButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_sn;
      EditText etSn = rootView.findViewById(id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.passage_container;
      LinearLayout passageContainer = rootView.findViewById(id);
      if (passageContainer == null) {
        break missingId;
      }

      id = R.id.tv_passage;
      TextView tvPassage = rootView.findViewById(id);
      if (tvPassage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new AclinkAdmin500ActivityConfigBinding((LinearLayout) rootView, activatedTipsContainer, btnNext, etSn, passageContainer, tvPassage, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
