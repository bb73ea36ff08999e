/*
 * Binds the layout_task_reminder_set_recyclerview layout, whose root is itself a RecyclerView.
 * getRoot and recyclerView therefore return the same instance. inflate creates the view and bind
 * only rejects null and casts, with no id lookups.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class LayoutTaskReminderSetRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutTaskReminderSetRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskReminderSetRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskReminderSetRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_task_reminder_set_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskReminderSetRecyclerviewBinding bind(@NonNull View rootView) {
    // A null root fails here with a decrypted message, since the @NonNull annotation is not
    // checked at runtime.
    if (rootView == null) {
      throw new NullPointerException(StringFog.decrypt("KBoAOD8HPwI="));
    }

    // The root must be a RecyclerView, or the cast throws ClassCastException; no findViewById is
    // done.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new LayoutTaskReminderSetRecyclerviewBinding((RecyclerView) rootView, recyclerView);
  }
}
