/*
 * Holds typed references to the views of the rental_recycler_item_comment_center layout: a
 * ConstraintLayout root with a MaterialButton, a cover image and a name text. The inflate
 * overloads build the tree from that layout and hand it to bind. bind resolves the three children
 * in the order button, cover, name. If all three are present it wraps them in a new holder.
 * Otherwise it throws a NullPointerException naming the first one that is absent.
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

public final class RentalRecyclerItemCommentCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialButton, so callers can use Material button APIs without casting.
   */
  @NonNull
  public final MaterialButton btnComment;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  private RentalRecyclerItemCommentCenterBinding(@NonNull ConstraintLayout rootView,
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
  public static RentalRecyclerItemCommentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalRecyclerItemCommentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the explicit addView below does the
    // attaching, and needs a non-null parent to do it.
    View root = inflater.inflate(R.layout.rental_recycler_item_comment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalRecyclerItemCommentCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a root that contains cover and name but no btn_comment breaks at the first check
    // with id equal to R.id.btn_comment. The exception then names btn_comment, even though the
    // other two views exist.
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

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new RentalRecyclerItemCommentCenterBinding((ConstraintLayout) rootView, btnComment,
          cover, name);
    }
    // Resolves the saved id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
