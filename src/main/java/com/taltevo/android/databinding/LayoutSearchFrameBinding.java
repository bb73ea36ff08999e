/*
 * Binds the layout_search_frame layout, whose root is itself a ZlSearchHintView. The root is
 * exposed both through getRoot and through layoutSearch as the same object. inflate creates the
 * view and bind checks it for null and casts it.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.searchbar.ZlSearchHintView;

public final class LayoutSearchFrameBinding implements ViewBinding {
  @NonNull
  private final ZlSearchHintView rootView;

  @NonNull
  public final ZlSearchHintView layoutSearch;

  private LayoutSearchFrameBinding(@NonNull ZlSearchHintView rootView,
      @NonNull ZlSearchHintView layoutSearch) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public ZlSearchHintView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the explicit addView below needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFrameBinding bind(@NonNull View rootView) {
    // The null check throws a NullPointerException with its own decrypted message, because
    // @NonNull does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException(StringFog.decrypt("KBoAOD8HPwI="));
    }

    // No search is needed because the root is the view; a root of another type throws
    // ClassCastException.
    ZlSearchHintView layoutSearch = (ZlSearchHintView) rootView;

    return new LayoutSearchFrameBinding((ZlSearchHintView) rootView, layoutSearch);
  }
}
