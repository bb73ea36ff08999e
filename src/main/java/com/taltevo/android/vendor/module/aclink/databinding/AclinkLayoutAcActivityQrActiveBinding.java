package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_layout_ac_activity_qr_active; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkLayoutAcActivityQrActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitButton btnNext;

  @NonNull
  public final AclinkLayoutActiveCompanyBinding companyLayout;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout groupContainer;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final AclinkLayoutActiveProjectBinding projectLayout;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvLocation;

  private AclinkLayoutAcActivityQrActiveBinding(@NonNull LinearLayout rootView, @NonNull SubmitButton btnNext, @NonNull AclinkLayoutActiveCompanyBinding companyLayout, @NonNull EditText etDesc, @NonNull EditText etName, @NonNull LinearLayout groupContainer, @NonNull LinearLayout locationContainer, @NonNull AclinkLayoutActiveProjectBinding projectLayout, @NonNull TextView tvGroup, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.companyLayout = companyLayout;
    this.etDesc = etDesc;
    this.etName = etName;
    this.groupContainer = groupContainer;
    this.locationContainer = locationContainer;
    this.projectLayout = projectLayout;
    this.tvGroup = tvGroup;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkLayoutAcActivityQrActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkLayoutAcActivityQrActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_layout_ac_activity_qr_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkLayoutAcActivityQrActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      SubmitButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.company_layout;
      View companyLayout_ = rootView.findViewById(id);
      if (companyLayout_ == null) {
        break missingId;
      }
      AclinkLayoutActiveCompanyBinding companyLayout = AclinkLayoutActiveCompanyBinding.bind(companyLayout_);

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.group_container;
      LinearLayout groupContainer = rootView.findViewById(id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.project_layout;
      View projectLayout_ = rootView.findViewById(id);
      if (projectLayout_ == null) {
        break missingId;
      }
      AclinkLayoutActiveProjectBinding projectLayout = AclinkLayoutActiveProjectBinding.bind(projectLayout_);

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      return new AclinkLayoutAcActivityQrActiveBinding((LinearLayout) rootView, btnNext, companyLayout, etDesc, etName, groupContainer, locationContainer, projectLayout, tvGroup, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
