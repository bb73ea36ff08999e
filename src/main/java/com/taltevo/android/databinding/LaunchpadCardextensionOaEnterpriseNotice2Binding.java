/*
 * Binds launchpad_cardextension_oa_enterprise_notice_2 to final fields; its LinearLayout root
 * carries a notice icon and a marquee view. inflate builds the tree and defers to bind. bind looks
 * up iv_notice and view_marquee and reuses the root itself as layoutBulletin instead of looking it
 * up. It throws if either child is absent.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;

public final class LaunchpadCardextensionOaEnterpriseNotice2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout layoutBulletin;

  @NonNull
  public final MarqueeView viewMarquee;

  private LaunchpadCardextensionOaEnterpriseNotice2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotice, @NonNull LinearLayout layoutBulletin,
      @NonNull MarqueeView viewMarquee) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.layoutBulletin = layoutBulletin;
    this.viewMarquee = viewMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchpadCardextensionOaEnterpriseNotice2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the detached, parentless form; the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchpadCardextensionOaEnterpriseNotice2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. The manual addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.launchpad_cardextension_oa_enterprise_notice_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchpadCardextensionOaEnterpriseNotice2Binding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      // layoutBulletin is the root view, not a child, so no lookup or null check is done. It
      // refers to the same object that getRoot returns, so changes through either field affect one
      // view.
      LinearLayout layoutBulletin = (LinearLayout) rootView;

      id = R.id.view_marquee;
      MarqueeView viewMarquee = rootView.findViewById(id);
      if (viewMarquee == null) {
        break missingId;
      }

      // The root is cast to LinearLayout both here and above. Both casts require the root to be a
      // LinearLayout, or bind throws ClassCastException.
      return new LaunchpadCardextensionOaEnterpriseNotice2Binding((LinearLayout) rootView, ivNotice,
          layoutBulletin, viewMarquee);
    }
    // Only iv_notice or view_marquee can be named here, since the root field has no lookup that
    // could fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
        .concat(missingId));
  }
}
