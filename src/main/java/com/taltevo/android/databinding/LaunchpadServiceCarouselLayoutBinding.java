/*
 * Binds launchpad_service_carousel_layout to final fields: a QMUILinearLayout root with a Banner,
 * an aspect-ratio relative layout and a rectangle indicator. inflate builds the tree and calls
 * bind, which looks up banner, banner_content and indicator_rectangle in that order and reuses the
 * root as qmuiLl. The holder is built only once all three children are found; otherwise bind
 * throws with the missing child's name.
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
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioRelativeLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class LaunchpadServiceCarouselLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AspectRatioRelativeLayout bannerContent;

  @NonNull
  public final RectangleIndicator indicatorRectangle;

  @NonNull
  public final QMUILinearLayout qmuiLl;

  private LaunchpadServiceCarouselLayoutBinding(@NonNull QMUILinearLayout rootView,
      @NonNull Banner banner, @NonNull AspectRatioRelativeLayout bannerContent,
      @NonNull RectangleIndicator indicatorRectangle, @NonNull QMUILinearLayout qmuiLl) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContent = bannerContent;
    this.indicatorRectangle = indicatorRectangle;
    this.qmuiLl = qmuiLl;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchpadServiceCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchpadServiceCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's root instead of the parent. The explicit addView
    // attaches it afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.launchpad_service_carousel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchpadServiceCarouselLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    // The result of findViewById is assigned straight to Banner, so a view of another type under
    // this id throws ClassCastException rather than reaching the null check.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_content;
      AspectRatioRelativeLayout bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.indicator_rectangle;
      RectangleIndicator indicatorRectangle = rootView.findViewById(id);
      if (indicatorRectangle == null) {
        break missingId;
      }

      // The root itself serves as qmuiLl, with no lookup and no null check; qmuiLl, rootView and
      // getRoot all refer to one object.
      QMUILinearLayout qmuiLl = (QMUILinearLayout) rootView;

      return new LaunchpadServiceCarouselLayoutBinding((QMUILinearLayout) rootView, banner,
          bannerContent, indicatorRectangle, qmuiLl);
    }
    // For example, if only indicator_rectangle is absent, id was last set to
    // R.id.indicator_rectangle. That name follows the StringFog.decrypt prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
        .concat(missingId));
  }
}
