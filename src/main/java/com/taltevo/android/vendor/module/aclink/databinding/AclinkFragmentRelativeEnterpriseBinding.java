package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_fragment_relative_enterprise; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkFragmentRelativeEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout officeAddressContainer;

  @NonNull
  public final SwitchCompat switchType;

  @NonNull
  public final TextView tvOfficeAddress;

  private AclinkFragmentRelativeEnterpriseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout officeAddressContainer, @NonNull SwitchCompat switchType, @NonNull TextView tvOfficeAddress) {
    this.rootView = rootView;
    this.officeAddressContainer = officeAddressContainer;
    this.switchType = switchType;
    this.tvOfficeAddress = tvOfficeAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentRelativeEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkFragmentRelativeEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_relative_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentRelativeEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.office_address_container;
      LinearLayout officeAddressContainer = rootView.findViewById(id);
      if (officeAddressContainer == null) {
        break missingId;
      }

      id = R.id.switch_type;
      SwitchCompat switchType = rootView.findViewById(id);
      if (switchType == null) {
        break missingId;
      }

      id = R.id.tv_office_address;
      TextView tvOfficeAddress = rootView.findViewById(id);
      if (tvOfficeAddress == null) {
        break missingId;
      }

      return new AclinkFragmentRelativeEnterpriseBinding((LinearLayout) rootView, officeAddressContainer, switchType, tvOfficeAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
