package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;

public final class ActivityLogonByScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ViewLogonByScanConfirmBinding viewLogonByScanConfirm;

  @NonNull
  public final ViewLogonByScanInvalidationBinding viewLogonByScanInvalidation;

  private ActivityLogonByScanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutContainer, @NonNull FrameLayout layoutContent, @NonNull ViewLogonByScanConfirmBinding viewLogonByScanConfirm, @NonNull ViewLogonByScanInvalidationBinding viewLogonByScanInvalidation) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.viewLogonByScanConfirm = viewLogonByScanConfirm;
    this.viewLogonByScanInvalidation = viewLogonByScanInvalidation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogonByScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogonByScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logon_by_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first id not found is the one named in the exception. */
  @NonNull
  public static ActivityLogonByScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.view_logon_by_scan_confirm;
      View viewLogonByScanConfirm_ = rootView.findViewById(id);
      if (viewLogonByScanConfirm_ == null) {
        break missingId;
      }
      ViewLogonByScanConfirmBinding viewLogonByScanConfirm = ViewLogonByScanConfirmBinding.bind(viewLogonByScanConfirm_);

      id = R.id.view_logon_by_scan_invalidation;
      View viewLogonByScanInvalidation_ = rootView.findViewById(id);
      if (viewLogonByScanInvalidation_ == null) {
        break missingId;
      }
      ViewLogonByScanInvalidationBinding viewLogonByScanInvalidation = ViewLogonByScanInvalidationBinding.bind(viewLogonByScanInvalidation_);

      return new ActivityLogonByScanBinding((FrameLayout) rootView, layoutContainer, layoutContent, viewLogonByScanConfirm, viewLogonByScanInvalidation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
