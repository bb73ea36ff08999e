package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.taltevo.aggregation.rest.SetPersonInfoCommand;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;
import com.taltevo.android.vendor.saas.mmkv.SaasMMKV;
import com.taltevo.android.vendor.saas.rest.SaasSetPersonInfoRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.user.UserInfo;

import java.io.File;
import java.util.ArrayList;

public class AccountInfoCompleteActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback, PermissionUtils.PermissionListener {
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_CANCEL = 2;
    private static final int REQUEST_CODE_PORTRAIT = 1;

    private String avatarPath;

    private final static int REST_UPDATE_USER_INFO = 0x01;

    private UploadedUri uploadedAvatarUri;
    private boolean needCompress;
    private CircleImageView imgAvatar;
    private CleanableEditText etAlias;
    private RadioGroup radioGroup;
    private BottomDialog avatarDialog;
    private boolean accountInfoCompleted = false;

    public static void request(Activity activity, int requestCode) {
        if (null == activity) {
            return;
        }

        Intent intent = new Intent(activity, AccountInfoCompleteActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_accomplete);

        imgAvatar = findViewById(R.id.img_avatar);
        etAlias = findViewById(R.id.et_alias);
        radioGroup = findViewById(R.id.radio_group);

        etAlias.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etAlias.setError(null);
                }
            }
        });
        imgAvatar.setOnClickListener(mMildClickListener);

        fillInfo();
    }

    /**
     * 子类复写该方法，配置自定义的导航栏.
     */
    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        navigationBar.addTextMenuView(0, R.string.button_submit);
    }

    /**
     * 通过按钮的ID，处理事件. <li>处理默认事件: 返回按钮</li>
     */
    @Override
    public boolean onMenuClick(int menuId) {
        switch (menuId) {
            case 0:
                if (check()) {
                    if (TaltevoApp.getBaseConfig().isSaas()){
                        setSaasPersonInfo();
                    }else {
                        setUserInfo();
                    }
                }
                return true;
        }
        return super.onMenuClick(menuId);
    }

    @Override
    public boolean onHomeBackClick() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        UserInfoUtils.exitOffline(this);
        LogonActivity.actionActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void fillInfo() {
        UserInfo userInfo = UserInfoCache.getUserInfo();

        if (null == userInfo) {
            return;
        }

        String nickName = userInfo.getNickName();
        if (!Utils.isNullString(nickName)) {
            etAlias.setText(nickName.trim());
            etAlias.setSelection(nickName.trim().length());
        }

        Byte gender = userInfo.getGender();
        if (gender != null) {
            switch (Gender.fromCode(gender)) {
                case MALE:
                    radioGroup.check(R.id.rbtn_male);
                    break;
                case FEMALE:
                    radioGroup.check(R.id.rbtn_female);
                    break;
            }
        }

        if (null != userInfo.getAvatarUrl()) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.logon_avatar_empty_selector, userInfo.getAvatarUrl());
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (avatarDialog == null) {
                ArrayList<BottomDialogItem> list = new ArrayList<BottomDialogItem>();
                list.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                list.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                avatarDialog = new BottomDialog(AccountInfoCompleteActivity.this, list, new AvatarListener());
            }
            avatarDialog.show();
        }
    };

    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem bottomDialogItem) {
            // 65536 is the id of the dialog's cancel item
            if (bottomDialogItem.id == 65536) {
                return;
            }

            File tempFile = FileManager.getTempFile(TaltevoApp.getContext(), StringFog.decrypt("") + System.currentTimeMillis() + StringFog.decrypt(""));
            avatarPath = tempFile.toString();
            if (bottomDialogItem.id == INDEX_CAMERA) {
                if (!PermissionUtils.hasPermissionForCamera(AccountInfoCompleteActivity.this)) {
                    PermissionUtils.requestPermissions(AccountInfoCompleteActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
                } else {
                    PicturePicker.action(AccountInfoCompleteActivity.this, 1, PicturePicker.TYPE.TYPE_CAMERA, 1024, 1024, 1, 1, avatarPath);
                }
            } else if (bottomDialogItem.id == INDEX_ALBUM) {
                if (!PermissionUtils.hasPermissionForStorage(AccountInfoCompleteActivity.this)) {
                    PermissionUtils.requestPermissions(AccountInfoCompleteActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
                } else {
                    PicturePicker.action(AccountInfoCompleteActivity.this, 1, PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, 1, 1, avatarPath);
                }
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 4:
                PicturePicker.action(AccountInfoCompleteActivity.this, 1, PicturePicker.TYPE.TYPE_CAMERA, 1024, 1024, 1, 1, avatarPath);
                break;
            case 2:
                PicturePicker.action(AccountInfoCompleteActivity.this, 1, PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, 1, 1, avatarPath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name,this,requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode,permissions,grantResults,this)){
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean check() {
        if (etAlias.getText() == null || Utils.isNullString(etAlias.getText().toString())) {
            ToastManager.showToastShort(this, getString(R.string.nick_name_empty_hint));
            return false;
        } else {
            if (etAlias.getText().toString().length() > 16) {
                ToastManager.showToastShort(this, getString(R.string.info_editor_error));
                return false;
            }
        }

        return true;
    }

    private void uploadAvatar() {
        if (null != avatarPath && new File(avatarPath).exists()) {
            UploadRequest request;
            if (TaltevoApp.getBaseConfig().isSaas()){
                request = new UploadRequest(this,AppMMKV.mMMKV.decodeString(StringFog.decrypt("")),SaasMMKV.getLoginToke(),avatarPath,this);
            }else {
                request = new UploadRequest(this, avatarPath, this);
            }
            request.setNeedCompress(needCompress);
            request.call();
            showProgressDialog(2);
        }
    }

    private byte getGender() {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbtn_male) {
            return Gender.MALE.getCode();
        } else if (checkedRadioButtonId == R.id.rbtn_female) {
            return Gender.FEMALE.getCode();
        }

        return Gender.SECRET.getCode();
    }

    private void setUserInfo() {
        SetUserInfoCommand cmd = new SetUserInfoCommand();
        if (null != uploadedAvatarUri) {
            cmd.setAvatarUri(uploadedAvatarUri.getUri());
            cmd.setAvatarUrl(uploadedAvatarUri.getUrl());
        }

        cmd.setNickName(etAlias.getText().toString());
        cmd.setGender(getGender());

        SetUserInfoRequest updateRequest = new SetUserInfoRequest(this, cmd);
        updateRequest.setId(REST_UPDATE_USER_INFO);
        updateRequest.setRestCallback(this);
        executeRequest(updateRequest.call());
    }

    private void setSaasPersonInfo() {
        SetPersonInfoCommand cmd = new SetPersonInfoCommand();
        cmd.setNickName(etAlias.getText().toString());
        cmd.setGender(getGender());
        if (null != uploadedAvatarUri) {
            cmd.setAvatarUri(uploadedAvatarUri.getUri());
            cmd.setAvatarUrl(uploadedAvatarUri.getUrl());
        }

        SaasSetPersonInfoRequest persionInfoRequest = new SaasSetPersonInfoRequest(this, cmd);
        persionInfoRequest.setId(REST_UPDATE_USER_INFO);
        persionInfoRequest.setRestCallback(this);
        executeRequest(persionInfoRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_UPDATE_USER_INFO:
                UserInfo userInfo = UserInfoCache.getUserInfo();
                userInfo.setGender(getGender());
                userInfo.setNickName(etAlias.getText().toString());
                if (null != uploadedAvatarUri) {
                    userInfo.setAvatarUri(uploadedAvatarUri.getUri());
                    userInfo.setAvatarUrl(uploadedAvatarUri.getUrl());
                }
                UserInfoCache.saveUserInfo(userInfo);
                uploadedAvatarUri = null;
                accountInfoCompleted = true;

                /**
                 *  如果是saas环境，那么无需去认证
                 */
                if (TaltevoApp.getBaseConfig().isSaas() || UserInfoUtils.isRealName(userInfo)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (NamespaceHelper.isZhiHuiRongJiang()) {
                        RjRealNameAuthenticationActivity.actionActivity(this, 2000, 0);
                    } else {
                        RealNameAuthenticationActivity.request(this, 2000, 0);
                     }
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        ToastManager.showToastShort(this, R.string.info_editor_update_error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgressDialog(3);
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        uploadedAvatarUri = response.getResponse();
        if (null != uploadedAvatarUri) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.logon_avatar_empty_normal_btn, uploadedAvatarUri.getUrl());
        }
        hideProgress();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String hint) {
        hideProgress();
        ToastManager.showToastShort(AccountInfoCompleteActivity.this, getString(R.string.upload_failed));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PORTRAIT) {
            needCompress = data.getBooleanExtra(StringFog.decrypt(""), true);
            uploadAvatar();
        }else if (resultCode == RESULT_OK && requestCode == 2000) {
            Boolean realNameResult = data.getBooleanExtra(StringFog.decrypt(""), true);
            if (realNameResult) {
                setResult(RESULT_OK);
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
