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
 * Holds one typed reference per id in R.layout.aclink_fragment_qr_relative_enterprise; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkFragmentQrRelativeEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvOfficeAddress;

  @NonNull
  public final TextView tvPublicAcLevel;

  private AclinkFragmentQrRelativeEnterpriseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompany, @NonNull TextView tvOfficeAddress, @NonNull TextView tvPublicAcLevel) {
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.tvOfficeAddress = tvOfficeAddress;
    this.tvPublicAcLevel = tvPublicAcLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentQrRelativeEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkFragmentQrRelativeEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_qr_relative_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentQrRelativeEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_office_address;
      TextView tvOfficeAddress = rootView.findViewById(id);
      if (tvOfficeAddress == null) {
        break missingId;
      }

      id = R.id.tv_public_ac_level;
      TextView tvPublicAcLevel = rootView.findViewById(id);
      if (tvPublicAcLevel == null) {
        break missingId;
      }

      return new AclinkFragmentQrRelativeEnterpriseBinding((LinearLayout) rootView, tvCompany, tvOfficeAddress, tvPublicAcLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
