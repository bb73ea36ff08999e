package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_activity_aclink_wifi; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkActivityAclinkWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvCurWifi;

  @NonNull
  public final TextView tvUserDefined;

  private AclinkActivityAclinkWifiBinding(@NonNull LinearLayout rootView, @NonNull ListView listview, @NonNull TextView tvCurWifi, @NonNull TextView tvUserDefined) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvCurWifi = tvCurWifi;
    this.tvUserDefined = tvUserDefined;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityAclinkWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityAclinkWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_aclink_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityAclinkWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_cur_wifi;
      TextView tvCurWifi = rootView.findViewById(id);
      if (tvCurWifi == null) {
        break missingId;
      }

      id = R.id.tv_user_defined;
      TextView tvUserDefined = rootView.findViewById(id);
      if (tvUserDefined == null) {
        break missingId;
      }

      return new AclinkActivityAclinkWifiBinding((LinearLayout) rootView, listview, tvCurWifi, tvUserDefined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
