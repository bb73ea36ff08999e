/*
 * Binds the launchpad_cardextension_oa_assocaites card to final fields. Its FrameLayout root holds
 * a background image, three round avatar images, an arrow, a message badge view, a spacer, two
 * text labels and two inner layouts. inflate creates the tree and passes its root to bind, which
 * looks up the eleven child ids one by one and stops at the first that is absent. The constructor
 * runs only after all eleven are found, so any binding that exists has every field set.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.tablayout.MsgView;

public final class LaunchpadCardextensionOaAssocaitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgView;

  /**
   * The three avatar fields are separate views with ids civ_user_avator_1 to civ_user_avator_3.
   * Each is looked up on its own, and bind requires all three to exist.
   */
  @NonNull
  public final CircleImageView civUserAvator1;

  @NonNull
  public final CircleImageView civUserAvator2;

  @NonNull
  public final CircleImageView civUserAvator3;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MsgView msgTipNum;

  @NonNull
  public final Space topsapce;

  @NonNull
  public final TextView tvAddAssociates;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind. bind passes views already
   * checked for null, in the same order as these parameters.
   */
  private LaunchpadCardextensionOaAssocaitesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgView, @NonNull CircleImageView civUserAvator1,
      @NonNull CircleImageView civUserAvator2, @NonNull CircleImageView civUserAvator3,
      @NonNull ImageView ivArrow, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout linearLayout2, @NonNull MsgView msgTipNum, @NonNull Space topsapce,
      @NonNull TextView tvAddAssociates, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.civUserAvator1 = civUserAvator1;
    this.civUserAvator2 = civUserAvator2;
    this.civUserAvator3 = civUserAvator3;
    this.ivArrow = ivArrow;
    this.layoutBg = layoutBg;
    this.linearLayout2 = linearLayout2;
    this.msgTipNum = msgTipNum;
    this.topsapce = topsapce;
    this.tvAddAssociates = tvAddAssociates;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchpadCardextensionOaAssocaitesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchpadCardextensionOaAssocaitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the FrameLayout itself instead of the parent. Attaching
    // happens on the next lines and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.launchpad_cardextension_oa_assocaites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchpadCardextensionOaAssocaitesBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    // findViewById searches the root and all its descendants, so each id may sit at any depth of
    // the card. The lookups run top to bottom, and a break skips those after it.
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.civ_user_avator_1;
      CircleImageView civUserAvator1 = rootView.findViewById(id);
      if (civUserAvator1 == null) {
        break missingId;
      }

      id = R.id.civ_user_avator_2;
      CircleImageView civUserAvator2 = rootView.findViewById(id);
      if (civUserAvator2 == null) {
        break missingId;
      }

      id = R.id.civ_user_avator_3;
      CircleImageView civUserAvator3 = rootView.findViewById(id);
      if (civUserAvator3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.msg_tip_num;
      MsgView msgTipNum = rootView.findViewById(id);
      if (msgTipNum == null) {
        break missingId;
      }

      // Every lookup is required, the Space included: a layout without topsapce makes bind throw
      // just as a missing label would.
      id = R.id.topsapce;
      Space topsapce = rootView.findViewById(id);
      if (topsapce == null) {
        break missingId;
      }

      id = R.id.tv_add_associates;
      TextView tvAddAssociates = rootView.findViewById(id);
      if (tvAddAssociates == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root is cast to FrameLayout,
      // so a root of another type throws ClassCastException here.
      return new LaunchpadCardextensionOaAssocaitesBinding((FrameLayout) rootView, bgView,
          civUserAvator1, civUserAvator2, civUserAvator3, ivArrow, layoutBg, linearLayout2,
          msgTipNum, topsapce, tvAddAssociates, tvTitle);
    }
    // id holds the last id assigned before the break. For example, a missing msg_tip_num is
    // reported by its full resource name, and topsapce, tv_add_associates and tv_title are never
    // searched. The message is the StringFog.decrypt prefix with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
        .concat(missingId));
  }
}
