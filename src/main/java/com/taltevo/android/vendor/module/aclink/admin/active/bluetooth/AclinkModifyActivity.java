/*
 * Edits either a door device's name or its description on one screen and hands the saved text back
 * to the calling activity. A description save is a single REST update keyed by the door id. A name
 * save is a chain of three steps. A REST call returns an encrypted payload, AclinkController
 * writes that payload to the Bluetooth device, and only after the device acknowledges is the name
 * sent again in a REST update with the door id. The progress dialog stays up across the whole
 * chain.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessNameCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessNameRequest;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessRequest;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityAclinkModifyBinding;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Implements both callback interfaces so that server responses and Bluetooth command results for
 * the name chain land in the same instance.
 */
public class AclinkModifyActivity extends BaseFragmentActivity implements RestCallback, AclinkController.AclinkControlCallback {

    private static final String EXTRA_DEVICE = StringFog.decrypt("PhAZJQoL");
    private static final String EXTRA_TYPE = StringFog.decrypt("LgwfKQ==");
    private static final String EXTRA_DOOR_ID = StringFog.decrypt("PhoAPjYHPg==");
    /**
     * Used both for the text passed in and for the edited text put into the result intent.
     */
    private static final String EXTRA_CONTENT = StringFog.decrypt("ORoBOAwALg==");
    /**
     * Ids tagged onto each request so onRestComplete can tell which of the three calls finished,
     * so they must stay distinct.
     */
    private static final int REQUEST_UPDATE_NAME = 1;
    private static final int REQUEST_UPDATE_DESC = 2;
    private static final int REQUEST_SYNC_NAME = 3;
    private static final String TAG = AclinkModifyActivity.class.getSimpleName();

    /**
     * Any other type leaves the title unset, and Save then does nothing.
     */
    public final static int TYPE_NAME = 1;
    public final static int TYPE_EXPLAIN = 2;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException. The
     * result arrives in that activity's onActivityResult under requestCode.
     */
    public static void actionActivityForResult(Context context, BleDevice device, long doorId, int type, String content, int requestCode) {
        Intent intent = new Intent(context, AclinkModifyActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_CONTENT, content);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private AclinkActivityAclinkModifyBinding binding;
    private long mDoorId;
    private int mType;
    private String mContent;
    private BleDevice mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AclinkActivityAclinkModifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // Must run before initView, which reads mType and mContent.
        parseArguments();
        initView();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // A missing type reads as 0, which matches neither mode, and a missing door id reads as 0.
        mType = intent.getIntExtra(EXTRA_TYPE, 0);
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mContent = intent.getStringExtra(EXTRA_CONTENT);
    }

    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(this, 8);
        // The edit box is 90dp tall for names, and 120dp for descriptions and for any unknown
        // type.
        if (mType == TYPE_NAME) {
            params.height = DensityUtils.dp2px(this, 90);
        } else {
            params.height = DensityUtils.dp2px(this, 120);
        }
        binding.layoutEdit.setLayoutParams(params);

