/*
 * Binds launchpad_layout_banner_gallery_style to final fields: a RelativeLayout root with a
 * horizontal stripe indicator and an aspect-ratio view pager. Both inflate forms end in bind. bind
 * finds indicator and then viewpager under the root, and builds the holder only when both are
 * present.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioViewPager;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;

public final class LaunchpadLayoutBannerGalleryStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalStripeIndicator indicator;

  @NonNull
  public final AspectRatioViewPager viewpager;

  private LaunchpadLayoutBannerGalleryStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalStripeIndicator indicator, @NonNull AspectRatioViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchpadLayoutBannerGalleryStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchpadLayoutBannerGalleryStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the RelativeLayout root for bind. When
    // attachToParent is true the root is added manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.launchpad_layout_banner_gallery_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchpadLayoutBannerGalleryStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    // indicator is looked up first; if it is missing, viewpager is never searched and the error
    // names indicator.
    missingId: {
      id = R.id.indicator;
      HorizontalStripeIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AspectRatioViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and any other root type throws ClassCastException
      // here.
      return new LaunchpadLayoutBannerGalleryStyleBinding((RelativeLayout) rootView, indicator,
          viewpager);
    }
    // getResourceName turns the failing id into its package:type/name form, which is appended to
    // the fixed StringFog.decrypt prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
        .concat(missingId));
  }
}
