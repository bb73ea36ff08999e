/*
 * Binds the layout_park_yellow_plate_checkbox layout, whose root is itself the AppCompatCheckBox.
 * No child lookup is needed, so rootView and cbYellowPlateCar refer to the same object. inflate
 * creates the view and passes it to bind, which only checks for null and casts.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class LayoutParkYellowPlateCheckboxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox cbYellowPlateCar;

  private LayoutParkYellowPlateCheckboxBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox cbYellowPlateCar) {
    this.rootView = rootView;
    this.cbYellowPlateCar = cbYellowPlateCar;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkYellowPlateCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkYellowPlateCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_park_yellow_plate_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkYellowPlateCheckboxBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with its own decrypted
    // message before the cast.
    if (rootView == null) {
      throw new NullPointerException(StringFog.decrypt("KBoAOD8HPwI="));
    }

    // The root is the checkbox, so it is cast directly; a root of any other type throws
    // ClassCastException.
    AppCompatCheckBox cbYellowPlateCar = (AppCompatCheckBox) rootView;

    // Both constructor arguments are the same object, so getRoot and cbYellowPlateCar return one
    // view.
    return new LayoutParkYellowPlateCheckboxBinding((AppCompatCheckBox) rootView,
        cbYellowPlateCar);
  }
}