        if (mType == TYPE_NAME) {
            this.setTitle(R.string.aclink_device_name);
            // Names are capped at 26 characters, with the matching limit message passed to the
            // filter.
            ValidatorUtil.lengthFilter(this, binding.etContent, 26, getString(R.string.aclink_26_limit));
            binding.tvLeftnum.setText(StringFog.decrypt("alpdeg=="));
            binding.tvTips.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_EXPLAIN) {
            this.setTitle(R.string.aclink_device_desc);
            // Descriptions get a cap of 100 characters.
            ValidatorUtil.lengthFilter(this, binding.etContent, 100, getString(R.string.aclink_100_limit));
            binding.tvLeftnum.setText(StringFog.decrypt("alpefFk="));
            binding.tvTips.setVisibility(View.GONE);
        }
        if (mContent != null) {
            binding.etContent.setText(mContent);
            // Puts the cursor after the prefilled text so typing appends to it.
            binding.etContent.setSelection(binding.etContent.getText().length());
        }
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is recomputed from the whole text after every edit, using
                // ValidatorUtil's character count and the limit string for the current mode.
                if (mType == TYPE_NAME) {
                    binding.tvLeftnum.setText(getString(R.string.formater_text_limit, String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), StringFog.decrypt("aEM=")));
                } else if (mType == TYPE_EXPLAIN) {
                    binding.tvLeftnum.setText(getString(R.string.formater_text_limit, String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), StringFog.decrypt("a0Vf")));
                }
            }
        });

    }

    /**
     * Sends only the name, with no door id. The encrypted payload in the response is forwarded to
     * the device in onRestComplete.
     */
    private void updateName(String s) {
        showProgress(R.string.aclink_get_command);
        UpdateDoorAccessNameCommand cmd = new UpdateDoorAccessNameCommand();
        cmd.setName(s);
        UpdateDoorAccessNameRequest request = new UpdateDoorAccessNameRequest(this, cmd);
        request.setId(REQUEST_UPDATE_NAME);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * A description save finishes in one round trip, handled under REQUEST_UPDATE_DESC.
     */
    private void updateDesc(long doorId, String s) {
        showProgress(R.string.aclink_updating);
        UpdateDoorAccessCommand cmd = new UpdateDoorAccessCommand();
        cmd.setId(doorId);
        cmd.setDescription(s);
        UpdateDoorAccessRequest request = new UpdateDoorAccessRequest(this, cmd);
        request.setId(REQUEST_UPDATE_DESC);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Uses the same command type as updateDesc but sets the name. It is called only from
     * aclinkControl, after the device has accepted the new name.
     */
    private void syncName(long doorId, String s) {
        showProgress(R.string.aclink_updating);
        UpdateDoorAccessCommand cmd = new UpdateDoorAccessCommand();
        cmd.setId(doorId);
        cmd.setName(s);
        UpdateDoorAccessRequest request = new UpdateDoorAccessRequest(this, cmd);
        request.setId(REQUEST_SYNC_NAME);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        // Menu id 0 is the Save button, matched in onMenuClick.
        zlNavigationBar.addTextMenuView(0, R.string.button_save);
    }

    @Override
    public boolean onMenuClick(int viewId) {
        if (viewId == 0) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.aclink_dialog_title_hint)
                    .setMessage(R.string.aclink_modify_msg)
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                        // The text is read and trimmed when the user confirms. Blank text is still
                        // sent.
                        String s = binding.etContent.getText().toString().trim();
                        if (mType == TYPE_NAME) {
                            updateName(s);
                        } else if (mType == TYPE_EXPLAIN) {
                            updateDesc(mDoorId, s);
                        }
                    })
                    .create().show();
            // Returning true consumes the click so the base class does not also handle it.
            return true;
        }
        return super.onMenuClick(viewId);
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        switch (restRequestBase.getId()) {
            case REQUEST_UPDATE_NAME:
                // A null response ends the name chain, hiding progress without a message.
                if (null == restResponseBase) {
                    hideProgress();
                    return false;
                }
                // Assumes the name request yields an ActivingRestResponse. Its encrypted body
                // string is passed unchanged to the device.
                DoorMessage doorMessage = ((ActivingRestResponse) restResponseBase).getResponse();
                if (doorMessage != null) {
                    String data = doorMessage.getBody().getEncrypted();
                    showProgress(R.string.aclink_command_setting);
                    // Progress stays shown until aclinkControl or onConnectFail hides it.
                    AclinkController.instance().setName(mDevice, data, this);
                    return true;
                }
                // With no DoorMessage in the response the chain stops and the screen stays open.
                hideProgress();
                break;
            case REQUEST_UPDATE_DESC:
                hideProgress();
                ToastManager.showToastShort(this, R.string.aclink_upgrade_success);
                // The returned text is reread from the field at completion rather than taken from
                // the request.
                String s = binding.etContent.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra(AclinkModifyActivity.EXTRA_CONTENT, s);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case REQUEST_SYNC_NAME:
                hideProgress();
                ToastManager.showToastShort(this, R.string.aclink_upgrade_success);
                String syncName = binding.etContent.getText().toString().trim();
                Intent returnIntent = new Intent();
                returnIntent.putExtra(AclinkModifyActivity.EXTRA_CONTENT, syncName);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorDescription) {
        // A failure of any of the three requests only dismisses progress. The screen stays open
        // for another try.
        hideProgress();
        return false;
    }

    @Override
    public void onConnectSuccess(BleDevice device, int i) {

    }

    @Override
    public void onConnectFail() {
        // A failed connection while writing the name stops the chain before the server sync.
        hideProgress();
        ToastManager.show(this, R.string.aclink_bluetooth_error_connect_fail);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, int status) {
    }

    @Override
    public void aclinkControl(BleDevice device, byte cmd, int ret, String info) {
        // Progress is hidden for every command result, including commands other than 8, which are
        // otherwise ignored.
        hideProgress();
        // 8 is the set-name command, 1 means the device accepted it
        if (cmd == 8) {
            if (ret == 1) {
                ToastManager.showToastShort(this, R.string.aclink_setting_success);
                String s = binding.etContent.getText().toString().trim();
                // For example, saving "Gate A" runs REQUEST_UPDATE_NAME, then setName on the
                // device, then this callback with cmd 8 and ret 1, then syncName(mDoorId, "Gate
                // A"), which ends with RESULT_OK carrying "Gate A".
                syncName(mDoorId, s);
            } else {
                // The device's return code is formatted into the failure message. No sync is sent
                // and the screen stays open.
                ToastManager.showToastShort(this, getString(R.string.aclink_setting_fail, ret));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the bottom-exit animation on every call to finish, including both result paths.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit);
    }
}
