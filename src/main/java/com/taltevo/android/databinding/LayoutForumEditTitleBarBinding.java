package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;

/** Binding of layout layout_forum_edit_title_bar (written by hand in the form of the generated ones). */
public final class LayoutForumEditTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNavigator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SubmitMaterialButton btnDone;

  private LayoutForumEditTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNavigator,
      @NonNull TextView tvTitle,
      @NonNull SubmitMaterialButton btnDone) {
    this.rootView = rootView;
    this.tvNavigator = tvNavigator;
    this.tvTitle = tvTitle;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForumEditTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForumEditTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_forum_edit_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForumEditTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_navigator;
      TextView tvNavigator = rootView.findViewById(id);
      if (tvNavigator == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.btn_done;
      SubmitMaterialButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }
      return new LayoutForumEditTitleBarBinding((RelativeLayout) rootView, tvNavigator, tvTitle, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
