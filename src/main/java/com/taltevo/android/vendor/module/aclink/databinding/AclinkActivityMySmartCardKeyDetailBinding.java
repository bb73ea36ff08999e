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

/** Holds the views of aclink_activity_my_smart_card_key_detail that the code uses. */
public final class AclinkActivityMySmartCardKeyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout faceRecognitionContainer;

  @NonNull
  public final LinearLayout hotlineContainer;

  @NonNull
  public final LinearLayout icCardContainer;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final LinearLayout tempTimeContainer;

  @NonNull
  public final AclinkLayoutEcardKeyToolBinding toolLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHotline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvShowAuthInfo;

  @NonNull
  public final TextView tvTempAuth;

  @NonNull
  public final TextView tvTempAuthTo;

  @NonNull
  public final TextView tvTime;

  private AclinkActivityMySmartCardKeyDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout contentContainer, @NonNull View divider, @NonNull LinearLayout faceRecognitionContainer, @NonNull LinearLayout hotlineContainer, @NonNull LinearLayout icCardContainer, @NonNull LinearLayout passwordContainer, @NonNull LinearLayout tempTimeContainer, @NonNull AclinkLayoutEcardKeyToolBinding toolLayout, @NonNull TextView tvCount, @NonNull TextView tvHotline, @NonNull TextView tvName, @NonNull TextView tvOwnerName, @NonNull TextView tvShowAuthInfo, @NonNull TextView tvTempAuth, @NonNull TextView tvTempAuthTo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.faceRecognitionContainer = faceRecognitionContainer;
    this.hotlineContainer = hotlineContainer;
    this.icCardContainer = icCardContainer;
    this.passwordContainer = passwordContainer;
    this.tempTimeContainer = tempTimeContainer;
    this.toolLayout = toolLayout;
    this.tvCount = tvCount;
    this.tvHotline = tvHotline;
    this.tvName = tvName;
    this.tvOwnerName = tvOwnerName;
    this.tvShowAuthInfo = tvShowAuthInfo;
    this.tvTempAuth = tvTempAuth;
    this.tvTempAuthTo = tvTempAuthTo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityMySmartCardKeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityMySmartCardKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_my_smart_card_key_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityMySmartCardKeyDetailBinding bind(@NonNull View rootView) {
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

      id = R.id.face_recognition_container;
      LinearLayout faceRecognitionContainer = rootView.findViewById(id);
      if (faceRecognitionContainer == null) {
        break missingId;
      }

      id = R.id.hotline_container;
      LinearLayout hotlineContainer = rootView.findViewById(id);
      if (hotlineContainer == null) {
        break missingId;
      }

      id = R.id.ic_card_container;
      LinearLayout icCardContainer = rootView.findViewById(id);
      if (icCardContainer == null) {
        break missingId;
      }

      id = R.id.password_container;
      LinearLayout passwordContainer = rootView.findViewById(id);
      if (passwordContainer == null) {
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
      AclinkLayoutEcardKeyToolBinding toolLayout = AclinkLayoutEcardKeyToolBinding.bind(toolLayout_);

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_hotline;
      TextView tvHotline = rootView.findViewById(id);
      if (tvHotline == null) {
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

      id = R.id.tv_show_auth_info;
      TextView tvShowAuthInfo = rootView.findViewById(id);
      if (tvShowAuthInfo == null) {
        break missingId;
      }

      id = R.id.tv_temp_auth;
      TextView tvTempAuth = rootView.findViewById(id);
      if (tvTempAuth == null) {
        break missingId;
      }

      id = R.id.tv_temp_auth_to;
      TextView tvTempAuthTo = rootView.findViewById(id);
      if (tvTempAuthTo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AclinkActivityMySmartCardKeyDetailBinding((FrameLayout) rootView, container, contentContainer, divider, faceRecognitionContainer, hotlineContainer, icCardContainer, passwordContainer, tempTimeContainer, toolLayout, tvCount, tvHotline, tvName, tvOwnerName, tvShowAuthInfo, tvTempAuth, tvTempAuthTo, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
