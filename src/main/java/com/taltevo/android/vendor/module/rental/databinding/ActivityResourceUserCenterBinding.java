package com.taltevo.android.vendor.module.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.vendor.module.rental.R;

/**
 * Typed references to the views of activity_resource_user_center.
 */
public final class ActivityResourceUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final LinearLayoutCompat orderItems;

  @NonNull
  public final TextView tvMyMeeting;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvName;

  private ActivityResourceUserCenterBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView circleImageView, @NonNull LinearLayoutCompat orderItems, @NonNull TextView tvMyMeeting, @NonNull TextView tvMyOrder, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.orderItems = orderItems;
    this.tvMyMeeting = tvMyMeeting;
    this.tvMyOrder = tvMyOrder;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resource_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceUserCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = rootView.findViewById(id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.order_items;
      LinearLayoutCompat orderItems = rootView.findViewById(id);
      if (orderItems == null) {
        break missingId;
      }

      id = R.id.tv_my_meeting;
      TextView tvMyMeeting = rootView.findViewById(id);
      if (tvMyMeeting == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = rootView.findViewById(id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityResourceUserCenterBinding((LinearLayout) rootView, circleImageView, orderItems, tvMyMeeting, tvMyOrder, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
