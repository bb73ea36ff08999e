package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkMgmtCommand;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetWifiMgmtRequest;
import com.taltevo.aclink.rest.aclink.WifiMgmtRequest;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityUserDefinedWifiBinding;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CustomWifiActivity extends BaseFragmentActivity implements AclinkController.AclinkControlCallback, RestCallback {
    private static final int REQUEST_NEW_WIFI_CMD = 1;
    private static final int REQUEST_OLD_WIFI_CMD = 2;
    private static final String EXTRA_DOOR_ID = StringFog.decrypt("");
    private static final String EXTRA_DEVICE = StringFog.decrypt("");
    private static final String TAG = CustomWifiActivity.class.getSimpleName();
    private AclinkActivityUserDefinedWifiBinding binding;
    private long mDoorId;
    private BleDevice mDevice;

    public static void actionActivity(Context context, BleDevice bleDevice, long doorId) {
        Intent intent = new Intent(context, CustomWifiActivity.class);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_DEVICE, bleDevice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AclinkActivityUserDefinedWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        parseArguments();

        initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0L);
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
    }


    private void initData() {

        WifiConfig wifiConfig = AclinkConfigCache.loadWifiConfig(this);
        if (wifiConfig != null) {
            String ssid = wifiConfig.getWifiSsid();
            String pwd = wifiConfig.getWifiPwd();
            if (!Utils.isNullString(ssid)) {
                binding.etName.setText(ssid);
            }
            if (!Utils.isNullString(pwd)) {
                binding.etPwd.setText(pwd);
            }
        }
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        zlNavigationBar.addTextMenuView(0, R.string.button_submit);
    }

    @Override
    public boolean onMenuClick(int id) {
        switch (id) {
            case 0:
                String wifiName = binding.etName.getText().toString().trim();
                String wifiPwd = binding.etPwd.getText().toString().trim();

                if (Utils.isNullString(wifiName)) {
                    ToastManager.showToastShort(this, R.string.aclink_wifi_name_input_hint);
                    return true;
                }

                if (Utils.isNullString(wifiPwd)) {
                    ToastManager.showToastShort(this, R.string.aclink_wifi_password_input_hint);
                    return true;
                }

                AclinkConfigCache.cacheWifiConfig(this, new WifiConfig(wifiName, wifiPwd));

                if (mDevice.isNew()) {
                    loadWifiData(mDoorId, wifiName, wifiPwd);
                } else {
                    loadOldAclinkWifiData(mDoorId, wifiName, wifiPwd);
                }

                return true;
        }
        return super.onMenuClick(id);
    }

    private void loadWifiData(long doorId, String wifiName, String wifiPwd) {
        showProgress(R.string.aclink_setting);
        AclinkMgmtCommand cmd = new AclinkMgmtCommand();
        cmd.setDoorId(doorId);
        cmd.setWifiPwd(wifiPwd);
        cmd.setWifiSsid(wifiName);
        GetWifiMgmtRequest getWifiMgmtRequest = new GetWifiMgmtRequest(this, cmd);
        getWifiMgmtRequest.setId(REQUEST_NEW_WIFI_CMD);
        getWifiMgmtRequest.setRestCallback(this);
        executeRequest(getWifiMgmtRequest.call());
    }

    private void loadOldAclinkWifiData(long doorId, String wifiName, String wifiPwd) {
        if (null == wifiName || null == wifiPwd) {
            Timber.i(StringFog.decrypt(""));
            return;
        }
        AclinkMgmtCommand cmd = new AclinkMgmtCommand();
        cmd.setDoorId(doorId);
        cmd.setWifiPwd(wifiPwd);
        cmd.setWifiSsid(wifiName);
        cmd.setServerId(0L);
        WifiMgmtRequest mWifiMgmtRequest = new WifiMgmtRequest(this, cmd);
        mWifiMgmtRequest.setId(REQUEST_OLD_WIFI_CMD);
        mWifiMgmtRequest.setRestCallback(this);
        executeRequest(mWifiMgmtRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase response) {
        if (restRequest.getId() == REQUEST_NEW_WIFI_CMD
                || restRequest.getId() == REQUEST_OLD_WIFI_CMD) {
            if (response == null) {
                hideProgress();
                return false;
            }
            showProgress(R.string.aclink_start_settting_tips);
            ActivingRestResponse restResponse = ((ActivingRestResponse) response);
            DoorMessage doorMessage = restResponse.getResponse();
            if (doorMessage != null) {
                AclinkMessage aclinkMessage = doorMessage.getBody();
                if (aclinkMessage != null) {
                    String base64Data = aclinkMessage.getEncrypted();
                    if (base64Data != null) {
                        AclinkController.instance().setWifi(mDevice, base64Data, this);
                        return true;
                    }
                }
            }
            ToastManager.showToastShort(this, R.string.aclink_cmd_empty_error);
            hideProgress();
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequest, int errorCode, String errorMessage) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState restState) {

    }

    @Override
    public void aclinkControl(BleDevice device, byte cmd, int rspCode, String rsp) {
        Timber.i(cmd + StringFog.decrypt("") + rspCode + StringFog.decrypt("") + rsp);
        hideProgress();
        if (device.isNew()) {
            if (cmd == 12) {
                if (rspCode == 1) {
                    String wifiName = binding.etName.getText().toString().trim();
                    String wifiPwd = binding.etPwd.getText().toString().trim();

                    EventBus.getDefault().post(new WifiConfig(wifiName, wifiPwd));
                    ToastManager.show(this, R.string.aclink_setting_success);
                } else {
                    ToastManager.show(this, getString(R.string.aclink_setting_fail, rspCode));
                }
            }
        } else {
            if (cmd == 11) {
                if (rspCode == 0) {
                    String wifiName = binding.etName.getText().toString().trim();
                    String wifiPwd = binding.etPwd.getText().toString().trim();

                    EventBus.getDefault().post(new WifiConfig(wifiName, wifiPwd));
                    ToastManager.show(this, R.string.aclink_setting_success);
                } else {
                    ToastManager.show(this, getString(R.string.aclink_setting_fail, rspCode));
                }
            }
        }
    }

    @Override
    public void onDisConnected(boolean conn, BleDevice bleDevice, int reason) {
        hideProgress();
    }

    @Override
    public void onConnectSuccess(BleDevice device, int command) {

    }

    @Override
    public void onConnectFail() {
        ToastManager.show(this, R.string.aclink_error_connect_fail);
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
