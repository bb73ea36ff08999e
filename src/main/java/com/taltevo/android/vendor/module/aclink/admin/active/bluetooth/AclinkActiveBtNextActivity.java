package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Request;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessIdCommand;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetDoorAccessAdminInfoRestResponse;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

/**
 * The Bluetooth activation's last step: the server activates the device as a door of the chosen
 * community or company, the device takes the message the server gave for it, and the door as the
 * server stored it is shown.
 */
public class AclinkActiveBtNextActivity extends BaseFragmentActivity implements RestCallback, AclinkController.AclinkControlCallback {
    private static final String KEY_DEVICE = "device";
    private static final String KEY_CMD = "cmd";

    private BleDevice mBleDevice;
    private DoorAccessActivingV2Command mCommand;
    private Button mBtnActive;
    private boolean mDone;

    public static void actionActivity(Context context, BleDevice bleDevice, String cmd) {
        Intent intent = new Intent(context, AclinkActiveBtNextActivity.class);
        intent.putExtra(KEY_DEVICE, bleDevice);
        intent.putExtra(KEY_CMD, cmd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_admin_active_bt_next_activity);
        setTitle(R.string.aclink_bluetooth_active_title);
        mBleDevice = getIntent().getParcelableExtra(KEY_DEVICE);
        mCommand = GsonHelper.fromJson(getIntent().getStringExtra(KEY_CMD), DoorAccessActivingV2Command.class);
        ((TextView) findViewById(R.id.tv_device)).setText(mBleDevice.getName() + " " + mBleDevice.getMac());
        mBtnActive = findViewById(R.id.btn_active);
        mBtnActive.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mDone) {
                    finish();
                    return;
                }
                mBtnActive.setEnabled(false);
                DoorAccessActivingV2Request request = new DoorAccessActivingV2Request(AclinkActiveBtNextActivity.this, mCommand);
                request.setRestCallback(AclinkActiveBtNextActivity.this);
                executeRequest(request.call());
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ActivingRestResponse) {
            DoorMessage message = ((ActivingRestResponse) response).getResponse();
            AclinkMessage body = message == null ? null : message.getBody();
            if (body != null && !TextUtils.isEmpty(body.getEncrypted())) {
                AclinkController.instance().setName(mBleDevice, body.getEncrypted(), this);
            } else {
                mBtnActive.setEnabled(true);
            }
        } else if (response instanceof GetDoorAccessAdminInfoRestResponse) {
            DoorAccessDTO door = ((GetDoorAccessAdminInfoRestResponse) response).getResponse();
            if (door != null) {
                showDoor(door);
            }
        }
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

    private void showDoor(DoorAccessDTO door) {
        String json = GsonHelper.toJson(door);
        boolean community = door.getOwnerType() != null && door.getOwnerType().equals(AclinkValueOwnerType.COMMUNITY.getCode());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.msg_container, community ? CommunityMsgFragment.newInstance(json) : EnterpriseMsgFragment.newInstance(json))
                .commit();
        mDone = true;
        mBtnActive.setText(R.string.aclink_active_done);
        mBtnActive.setEnabled(true);
        EventBus.getDefault().post(new ActiveResultEvent(true));
    }

    @Override
    public void aclinkControl(BleDevice device, byte cmd, int result, String content) {
        if (cmd == AclinkController.CMD_SET_NAME && result == 1) {
            DoorAccessIdCommand command = new DoorAccessIdCommand();
            command.setHardwareId(mCommand.getHardwareId());
            GetDoorAccessByIdRequest request = new GetDoorAccessByIdRequest(this, command);
            request.setRestCallback(this);
            executeRequest(request.call());
        } else if (cmd == AclinkController.CMD_SET_NAME) {
            mBtnActive.setEnabled(true);
        }
    }

    @Override
    public void onConnectSuccess(BleDevice device, int status) {
    }

    @Override
    public void onConnectFail() {
        ToastManager.showToastShort(this, R.string.aclink_active_device_away);
        mBtnActive.setEnabled(true);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, int status) {
    }
}
