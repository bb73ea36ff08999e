package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetAclinkMsgCmdRequest;
import com.taltevo.android.aclink.proto.AclinkProtos;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityMoreFirmwareInfoBinding;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.google.protobuf.InvalidProtocolBufferException;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MoreFirmwareInfoActivity extends BaseFragmentActivity implements UiProgress.Callback, AclinkController.AclinkControlCallback {

    private UiProgress mUiProgress;
    private AclinkActivityMoreFirmwareInfoBinding binding;

    private SimpleDateFormat sdf = new SimpleDateFormat(StringFog.decrypt(""), Locale.US);

    public static void actionActivity(Context context, BleDevice device) {
        Intent intent = new Intent(context, MoreFirmwareInfoActivity.class);
        intent.putExtra(StringFog.decrypt(""), device);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AclinkActivityMoreFirmwareInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        Intent intent = getIntent();
        BleDevice bleDevice = intent.getParcelableExtra(StringFog.decrypt(""));

        initView();

        GetAclinkMsgCmdRequest request = new GetAclinkMsgCmdRequest(this);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ActivingRestResponse restResponse = ((ActivingRestResponse) response);
                DoorMessage doorMessage = restResponse.getResponse();
                if (doorMessage != null) {
                    AclinkMessage aclinkMessage = doorMessage.getBody();
                    if (aclinkMessage != null) {
                        String base64Data = aclinkMessage.getEncrypted();
                        if (!TextUtils.isEmpty(base64Data)) {
                            AclinkController.instance().getMsg(bleDevice, base64Data, MoreFirmwareInfoActivity.this);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    private void initView() {
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(((ViewGroup) findViewById(android.R.id.content)), findViewById(R.id.content_container));
        mUiProgress.loading();
    }


    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }


    @Override
    public void onConnectSuccess(BleDevice device, int command) {

    }

    @Override
    public void onConnectFail() {
        mUiProgress.loadingSuccessButEmpty(R.drawable.aclink_entrance_guard_bluetooth_off_icon,
                getString(R.string.aclink_error_connect_fail), "");
    }

    @Override
    public void aclinkControl(BleDevice device, byte cmd, int rspCode, String rsp) {

        if (cmd == 15
                && rspCode == 1) {
            if (rsp != null) {
                byte[] data = Base64.decode(rsp, Base64.NO_WRAP);
                try {
                    AclinkProtos.AclinkMessage message = AclinkProtos.AclinkMessage.parseFrom(data);
                    AclinkProtos.DeviceInfo info = message.getDeviceInfo();

                    binding.tvAlid.setText(PrintUtil.printArray(" ", info.getAlid().toByteArray()));

                    Date date = new Date(Long.valueOf(info.getCurrentTime()) * 1000);
                    binding.tvCurTime.setText(sdf.format(date));

                    binding.tvSignal1DurationTime.setText(info.getSignal1DurationTime() + StringFog.decrypt(""));
                    binding.tvSignal2DurationTime.setText(info.getSignal2DurationTime() + StringFog.decrypt(""));
                    if (info.getWsServerUrl() != null
                            && !info.getWsServerUrl().isEmpty()) {
                        binding.tvWsServerUrl.setText(info.getWsServerUrl().toStringUtf8());
                    } else {
                        binding.tvWsServerUrl.setText(R.string.aclink_null);
                    }


                    String rsaPubBase64 = Base64.encodeToString(info.getRsaPublicKey().toByteArray(), Base64.NO_WRAP);
                    binding.tvRsaPub.setText(rsaPubBase64);
                    binding.tvWifiGatewayEnable.setText(info.getWifiGatewayEnable()?R.string.aclink_yes:R.string.aclink_no);
                    binding.tvWifiGatewaySsid.setText( info.getWifiGatewaySsid().toStringUtf8());
                    binding.tvWifiGatewayPassword.setText( info.getWifiGatewayPassword().toStringUtf8());
                    binding.tvWifiSelfEnable.setText(info.getWifiSelfEnable()?R.string.aclink_yes:R.string.aclink_no);
                    binding.tvWifiSelfSsid.setText( info.getWifiSelfSsid().toStringUtf8());
                    binding.tvWifiSelfPassword.setText( info.getWifiSelfPassword().toStringUtf8());
                    mUiProgress.loadingSuccess();
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onDisConnected(boolean conn, BleDevice bleDevice, int reason) {

    }

}
