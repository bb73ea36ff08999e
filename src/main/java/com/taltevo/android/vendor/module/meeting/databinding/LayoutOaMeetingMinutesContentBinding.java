package com.taltevo.android.vendor.module.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.meeting.R;

/**
 * Typed references to the views of layout_oa_meeting_minutes_content.
 */
public final class LayoutOaMeetingMinutesContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutOaMeetingAttendPeopleStatusBinding llAttendMeetingPeopleStatus;

  @NonNull
  public final LinearLayout llOaMeetingMinutesFileContainer;

  @NonNull
  public final LinearLayout llOaMeetingMinutesFileContent;

  @NonNull
  public final LinearLayout llOaMeetingSummaryCopyPeople;

  @NonNull
  public final LinearLayout llOaMeetingSummaryDetailContainer;

  @NonNull
  public final TextView tvOaMeetingMinutesContent;

  @NonNull
  public final TextView tvOaMeetingMinutesFileLabel;

  @NonNull
  public final TextView tvOaMeetingMinutesFileTitle;

  @NonNull
  public final TextView tvOaMeetingSummaryCopyPeople;

  @NonNull
  public final TextView tvOaMeetingSummaryMore;

  @NonNull
  public final TextView tvOaMeetingSummaryName;

  @NonNull
  public final TextView tvOaMeetingSummaryTime;

  private LayoutOaMeetingMinutesContentBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull LayoutOaMeetingAttendPeopleStatusBinding llAttendMeetingPeopleStatus, @NonNull LinearLayout llOaMeetingMinutesFileContainer, @NonNull LinearLayout llOaMeetingMinutesFileContent, @NonNull LinearLayout llOaMeetingSummaryCopyPeople, @NonNull LinearLayout llOaMeetingSummaryDetailContainer, @NonNull TextView tvOaMeetingMinutesContent, @NonNull TextView tvOaMeetingMinutesFileLabel, @NonNull TextView tvOaMeetingMinutesFileTitle, @NonNull TextView tvOaMeetingSummaryCopyPeople, @NonNull TextView tvOaMeetingSummaryMore, @NonNull TextView tvOaMeetingSummaryName, @NonNull TextView tvOaMeetingSummaryTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.llAttendMeetingPeopleStatus = llAttendMeetingPeopleStatus;
    this.llOaMeetingMinutesFileContainer = llOaMeetingMinutesFileContainer;
    this.llOaMeetingMinutesFileContent = llOaMeetingMinutesFileContent;
    this.llOaMeetingSummaryCopyPeople = llOaMeetingSummaryCopyPeople;
    this.llOaMeetingSummaryDetailContainer = llOaMeetingSummaryDetailContainer;
    this.tvOaMeetingMinutesContent = tvOaMeetingMinutesContent;
    this.tvOaMeetingMinutesFileLabel = tvOaMeetingMinutesFileLabel;
    this.tvOaMeetingMinutesFileTitle = tvOaMeetingMinutesFileTitle;
    this.tvOaMeetingSummaryCopyPeople = tvOaMeetingSummaryCopyPeople;
    this.tvOaMeetingSummaryMore = tvOaMeetingSummaryMore;
    this.tvOaMeetingSummaryName = tvOaMeetingSummaryName;
    this.tvOaMeetingSummaryTime = tvOaMeetingSummaryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOaMeetingMinutesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOaMeetingMinutesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oa_meeting_minutes_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOaMeetingMinutesContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_attend_meeting_people_status;
      View llAttendMeetingPeopleStatus = rootView.findViewById(id);
      if (llAttendMeetingPeopleStatus == null) {
        break missingId;
      }
      LayoutOaMeetingAttendPeopleStatusBinding binding_llAttendMeetingPeopleStatus = LayoutOaMeetingAttendPeopleStatusBinding.bind(llAttendMeetingPeopleStatus);

      id = R.id.ll_oa_meeting_minutes_file_container;
      LinearLayout llOaMeetingMinutesFileContainer = rootView.findViewById(id);
      if (llOaMeetingMinutesFileContainer == null) {
        break missingId;
      }

      id = R.id.ll_oa_meeting_minutes_file_content;
      LinearLayout llOaMeetingMinutesFileContent = rootView.findViewById(id);
      if (llOaMeetingMinutesFileContent == null) {
        break missingId;
      }

      id = R.id.ll_oa_meeting_summary_copy_people;
      LinearLayout llOaMeetingSummaryCopyPeople = rootView.findViewById(id);
      if (llOaMeetingSummaryCopyPeople == null) {
        break missingId;
      }

      id = R.id.ll_oa_meeting_summary_detail_container;
      LinearLayout llOaMeetingSummaryDetailContainer = rootView.findViewById(id);
      if (llOaMeetingSummaryDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_minutes_content;
      TextView tvOaMeetingMinutesContent = rootView.findViewById(id);
      if (tvOaMeetingMinutesContent == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_minutes_file_label;
      TextView tvOaMeetingMinutesFileLabel = rootView.findViewById(id);
      if (tvOaMeetingMinutesFileLabel == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_minutes_file_title;
      TextView tvOaMeetingMinutesFileTitle = rootView.findViewById(id);
      if (tvOaMeetingMinutesFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_summary_copy_people;
      TextView tvOaMeetingSummaryCopyPeople = rootView.findViewById(id);
      if (tvOaMeetingSummaryCopyPeople == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_summary_more;
      TextView tvOaMeetingSummaryMore = rootView.findViewById(id);
      if (tvOaMeetingSummaryMore == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_summary_name;
      TextView tvOaMeetingSummaryName = rootView.findViewById(id);
      if (tvOaMeetingSummaryName == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_summary_time;
      TextView tvOaMeetingSummaryTime = rootView.findViewById(id);
      if (tvOaMeetingSummaryTime == null) {
        break missingId;
      }

      return new LayoutOaMeetingMinutesContentBinding((LinearLayout) rootView, divider, binding_llAttendMeetingPeopleStatus, llOaMeetingMinutesFileContainer, llOaMeetingMinutesFileContent, llOaMeetingSummaryCopyPeople, llOaMeetingSummaryDetailContainer, tvOaMeetingMinutesContent, tvOaMeetingMinutesFileLabel, tvOaMeetingMinutesFileTitle, tvOaMeetingSummaryCopyPeople, tvOaMeetingSummaryMore, tvOaMeetingSummaryName, tvOaMeetingSummaryTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
