/*
 * Binds launchpad_layout_banner_default_style to final fields. Its QMUILinearLayout root has among
 * its descendants a RelativeLayout banner, a horizontal stripe indicator and an aspect-ratio view
 * pager. inflate creates the tree and hands it to bind, which finds banner, indicator and pager in
 * that order and then reuses the root as qmuiLl. Any absent child makes bind throw with that
 * child's resource name.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class LaunchpadLayoutBannerDefaultStyleBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final HorizontalStripeIndicator indicator;

  @NonNull
  public final AspectRatioViewPager pager;

  @NonNull
  public final QMUILinearLayout qmuiLl;

  private LaunchpadLayoutBannerDefaultStyleBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RelativeLayout banner, @NonNull HorizontalStripeIndicator indicator,
      @NonNull AspectRatioViewPager pager, @NonNull QMUILinearLayout qmuiLl) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.pager = pager;
    this.qmuiLl = qmuiLl;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchpadLayoutBannerDefaultStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchpadLayoutBannerDefaultStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the QMUILinearLayout root itself. The explicit addView
    // afterwards does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.launchpad_layout_banner_default_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchpadLayoutBannerDefaultStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    // For example, if pager is missing, banner and indicator have already been found, id holds
    // R.id.pager, and the break skips straight to the exception.
    missingId: {
      id = R.id.banner;
      RelativeLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      HorizontalStripeIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      AspectRatioViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // qmuiLl is the root itself, so it needs no lookup and cannot cause the exception; it and
      // getRoot return the same object.
      QMUILinearLayout qmuiLl = (QMUILinearLayout) rootView;

      // The root must be a QMUILinearLayout for both casts. Otherwise ClassCastException is thrown
      // rather than the missing-view error.
      return new LaunchpadLayoutBannerDefaultStyleBinding((QMUILinearLayout) rootView, banner,
          indicator, pager, qmuiLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
        .concat(missingId));
  }
}
