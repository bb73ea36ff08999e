package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.widget.PagerIndicator;

/**
 * Holds one typed reference per id in R.layout.aclink_admin_500_activity_config_test; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdmin500ActivityConfigTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  private AclinkAdmin500ActivityConfigTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentContainer, @NonNull PagerIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdmin500ActivityConfigTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdmin500ActivityConfigTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_500_activity_config_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdmin500ActivityConfigTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout contentContainer = (LinearLayout) rootView;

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

      return new AclinkAdmin500ActivityConfigTestBinding((LinearLayout) rootView, contentContainer, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
