package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.NestedRecyclerView;

/** Binding of layout activity_dynamic_edit (written by hand in the form of the generated ones). */
public final class ActivityDynamicEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final NestedRecyclerView recyclerView;

  @NonNull
  public final LinearLayout llEmbed;

  @NonNull
  public final LayoutForumForwardContentBinding includeForwardContent;

  @NonNull
  public final LayoutForumTopicChooseBinding includeTopicChoose;

  @NonNull
  public final TextView tvDynamicPicture;

  @NonNull
  public final TextView tvDynamicLink;

  @NonNull
  public final ImageView ivKeyboard;

  private ActivityDynamicEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llContainer,
      @NonNull ScrollView svContainer,
      @NonNull LinearLayout llContent,
      @NonNull EditText editContent,
      @NonNull NestedRecyclerView recyclerView,
      @NonNull LinearLayout llEmbed,
      @NonNull LayoutForumForwardContentBinding includeForwardContent,
      @NonNull LayoutForumTopicChooseBinding includeTopicChoose,
      @NonNull TextView tvDynamicPicture,
      @NonNull TextView tvDynamicLink,
      @NonNull ImageView ivKeyboard) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llContainer = llContainer;
    this.svContainer = svContainer;
    this.llContent = llContent;
    this.editContent = editContent;
    this.recyclerView = recyclerView;
    this.llEmbed = llEmbed;
    this.includeForwardContent = includeForwardContent;
    this.includeTopicChoose = includeTopicChoose;
    this.tvDynamicPicture = tvDynamicPicture;
    this.tvDynamicLink = tvDynamicLink;
    this.ivKeyboard = ivKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }
      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }
      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      NestedRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.ll_embed;
      LinearLayout llEmbed = rootView.findViewById(id);
      if (llEmbed == null) {
        break missingId;
      }
      id = R.id.include_forward_content;
      View includeForwardContentView = rootView.findViewById(id);
      if (includeForwardContentView == null) {
        break missingId;
      }
      LayoutForumForwardContentBinding includeForwardContent = LayoutForumForwardContentBinding.bind(includeForwardContentView);
      id = R.id.include_topic_choose;
      View includeTopicChooseView = rootView.findViewById(id);
      if (includeTopicChooseView == null) {
        break missingId;
      }
      LayoutForumTopicChooseBinding includeTopicChoose = LayoutForumTopicChooseBinding.bind(includeTopicChooseView);
      id = R.id.tv_dynamic_picture;
      TextView tvDynamicPicture = rootView.findViewById(id);
      if (tvDynamicPicture == null) {
        break missingId;
      }
      id = R.id.tv_dynamic_link;
      TextView tvDynamicLink = rootView.findViewById(id);
      if (tvDynamicLink == null) {
        break missingId;
      }
      id = R.id.iv_keyboard;
      ImageView ivKeyboard = rootView.findViewById(id);
      if (ivKeyboard == null) {
        break missingId;
      }
      return new ActivityDynamicEditBinding((LinearLayout) rootView, flContainer, llContainer, svContainer, llContent, editContent, recyclerView, llEmbed, includeForwardContent, includeTopicChoose, tvDynamicPicture, tvDynamicLink, ivKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
