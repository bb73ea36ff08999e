package com.taltevo.android.vendor.module.notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.oa.filemanager.widget.X5WebView;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.vendor.module.notice.R;

/**
 * Typed references to the views of activity_enterprise_notice_detail.
 */
public final class ActivityEnterpriseNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObservableScrollView endsvEnterpriseNoticeContent;

  @NonNull
  public final FrameLayout flEnterpriseNoticeOfficial;

  @NonNull
  public final FrameLayout frameEnterpriseNoticeContainer;

  @NonNull
  public final ImageView ivAllNotice;

  @NonNull
  public final LinearLayout linearEnterpriseNoticeHeaderContent;

  @NonNull
  public final LinearLayout linearEnterpriseNoticeListContent;

  @NonNull
  public final LinearLayout llAllNotice;

  @NonNull
  public final ListView nslvEnterpriseNoticeAttachments;

  @NonNull
  public final TextView tvEnterpriseNoticeAttachmentCount;

  @NonNull
  public final View tvEnterpriseNoticeAttachmentGap;

  @NonNull
  public final TextView tvEnterpriseNoticeAttachmentTitle;

  @NonNull
  public final TextView tvEnterpriseNoticeContent;

  @NonNull
  public final TextView tvEnterpriseNoticePublisher;

  @NonNull
  public final TextView tvEnterpriseNoticeTime;

  @NonNull
  public final TextView tvEnterpriseNoticeTitle;

  @NonNull
  public final X5WebView webView;

  @NonNull
  public final ZlNavigationBar zlNavigationBar;

  private ActivityEnterpriseNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull ObservableScrollView endsvEnterpriseNoticeContent, @NonNull FrameLayout flEnterpriseNoticeOfficial, @NonNull FrameLayout frameEnterpriseNoticeContainer, @NonNull ImageView ivAllNotice, @NonNull LinearLayout linearEnterpriseNoticeHeaderContent, @NonNull LinearLayout linearEnterpriseNoticeListContent, @NonNull LinearLayout llAllNotice, @NonNull ListView nslvEnterpriseNoticeAttachments, @NonNull TextView tvEnterpriseNoticeAttachmentCount, @NonNull View tvEnterpriseNoticeAttachmentGap, @NonNull TextView tvEnterpriseNoticeAttachmentTitle, @NonNull TextView tvEnterpriseNoticeContent, @NonNull TextView tvEnterpriseNoticePublisher, @NonNull TextView tvEnterpriseNoticeTime, @NonNull TextView tvEnterpriseNoticeTitle, @NonNull X5WebView webView, @NonNull ZlNavigationBar zlNavigationBar) {
    this.rootView = rootView;
    this.endsvEnterpriseNoticeContent = endsvEnterpriseNoticeContent;
    this.flEnterpriseNoticeOfficial = flEnterpriseNoticeOfficial;
    this.frameEnterpriseNoticeContainer = frameEnterpriseNoticeContainer;
    this.ivAllNotice = ivAllNotice;
    this.linearEnterpriseNoticeHeaderContent = linearEnterpriseNoticeHeaderContent;
    this.linearEnterpriseNoticeListContent = linearEnterpriseNoticeListContent;
    this.llAllNotice = llAllNotice;
    this.nslvEnterpriseNoticeAttachments = nslvEnterpriseNoticeAttachments;
    this.tvEnterpriseNoticeAttachmentCount = tvEnterpriseNoticeAttachmentCount;
    this.tvEnterpriseNoticeAttachmentGap = tvEnterpriseNoticeAttachmentGap;
    this.tvEnterpriseNoticeAttachmentTitle = tvEnterpriseNoticeAttachmentTitle;
    this.tvEnterpriseNoticeContent = tvEnterpriseNoticeContent;
    this.tvEnterpriseNoticePublisher = tvEnterpriseNoticePublisher;
    this.tvEnterpriseNoticeTime = tvEnterpriseNoticeTime;
    this.tvEnterpriseNoticeTitle = tvEnterpriseNoticeTitle;
    this.webView = webView;
    this.zlNavigationBar = zlNavigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enterprise_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endsv_enterprise_notice_content;
      ObservableScrollView endsvEnterpriseNoticeContent = rootView.findViewById(id);
      if (endsvEnterpriseNoticeContent == null) {
        break missingId;
      }

      id = R.id.fl_enterprise_notice_official;
      FrameLayout flEnterpriseNoticeOfficial = rootView.findViewById(id);
      if (flEnterpriseNoticeOfficial == null) {
        break missingId;
      }

      id = R.id.frame_enterprise_notice_container;
      FrameLayout frameEnterpriseNoticeContainer = rootView.findViewById(id);
      if (frameEnterpriseNoticeContainer == null) {
        break missingId;
      }

      id = R.id.iv_all_notice;
      ImageView ivAllNotice = rootView.findViewById(id);
      if (ivAllNotice == null) {
        break missingId;
      }

      id = R.id.linear_enterprise_notice_header_content;
      LinearLayout linearEnterpriseNoticeHeaderContent = rootView.findViewById(id);
      if (linearEnterpriseNoticeHeaderContent == null) {
        break missingId;
      }

      id = R.id.linear_enterprise_notice_list_content;
      LinearLayout linearEnterpriseNoticeListContent = rootView.findViewById(id);
      if (linearEnterpriseNoticeListContent == null) {
        break missingId;
      }

      id = R.id.ll_all_notice;
      LinearLayout llAllNotice = rootView.findViewById(id);
      if (llAllNotice == null) {
        break missingId;
      }

      id = R.id.nslv_enterprise_notice_attachments;
      ListView nslvEnterpriseNoticeAttachments = rootView.findViewById(id);
      if (nslvEnterpriseNoticeAttachments == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_notice_attachment_count;
      TextView tvEnterpriseNoticeAttachmentCount = rootView.findViewById(id);
      if (tvEnterpriseNoticeAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_notice_attachment_gap;
      View tvEnterpriseNoticeAttachmentGap = rootView.findViewById(id);
      if (tvEnterpriseNoticeAttachmentGap == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_notice_attachment_title;
      TextView tvEnterpriseNoticeAttachmentTitle = rootView.findViewById(id);
      if (tvEnterpriseNoticeAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_notice_content;
      TextView tvEnterpriseNoticeContent = rootView.findViewById(id);
      if (tvEnterpriseNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_notice_publisher;
      TextView tvEnterpriseNoticePublisher = rootView.findViewById(id);
      if (tvEnterpriseNoticePublisher == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_notice_time;
      TextView tvEnterpriseNoticeTime = rootView.findViewById(id);
      if (tvEnterpriseNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_notice_title;
      TextView tvEnterpriseNoticeTitle = rootView.findViewById(id);
      if (tvEnterpriseNoticeTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      X5WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.zl_navigation_bar;
      ZlNavigationBar zlNavigationBar = rootView.findViewById(id);
      if (zlNavigationBar == null) {
        break missingId;
      }

      return new ActivityEnterpriseNoticeDetailBinding((LinearLayout) rootView, endsvEnterpriseNoticeContent, flEnterpriseNoticeOfficial, frameEnterpriseNoticeContainer, ivAllNotice, linearEnterpriseNoticeHeaderContent, linearEnterpriseNoticeListContent, llAllNotice, nslvEnterpriseNoticeAttachments, tvEnterpriseNoticeAttachmentCount, tvEnterpriseNoticeAttachmentGap, tvEnterpriseNoticeAttachmentTitle, tvEnterpriseNoticeContent, tvEnterpriseNoticePublisher, tvEnterpriseNoticeTime, tvEnterpriseNoticeTitle, webView, zlNavigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
