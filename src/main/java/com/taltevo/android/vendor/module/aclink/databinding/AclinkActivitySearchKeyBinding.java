/*
 * Binds the aclink_activity_search_key layout, a LinearLayout root holding a cancel button, a
 * type-select section, a RecyclerView, a FrameLayout container, a SearchView and a Toolbar. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks six ids in order and
 * builds the binding only when all of them resolve. The first missing id produces a
 * NullPointerException carrying its resource name. AclinkActivitySearchRelativeBinding binds the
 * same ids and field types from a different layout.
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

public final class AclinkActivitySearchKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel is typed TextView, so the widget under R.id.btn_cancel only has to be a TextView or
   * a subclass of it.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout layoutTypeSelect;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootContainer is a child found by R.id.root_container and is distinct from the LinearLayout
   * returned by getRoot().
   */
  @NonNull
  public final FrameLayout rootContainer;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView. The layout must use
   * the appcompat class, or the cast in bind fails.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private AclinkActivitySearchKeyBinding(@NonNull LinearLayout rootView,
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
  public static AclinkActivitySearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned views are detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivitySearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at this call. A true attachToParent is honoured by the addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.aclink_activity_search_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivitySearchKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // id is updated before every lookup, so a break out of the block leaves it set to the view
    // that was not found. Example: if only toolbar is absent, the first five lookups pass and the
    // exception names R.id.toolbar.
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

      // The id is spelled searchView, in camelCase, unlike the snake_case ids around it. The
      // layout must keep that exact spelling.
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

      // The root is cast to LinearLayout here. A layout with another root type throws
      // ClassCastException even after all six children were found.
      return new AclinkActivitySearchKeyBinding((LinearLayout) rootView, btnCancel, layoutTypeSelect,
          recyclerView, rootContainer, searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
