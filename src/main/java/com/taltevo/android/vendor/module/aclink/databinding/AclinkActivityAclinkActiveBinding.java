package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_activity_aclink_active; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkActivityAclinkActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout groupContainer;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final FrameLayout selectRelativeContainer;

  @NonNull
  public final TextView tvActiveTips;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRelative;

  @NonNull
  public final TextView tvRelativeTitle;

  private AclinkActivityAclinkActiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull EditText etDesc, @NonNull EditText etName, @NonNull LinearLayout groupContainer, @NonNull LinearLayout locationContainer, @NonNull FrameLayout selectRelativeContainer, @NonNull TextView tvActiveTips, @NonNull TextView tvGroup, @NonNull TextView tvLocation, @NonNull TextView tvRelative, @NonNull TextView tvRelativeTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etDesc = etDesc;
    this.etName = etName;
    this.groupContainer = groupContainer;
    this.locationContainer = locationContainer;
    this.selectRelativeContainer = selectRelativeContainer;
    this.tvActiveTips = tvActiveTips;
    this.tvGroup = tvGroup;
    this.tvLocation = tvLocation;
    this.tvRelative = tvRelative;
    this.tvRelativeTitle = tvRelativeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityAclinkActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityAclinkActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_aclink_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityAclinkActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.select_relative_container;
      FrameLayout selectRelativeContainer = rootView.findViewById(id);
      if (selectRelativeContainer == null) {
        break missingId;
      }

      id = R.id.tv_active_tips;
      TextView tvActiveTips = rootView.findViewById(id);
      if (tvActiveTips == null) {
        break missingId;
      }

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

      id = R.id.tv_relative;
      TextView tvRelative = rootView.findViewById(id);
      if (tvRelative == null) {
        break missingId;
      }

      id = R.id.tv_relative_title;
      TextView tvRelativeTitle = rootView.findViewById(id);
      if (tvRelativeTitle == null) {
        break missingId;
      }

      return new AclinkActivityAclinkActiveBinding((LinearLayout) rootView, btnNext, etDesc, etName, groupContainer, locationContainer, selectRelativeContainer, tvActiveTips, tvGroup, tvLocation, tvRelative, tvRelativeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
