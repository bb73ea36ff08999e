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
 * Holds one typed reference per id in R.layout.aclink_fragment_community_msg; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkFragmentCommunityMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvManageCompany;

  @NonNull
  public final TextView tvPublicAcLevel;

  @NonNull
  public final TextView tvRelationship;

  private AclinkFragmentCommunityMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuilding, @NonNull TextView tvFloor, @NonNull TextView tvManageCompany, @NonNull TextView tvPublicAcLevel, @NonNull TextView tvRelationship) {
    this.rootView = rootView;
    this.tvBuilding = tvBuilding;
    this.tvFloor = tvFloor;
    this.tvManageCompany = tvManageCompany;
    this.tvPublicAcLevel = tvPublicAcLevel;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentCommunityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkFragmentCommunityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_community_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentCommunityMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_building;
      TextView tvBuilding = rootView.findViewById(id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_manage_company;
      TextView tvManageCompany = rootView.findViewById(id);
      if (tvManageCompany == null) {
        break missingId;
      }

      id = R.id.tv_public_ac_level;
      TextView tvPublicAcLevel = rootView.findViewById(id);
      if (tvPublicAcLevel == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextView tvRelationship = rootView.findViewById(id);
      if (tvRelationship == null) {
        break missingId;
      }

      return new AclinkFragmentCommunityMsgBinding((LinearLayout) rootView, tvBuilding, tvFloor, tvManageCompany, tvPublicAcLevel, tvRelationship);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
