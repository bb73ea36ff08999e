package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Request;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

/**
 * The QR activation's check: the relation fragment reads the device's ALID and compares it with
 * the one of the QR code; once they agree ({@link #setButtonEnable()}) the admin activates the
 * device as a door of the chosen community or company.
 */
public class AclinkQrRelativeActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_DEVICE = "device";
    private static final String KEY_CMD = "cmd";
    private static final String KEY_MODEL = "model";
    private static final String KEY_ALID = "alid";

    private BleDevice mBleDevice;
    private String mCmd;
    private Button mBtnActive;

    public static void actionActivity(Context context, BleDevice bleDevice, String cmd, String model, String alid) {
        Intent intent = new Intent(context, AclinkQrRelativeActivity.class);
        intent.putExtra(KEY_DEVICE, bleDevice);
        intent.putExtra(KEY_CMD, cmd);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra(KEY_ALID, alid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_admin_qr_relative_activity);
        setTitle(R.string.aclink_qrcode_active_title);
        Intent intent = getIntent();
        mBleDevice = intent.getParcelableExtra(KEY_DEVICE);
        mCmd = intent.getStringExtra(KEY_CMD);
        String model = intent.getStringExtra(KEY_MODEL);
        String alid = intent.getStringExtra(KEY_ALID);
        mBtnActive = findViewById(R.id.btn_active);
        mBtnActive.setEnabled(false);
        mBtnActive.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mBtnActive.setEnabled(false);
                DoorAccessActivingV2Command command = GsonHelper.fromJson(mCmd, DoorAccessActivingV2Command.class);
                command.setHardwareId(mBleDevice.getMac());
                if (mBleDevice.getVersion() != null) {
                    command.setFirwareVer(mBleDevice.getVersion());
                }
                DoorAccessActivingV2Request request = new DoorAccessActivingV2Request(AclinkQrRelativeActivity.this, command);
                request.setRestCallback(AclinkQrRelativeActivity.this);
                executeRequest(request.call());
            }
        });
        if (savedInstanceState == null) {
            ActiveModel activeModel = GsonHelper.fromJson(model, ActiveModel.class);
            boolean community = activeModel.ownerType == AclinkValueOwnerType.COMMUNITY.getCode();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.relative_container, community
                            ? RelativeQrCommunityFragment.newInstance(mBleDevice, mCmd, model, alid)
                            : RelativeQrEnterpriseFragment.newInstance(mBleDevice, mCmd, model, alid))
                    .commit();
        }
    }

    /** The device carries the relation of the QR code: it may be activated. */
    public void setButtonEnable() {
        mBtnActive.setEnabled(true);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.showToastShort(this, R.string.aclink_active_success);
        EventBus.getDefault().post(new ActiveResultEvent(true));
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mBtnActive.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
