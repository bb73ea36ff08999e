package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkMgmtCommand;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetWifiMgmtRequest;
import com.taltevo.aclink.rest.aclink.WifiMgmtRequest;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.WifiAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityAclinkWifiBinding;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 设置门禁的wifi
 */
public class AclinkWifiActivity extends BaseFragmentActivity implements View.OnClickListener, AclinkController.AclinkControlCallback, RestCallback {

    private static final String TAG = AclinkWifiActivity.class.getSimpleName();

    private static final String EXTRA_DEVICE = StringFog.decrypt("");
    private static final String EXTRA_DOOR_ID = StringFog.decrypt("");
    private static final String EXTRA_SSID = StringFog.decrypt("");

    private static final int REQUEST_NEW_WIFI_CMD = 1;
    private static final int REQUEST_OLD_WIFI_CMD = 2;
    private AclinkActivityAclinkWifiBinding binding;
    private BleDevice mDevice;
    private String mSsid;
    private WifiAdapter mWifiAdpater;
    private ArrayList<ScanResult> mData = new ArrayList<>();
    private String mChooseSsid;
    private String mInputPwd;
    private long mDoorId;

    private static final int PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
    private WifiManager mWifi;

    public static void actionActivity(Context context, BleDevice device, String ssid, long doorId) {
        Intent intent = new Intent(context, AclinkWifiActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_SSID, ssid);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AclinkActivityAclinkWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        parseArguments();
        initView();
        registerPermission();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mSsid = intent.getStringExtra(EXTRA_SSID);
    }

