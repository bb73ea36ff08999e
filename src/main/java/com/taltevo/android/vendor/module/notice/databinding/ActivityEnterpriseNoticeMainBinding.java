package com.taltevo.android.vendor.module.notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.notice.R;

/**
 * Typed references to the views of activity_enterprise_notice_main.
 */
public final class ActivityEnterpriseNoticeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout enterpriseNoticeContainer;

  @NonNull
  public final SmartRefreshLayout enterpriseNoticeContent;

  @NonNull
  public final FrameLayout flEnterpriseNoticeOfficial;

  @NonNull
  public final RecyclerView rvEnterpriseNoticeList;

  private ActivityEnterpriseNoticeMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout enterpriseNoticeContainer, @NonNull SmartRefreshLayout enterpriseNoticeContent, @NonNull FrameLayout flEnterpriseNoticeOfficial, @NonNull RecyclerView rvEnterpriseNoticeList) {
    this.rootView = rootView;
    this.enterpriseNoticeContainer = enterpriseNoticeContainer;
    this.enterpriseNoticeContent = enterpriseNoticeContent;
    this.flEnterpriseNoticeOfficial = flEnterpriseNoticeOfficial;
    this.rvEnterpriseNoticeList = rvEnterpriseNoticeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseNoticeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseNoticeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enterprise_notice_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseNoticeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enterprise_notice_container;
      FrameLayout enterpriseNoticeContainer = rootView.findViewById(id);
      if (enterpriseNoticeContainer == null) {
        break missingId;
      }

      id = R.id.enterprise_notice_content;
      SmartRefreshLayout enterpriseNoticeContent = rootView.findViewById(id);
      if (enterpriseNoticeContent == null) {
        break missingId;
      }

      id = R.id.fl_enterprise_notice_official;
      FrameLayout flEnterpriseNoticeOfficial = rootView.findViewById(id);
      if (flEnterpriseNoticeOfficial == null) {
        break missingId;
      }

      id = R.id.rv_enterprise_notice_list;
      RecyclerView rvEnterpriseNoticeList = rootView.findViewById(id);
      if (rvEnterpriseNoticeList == null) {
        break missingId;
      }

      return new ActivityEnterpriseNoticeMainBinding((LinearLayout) rootView, enterpriseNoticeContainer, enterpriseNoticeContent, flEnterpriseNoticeOfficial, rvEnterpriseNoticeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
