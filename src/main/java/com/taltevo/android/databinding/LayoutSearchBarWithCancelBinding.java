/*
 * Binds the layout_search_bar_with_cancel layout (a ConstraintLayout root with a TextView
 * btn_cancel and a CleanableEditText et_search_plate) to public fields. inflate builds the tree
 * and delegates to bind. bind resolves the two ids in order and throws a NullPointerException
 * naming the first one missing. The resulting binding holds fixed references for the lifetime of
 * that view tree.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.CleanableEditText;

public final class LayoutSearchBarWithCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CleanableEditText etSearchPlate;

  private LayoutSearchBarWithCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull CleanableEditText etSearchPlate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearchPlate = etSearchPlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarWithCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarWithCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses the parent for layout params; attaching is left to
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_bar_with_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarWithCancelBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_search_plate;
      CleanableEditText etSearchPlate = rootView.findViewById(id);
      if (etSearchPlate == null) {
        break missingId;
      }

      // Both children exist; the cast requires rootView to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new LayoutSearchBarWithCancelBinding((ConstraintLayout) rootView, btnCancel,
          etSearchPlate);
    }
    // id is whichever lookup returned null. A missing btn_cancel stops the search before
    // et_search_plate is tried, so only R.id.btn_cancel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
