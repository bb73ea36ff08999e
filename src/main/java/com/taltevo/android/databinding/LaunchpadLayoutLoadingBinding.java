/*
 * Binds launchpad_layout_loading to final fields: a FrameLayout root with a loading image and a
 * message text view. inflate builds the tree and calls bind. bind finds loading_indicator_view and
 * then tv_indicator_msg, and throws naming the first one that is absent.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class LaunchpadLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loadingIndicatorView;

  @NonNull
  public final TextView tvIndicatorMsg;

  private LaunchpadLayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loadingIndicatorView, @NonNull TextView tvIndicatorMsg) {
    this.rootView = rootView;
    this.loadingIndicatorView = loadingIndicatorView;
    this.tvIndicatorMsg = tvIndicatorMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchpadLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchpadLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes it return this FrameLayout, which bind needs as its root.
    // Attaching is done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.launchpad_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchpadLayoutLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    // A missing loading_indicator_view ends the block at once, so tv_indicator_msg is only
    // searched when the image exists.
    missingId: {
      id = R.id.loading_indicator_view;
      ImageView loadingIndicatorView = rootView.findViewById(id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_indicator_msg;
      TextView tvIndicatorMsg = rootView.findViewById(id);
      if (tvIndicatorMsg == null) {
        break missingId;
      }

      // Both views exist here. The root is cast to FrameLayout, and any other root type throws
      // ClassCastException.
      return new LaunchpadLayoutLoadingBinding((FrameLayout) rootView, loadingIndicatorView,
          tvIndicatorMsg);
    }
    // The exception carries the resource name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
        .concat(missingId));
  }
}
