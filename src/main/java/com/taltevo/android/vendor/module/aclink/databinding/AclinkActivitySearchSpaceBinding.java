/*
 * Gives typed access to the views of the aclink_activity_search_space layout so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up seven child views by id in a fixed order and creates the binding only when every one is
 * found. Otherwise it throws, naming the first id that was missing. The root must be a
 * LinearLayout, because bind casts it to that type.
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

public final class AclinkActivitySearchSpaceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the exact view that was handed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout layoutTypeSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout selectorContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each public
   * field is non-null for the whole life of the binding.
   */
  private AclinkActivitySearchSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayout layoutTypeSelect,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootContainer,
      @NonNull SearchView searchView, @NonNull FrameLayout selectorContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.layoutTypeSelect = layoutTypeSelect;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.searchView = searchView;
    this.selectorContainer = selectorContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no parent-derived layout parameters and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AclinkActivitySearchSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivitySearchSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout parameters are resolved against it.
    // Attachment is always off here and is done by addView instead, so attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.aclink_activity_search_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one inflated by this class.
   */
  @NonNull
  public static AclinkActivitySearchSpaceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks to the shared error path below, and the return inside the block
    // skips that path on success. Lookups run in this order, so if both btn_cancel and toolbar are
    // absent, only btn_cancel is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layout_type_select;
      LinearLayout layoutTypeSelect = rootView.findViewById(id);
      if (layoutTypeSelect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_container;
      FrameLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selector_container;
      FrameLayout selectorContainer = rootView.findViewById(id);
      if (selectorContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Even when all seven children are found, this cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new AclinkActivitySearchSpaceBinding((LinearLayout) rootView, btnCancel,
          layoutTypeSelect, recyclerView, rootContainer, searchView, selectorContainer, toolbar);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the resource name to the decrypted prefix, so a layout that lacks a required view
    // fails as soon as bind runs rather than when a field is first used.
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
