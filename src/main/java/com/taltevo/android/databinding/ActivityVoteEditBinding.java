package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;

/** Binding of layout activity_vote_edit (written by hand in the form of the generated ones). */
public final class ActivityVoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutForumEditTitleBarBinding includeTitleBar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LayoutForumSettingItemBinding llDatePicker;

  @NonNull
  public final LayoutForumSettingItemBinding llVoteStatus;

  @NonNull
  public final LayoutForumVoteToggleBinding llVoteToggle;

  @NonNull
  public final LinearLayout llRepeatPollingInterval;

  @NonNull
  public final LayoutForumCheckboxItemBinding llMultipleVote;

  @NonNull
  public final LayoutForumVoteTimeBinding llVoteTime;

  @NonNull
  public final LayoutForumCheckboxItemBinding llShareWx;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final LayoutForumTopicChooseBinding includeTopicChoose;

  private ActivityVoteEditBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutForumEditTitleBarBinding includeTitleBar,
      @NonNull FrameLayout flContainer,
      @NonNull ScrollView svContainer,
      @NonNull EditText editTitle,
      @NonNull EditText editContent,
      @NonNull LinearLayout llContent,
      @NonNull LayoutForumSettingItemBinding llDatePicker,
      @NonNull LayoutForumSettingItemBinding llVoteStatus,
      @NonNull LayoutForumVoteToggleBinding llVoteToggle,
      @NonNull LinearLayout llRepeatPollingInterval,
      @NonNull LayoutForumCheckboxItemBinding llMultipleVote,
      @NonNull LayoutForumVoteTimeBinding llVoteTime,
      @NonNull LayoutForumCheckboxItemBinding llShareWx,
      @NonNull LinearLayout llLink,
      @NonNull TextView tvLinkTitle,
      @NonNull LayoutForumTopicChooseBinding includeTopicChoose) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.flContainer = flContainer;
    this.svContainer = svContainer;
    this.editTitle = editTitle;
    this.editContent = editContent;
    this.llContent = llContent;
    this.llDatePicker = llDatePicker;
    this.llVoteStatus = llVoteStatus;
    this.llVoteToggle = llVoteToggle;
    this.llRepeatPollingInterval = llRepeatPollingInterval;
    this.llMultipleVote = llMultipleVote;
    this.llVoteTime = llVoteTime;
    this.llShareWx = llShareWx;
    this.llLink = llLink;
    this.tvLinkTitle = tvLinkTitle;
    this.includeTopicChoose = includeTopicChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vote_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBarView = rootView.findViewById(id);
      if (includeTitleBarView == null) {
        break missingId;
      }
      LayoutForumEditTitleBarBinding includeTitleBar = LayoutForumEditTitleBarBinding.bind(includeTitleBarView);
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }
      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }
      id = R.id.edit_title;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }
      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }
      id = R.id.ll_date_picker;
      View llDatePickerView = rootView.findViewById(id);
      if (llDatePickerView == null) {
        break missingId;
      }
      LayoutForumSettingItemBinding llDatePicker = LayoutForumSettingItemBinding.bind(llDatePickerView);
      id = R.id.ll_vote_status;
      View llVoteStatusView = rootView.findViewById(id);
      if (llVoteStatusView == null) {
        break missingId;
      }
      LayoutForumSettingItemBinding llVoteStatus = LayoutForumSettingItemBinding.bind(llVoteStatusView);
      id = R.id.ll_vote_toggle;
      View llVoteToggleView = rootView.findViewById(id);
      if (llVoteToggleView == null) {
        break missingId;
      }
      LayoutForumVoteToggleBinding llVoteToggle = LayoutForumVoteToggleBinding.bind(llVoteToggleView);
      id = R.id.ll_repeat_polling_interval;
      LinearLayout llRepeatPollingInterval = rootView.findViewById(id);
      if (llRepeatPollingInterval == null) {
        break missingId;
      }
      id = R.id.ll_multiple_vote;
      View llMultipleVoteView = rootView.findViewById(id);
      if (llMultipleVoteView == null) {
        break missingId;
      }
      LayoutForumCheckboxItemBinding llMultipleVote = LayoutForumCheckboxItemBinding.bind(llMultipleVoteView);
      id = R.id.ll_vote_time;
      View llVoteTimeView = rootView.findViewById(id);
      if (llVoteTimeView == null) {
        break missingId;
      }
      LayoutForumVoteTimeBinding llVoteTime = LayoutForumVoteTimeBinding.bind(llVoteTimeView);
      id = R.id.ll_share_wx;
      View llShareWxView = rootView.findViewById(id);
      if (llShareWxView == null) {
        break missingId;
      }
      LayoutForumCheckboxItemBinding llShareWx = LayoutForumCheckboxItemBinding.bind(llShareWxView);
      id = R.id.ll_link;
      LinearLayout llLink = rootView.findViewById(id);
      if (llLink == null) {
        break missingId;
      }
      id = R.id.tv_link_title;
      TextView tvLinkTitle = rootView.findViewById(id);
      if (tvLinkTitle == null) {
        break missingId;
      }
      id = R.id.include_topic_choose;
      View includeTopicChooseView = rootView.findViewById(id);
      if (includeTopicChooseView == null) {
        break missingId;
      }
      LayoutForumTopicChooseBinding includeTopicChoose = LayoutForumTopicChooseBinding.bind(includeTopicChooseView);
      return new ActivityVoteEditBinding((LinearLayout) rootView, includeTitleBar, flContainer, svContainer, editTitle, editContent, llContent, llDatePicker, llVoteStatus, llVoteToggle, llRepeatPollingInterval, llMultipleVote, llVoteTime, llShareWx, llLink, tvLinkTitle, includeTopicChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
