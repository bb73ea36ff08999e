/*
 * Binds the item_task_reminder_person_choose row to final fields: a check box, a round avatar
 * image and a name label under a LinearLayout root. inflate creates the tree and hands the root to
 * bind, and bind can also be called on a root inflated elsewhere. Lookups run in the order
 * check_box, iv_avatar, tv_name. The first that returns null stops the rest and raises an
 * exception naming that id.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

public final class ItemTaskReminderPersonChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemTaskReminderPersonChooseBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull CircleImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReminderPersonChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached row with no parent layout params, left for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReminderPersonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the row itself, which bind needs. When attachToParent is
    // true the row is added by hand, so parent may not be null then.
    View root = inflater.inflate(R.layout.item_task_reminder_person_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReminderPersonChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. For
    // example, if iv_avatar is absent, the check box lookup has already passed, the message names
    // iv_avatar, and tv_name is never searched.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a root of another type ends in
      // ClassCastException rather than the missing-view error.
      return new ItemTaskReminderPersonChooseBinding((LinearLayout) rootView, checkBox, ivAvatar,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
        .concat(missingId));
  }
}
