package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/** Holds the views of aclink_layout_key_tool that the code uses. */
public final class AclinkLayoutKeyToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hotlineContainer;

  @NonNull
  public final TextView tvHotline;

  @NonNull
  public final TextView tvShowAuthInfo;

  @NonNull
  public final TextView tvTempAuthTo;

  private AclinkLayoutKeyToolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hotlineContainer, @NonNull TextView tvHotline, @NonNull TextView tvShowAuthInfo, @NonNull TextView tvTempAuthTo) {
    this.rootView = rootView;
    this.hotlineContainer = hotlineContainer;
    this.tvHotline = tvHotline;
    this.tvShowAuthInfo = tvShowAuthInfo;
    this.tvTempAuthTo = tvTempAuthTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkLayoutKeyToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkLayoutKeyToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_layout_key_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkLayoutKeyToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotline_container;
      LinearLayout hotlineContainer = rootView.findViewById(id);
      if (hotlineContainer == null) {
        break missingId;
      }

      id = R.id.tv_hotline;
      TextView tvHotline = rootView.findViewById(id);
      if (tvHotline == null) {
        break missingId;
      }

      id = R.id.tv_show_auth_info;
      TextView tvShowAuthInfo = rootView.findViewById(id);
      if (tvShowAuthInfo == null) {
        break missingId;
      }

      id = R.id.tv_temp_auth_to;
      TextView tvTempAuthTo = rootView.findViewById(id);
      if (tvTempAuthTo == null) {
        break missingId;
      }

      return new AclinkLayoutKeyToolBinding((LinearLayout) rootView, hotlineContainer, tvHotline, tvShowAuthInfo, tvTempAuthTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
