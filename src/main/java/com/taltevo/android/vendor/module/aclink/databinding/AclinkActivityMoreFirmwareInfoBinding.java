package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_activity_more_firmware_info; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkActivityMoreFirmwareInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlid;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvRsaPub;

  @NonNull
  public final TextView tvSignal1DurationTime;

  @NonNull
  public final TextView tvSignal2DurationTime;

  @NonNull
  public final TextView tvWifiGatewayEnable;

  @NonNull
  public final TextView tvWifiGatewayPassword;

  @NonNull
  public final TextView tvWifiGatewaySsid;

  @NonNull
  public final TextView tvWifiSelfEnable;

  @NonNull
  public final TextView tvWifiSelfPassword;

  @NonNull
  public final TextView tvWifiSelfSsid;

  @NonNull
  public final TextView tvWsServerUrl;

  private AclinkActivityMoreFirmwareInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlid, @NonNull TextView tvCurTime, @NonNull TextView tvRsaPub, @NonNull TextView tvSignal1DurationTime, @NonNull TextView tvSignal2DurationTime, @NonNull TextView tvWifiGatewayEnable, @NonNull TextView tvWifiGatewayPassword, @NonNull TextView tvWifiGatewaySsid, @NonNull TextView tvWifiSelfEnable, @NonNull TextView tvWifiSelfPassword, @NonNull TextView tvWifiSelfSsid, @NonNull TextView tvWsServerUrl) {
    this.rootView = rootView;
    this.tvAlid = tvAlid;
    this.tvCurTime = tvCurTime;
    this.tvRsaPub = tvRsaPub;
    this.tvSignal1DurationTime = tvSignal1DurationTime;
    this.tvSignal2DurationTime = tvSignal2DurationTime;
    this.tvWifiGatewayEnable = tvWifiGatewayEnable;
    this.tvWifiGatewayPassword = tvWifiGatewayPassword;
    this.tvWifiGatewaySsid = tvWifiGatewaySsid;
    this.tvWifiSelfEnable = tvWifiSelfEnable;
    this.tvWifiSelfPassword = tvWifiSelfPassword;
    this.tvWifiSelfSsid = tvWifiSelfSsid;
    this.tvWsServerUrl = tvWsServerUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityMoreFirmwareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityMoreFirmwareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_more_firmware_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityMoreFirmwareInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_alid;
      TextView tvAlid = rootView.findViewById(id);
      if (tvAlid == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      TextView tvCurTime = rootView.findViewById(id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_rsa_pub;
      TextView tvRsaPub = rootView.findViewById(id);
      if (tvRsaPub == null) {
        break missingId;
      }

      id = R.id.tv_signal1_duration_time;
      TextView tvSignal1DurationTime = rootView.findViewById(id);
      if (tvSignal1DurationTime == null) {
        break missingId;
      }

      id = R.id.tv_signal2_duration_time;
      TextView tvSignal2DurationTime = rootView.findViewById(id);
      if (tvSignal2DurationTime == null) {
        break missingId;
      }

      id = R.id.tv_wifi_gateway_enable;
      TextView tvWifiGatewayEnable = rootView.findViewById(id);
      if (tvWifiGatewayEnable == null) {
        break missingId;
      }

      id = R.id.tv_wifi_gateway_password;
      TextView tvWifiGatewayPassword = rootView.findViewById(id);
      if (tvWifiGatewayPassword == null) {
        break missingId;
      }

      id = R.id.tv_wifi_gateway_ssid;
      TextView tvWifiGatewaySsid = rootView.findViewById(id);
      if (tvWifiGatewaySsid == null) {
        break missingId;
      }

      id = R.id.tv_wifi_self_enable;
      TextView tvWifiSelfEnable = rootView.findViewById(id);
      if (tvWifiSelfEnable == null) {
        break missingId;
      }

      id = R.id.tv_wifi_self_password;
      TextView tvWifiSelfPassword = rootView.findViewById(id);
      if (tvWifiSelfPassword == null) {
        break missingId;
      }

      id = R.id.tv_wifi_self_ssid;
      TextView tvWifiSelfSsid = rootView.findViewById(id);
      if (tvWifiSelfSsid == null) {
        break missingId;
      }

      id = R.id.tv_ws_server_url;
      TextView tvWsServerUrl = rootView.findViewById(id);
      if (tvWsServerUrl == null) {
        break missingId;
      }

      return new AclinkActivityMoreFirmwareInfoBinding((LinearLayout) rootView, tvAlid, tvCurTime, tvRsaPub, tvSignal1DurationTime, tvSignal2DurationTime, tvWifiGatewayEnable, tvWifiGatewayPassword, tvWifiGatewaySsid, tvWifiSelfEnable, tvWifiSelfPassword, tvWifiSelfSsid, tvWsServerUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
