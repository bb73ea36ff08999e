package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.widget.DropDownView;

/** Holds the views of aclink_layout_drop_down_menu that the code uses. */
public final class AclinkLayoutDropDownMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownView dropdownview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private AclinkLayoutDropDownMenuBinding(@NonNull LinearLayout rootView, @NonNull DropDownView dropdownview, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootContainer, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.dropdownview = dropdownview;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkLayoutDropDownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkLayoutDropDownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_layout_drop_down_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkLayoutDropDownMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new AclinkLayoutDropDownMenuBinding((LinearLayout) rootView, dropdownview, recyclerView, rootContainer, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
