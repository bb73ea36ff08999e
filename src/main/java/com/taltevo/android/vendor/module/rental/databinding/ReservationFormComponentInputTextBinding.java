/*
 * Holds typed references to the views of the reservation_form_component_input_text layout: a
 * LinearLayout root holding an EditText and a title TextView. Both inflate overloads create the
 * tree and call bind. bind searches for the EditText first and the title second, then builds the
 * holder or throws naming the first absent view.
 */
package com.taltevo.android.vendor.module.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.rental.R;

public final class ReservationFormComponentInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable field, looked up by R.id.edit_text; callers read and write its text directly.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvTitle;

  private ReservationFormComponentInputTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationFormComponentInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationFormComponentInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are resolved against parent, but attaching is left to addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_form_component_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationFormComponentInputTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a root with tv_title but no edit_text breaks at the first check, so the error names
    // edit_text and the title is never looked up.
    missingId: {
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ReservationFormComponentInputTextBinding((LinearLayout) rootView, editText,
          tvTitle);
    }
    // Converts the saved id to its full resource name, which is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
