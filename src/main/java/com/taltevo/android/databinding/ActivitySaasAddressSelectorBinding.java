package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;

public final class ActivitySaasAddressSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAuth;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout searchHintBar;

  @NonNull
  public final LayoutSearchBarWithCancelBinding searchInputBar;

  @NonNull
  public final TextView tvVisitorMode;

  @NonNull
  public final TextView tvVisitorModeInEmptyView;

  private ActivitySaasAddressSelectorBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAuth, @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerview, @NonNull FrameLayout rootLayout, @NonNull LinearLayout searchHintBar, @NonNull LayoutSearchBarWithCancelBinding searchInputBar, @NonNull TextView tvVisitorMode, @NonNull TextView tvVisitorModeInEmptyView) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.layoutContent = layoutContent;
    this.recyclerview = recyclerview;
    this.rootLayout = rootLayout;
    this.searchHintBar = searchHintBar;
    this.searchInputBar = searchInputBar;
    this.tvVisitorMode = tvVisitorMode;
    this.tvVisitorModeInEmptyView = tvVisitorModeInEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaasAddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaasAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saas_address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first id not found is the one named in the exception. */
  @NonNull
  public static ActivitySaasAddressSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_auth;
      TextView btnAuth = rootView.findViewById(id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.search_hint_bar;
      LinearLayout searchHintBar = rootView.findViewById(id);
      if (searchHintBar == null) {
        break missingId;
      }

      id = R.id.search_input_bar;
      View searchInputBar_ = rootView.findViewById(id);
      if (searchInputBar_ == null) {
        break missingId;
      }
      LayoutSearchBarWithCancelBinding searchInputBar = LayoutSearchBarWithCancelBinding.bind(searchInputBar_);

      id = R.id.tv_visitor_mode;
      TextView tvVisitorMode = rootView.findViewById(id);
      if (tvVisitorMode == null) {
        break missingId;
      }

      id = R.id.tv_visitor_mode_in_empty_view;
      TextView tvVisitorModeInEmptyView = rootView.findViewById(id);
      if (tvVisitorModeInEmptyView == null) {
        break missingId;
      }

      return new ActivitySaasAddressSelectorBinding((FrameLayout) rootView, btnAuth, layoutContent, recyclerview, rootLayout, searchHintBar, searchInputBar, tvVisitorMode, tvVisitorModeInEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
