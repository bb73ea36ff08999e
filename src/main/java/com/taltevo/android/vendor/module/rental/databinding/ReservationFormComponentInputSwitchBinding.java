/*
 * Holds typed references to the views of the reservation_form_component_input_switch layout: a
 * LinearLayout root with a title and a value TextView. departmentContainer is not a separate
 * child; it is the root view itself. inflate builds the tree and passes it to bind. bind looks up
 * the two text views, title first, and throws naming the first one missing.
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

public final class ReservationFormComponentInputSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to it rather than
   * searching by id.
   */
  @NonNull
  public final LinearLayout departmentContainer;

  /**
   * Found by R.id.tv_switch_title.
   */
  @NonNull
  public final TextView tvSwitchTitle;

  @NonNull
  public final TextView tvSwitchValue;

  private ReservationFormComponentInputSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout departmentContainer, @NonNull TextView tvSwitchTitle,
      @NonNull TextView tvSwitchValue) {
    this.rootView = rootView;
    this.departmentContainer = departmentContainer;
    this.tvSwitchTitle = tvSwitchTitle;
    this.tvSwitchValue = tvSwitchValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationFormComponentInputSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationFormComponentInputSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.reservation_form_component_input_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationFormComponentInputSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // There is no lookup, so this step cannot fail with a missing id. A root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout departmentContainer = (LinearLayout) rootView;

      // Example: if tv_switch_title is missing, id is R.id.tv_switch_title at the break, and
      // tv_switch_value is never looked up.
      id = R.id.tv_switch_title;
      TextView tvSwitchTitle = rootView.findViewById(id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch_value;
      TextView tvSwitchValue = rootView.findViewById(id);
      if (tvSwitchValue == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as departmentContainer.
      return new ReservationFormComponentInputSwitchBinding((LinearLayout) rootView,
          departmentContainer, tvSwitchTitle, tvSwitchValue);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
