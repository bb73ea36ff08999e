/*
 * Holds typed references to the views of the reservation_component_viewer_singleline layout: a
 * LinearLayout root with a title TextView and a value TextView. Either inflate overload creates
 * that layout and calls bind. bind finds both children, title first, and either returns a new
 * holder or throws naming the missing one.
 */
package com.taltevo.android.vendor.module.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.rental.R;

public final class ReservationComponentViewerSinglelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.tv_title, the same id the input text form layout uses for its title.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ReservationComponentViewerSinglelineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationComponentViewerSinglelineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; layout params come only from the layout's own root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationComponentViewerSinglelineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.reservation_component_viewer_singleline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationComponentViewerSinglelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: with tv_title present and tv_value missing, the second check breaks with id equal
    // to R.id.tv_value, which becomes the reported name.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ReservationComponentViewerSinglelineBinding((LinearLayout) rootView, tvTitle,
          tvValue);
    }
    // Resource name of the first missing child, appended to the decoded prefix in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
