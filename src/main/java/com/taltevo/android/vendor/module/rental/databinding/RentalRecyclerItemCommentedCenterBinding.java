/*
 * Holds typed references to the views of the rental_recycler_item_commented_center layout: a
 * ConstraintLayout root with content text, a cover image, a name, a RatingBar and a score text.
 * The inflate overloads create the view tree and then call bind. bind is the only place the holder
 * is constructed. It checks five ids in a fixed order and stops at the first one missing. Each
 * inflate or bind call yields a new holder.
 */
package com.taltevo.android.vendor.module.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.rental.R;

public final class RentalRecyclerItemCommentedCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view under R.id.content; the same id is also used in the plain comment row layout.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  /**
   * The RatingBar; the numeric score is shown separately in the score TextView.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView score;

  private RentalRecyclerItemCommentedCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView cover, @NonNull TextView name,
      @NonNull RatingBar rating, @NonNull TextView score) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.name = name;
    this.rating = rating;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalRecyclerItemCommentedCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalRecyclerItemCommentedCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attachment under the attachToParent
    // flag. A null parent with attachToParent set to true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.rental_recycler_item_commented_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalRecyclerItemCommentedCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order content, cover, name, rating, score. Example: if only score is
    // missing, four lookups succeed and id ends at R.id.score, which is then named in the
    // exception.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a ConstraintLayout.
      return new RentalRecyclerItemCommentedCenterBinding((ConstraintLayout) rootView, content,
          cover, name, rating, score);
    }
    // Converts the id kept from the failed lookup into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the decoded prefix followed by that resource name.
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
