package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.view.DropDownView;

/**
 * Holds one typed reference per id in R.layout.aclink_admin_monitor_real_time_fragment; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdminMonitorRealTimeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final DropDownView dropdownview;

  @NonNull
  public final RecyclerView recyclerView;

  private AclinkAdminMonitorRealTimeFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentContainer, @NonNull DropDownView dropdownview, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dropdownview = dropdownview;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdminMonitorRealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdminMonitorRealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_monitor_real_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdminMonitorRealTimeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dropdownview;
      DropDownView dropdownview = rootView.findViewById(id);
      if (dropdownview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AclinkAdminMonitorRealTimeFragmentBinding((LinearLayout) rootView, contentContainer, dropdownview, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
