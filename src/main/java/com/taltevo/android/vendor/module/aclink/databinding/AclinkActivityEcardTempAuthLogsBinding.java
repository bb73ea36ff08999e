/*
 * Wraps the inflated aclink_activity_ecard_temp_auth_logs layout so callers reach its views
 * through typed fields instead of repeated id lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by id, wraps the header view in its own
 * binding class, and builds the instance. The first child it cannot find ends the call with a
 * NullPointerException that names that child's resource.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AclinkActivityEcardTempAuthLogsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This field holds a nested binding object, not a view. bind builds it by passing the
   * header_layout view to that class's own bind method.
   */
  @NonNull
  public final AclinkRecyclerHeaderEcardTempAuthLogsBinding headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field. The
   * layout's root therefore has to be a SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private AclinkActivityEcardTempAuthLogsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AclinkRecyclerHeaderEcardTempAuthLogsBinding headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityEcardTempAuthLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // The views are built with no parent and stay detached, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityEcardTempAuthLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the inflater can build layout params
    // for that parent without adding the view. The view is added only below, and only on request,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.aclink_activity_ecard_temp_auth_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityEcardTempAuthLogsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Children are checked in the order they are listed. If both header_layout and recycler_view
    // are missing, id still holds R.id.header_layout when the block is left, so only that one is
    // reported.
    missingId: {
      id = R.id.header_layout;
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      AclinkRecyclerHeaderEcardTempAuthLogsBinding binding_headerLayout = AclinkRecyclerHeaderEcardTempAuthLogsBinding.bind(headerLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new AclinkActivityEcardTempAuthLogsBinding((SmartRefreshLayout) rootView,
          binding_headerLayout, recyclerView, smartRefreshLayout);
    }
    // This line is reached only through a break. id then holds the R.id value of the child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
