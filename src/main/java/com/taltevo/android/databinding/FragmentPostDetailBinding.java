package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;

/** Binding of layout fragment_post_detail (written by hand in the form of the generated ones). */
public final class FragmentPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvPostUserName;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final FrameLayout flPost;

  @NonNull
  public final TextView tvPostLike;

  @NonNull
  public final TextView tvPostDelete;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvCommentEmpty;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final View topView;

  @NonNull
  public final FrameLayout flInput;

  private FragmentPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer,
      @NonNull NestedScrollView svContent,
      @NonNull TextView tvPostUserName,
      @NonNull TextView tvPostTime,
      @NonNull TextView tvPostTitle,
      @NonNull FrameLayout flPost,
      @NonNull TextView tvPostLike,
      @NonNull TextView tvPostDelete,
      @NonNull TextView tvCommentCount,
      @NonNull RecyclerView rvComments,
      @NonNull TextView tvCommentEmpty,
      @NonNull TextView tvCommentMore,
      @NonNull View topView,
      @NonNull FrameLayout flInput) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.svContent = svContent;
    this.tvPostUserName = tvPostUserName;
    this.tvPostTime = tvPostTime;
    this.tvPostTitle = tvPostTitle;
    this.flPost = flPost;
    this.tvPostLike = tvPostLike;
    this.tvPostDelete = tvPostDelete;
    this.tvCommentCount = tvCommentCount;
    this.rvComments = rvComments;
    this.tvCommentEmpty = tvCommentEmpty;
    this.tvCommentMore = tvCommentMore;
    this.topView = topView;
    this.flInput = flInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }
      id = R.id.sv_content;
      NestedScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }
      id = R.id.tv_post_user_name;
      TextView tvPostUserName = rootView.findViewById(id);
      if (tvPostUserName == null) {
        break missingId;
      }
      id = R.id.tv_post_time;
      TextView tvPostTime = rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }
      id = R.id.tv_post_title;
      TextView tvPostTitle = rootView.findViewById(id);
      if (tvPostTitle == null) {
        break missingId;
      }
      id = R.id.fl_post;
      FrameLayout flPost = rootView.findViewById(id);
      if (flPost == null) {
        break missingId;
      }
      id = R.id.tv_post_like;
      TextView tvPostLike = rootView.findViewById(id);
      if (tvPostLike == null) {
        break missingId;
      }
      id = R.id.tv_post_delete;
      TextView tvPostDelete = rootView.findViewById(id);
      if (tvPostDelete == null) {
        break missingId;
      }
      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }
      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }
      id = R.id.tv_comment_empty;
      TextView tvCommentEmpty = rootView.findViewById(id);
      if (tvCommentEmpty == null) {
        break missingId;
      }
      id = R.id.tv_comment_more;
      TextView tvCommentMore = rootView.findViewById(id);
      if (tvCommentMore == null) {
        break missingId;
      }
      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      id = R.id.fl_input;
      FrameLayout flInput = rootView.findViewById(id);
      if (flInput == null) {
        break missingId;
      }
      return new FragmentPostDetailBinding((LinearLayout) rootView, flContainer, svContent, tvPostUserName, tvPostTime, tvPostTitle, flPost, tvPostLike, tvPostDelete, tvCommentCount, rvComments, tvCommentEmpty, tvCommentMore, topView, flInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
