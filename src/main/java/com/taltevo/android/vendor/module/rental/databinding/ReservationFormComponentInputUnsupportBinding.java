/*
 * Wraps the reservation_form_component_input_unsupport layout, whose root is itself a single
 * TextView with no child views to find. inflate creates the layout and passes it to bind, which
 * only checks for null and casts.
 */
package com.taltevo.android.vendor.module.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.rental.R;

public final class ReservationFormComponentInputUnsupportBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ReservationFormComponentInputUnsupportBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationFormComponentInputUnsupportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationFormComponentInputUnsupportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other holders, attaching is done by addView below, which needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_form_component_input_unsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationFormComponentInputUnsupportBinding bind(@NonNull View rootView) {
    // The only check in bind, since there are no child ids to resolve. A null root throws
    // NullPointerException with a decoded message.
    if (rootView == null) {
      throw new NullPointerException(StringFog.decrypt("KBoAOD8HPwI="));
    }

    // Throws ClassCastException if the root view is not a TextView.
    return new ReservationFormComponentInputUnsupportBinding((TextView) rootView);
  }
}