    private void initView() {
        mWifiAdpater = new WifiAdapter(this, mData);
        binding.listview.setAdapter(mWifiAdpater);
        binding.tvUserDefined.setOnClickListener(this);
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            //弹出密码框
            mChooseSsid = mData.get(position).SSID;
            ZlInputDialog dialog = new ZlInputDialog(this);
            dialog.setTitle(R.string.aclink_wifi_password_input_title);
            dialog.setHint(R.string.aclink_please_input);
            dialog.setNegativeButton(R.string.button_cancel, null);
            dialog.setPositiveButton(R.string.button_confirm, (dialog12, which) -> {
                mInputPwd = dialog12.getContent().trim();
                if (mDevice.isNew()) {
                    loadWifiData(mDoorId, mChooseSsid, mInputPwd);
                }else {
                    loadOldAclinkWifiData(mDoorId, mChooseSsid, mInputPwd);
                }
            });
            dialog.show();
        });

        binding.tvUserDefined.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                UserDefinedWifiActivity.actionActivity(AclinkWifiActivity.this, mDevice,mDoorId);
            }
        });
    }

    /**
     * 过滤掉多余的Wifi
     *
     * @param mWifiList 扫描到的wifi列表
     */
    public List<ScanResult> filterScanResult(List<ScanResult> mWifiList, WifiInfo info) {
        List<ScanResult> orgList = mWifiList;
        LinkedHashMap<String, ScanResult> hashList = new LinkedHashMap<>(orgList.size());
        ScanResult c = null;
        for (ScanResult sr : mWifiList) {
            if(mSsid != null && info.getSSID().equals(sr.SSID)) {
                mWifiList.remove(sr);
            }

            if (info != null && info.getSSID() != null && info.getSSID().equals(sr.SSID)) {
                c = sr;
                continue;
            }
            if (hashList.containsKey(sr.SSID)) {
                ScanResult exist = hashList.get(sr.SSID);
                if (sr.level > exist.level)
                    hashList.put(sr.SSID, sr);
            } else {
                if (!Utils.isNullString(sr.SSID)) {
                    hashList.put(sr.SSID, sr);
                }
            }
        }
        mWifiList.clear();
        mWifiList.addAll(hashList.values());
        if (c != null) {
            mWifiList.add(mWifiList.size(), c);
        }

        return mWifiList;
    }

    private void loadWifiData(long doorId, String wifiSsid, String wifiPassword) {
        //获取门禁的加密指令,然后再发到门禁设备
        showProgress(R.string.aclink_setting);
        AclinkMgmtCommand aclinkMgmtCommand = new AclinkMgmtCommand();
        aclinkMgmtCommand.setDoorId(doorId);
        aclinkMgmtCommand.setWifiPwd(wifiPassword);
        aclinkMgmtCommand.setWifiSsid(wifiSsid);
        GetWifiMgmtRequest request = new GetWifiMgmtRequest(this, aclinkMgmtCommand);
        request.setId(REQUEST_NEW_WIFI_CMD);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取门禁的加密指令,然后再发到门禁设备
     */
    private void loadOldAclinkWifiData(long doorId, String wifiSsid, String wifiPassword) {
        if (wifiSsid == null || wifiPassword == null) {
            Timber.i(StringFog.decrypt(""));
        } else {
            showProgress(R.string.aclink_get_command);
            AclinkMgmtCommand aclinkMgmtCommand = new AclinkMgmtCommand();
            aclinkMgmtCommand.setDoorId(doorId);
            aclinkMgmtCommand.setWifiPwd(wifiPassword);
            aclinkMgmtCommand.setWifiSsid(wifiSsid);
            aclinkMgmtCommand.setServerId(0L); // 默认给个
            WifiMgmtRequest wifiRequest = new WifiMgmtRequest(this, aclinkMgmtCommand);
            wifiRequest.setId(REQUEST_OLD_WIFI_CMD);
            wifiRequest.setRestCallback(this);
            executeRequest(wifiRequest.call());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiConfigEvent(WifiConfig config) {
        if (config != null && config.getWifiSsid() != null) {
            binding.tvCurWifi.setText(config.getWifiSsid());
        }
    }

    @Override
    public void aclinkControl(BleDevice device, byte msgId, int resultCode, String resultContent) {
        Timber.i(
                msgId + StringFog.decrypt("") +
                        resultCode + StringFog.decrypt("") +
                        resultContent);
        hideProgress();

        if (device.isNew()) { // 新设备
            if (msgId == 0x0C) { // wifi
                if (resultCode == 1) {
                    binding.tvCurWifi.setText(mChooseSsid);
                    EventBus.getDefault().post(new WifiConfig(mChooseSsid, mInputPwd));
                    ToastManager.show(this, R.string.aclink_setting_success);
                } else {
                    ToastManager.show(this, getString(R.string.aclink_setting_fail, resultCode));
                }
            }
        }else {
            if (msgId == 0x0B) {
                if (resultCode == 0) {
                    binding.tvCurWifi.setText(mChooseSsid);
                    EventBus.getDefault().post(new WifiConfig(mChooseSsid, mInputPwd));
                    ToastManager.show(this, R.string.aclink_setting_success);
                } else {
                    ToastManager.show(this, getString(R.string.aclink_setting_fail, resultCode));
                }
            }
        }
    }

    @Override
    public void onConnectSuccess(BleDevice device, int connectStatus) {
    }

    @Override
    public void onDisConnected(boolean triggerManually, BleDevice device,int status) {
        hideProgress();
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


    private void registerPermission() {
        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(StringFog.decrypt(""))
                    != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermissions(this, new String[]{StringFog.decrypt("")}, PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION);
        } else {
            getWifiList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION) {
            getWifiList();
        }
    }

    public void getWifiList() {
        if (mSsid != null) {
            binding.tvCurWifi.setText(mSsid);
        }

        mWifi = (WifiManager) getApplicationContext().getSystemService(StringFog.decrypt(""));

        WifiInfo info = mWifi.getConnectionInfo();
        String connectedSsid = info.getSSID();
        if (connectedSsid != null && connectedSsid.contains(StringFog.decrypt(""))) {
            connectedSsid = connectedSsid.replace(StringFog.decrypt(""), "");
        }
        mWifiAdpater.setCurWifi(connectedSsid);

        List<ScanResult> list = mWifi.getScanResults();

        List<ScanResult> results = new ArrayList<>();
        if (list != null && list.size() > 0) {
            HashMap<String, Integer> signalStrength = new HashMap<>();

            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
                ScanResult scanResult = list.get(i);
                if (scanResult.SSID.isEmpty()) {
                    continue;
                }
                String key = scanResult.SSID + " " + scanResult.capabilities;
                if (!signalStrength.containsKey(key)) {
                    signalStrength.put(key, i);
                    results.add(scanResult);
                }
            }
        }

        List<ScanResult> wifiList = filterScanResult(results, info);
        mData.clear();
        mData.addAll(wifiList);
        mWifiAdpater.notifyDataSetChanged();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        if (id == REQUEST_NEW_WIFI_CMD || id == REQUEST_OLD_WIFI_CMD) {
            if (response == null) {
                hideProgress();
                return false;
            }
            showProgress(R.string.aclink_start_settting_tips);
            ActivingRestResponse restResponse = (ActivingRestResponse) response;
            DoorMessage doorMessage = restResponse.getResponse();
            if (doorMessage != null) {
                AclinkMessage aclinkMessage = doorMessage.getBody();
                if (aclinkMessage != null) {
                    String data = aclinkMessage.getEncrypted();
                    if(data != null) {
                        AclinkController instance = AclinkController.instance();
                        instance.setWifi(mDevice, data, this);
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
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        int id = request.getId();
        if (id == REQUEST_NEW_WIFI_CMD || id == REQUEST_OLD_WIFI_CMD) {
            hideProgress();
            if (message != null) {
                ToastManager.show(this, message);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
