package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.user.UserPhoneChangedEvent;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.account.PasswordModifyActivity;
import com.taltevo.android.user.account.RealNameAuthenticationActivity;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The logged-on user's own profile: avatar, nickname and gender are changed here (SetUserInfoRequest),
 * the phone and real-name state are shown, and the password change and real-name authentication
 * are opened from here. Each change is kept in UserInfoCache and announced (UpdateUserCacheEvent).
 */
public class MyProfileEditorActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback,
        PermissionUtils.PermissionListener {

    private static final int REQUEST_NICK_NAME = 1;
    private static final int REQUEST_PORTRAIT = 2;
    private static final int REQUEST_REAL_NAME = 3;
    private static final int REST_SET_USER_INFO = 1;
    private static final int ITEM_ALBUM = 1;
    private static final int ITEM_CAMERA = 2;
    private static final int PERMISSION_CAMERA = 4;
    private static final int PERMISSION_STORAGE = 5;

    private CircleImageView mIvAvatar;
    private TextView mTvNickName;
    private TextView mTvGender;
    private TextView mTvPhone;
    private TextView mTvRealName;
    private String mAvatarPath;
    /** The change being sent, applied to the cached user when the server took it. */
    private SetUserInfoCommand mPendingChange;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, MyProfileEditorActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The text shown for a gender. */
    static int genderText(Gender gender) {
        switch (gender) {
            case MALE:
                return R.string.account_gender_male;
            case FEMALE:
                return R.string.account_gender_female;
            default:
                return R.string.account_gender_secret;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_editor);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvNickName = findViewById(R.id.tv_nick_name);
        mTvGender = findViewById(R.id.tv_gender);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvRealName = findViewById(R.id.tv_real_name);
        findViewById(R.id.layout_avatar).setOnClickListener(mClickListener);
        findViewById(R.id.layout_nick_name).setOnClickListener(mClickListener);
        findViewById(R.id.layout_gender).setOnClickListener(mClickListener);
        findViewById(R.id.layout_password).setOnClickListener(mClickListener);
        findViewById(R.id.layout_real_name).setOnClickListener(mClickListener);
        update();
    }

    private void update() {
        UserInfo userInfo = UserInfoCache.getUserInfo();
        if (userInfo == null) {
            return;
        }
        RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
        mTvNickName.setText(userInfo.getNickName());
        mTvGender.setText(genderText(Gender.fromCode(userInfo.getGender())));
        List<String> phones = userInfo.getPhones();
        mTvPhone.setText(phones == null || phones.isEmpty() ? "" : phones.get(0));
        mTvRealName.setText(UserInfoUtils.isRealName(userInfo) ? R.string.account_real_name_done : R.string.account_real_name_none);
    }

    private final MildClickListener mClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_avatar) {
                List<BottomDialogItem> items = new ArrayList<>();
                items.add(new BottomDialogItem(ITEM_ALBUM, R.string.picture_album));
                items.add(new BottomDialogItem(ITEM_CAMERA, R.string.picture_camera));
                new BottomDialog(MyProfileEditorActivity.this, items, item -> pickAvatar(item.id)).show();
            } else if (id == R.id.layout_nick_name) {
                startActivityForResult(TextEditorActivity.buildIntent(MyProfileEditorActivity.this, REQUEST_NICK_NAME,
                        R.string.account_nick_name, R.string.nick_name_empty_hint, R.string.info_editor_error_length_16,
                        mTvNickName.getText().toString(), 16, true, false), REQUEST_NICK_NAME);
            } else if (id == R.id.layout_gender) {
                List<BottomDialogItem> items = new ArrayList<>();
                for (Gender gender : Gender.values()) {
                    items.add(new BottomDialogItem(gender.getCode(), genderText(gender)));
                }
                new BottomDialog(MyProfileEditorActivity.this, items, item -> {
                    if (item.id == 65536) {
                        return;
                    }
                    SetUserInfoCommand cmd = new SetUserInfoCommand();
                    cmd.setGender((byte) item.id);
                    setUserInfo(cmd);
                }).show();
            } else if (id == R.id.layout_password) {
                PasswordModifyActivity.actionActivity(MyProfileEditorActivity.this, null, null);
            } else if (id == R.id.layout_real_name) {
                if (!UserInfoUtils.isRealName(UserInfoCache.getUserInfo())) {
                    RealNameAuthenticationActivity.request(MyProfileEditorActivity.this, REQUEST_REAL_NAME, 2);
                }
            }
        }
    };

    private void pickAvatar(int item) {
        // 65536 is the id of the dialog's cancel item
        if (item == 65536) {
            return;
        }
        File tempFile = FileManager.getTempFile(TaltevoApp.getContext(), "avatar_" + System.currentTimeMillis() + ".jpg");
        mAvatarPath = tempFile.toString();
        if (item == ITEM_CAMERA) {
            if (!PermissionUtils.hasPermissionForCamera(this)) {
                PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA, PERMISSION_CAMERA);
            } else {
                PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 1024, 1024, 1, 1, mAvatarPath);
            }
        } else {
            if (!PermissionUtils.hasPermissionForStorage(this)) {
                PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, PERMISSION_STORAGE);
            } else {
                PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, 1, 1, mAvatarPath);
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        PicturePicker.action(this, REQUEST_PORTRAIT, requestCode == PERMISSION_CAMERA ? PicturePicker.TYPE.TYPE_CAMERA
                : PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, 1, 1, mAvatarPath);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_NICK_NAME && data != null) {
            String nickName = data.getStringExtra(TextEditorActivity.KEY_RESULT);
            if (Utils.isNullString(nickName)) {
                ToastManager.showToastShort(this, R.string.nick_name_empty_hint);
            } else if (!nickName.equals(mTvNickName.getText().toString())) {
                SetUserInfoCommand cmd = new SetUserInfoCommand();
                cmd.setNickName(nickName);
                setUserInfo(cmd);
            }
            return;
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_PORTRAIT && mAvatarPath != null && new File(mAvatarPath).exists()) {
            UploadRequest request = new UploadRequest(this, mAvatarPath, this);
            request.setNeedCompress(data == null || data.getBooleanExtra(StringFog.decrypt(""), true));
            request.call();
            showProgressDialog(2);
            return;
        }
        if (requestCode == REQUEST_REAL_NAME) {
            update();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setUserInfo(SetUserInfoCommand cmd) {
        mPendingChange = cmd;
        SetUserInfoRequest request = new SetUserInfoRequest(this, cmd);
        request.setId(REST_SET_USER_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        hideProgress();
        UploadedUri uri = response.getResponse();
        if (uri != null) {
            SetUserInfoCommand cmd = new SetUserInfoCommand();
            cmd.setAvatarUri(uri.getUri());
            cmd.setAvatarUrl(uri.getUrl());
            setUserInfo(cmd);
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String hint) {
        hideProgress();
        ToastManager.showToastShort(this, R.string.upload_failed);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        UserInfo userInfo = UserInfoCache.getUserInfo();
        SetUserInfoCommand change = mPendingChange;
        mPendingChange = null;
        if (userInfo != null && change != null) {
            if (change.getNickName() != null) {
                userInfo.setNickName(change.getNickName());
            }
            if (change.getGender() != null) {
                userInfo.setGender(change.getGender());
            }
            if (change.getAvatarUri() != null) {
                userInfo.setAvatarUri(change.getAvatarUri());
                userInfo.setAvatarUrl(change.getAvatarUrl());
            }
            UserInfoCache.saveUserInfo(userInfo);
        }
        update();
        EventBus.getDefault().post(new UpdateUserCacheEvent());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mPendingChange = null;
        ToastManager.showToastShort(this, R.string.info_editor_update_error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgressDialog(3);
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPhoneChangedEvent(UserPhoneChangedEvent event) {
        update();
    }
}
