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
 * Holds one typed reference per id in R.layout.aclink_layout_active_project; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkLayoutActiveProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout projectContainer;

  @NonNull
  public final LinearLayout projectSpaceContainer;

  @NonNull
  public final TextView tvProjectSpace;

  @NonNull
  public final TextView tvRelativeProject;

  private AclinkLayoutActiveProjectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout projectContainer, @NonNull LinearLayout projectSpaceContainer, @NonNull TextView tvProjectSpace, @NonNull TextView tvRelativeProject) {
    this.rootView = rootView;
    this.projectContainer = projectContainer;
    this.projectSpaceContainer = projectSpaceContainer;
    this.tvProjectSpace = tvProjectSpace;
    this.tvRelativeProject = tvRelativeProject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkLayoutActiveProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkLayoutActiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_layout_active_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkLayoutActiveProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.project_container;
      LinearLayout projectContainer = rootView.findViewById(id);
      if (projectContainer == null) {
        break missingId;
      }

      id = R.id.project_space_container;
      LinearLayout projectSpaceContainer = rootView.findViewById(id);
      if (projectSpaceContainer == null) {
        break missingId;
      }

      id = R.id.tv_project_space;
      TextView tvProjectSpace = rootView.findViewById(id);
      if (tvProjectSpace == null) {
        break missingId;
      }

      id = R.id.tv_relative_project;
      TextView tvRelativeProject = rootView.findViewById(id);
      if (tvRelativeProject == null) {
        break missingId;
      }

      return new AclinkLayoutActiveProjectBinding((FrameLayout) rootView, projectContainer, projectSpaceContainer, tvProjectSpace, tvRelativeProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
