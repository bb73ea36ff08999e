package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;

/** Binding of layout layout_forum_vote_toggle (written by hand in the form of the generated ones). */
public final class LayoutForumVoteToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutForumCheckboxItemBinding llMultiChoice;

  @NonNull
  public final LayoutForumCheckboxItemBinding llAnonymityPoll;

  private LayoutForumVoteToggleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutForumCheckboxItemBinding llMultiChoice,
      @NonNull LayoutForumCheckboxItemBinding llAnonymityPoll) {
    this.rootView = rootView;
    this.llMultiChoice = llMultiChoice;
    this.llAnonymityPoll = llAnonymityPoll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForumVoteToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForumVoteToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_forum_vote_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForumVoteToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_multi_choice;
      View llMultiChoiceView = rootView.findViewById(id);
      if (llMultiChoiceView == null) {
        break missingId;
      }
      LayoutForumCheckboxItemBinding llMultiChoice = LayoutForumCheckboxItemBinding.bind(llMultiChoiceView);
      id = R.id.ll_anonymity_poll;
      View llAnonymityPollView = rootView.findViewById(id);
      if (llAnonymityPollView == null) {
        break missingId;
      }
      LayoutForumCheckboxItemBinding llAnonymityPoll = LayoutForumCheckboxItemBinding.bind(llAnonymityPollView);
      return new LayoutForumVoteToggleBinding((LinearLayout) rootView, llMultiChoice, llAnonymityPoll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
