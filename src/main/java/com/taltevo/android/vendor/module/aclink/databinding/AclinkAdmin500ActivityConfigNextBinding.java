package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.widget.PagerIndicator;

/**
 * Holds one typed reference per id in R.layout.aclink_admin_500_activity_config_next; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkAdmin500ActivityConfigNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupContainer;

  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvSn;

  private AclinkAdmin500ActivityConfigNextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupContainer, @NonNull PagerIndicator indicator, @NonNull ViewPager2 pager, @NonNull LinearLayout rootContainer, @NonNull TableLayout tableLayout, @NonNull TextView tvDomain, @NonNull TextView tvDoorName, @NonNull TextView tvOwnerName, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.groupContainer = groupContainer;
    this.indicator = indicator;
    this.pager = pager;
    this.rootContainer = rootContainer;
    this.tableLayout = tableLayout;
    this.tvDomain = tvDomain;
    this.tvDoorName = tvDoorName;
    this.tvOwnerName = tvOwnerName;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkAdmin500ActivityConfigNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkAdmin500ActivityConfigNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_admin_500_activity_config_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkAdmin500ActivityConfigNextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_container;
      LinearLayout groupContainer = rootView.findViewById(id);
      if (groupContainer == null) {
        break missingId;
      }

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

      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.table_layout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_domain;
      TextView tvDomain = rootView.findViewById(id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tv_door_name;
      TextView tvDoorName = rootView.findViewById(id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      return new AclinkAdmin500ActivityConfigNextBinding((LinearLayout) rootView, groupContainer, indicator, pager, rootContainer, tableLayout, tvDomain, tvDoorName, tvOwnerName, tvSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
