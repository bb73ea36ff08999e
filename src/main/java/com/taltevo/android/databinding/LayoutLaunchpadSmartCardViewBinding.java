/*
 * Binds the views of the layout_launchpad_smart_card_view layout (a FrameLayout root holding a
 * Banner, a RectangleIndicator and a TextView) to typed fields. Both inflate overloads end in
 * bind. bind looks each child up by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set only by
 * the private constructor, so a binding can only be obtained through inflate or bind.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class LayoutLaunchpadSmartCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final TextView numberIndicator;

  private LayoutLaunchpadSmartCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull Banner banner, @NonNull RectangleIndicator indicator,
      @NonNull TextView numberIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.numberIndicator = numberIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLaunchpadSmartCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLaunchpadSmartCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without attaching it. Attaching is done by the explicit addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_launchpad_smart_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLaunchpadSmartCardViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.number_indicator;
      TextView numberIndicator = rootView.findViewById(id);
      if (numberIndicator == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new LayoutLaunchpadSmartCardViewBinding((FrameLayout) rootView, banner, indicator,
          numberIndicator);
    }
    // This is reached only through a break, so id still holds the lookup that returned null. For
    // example, if banner is found but indicator is not, id is R.id.indicator and its full resource
    // name is appended to the decrypted message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
