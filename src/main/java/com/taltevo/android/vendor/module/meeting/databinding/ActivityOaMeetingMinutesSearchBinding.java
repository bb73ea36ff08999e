package com.taltevo.android.vendor.module.meeting.databinding;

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
import com.taltevo.android.databinding.LayoutSearchBarWithCancelBinding;
import com.taltevo.android.vendor.module.meeting.R;

/**
 * Typed references to the views of activity_oa_meeting_minutes_search.
 */
public final class ActivityOaMeetingMinutesSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LayoutSearchBarWithCancelBinding include;

  @NonNull
  public final RecyclerView rvOaMeetingMinutes;

  @NonNull
  public final SmartRefreshLayout srlOaMeetingMinutes;

  private ActivityOaMeetingMinutesSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer, @NonNull LayoutSearchBarWithCancelBinding include, @NonNull RecyclerView rvOaMeetingMinutes, @NonNull SmartRefreshLayout srlOaMeetingMinutes) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.include = include;
    this.rvOaMeetingMinutes = rvOaMeetingMinutes;
    this.srlOaMeetingMinutes = srlOaMeetingMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOaMeetingMinutesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOaMeetingMinutesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oa_meeting_minutes_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOaMeetingMinutesSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutSearchBarWithCancelBinding binding_include = LayoutSearchBarWithCancelBinding.bind(include);

      id = R.id.rv_oa_meeting_minutes;
      RecyclerView rvOaMeetingMinutes = rootView.findViewById(id);
      if (rvOaMeetingMinutes == null) {
        break missingId;
      }

      id = R.id.srl_oa_meeting_minutes;
      SmartRefreshLayout srlOaMeetingMinutes = rootView.findViewById(id);
      if (srlOaMeetingMinutes == null) {
        break missingId;
      }

      return new ActivityOaMeetingMinutesSearchBinding((LinearLayout) rootView, flContainer, binding_include, rvOaMeetingMinutes, srlOaMeetingMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
