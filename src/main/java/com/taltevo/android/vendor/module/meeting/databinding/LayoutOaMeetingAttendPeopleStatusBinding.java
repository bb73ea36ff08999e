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
 * Typed references to the views of layout_oa_meeting_attend_people_status.
 */
public final class LayoutOaMeetingAttendPeopleStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttendPeople1;

  @NonNull
  public final TextView tvAttendPeople2;

  @NonNull
  public final TextView tvAttendPeople3;

  @NonNull
  public final TextView tvAttendPeople4;

  @NonNull
  public final TextView tvAttendStatusName1;

  @NonNull
  public final TextView tvAttendStatusName2;

  @NonNull
  public final TextView tvAttendStatusName3;

  @NonNull
  public final TextView tvAttendStatusName4;

  private LayoutOaMeetingAttendPeopleStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAttendPeople1, @NonNull TextView tvAttendPeople2, @NonNull TextView tvAttendPeople3, @NonNull TextView tvAttendPeople4, @NonNull TextView tvAttendStatusName1, @NonNull TextView tvAttendStatusName2, @NonNull TextView tvAttendStatusName3, @NonNull TextView tvAttendStatusName4) {
    this.rootView = rootView;
    this.tvAttendPeople1 = tvAttendPeople1;
    this.tvAttendPeople2 = tvAttendPeople2;
    this.tvAttendPeople3 = tvAttendPeople3;
    this.tvAttendPeople4 = tvAttendPeople4;
    this.tvAttendStatusName1 = tvAttendStatusName1;
    this.tvAttendStatusName2 = tvAttendStatusName2;
    this.tvAttendStatusName3 = tvAttendStatusName3;
    this.tvAttendStatusName4 = tvAttendStatusName4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOaMeetingAttendPeopleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOaMeetingAttendPeopleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oa_meeting_attend_people_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOaMeetingAttendPeopleStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_attend_people1;
      TextView tvAttendPeople1 = rootView.findViewById(id);
      if (tvAttendPeople1 == null) {
        break missingId;
      }

      id = R.id.tv_attend_people2;
      TextView tvAttendPeople2 = rootView.findViewById(id);
      if (tvAttendPeople2 == null) {
        break missingId;
      }

      id = R.id.tv_attend_people3;
      TextView tvAttendPeople3 = rootView.findViewById(id);
      if (tvAttendPeople3 == null) {
        break missingId;
      }

      id = R.id.tv_attend_people4;
      TextView tvAttendPeople4 = rootView.findViewById(id);
      if (tvAttendPeople4 == null) {
        break missingId;
      }

      id = R.id.tv_attend_status_name1;
      TextView tvAttendStatusName1 = rootView.findViewById(id);
      if (tvAttendStatusName1 == null) {
        break missingId;
      }

      id = R.id.tv_attend_status_name2;
      TextView tvAttendStatusName2 = rootView.findViewById(id);
      if (tvAttendStatusName2 == null) {
        break missingId;
      }

      id = R.id.tv_attend_status_name3;
      TextView tvAttendStatusName3 = rootView.findViewById(id);
      if (tvAttendStatusName3 == null) {
        break missingId;
      }

      id = R.id.tv_attend_status_name4;
      TextView tvAttendStatusName4 = rootView.findViewById(id);
      if (tvAttendStatusName4 == null) {
        break missingId;
      }

      return new LayoutOaMeetingAttendPeopleStatusBinding((LinearLayout) rootView, tvAttendPeople1, tvAttendPeople2, tvAttendPeople3, tvAttendPeople4, tvAttendStatusName1, tvAttendStatusName2, tvAttendStatusName3, tvAttendStatusName4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
