/*
 * Binds the layout_panel_title layout, a LinearLayout root holding one child found under
 * R.id.title_divider and exposed as a plain View. inflate creates the tree and calls bind. bind
 * either returns a binding with that child or throws a NullPointerException that names the missing
 * id.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class LayoutPanelTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View titleDivider;

  private LayoutPanelTitleBinding(@NonNull LinearLayout rootView, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPanelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPanelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; it is attached by addView below, and that requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_panel_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPanelTitleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title_divider;
      // The child is kept as a plain View, so any view class under this id satisfies the binding.
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the single lookup has already succeeded.
      return new LayoutPanelTitleBinding((LinearLayout) rootView, titleDivider);
    }
    // With one lookup, id here is always R.id.title_divider, and its resource name is appended to
    // the decrypted message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
