/*
 * Binds one my-keys list item: a ConstraintLayout root with a Barrier, three SubmitButtons, three
 * Groups, two ImageViews and five TextViews. inflate creates the tree from the layout resource and
 * hands it to bind. bind resolves all fourteen children in a fixed order and constructs the
 * binding only when every lookup succeeds. If any lookup fails, it throws, naming the first
 * missing id.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * The constructor is private and reached only from bind after all fourteen null checks, so every
 * public field is non-null on a returned binding.
 */
public final class AclinkRecyclerItemEcardMyKeysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are bound and looked up like any
   * other child, so the layout must give them these ids too.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SubmitButton btnBtOpen;

  @NonNull
  public final SubmitButton btnOpen;

  @NonNull
  public final SubmitButton btnRemoteOpen;

  @NonNull
  public final Group groupAll;

  @NonNull
  public final Group groupPassword;

  @NonNull
  public final Group groupSingle;

  @NonNull
  public final ImageView ivTogglePwd;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDoorGroup;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTempAuth;

  private AclinkRecyclerItemEcardMyKeysBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull SubmitButton btnBtOpen, @NonNull SubmitButton btnOpen,
      @NonNull SubmitButton btnRemoteOpen, @NonNull Group groupAll, @NonNull Group groupPassword,
      @NonNull Group groupSingle, @NonNull ImageView ivTogglePwd, @NonNull ImageView ivTop,
      @NonNull TextView tvDoorGroup, @NonNull TextView tvDoorName, @NonNull TextView tvOwnerName,
      @NonNull TextView tvPassword, @NonNull TextView tvTempAuth) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBtOpen = btnBtOpen;
    this.btnOpen = btnOpen;
    this.btnRemoteOpen = btnRemoteOpen;
    this.groupAll = groupAll;
    this.groupPassword = groupPassword;
    this.groupSingle = groupSingle;
    this.ivTogglePwd = ivTogglePwd;
    this.ivTop = ivTop;
    this.tvDoorGroup = tvDoorGroup;
    this.tvDoorName = tvDoorName;
    this.tvOwnerName = tvOwnerName;
    this.tvPassword = tvPassword;
    this.tvTempAuth = tvTempAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkRecyclerItemEcardMyKeysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkRecyclerItemEcardMyKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root rather than the parent;
    // attaching is done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.aclink_recycler_item_ecard_my_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkRecyclerItemEcardMyKeysBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups follow field order from barrier to tv_temp_auth, and id keeps the one last tried.
    // For example, with both group_password and tv_password absent, group_password is reported,
    // since it is checked sixth and tv_password thirteenth.
    missingId: {
      id = R.id.barrier;
      // findViewById searches the whole subtree under the root, so nested children are found as
      // well as direct ones.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_bt_open;
      SubmitButton btnBtOpen = rootView.findViewById(id);
      if (btnBtOpen == null) {
        break missingId;
      }

      id = R.id.btn_open;
      SubmitButton btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_remote_open;
      SubmitButton btnRemoteOpen = rootView.findViewById(id);
      if (btnRemoteOpen == null) {
        break missingId;
      }

      // The three Groups are each fetched separately, so the layout must contain all three of them
      // even if only one is used at a time.
      id = R.id.group_all;
      Group groupAll = rootView.findViewById(id);
      if (groupAll == null) {
        break missingId;
      }

      id = R.id.group_password;
      Group groupPassword = rootView.findViewById(id);
      if (groupPassword == null) {
        break missingId;
      }

      id = R.id.group_single;
      Group groupSingle = rootView.findViewById(id);
      if (groupSingle == null) {
        break missingId;
      }

      id = R.id.iv_toggle_pwd;
      ImageView ivTogglePwd = rootView.findViewById(id);
      if (ivTogglePwd == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_door_group;
      TextView tvDoorGroup = rootView.findViewById(id);
      if (tvDoorGroup == null) {
        break missingId;
      }

      id = R.id.tv_door_name;
      TextView tvDoorName = rootView.findViewById(id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_temp_auth;
      TextView tvTempAuth = rootView.findViewById(id);
      if (tvTempAuth == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new AclinkRecyclerItemEcardMyKeysBinding((ConstraintLayout) rootView, barrier,
          btnBtOpen, btnOpen, btnRemoteOpen, groupAll, groupPassword, groupSingle, ivTogglePwd,
          ivTop, tvDoorGroup, tvDoorName, tvOwnerName, tvPassword, tvTempAuth);
    }
    // getResourceName turns the failing numeric id into its package:type/name form so the
    // exception names the view resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
