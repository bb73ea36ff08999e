/*
 * Gives typed access to the thirteen views of the aclink_activity_shot_face layout under a
 * ConstraintLayout root. The two inflate overloads create the tree and defer to bind, which
 * resolves each child by id in declaration order. The binding exists only if all thirteen lookups
 * succeed. The first missing id aborts the process with an exception that carries its resource
 * name. Besides the root, a binding holds only final references, so it stays valid as long as the
 * view tree it was bound to.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioLinearLayout;
import com.taltevo.android.vendor.module.aclink.R;

public final class AclinkActivityShotFaceBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnShot;

  @NonNull
  public final ImageView imgFaceArea;

  @NonNull
  public final RelativeLayout layoutBtn;

  @NonNull
  public final RelativeLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutShotArea;

  /**
   * Typed as the SDK's AspectRatioLinearLayout, so the view with id layout_surfaceview_holder in
   * the layout must be that class or a subclass. Otherwise callers using this field would fail
   * with a cast error.
   */
  @NonNull
  public final AspectRatioLinearLayout layoutSurfaceviewHolder;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so bind is the only path to an instance. Because bind calls this only after all
   * thirteen views were found, none of the final fields can be null.
   */
  private AclinkActivityShotFaceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnConfirm, @NonNull Button btnShot, @NonNull ImageView imgFaceArea,
      @NonNull RelativeLayout layoutBtn, @NonNull RelativeLayout layoutConfirm,
      @NonNull LinearLayout layoutShotArea,
      @NonNull AspectRatioLinearLayout layoutSurfaceviewHolder,
      @NonNull RelativeLayout layoutTopBar, @NonNull SurfaceView surfaceview,
      @NonNull TextView tips1, @NonNull TextView tips2, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnShot = btnShot;
    this.imgFaceArea = imgFaceArea;
    this.layoutBtn = layoutBtn;
    this.layoutConfirm = layoutConfirm;
    this.layoutShotArea = layoutShotArea;
    this.layoutSurfaceviewHolder = layoutSurfaceviewHolder;
    this.layoutTopBar = layoutTopBar;
    this.surfaceview = surfaceview;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the caller attaches
   * getRoot to a container.
   */
  @NonNull
  public static AclinkActivityShotFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityShotFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here, because the inflater is always
    // told not to attach. Attachment happens through addView below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aclink_activity_shot_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, so it can also wrap a tree the caller inflated
   * another way.
   */
  @NonNull
  public static AclinkActivityShotFaceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each lookup stores its id before searching, so when a lookup breaks out, id names the view
    // that was missing. The order matters for the message: if btn_back and tv_cancel are both
    // absent, btn_back is the one reported, since it is searched first.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_shot;
      Button btnShot = rootView.findViewById(id);
      if (btnShot == null) {
        break missingId;
      }

      id = R.id.img_face_area;
      ImageView imgFaceArea = rootView.findViewById(id);
      if (imgFaceArea == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      RelativeLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      RelativeLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_shot_area;
      LinearLayout layoutShotArea = rootView.findViewById(id);
      if (layoutShotArea == null) {
        break missingId;
      }

      id = R.id.layout_surfaceview_holder;
      // Lookup is by id only, so a view of another class under this id would not be caught by the
      // null check.
      AspectRatioLinearLayout layoutSurfaceviewHolder = rootView.findViewById(id);
      if (layoutSurfaceviewHolder == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      RelativeLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = rootView.findViewById(id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = rootView.findViewById(id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = rootView.findViewById(id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a tree whose root is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new AclinkActivityShotFaceBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          btnShot, imgFaceArea, layoutBtn, layoutConfirm, layoutShotArea, layoutSurfaceviewHolder,
          layoutTopBar, surfaceview, tips1, tips2, tvCancel);
    }
    // Resolves the failed id to its full resource name. An id unknown to these resources would
    // make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout missing a required view fails at bind time with
    // the view's name in the message.
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
