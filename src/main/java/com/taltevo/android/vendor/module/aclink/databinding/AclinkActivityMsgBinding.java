/*
 * Binds the aclink_activity_msg layout, a FrameLayout root holding a content container, three
 * LinearLayout sections, and a set of TextViews. The inflate overloads create the tree and hand
 * its root to bind. bind resolves thirteen children by id, one after another, and stops at the
 * first one that is missing. On success, every field is non-null and refers to a view inside the
 * tree returned by getRoot(). On failure, bind throws a NullPointerException whose message ends
 * with the resource name of the missing id.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

public final class AclinkActivityMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * contentContainer is a child looked up by id and is distinct from the FrameLayout root returned
   * by getRoot().
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * From layoutServer through layoutWifiSetting, the fields are typed TextView, unlike the
   * LinearLayout layout fields above. A widget under these ids that is not a TextView fails the
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final TextView layoutServer;

  @NonNull
  public final TextView layoutShowDetails;

  @NonNull
  public final TextView layoutVersion;

  @NonNull
  public final TextView layoutWifiSetting;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBtActive;

  @NonNull
  public final TextView tvBtOpen;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind. This ties every field to a
   * lookup that has already been checked for null.
   */
  private AclinkActivityMsgBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout layoutDesc,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutName,
      @NonNull TextView layoutServer, @NonNull TextView layoutShowDetails,
      @NonNull TextView layoutVersion, @NonNull TextView layoutWifiSetting,
      @NonNull TextView tvAddress, @NonNull TextView tvBtActive, @NonNull TextView tvBtOpen,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.layoutDesc = layoutDesc;
    this.layoutLocation = layoutLocation;
    this.layoutName = layoutName;
    this.layoutServer = layoutServer;
    this.layoutShowDetails = layoutShowDetails;
    this.layoutVersion = layoutVersion;
    this.layoutWifiSetting = layoutWifiSetting;
    this.tvAddress = tvAddress;
    this.tvBtActive = tvBtActive;
    this.tvBtOpen = tvBtOpen;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent. The caller then receives detached views and must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater only uses parent to build layout params. addView below
    // performs the attach when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.aclink_activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set to the
    // failing resource. Example: if only tv_bt_open is missing, the lookups from content_container
    // to tv_bt_active succeed, id is set to R.id.tv_bt_open, findViewById returns null, and the
    // exception names that resource.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = (LinearLayout) rootView.findViewById(id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = (LinearLayout) rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = (LinearLayout) rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      // Here the lookups switch from LinearLayout casts to TextView casts, in line with the field
      // types declared above.
      id = R.id.layout_server;
      TextView layoutServer = (TextView) rootView.findViewById(id);
      if (layoutServer == null) {
        break missingId;
      }

      id = R.id.layout_show_details;
      TextView layoutShowDetails = (TextView) rootView.findViewById(id);
      if (layoutShowDetails == null) {
        break missingId;
      }

      id = R.id.layout_version;
      TextView layoutVersion = (TextView) rootView.findViewById(id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.layout_wifi_setting;
      TextView layoutWifiSetting = (TextView) rootView.findViewById(id);
      if (layoutWifiSetting == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bt_active;
      TextView tvBtActive = (TextView) rootView.findViewById(id);
      if (tvBtActive == null) {
        break missingId;
      }

      id = R.id.tv_bt_open;
      TextView tvBtOpen = (TextView) rootView.findViewById(id);
      if (tvBtOpen == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout. Every one of the
      // thirteen children has been checked for null by this point.
      return new AclinkActivityMsgBinding((FrameLayout) rootView, contentContainer, layoutDesc,
          layoutLocation, layoutName, layoutServer, layoutShowDetails, layoutVersion,
          layoutWifiSetting, tvAddress, tvBtActive, tvBtOpen, tvDescription, tvName);
    }
    // This line is reached only through a break. id then holds the last R.id value assigned, which
    // is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
