/*
 * Holds typed references to the views of the reservation_order_confirm_file_upload layout: a
 * LinearLayout root with an upload TextView, two nested LinearLayout containers and a divider. The
 * divider is exposed as a DividerBinding rather than a plain view. inflate builds the tree and
 * calls bind. bind resolves four ids in order, wraps the divider view with DividerBinding.bind,
 * and then constructs the holder. A missing id ends in a NullPointerException that names it.
 */
package com.taltevo.android.vendor.module.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.databinding.DividerBinding;
import com.taltevo.android.vendor.module.rental.R;

public final class ReservationOrderConfirmFileUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpload;

  /**
   * A LinearLayout found by R.id.upload_container.
   */
  @NonNull
  public final LinearLayout uploadContainer;

  /**
   * A separate LinearLayout, found by R.id.upload_file_item_container.
   */
  @NonNull
  public final LinearLayout uploadFileItemContainer;

  /**
   * A nested holder for the included divider layout; its views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final DividerBinding viewUploadDivider;

  private ReservationOrderConfirmFileUploadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUpload, @NonNull LinearLayout uploadContainer,
      @NonNull LinearLayout uploadFileItemContainer, @NonNull DividerBinding viewUploadDivider) {
    this.rootView = rootView;
    this.tvUpload = tvUpload;
    this.uploadContainer = uploadContainer;
    this.uploadFileItemContainer = uploadFileItemContainer;
    this.viewUploadDivider = viewUploadDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationOrderConfirmFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationOrderConfirmFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_order_confirm_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationOrderConfirmFileUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order tv_upload, upload_container, upload_file_item_container,
    // view_upload_divider. Example: if only the divider is missing, id ends at
    // R.id.view_upload_divider, and DividerBinding.bind is never called.
    missingId: {
      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.upload_container;
      LinearLayout uploadContainer = rootView.findViewById(id);
      if (uploadContainer == null) {
        break missingId;
      }

      id = R.id.upload_file_item_container;
      LinearLayout uploadFileItemContainer = rootView.findViewById(id);
      if (uploadFileItemContainer == null) {
        break missingId;
      }

      id = R.id.view_upload_divider;
      // Taken as a plain View because it is handed to DividerBinding.bind instead of being stored
      // directly.
      View viewUploadDivider = rootView.findViewById(id);
      if (viewUploadDivider == null) {
        break missingId;
      }
      // Runs only after the null check passes. Any exception thrown by DividerBinding.bind
      // propagates out of this method unchanged and is not caught by the missingId block.
      DividerBinding binding_viewUploadDivider = DividerBinding.bind(viewUploadDivider);

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ReservationOrderConfirmFileUploadBinding((LinearLayout) rootView, tvUpload,
          uploadContainer, uploadFileItemContainer, binding_viewUploadDivider);
    }
    // Resource name for the id of the first missing view, appended to the decoded prefix in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
