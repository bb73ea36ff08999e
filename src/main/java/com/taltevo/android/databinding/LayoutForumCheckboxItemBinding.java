package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;

/** Binding of layout layout_forum_checkbox_item (written by hand in the form of the generated ones). */
public final class LayoutForumCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editerCheckboxName;

  @NonNull
  public final SwitchCompat editerCheckboxView;

  private LayoutForumCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editerCheckboxName,
      @NonNull SwitchCompat editerCheckboxView) {
    this.rootView = rootView;
    this.editerCheckboxName = editerCheckboxName;
    this.editerCheckboxView = editerCheckboxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForumCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForumCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_forum_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForumCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editer_checkbox_name;
      TextView editerCheckboxName = rootView.findViewById(id);
      if (editerCheckboxName == null) {
        break missingId;
      }
      id = R.id.editer_checkbox_view;
      SwitchCompat editerCheckboxView = rootView.findViewById(id);
      if (editerCheckboxView == null) {
        break missingId;
      }
      return new LayoutForumCheckboxItemBinding((LinearLayout) rootView, editerCheckboxName, editerCheckboxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
