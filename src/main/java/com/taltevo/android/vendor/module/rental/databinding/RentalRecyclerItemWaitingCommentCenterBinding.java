/*
 * Holds typed references to the views of the rental_recycler_item_waiting_comment_center layout: a
 * ConstraintLayout root with a MaterialButton, a cover image and a name text. The fields are the
 * same three as the comment center holder, but they are bound to a different layout resource.
 * inflate builds the tree and defers to bind. bind resolves each child in turn and fails on the
 * first absent one.
 */
package com.taltevo.android.vendor.module.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.rental.R;
import com.google.android.material.button.MaterialButton;

public final class RentalRecyclerItemWaitingCommentCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialButton looked up by R.id.btn_comment.
   */
  @NonNull
  public final MaterialButton btnComment;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  private RentalRecyclerItemWaitingCommentCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnComment, @NonNull ImageView cover, @NonNull TextView name) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.cover = cover;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalRecyclerItemWaitingCommentCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalRecyclerItemWaitingCommentCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Attachment happens in the addView below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rental_recycler_item_waiting_comment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalRecyclerItemWaitingCommentCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if btn_comment and cover are found but name is missing, id is left at R.id.name.
    // The exception names that view, and no holder is built.
    missingId: {
      id = R.id.btn_comment;
      MaterialButton btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; any other type throws ClassCastException here.
      return new RentalRecyclerItemWaitingCommentCenterBinding((ConstraintLayout) rootView,
          btnComment, cover, name);
    }
    // Turns the failing id into a readable resource name and throws a NullPointerException with it
    // appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
