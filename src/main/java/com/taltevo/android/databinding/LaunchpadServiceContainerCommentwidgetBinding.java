/*
 * Binds launchpad_service_container_commentwidget to final fields: a LinearLayoutCompat root
 * holding an inner LinearLayoutCompat, layout_comments, and a text view, tv_more. inflate builds
 * the tree and defers to bind. bind finds layout_comments and then tv_more, and throws naming the
 * first one that is absent.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class LaunchpadServiceContainerCommentwidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * layoutComments is a separate child found by id, not the root, even though both have the type
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat layoutComments;

  @NonNull
  public final TextView tvMore;

  private LaunchpadServiceContainerCommentwidgetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutComments, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.layoutComments = layoutComments;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchpadServiceContainerCommentwidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchpadServiceContainerCommentwidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the LinearLayoutCompat root. Attaching happens
    // on the next lines and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.launchpad_service_container_commentwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchpadServiceContainerCommentwidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    // The first absent view ends the block, so a missing layout_comments means tv_more is not
    // searched.
    missingId: {
      id = R.id.layout_comments;
      LinearLayoutCompat layoutComments = rootView.findViewById(id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only with both children found. The root is cast to LinearLayoutCompat, and any
      // other root type throws ClassCastException.
      return new LaunchpadServiceContainerCommentwidgetBinding((LinearLayoutCompat) rootView,
          layoutComments, tvMore);
    }
    // The failing id becomes its resource name, which is appended to the StringFog.decrypt prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
        .concat(missingId));
  }
}
