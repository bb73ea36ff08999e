package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The QR activation's second step: shows what the door is related to and reads the code of the
 * device's QR label (its Bluetooth address; the camera scan is replaced by typing the code), finds
 * that device in range and goes on to check it ({@link AclinkQrRelativeActivity}).
 */
public class AclinkActiveQrNextActivity extends BaseFragmentActivity {
    private static final String KEY_CMD = "cmd";
    private static final String KEY_MODEL = "model";

    private String mCmd;
    private String mModel;
    private boolean mScanning;

    public static void actionActivity(Context context, String cmd, String model) {
        Intent intent = new Intent(context, AclinkActiveQrNextActivity.class);
        intent.putExtra(KEY_CMD, cmd);
        intent.putExtra(KEY_MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_admin_active_qr_next_activity);
        setTitle(R.string.aclink_qrcode_active_title);
        mCmd = getIntent().getStringExtra(KEY_CMD);
        mModel = getIntent().getStringExtra(KEY_MODEL);
        ActiveModel model = GsonHelper.fromJson(mModel, ActiveModel.class);
        StringBuilder relation = new StringBuilder();
        if (model.ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            append(relation, model.enterpriseName);
            append(relation, model.companyName);
            append(relation, model.buildingName);
            append(relation, model.floorNum);
        } else {
            append(relation, model.companyName);
            append(relation, model.companySite);
        }
        ((TextView) findViewById(R.id.tv_relation)).setText(relation.toString());
        EditText etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String code = etCode.getText().toString().trim();
                if (Utils.isNullString(code)) {
                    ToastManager.showToastShort(AclinkActiveQrNextActivity.this, R.string.aclink_qr_code_hint);
                    return;
                }
                if (!mScanning) {
                    find(code);
                }
            }
        });
    }

    private static void append(StringBuilder text, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(part);
        }
    }

    private static String plain(String address) {
        return address.replace(":", "").toUpperCase(Locale.ROOT);
    }

    /** Scans for the device with the code's address; the code is also the ALID it is checked against. */
    private void find(final String code) {
        mScanning = true;
        final BleDevice[] found = new BleDevice[1];
        AclinkController.instance().scan(new AclinkController.ScanCallback() {
            @Override
            public void scanStart() {
            }

            @Override
            public void scanResult(BleDevice bleDevice) {
                if (found[0] == null && bleDevice.getMac() != null && plain(bleDevice.getMac()).equals(plain(code))) {
                    found[0] = bleDevice;
                }
            }

            @Override
            public void scanStop() {
                mScanning = false;
                if (found[0] == null) {
                    ToastManager.showToastShort(AclinkActiveQrNextActivity.this, R.string.aclink_active_device_away);
                } else {
                    AclinkQrRelativeActivity.actionActivity(AclinkActiveQrNextActivity.this, found[0], mCmd, mModel, plain(code));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        if (event != null && event.isSuccess()) {
            finish();
        }
    }
}
