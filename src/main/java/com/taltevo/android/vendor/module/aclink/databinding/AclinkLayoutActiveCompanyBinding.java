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

/**
 * Holds one typed reference per id in R.layout.aclink_layout_active_company; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkLayoutActiveCompanyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout companyAddressContainer;

  @NonNull
  public final LinearLayout companyContainer;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvRelativeCompany;

  private AclinkLayoutActiveCompanyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout companyAddressContainer, @NonNull LinearLayout companyContainer, @NonNull TextView tvCompanyAddress, @NonNull TextView tvRelativeCompany) {
    this.rootView = rootView;
    this.companyAddressContainer = companyAddressContainer;
    this.companyContainer = companyContainer;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvRelativeCompany = tvRelativeCompany;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkLayoutActiveCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkLayoutActiveCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_layout_active_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkLayoutActiveCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.company_address_container;
      LinearLayout companyAddressContainer = rootView.findViewById(id);
      if (companyAddressContainer == null) {
        break missingId;
      }

      id = R.id.company_container;
      LinearLayout companyContainer = rootView.findViewById(id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      TextView tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_relative_company;
      TextView tvRelativeCompany = rootView.findViewById(id);
      if (tvRelativeCompany == null) {
        break missingId;
      }

      return new AclinkLayoutActiveCompanyBinding((FrameLayout) rootView, companyAddressContainer, companyContainer, tvCompanyAddress, tvRelativeCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
