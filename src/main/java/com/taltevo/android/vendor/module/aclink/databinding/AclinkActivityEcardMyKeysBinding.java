package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/** Holds the views of aclink_activity_ecard_my_keys that the code uses. */
public final class AclinkActivityEcardMyKeysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AclinkRecyclerHeaderEcardMyKeyBinding headerLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout topKeysTips;

  @NonNull
  public final TextView tvTopSetting;

  private AclinkActivityEcardMyKeysBinding(@NonNull LinearLayout rootView, @NonNull AclinkRecyclerHeaderEcardMyKeyBinding headerLayout, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout topKeysTips, @NonNull TextView tvTopSetting) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topKeysTips = topKeysTips;
    this.tvTopSetting = tvTopSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityEcardMyKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityEcardMyKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_ecard_my_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityEcardMyKeysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout_ = rootView.findViewById(id);
      if (headerLayout_ == null) {
        break missingId;
      }
      AclinkRecyclerHeaderEcardMyKeyBinding headerLayout = AclinkRecyclerHeaderEcardMyKeyBinding.bind(headerLayout_);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_keys_tips;
      LinearLayout topKeysTips = rootView.findViewById(id);
      if (topKeysTips == null) {
        break missingId;
      }

      id = R.id.tv_top_setting;
      TextView tvTopSetting = rootView.findViewById(id);
      if (tvTopSetting == null) {
        break missingId;
      }

      return new AclinkActivityEcardMyKeysBinding((LinearLayout) rootView, headerLayout, ivClose, recyclerView, smartRefreshLayout, topKeysTips, tvTopSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
