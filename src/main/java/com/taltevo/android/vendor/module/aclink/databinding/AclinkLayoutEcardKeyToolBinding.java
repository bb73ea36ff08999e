package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/** Holds the views of aclink_layout_ecard_key_tool that the code uses. */
public final class AclinkLayoutEcardKeyToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBt;

  @NonNull
  public final Button btnBt1;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final Button btnRemote;

  @NonNull
  public final Space buttonBottomGap;

  @NonNull
  public final Space buttonGap;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutScreenshotTip;

  @NonNull
  public final LinearLayout refreshContainer;

  @NonNull
  public final FrameLayout toolRoot;

  @NonNull
  public final LinearLayout toolkitContainer;

  private AclinkLayoutEcardKeyToolBinding(@NonNull FrameLayout rootView, @NonNull Button btnBt, @NonNull Button btnBt1, @NonNull Button btnKnow, @NonNull Button btnRemote, @NonNull Space buttonBottomGap, @NonNull Space buttonGap, @NonNull ImageView imgQr, @NonNull ImageView ivRefresh, @NonNull LinearLayout layoutScreenshotTip, @NonNull LinearLayout refreshContainer, @NonNull FrameLayout toolRoot, @NonNull LinearLayout toolkitContainer) {
    this.rootView = rootView;
    this.btnBt = btnBt;
    this.btnBt1 = btnBt1;
    this.btnKnow = btnKnow;
    this.btnRemote = btnRemote;
    this.buttonBottomGap = buttonBottomGap;
    this.buttonGap = buttonGap;
    this.imgQr = imgQr;
    this.ivRefresh = ivRefresh;
    this.layoutScreenshotTip = layoutScreenshotTip;
    this.refreshContainer = refreshContainer;
    this.toolRoot = toolRoot;
    this.toolkitContainer = toolkitContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkLayoutEcardKeyToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkLayoutEcardKeyToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_layout_ecard_key_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkLayoutEcardKeyToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_bt;
      Button btnBt = rootView.findViewById(id);
      if (btnBt == null) {
        break missingId;
      }

      id = R.id.btn_bt1;
      Button btnBt1 = rootView.findViewById(id);
      if (btnBt1 == null) {
        break missingId;
      }

      id = R.id.btn_know;
      Button btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.btn_remote;
      Button btnRemote = rootView.findViewById(id);
      if (btnRemote == null) {
        break missingId;
      }

      id = R.id.button_bottom_gap;
      Space buttonBottomGap = rootView.findViewById(id);
      if (buttonBottomGap == null) {
        break missingId;
      }

      id = R.id.button_gap;
      Space buttonGap = rootView.findViewById(id);
      if (buttonGap == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = rootView.findViewById(id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_screenshot_tip;
      LinearLayout layoutScreenshotTip = rootView.findViewById(id);
      if (layoutScreenshotTip == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      LinearLayout refreshContainer = rootView.findViewById(id);
      if (refreshContainer == null) {
        break missingId;
      }

      FrameLayout toolRoot = (FrameLayout) rootView;

      id = R.id.toolkit_container;
      LinearLayout toolkitContainer = rootView.findViewById(id);
      if (toolkitContainer == null) {
        break missingId;
      }

      return new AclinkLayoutEcardKeyToolBinding((FrameLayout) rootView, btnBt, btnBt1, btnKnow, btnRemote, buttonBottomGap, buttonGap, imgQr, ivRefresh, layoutScreenshotTip, refreshContainer, toolRoot, toolkitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
