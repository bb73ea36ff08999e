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
 * Holds one typed reference per id in R.layout.aclink_fragment_enterprise_msg; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkFragmentEnterpriseMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOfficeAddress;

  @NonNull
  public final TextView tvPublicAclink;

  @NonNull
  public final TextView tvRelationship;

  private AclinkFragmentEnterpriseMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOfficeAddress, @NonNull TextView tvPublicAclink, @NonNull TextView tvRelationship) {
    this.rootView = rootView;
    this.tvOfficeAddress = tvOfficeAddress;
    this.tvPublicAclink = tvPublicAclink;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentEnterpriseMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkFragmentEnterpriseMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_enterprise_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentEnterpriseMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_office_address;
      TextView tvOfficeAddress = rootView.findViewById(id);
      if (tvOfficeAddress == null) {
        break missingId;
      }

      id = R.id.tv_public_aclink;
      TextView tvPublicAclink = rootView.findViewById(id);
      if (tvPublicAclink == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextView tvRelationship = rootView.findViewById(id);
      if (tvRelationship == null) {
        break missingId;
      }

      return new AclinkFragmentEnterpriseMsgBinding((LinearLayout) rootView, tvOfficeAddress, tvPublicAclink, tvRelationship);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
