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

/**
 * Holds one typed reference per id in R.layout.aclink_fragment_qr_relative_community; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkFragmentQrRelativeCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvFloorNum;

  @NonNull
  public final TextView tvLevel;

  private AclinkFragmentQrRelativeCommunityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuilding, @NonNull TextView tvCompany, @NonNull TextView tvEnterprise, @NonNull TextView tvFloorNum, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvBuilding = tvBuilding;
    this.tvCompany = tvCompany;
    this.tvEnterprise = tvEnterprise;
    this.tvFloorNum = tvFloorNum;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentQrRelativeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkFragmentQrRelativeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_qr_relative_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentQrRelativeCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_building;
      TextView tvBuilding = rootView.findViewById(id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = rootView.findViewById(id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_floor_num;
      TextView tvFloorNum = rootView.findViewById(id);
      if (tvFloorNum == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      return new AclinkFragmentQrRelativeCommunityBinding((LinearLayout) rootView, tvBuilding, tvCompany, tvEnterprise, tvFloorNum, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
