package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/** Holds the views of aclink_activity_access_control_main_setting that the code uses. */
public final class AclinkActivityAccessControlMainSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutSettingShake;

  @NonNull
  public final LinearLayout layoutShakeSwitch;

  @NonNull
  public final TextView layoutTopKey;

  @NonNull
  public final SwitchCompat switchAccesscontrolShake;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvOpenDoorRecords;

  @NonNull
  public final TextView tvSettingShakeTips;

  @NonNull
  public final TextView tvTempAuthRecords;

  private AclinkActivityAccessControlMainSettingBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutSettingShake, @NonNull LinearLayout layoutShakeSwitch, @NonNull TextView layoutTopKey, @NonNull SwitchCompat switchAccesscontrolShake, @NonNull TextView tvDevice, @NonNull TextView tvOpenDoorRecords, @NonNull TextView tvSettingShakeTips, @NonNull TextView tvTempAuthRecords) {
    this.rootView = rootView;
    this.layoutSettingShake = layoutSettingShake;
    this.layoutShakeSwitch = layoutShakeSwitch;
    this.layoutTopKey = layoutTopKey;
    this.switchAccesscontrolShake = switchAccesscontrolShake;
    this.tvDevice = tvDevice;
    this.tvOpenDoorRecords = tvOpenDoorRecords;
    this.tvSettingShakeTips = tvSettingShakeTips;
    this.tvTempAuthRecords = tvTempAuthRecords;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityAccessControlMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityAccessControlMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_access_control_main_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityAccessControlMainSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_setting_shake;
      LinearLayout layoutSettingShake = rootView.findViewById(id);
      if (layoutSettingShake == null) {
        break missingId;
      }

      id = R.id.layout_shake_switch;
      LinearLayout layoutShakeSwitch = rootView.findViewById(id);
      if (layoutShakeSwitch == null) {
        break missingId;
      }

      id = R.id.layout_top_key;
      TextView layoutTopKey = rootView.findViewById(id);
      if (layoutTopKey == null) {
        break missingId;
      }

      id = R.id.switch_accesscontrol_shake;
      SwitchCompat switchAccesscontrolShake = rootView.findViewById(id);
      if (switchAccesscontrolShake == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_open_door_records;
      TextView tvOpenDoorRecords = rootView.findViewById(id);
      if (tvOpenDoorRecords == null) {
        break missingId;
      }

      id = R.id.tv_setting_shake_tips;
      TextView tvSettingShakeTips = rootView.findViewById(id);
      if (tvSettingShakeTips == null) {
        break missingId;
      }

      id = R.id.tv_temp_auth_records;
      TextView tvTempAuthRecords = rootView.findViewById(id);
      if (tvTempAuthRecords == null) {
        break missingId;
      }

      return new AclinkActivityAccessControlMainSettingBinding((ScrollView) rootView, layoutSettingShake, layoutShakeSwitch, layoutTopKey, switchAccesscontrolShake, tvDevice, tvOpenDoorRecords, tvSettingShakeTips, tvTempAuthRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
