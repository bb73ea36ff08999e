package com.taltevo.android.vendor.module.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.databinding.LayoutOaPanelTitleBarBinding;
import com.taltevo.android.vendor.module.meeting.R;

/**
 * Typed references to the views of activity_oa_meeting_add_outer_participant.
 */
public final class ActivityOaMeetingAddOuterParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParticipantList;

  @NonNull
  public final LayoutOaPanelTitleBarBinding layoutTitleBar;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvAddParticipant;

  private ActivityOaMeetingAddOuterParticipantBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParticipantList, @NonNull LayoutOaPanelTitleBarBinding layoutTitleBar, @NonNull ScrollView scrollview, @NonNull TextView tvAddParticipant) {
    this.rootView = rootView;
    this.layoutParticipantList = layoutParticipantList;
    this.layoutTitleBar = layoutTitleBar;
    this.scrollview = scrollview;
    this.tvAddParticipant = tvAddParticipant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOaMeetingAddOuterParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOaMeetingAddOuterParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oa_meeting_add_outer_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOaMeetingAddOuterParticipantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_participant_list;
      LinearLayout layoutParticipantList = rootView.findViewById(id);
      if (layoutParticipantList == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutOaPanelTitleBarBinding binding_layoutTitleBar = LayoutOaPanelTitleBarBinding.bind(layoutTitleBar);

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_add_participant;
      TextView tvAddParticipant = rootView.findViewById(id);
      if (tvAddParticipant == null) {
        break missingId;
      }

      return new ActivityOaMeetingAddOuterParticipantBinding((LinearLayout) rootView, layoutParticipantList, binding_layoutTitleBar, scrollview, tvAddParticipant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
