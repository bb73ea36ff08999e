/*
 * Binds the layout_oa_panel_title_bar layout (a ConstraintLayout root) to six child views: a
 * SubmitMaterialButton, two containers and three TextViews. Both inflate overloads funnel into
 * bind. bind resolves btn_done, layout_default_title, layout_title_container, tv_navigator,
 * tv_sub_title and tv_title in that order and returns a binding only if every lookup succeeds. The
 * first null result is reported by its resource name in a thrown NullPointerException. The fields
 * are final references into the same view tree that getRoot returns.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;

public final class LayoutOaPanelTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitMaterialButton btnDone;

  @NonNull
  public final LinearLayout layoutDefaultTitle;

  @NonNull
  public final FrameLayout layoutTitleContainer;

  @NonNull
  public final TextView tvNavigator;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutOaPanelTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitMaterialButton btnDone, @NonNull LinearLayout layoutDefaultTitle,
      @NonNull FrameLayout layoutTitleContainer, @NonNull TextView tvNavigator,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layoutDefaultTitle = layoutDefaultTitle;
    this.layoutTitleContainer = layoutTitleContainer;
    this.tvNavigator = tvNavigator;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOaPanelTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOaPanelTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; the actual attach is the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_oa_panel_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOaPanelTitleBarBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run top to bottom, and a break skips all of the later ones. Only one missing id
    // is ever reported, even when several are absent.
    missingId: {
      id = R.id.btn_done;
      SubmitMaterialButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_default_title;
      LinearLayout layoutDefaultTitle = rootView.findViewById(id);
      if (layoutDefaultTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_container;
      FrameLayout layoutTitleContainer = rootView.findViewById(id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_navigator;
      TextView tvNavigator = rootView.findViewById(id);
      if (tvNavigator == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found at this point. The cast still requires a ConstraintLayout root,
      // or it throws ClassCastException.
      return new LayoutOaPanelTitleBarBinding((ConstraintLayout) rootView, btnDone,
          layoutDefaultTitle, layoutTitleContainer, tvNavigator, tvSubTitle, tvTitle);
    }
    // id holds the last id that was tried. For example, if the first three views are present but
    // tv_navigator is not, the thrown message names R.id.tv_navigator, and tv_sub_title and
    // tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
