package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;

/** Binding of layout layout_forum_topic_choose (written by hand in the form of the generated ones). */
public final class LayoutForumTopicChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopicRelevance;

  @NonNull
  public final TextView tvTopicHint;

  @NonNull
  public final TextView tvTopicName;

  private LayoutForumTopicChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopicRelevance,
      @NonNull TextView tvTopicHint,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.llTopicRelevance = llTopicRelevance;
    this.tvTopicHint = tvTopicHint;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForumTopicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForumTopicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_forum_topic_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForumTopicChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_topic_hint;
      TextView tvTopicHint = rootView.findViewById(id);
      if (tvTopicHint == null) {
        break missingId;
      }
      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }
      return new LayoutForumTopicChooseBinding((LinearLayout) rootView, (LinearLayout) rootView, tvTopicHint, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
