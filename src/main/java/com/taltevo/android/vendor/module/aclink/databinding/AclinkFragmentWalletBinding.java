package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/** Holds the views of aclink_fragment_wallet that the code uses. */
public final class AclinkFragmentWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddPass;

  @NonNull
  public final Button btnShowDoorAuths;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final FrameLayout topLayout;

  private AclinkFragmentWalletBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddPass, @NonNull Button btnShowDoorAuths, @NonNull LinearLayout contentContainer, @NonNull TextView tvCardNo, @NonNull TextView tvTips, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.btnAddPass = btnAddPass;
    this.btnShowDoorAuths = btnShowDoorAuths;
    this.contentContainer = contentContainer;
    this.tvCardNo = tvCardNo;
    this.tvTips = tvTips;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkFragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_pass;
      Button btnAddPass = rootView.findViewById(id);
      if (btnAddPass == null) {
        break missingId;
      }

      id = R.id.btn_show_door_auths;
      Button btnShowDoorAuths = rootView.findViewById(id);
      if (btnShowDoorAuths == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      FrameLayout topLayout = (FrameLayout) rootView;

      return new AclinkFragmentWalletBinding((FrameLayout) rootView, btnAddPass, btnShowDoorAuths, contentContainer, tvCardNo, tvTips, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
