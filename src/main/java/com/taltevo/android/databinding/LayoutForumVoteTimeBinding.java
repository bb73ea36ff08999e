package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;

/** Binding of layout layout_forum_vote_time (written by hand in the form of the generated ones). */
public final class LayoutForumVoteTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editRepeatPollingInterval;

  private LayoutForumVoteTimeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editRepeatPollingInterval) {
    this.rootView = rootView;
    this.editRepeatPollingInterval = editRepeatPollingInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForumVoteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForumVoteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_forum_vote_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForumVoteTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_repeat_polling_interval;
      EditText editRepeatPollingInterval = rootView.findViewById(id);
      if (editRepeatPollingInterval == null) {
        break missingId;
      }
      return new LayoutForumVoteTimeBinding((LinearLayout) rootView, editRepeatPollingInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
