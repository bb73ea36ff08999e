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
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/** Binding of layout layout_forum_forward_content (written by hand in the form of the generated ones). */
public final class LayoutForumForwardContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutForward;

  @NonNull
  public final NetworkImageView nivForwardPic;

  @NonNull
  public final TextView tvForwardTitle;

  @NonNull
  public final TextView tvForwardType;

  @NonNull
  public final TextView tvForwardContent;

  private LayoutForumForwardContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutForward,
      @NonNull NetworkImageView nivForwardPic,
      @NonNull TextView tvForwardTitle,
      @NonNull TextView tvForwardType,
      @NonNull TextView tvForwardContent) {
    this.rootView = rootView;
    this.layoutForward = layoutForward;
    this.nivForwardPic = nivForwardPic;
    this.tvForwardTitle = tvForwardTitle;
    this.tvForwardType = tvForwardType;
    this.tvForwardContent = tvForwardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForumForwardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForumForwardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_forum_forward_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForumForwardContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.niv_forward_pic;
      NetworkImageView nivForwardPic = rootView.findViewById(id);
      if (nivForwardPic == null) {
        break missingId;
      }
      id = R.id.tv_forward_title;
      TextView tvForwardTitle = rootView.findViewById(id);
      if (tvForwardTitle == null) {
        break missingId;
      }
      id = R.id.tv_forward_type;
      TextView tvForwardType = rootView.findViewById(id);
      if (tvForwardType == null) {
        break missingId;
      }
      id = R.id.tv_forward_content;
      TextView tvForwardContent = rootView.findViewById(id);
      if (tvForwardContent == null) {
        break missingId;
      }
      return new LayoutForumForwardContentBinding((LinearLayout) rootView, (LinearLayout) rootView, nivForwardPic, tvForwardTitle, tvForwardType, tvForwardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
