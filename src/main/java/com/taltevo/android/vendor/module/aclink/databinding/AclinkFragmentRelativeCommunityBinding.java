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
 * Holds one typed reference per id in R.layout.aclink_fragment_relative_community; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkFragmentRelativeCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout publicAcLevelContainer;

  @NonNull
  public final LinearLayout spaceContainer;

  @NonNull
  public final TextView tvManageCompany;

  @NonNull
  public final TextView tvPublicAcLevel;

  @NonNull
  public final TextView tvSpace;

  private AclinkFragmentRelativeCommunityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout publicAcLevelContainer, @NonNull LinearLayout spaceContainer, @NonNull TextView tvManageCompany, @NonNull TextView tvPublicAcLevel, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.publicAcLevelContainer = publicAcLevelContainer;
    this.spaceContainer = spaceContainer;
    this.tvManageCompany = tvManageCompany;
    this.tvPublicAcLevel = tvPublicAcLevel;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentRelativeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkFragmentRelativeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_relative_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentRelativeCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.public_ac_level_container;
      LinearLayout publicAcLevelContainer = rootView.findViewById(id);
      if (publicAcLevelContainer == null) {
        break missingId;
      }

      id = R.id.space_container;
      LinearLayout spaceContainer = rootView.findViewById(id);
      if (spaceContainer == null) {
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

      id = R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      return new AclinkFragmentRelativeCommunityBinding((LinearLayout) rootView, publicAcLevelContainer, spaceContainer, tvManageCompany, tvPublicAcLevel, tvSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
