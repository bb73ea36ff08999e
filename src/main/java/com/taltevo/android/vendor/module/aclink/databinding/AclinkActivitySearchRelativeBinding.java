/*
 * Binds the aclink_activity_search_relative layout and exposes the same six children as
 * AclinkActivitySearchKeyBinding: a cancel button, a type-select section, a RecyclerView, a
 * FrameLayout container, an appcompat SearchView and a Toolbar under a LinearLayout root. inflate
 * creates the tree and hands its root to bind. bind resolves each id in a fixed order and
 * constructs the binding once all six are non-null. Otherwise bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

public final class AclinkActivitySearchRelativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel is looked up as a TextView, so any TextView subclass under R.id.btn_cancel is
   * accepted.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout layoutTypeSelect;

  /**
   * The binding only holds a reference to recyclerView. Its adapter and layout manager are set by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootContainer is a child looked up by id and is not the LinearLayout returned by getRoot().
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private AclinkActivitySearchRelativeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayout layoutTypeSelect,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootContainer,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.layoutTypeSelect = layoutTypeSelect;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivitySearchRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attaching. The caller gets detached views and must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivitySearchRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so that layout params match it. Attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aclink_activity_search_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivitySearchRelativeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in field order and stop at the first null. Example: with both recycler_view and
    // toolbar absent, the break happens at recycler_view, and the exception names
    // R.id.recycler_view.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layout_type_select;
      LinearLayout layoutTypeSelect = (LinearLayout) rootView.findViewById(id);
      if (layoutTypeSelect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_container;
      FrameLayout rootContainer = (FrameLayout) rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      // The id R.id.searchView is camelCase, unlike the other ids here. Renaming it in the layout
      // means changing this lookup too.
      id = R.id.searchView;
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new AclinkActivitySearchRelativeBinding((LinearLayout) rootView, btnCancel,
          layoutTypeSelect, recyclerView, rootContainer, searchView, toolbar);
    }
    // This line is reached only through a break. id then holds the resource whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
