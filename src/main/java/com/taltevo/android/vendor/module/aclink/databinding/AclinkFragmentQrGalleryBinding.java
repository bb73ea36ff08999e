package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.widget.PagerIndicator;

/** Holds the views of aclink_fragment_qr_gallery that the code uses. */
public final class AclinkFragmentQrGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvTimeException;

  private AclinkFragmentQrGalleryBinding(@NonNull LinearLayout rootView, @NonNull PagerIndicator indicator, @NonNull ViewPager2 pager, @NonNull TextView tvTimeException) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.tvTimeException = tvTimeException;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkFragmentQrGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkFragmentQrGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_fragment_qr_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkFragmentQrGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      PagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_time_exception;
      TextView tvTimeException = rootView.findViewById(id);
      if (tvTimeException == null) {
        break missingId;
      }

      return new AclinkFragmentQrGalleryBinding((LinearLayout) rootView, indicator, pager, tvTimeException);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
