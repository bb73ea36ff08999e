package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_dialog_activated_tips; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkDialogActivatedTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerType;

  private AclinkDialogActivatedTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel, @NonNull TextView tvName, @NonNull TextView tvOwnerName, @NonNull TextView tvOwnerType) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvName = tvName;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerType = tvOwnerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkDialogActivatedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkDialogActivatedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_dialog_activated_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkDialogActivatedTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_owner_type;
      TextView tvOwnerType = rootView.findViewById(id);
      if (tvOwnerType == null) {
        break missingId;
      }

      return new AclinkDialogActivatedTipsBinding((LinearLayout) rootView, ivCancel, tvName, tvOwnerName, tvOwnerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
