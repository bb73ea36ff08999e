package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/** Holds the views of aclink_activity_my_key_detail that the code uses. */
public final class AclinkActivityMyKeyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout tempTimeContainer;

  @NonNull
  public final AclinkLayoutKeyToolBinding toolLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvTempAuth;

  @NonNull
  public final TextView tvTime;

  private AclinkActivityMyKeyDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout contentContainer, @NonNull View divider, @NonNull LinearLayout tempTimeContainer, @NonNull AclinkLayoutKeyToolBinding toolLayout, @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvOwnerName, @NonNull TextView tvTempAuth, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.tempTimeContainer = tempTimeContainer;
    this.toolLayout = toolLayout;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvOwnerName = tvOwnerName;
    this.tvTempAuth = tvTempAuth;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityMyKeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityMyKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_my_key_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityMyKeyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.temp_time_container;
      LinearLayout tempTimeContainer = rootView.findViewById(id);
      if (tempTimeContainer == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      View toolLayout_ = rootView.findViewById(id);
      if (toolLayout_ == null) {
        break missingId;
      }
      AclinkLayoutKeyToolBinding toolLayout = AclinkLayoutKeyToolBinding.bind(toolLayout_);

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_temp_auth;
      TextView tvTempAuth = rootView.findViewById(id);
      if (tvTempAuth == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AclinkActivityMyKeyDetailBinding((FrameLayout) rootView, container, contentContainer, divider, tempTimeContainer, toolLayout, tvCount, tvName, tvOwnerName, tvTempAuth, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
