package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.fragment.ClubEditorFragment;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.zlcamera.ZlCameraActivity;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.KeyboardChangeListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JoinGuildClubRequestActivity extends BaseFragmentActivity implements RestCallback
        , UploadRestCallback, Constant, PermissionUtils.PermissionListener {

    private static final String EXTRA_NAME_GROUP_ID = StringFog.decrypt("");
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_CAMERA = 0;

    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ZLCAMERA =1;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_ORGANIZATION = 3;
    private static final int REQUEST_CAPITAL = 4;
    private static final int REQUEST_INDUSTRY = 5;
    private View mMenuComplete;
    private NetworkImageView mImgAvatar;
    private String mAvatarPath;
    private boolean needCompress;
    private String mAvatarUri;
    private EditText mEditContact;
    private EditText mEditPhone;
    private EditText mEditEmail;
    private TextView mTvOrganization;
    private TextView mTvCapital;
    private TextView mTvIndustry;

    private ObservableScrollView mScrollView;
    private BottomDialog mAvatarDialog;
    private KeyboardChangeListener keyboardChangeListener;
    private String selectCapitalText;
    private String selectIndustryText;
    private Long groupId;
    private ClubType type = ClubType.GUILD;

    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, JoinGuildClubRequestActivity.class);
        intent.putExtra(EXTRA_NAME_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_guild_club);
        setTitle(getString(R.string.subscribe) + ClubHelper.getTitle(type));
        groupId = (Long) getIntent().getSerializableExtra(EXTRA_NAME_GROUP_ID);
        initView();
        initListener();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        mMenuComplete = zlNavigationBar.addTextMenuView(0, R.string.menu_edit_complete);
        mMenuComplete.setEnabled(true);
    }

    @Override
    public boolean onMenuClick(int id) {
        switch (id) {
            case 0:
                if (checked()) {
                    uploadAvatar();
                }
                return true;
            default:
                return super.onMenuClick(id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (null != data) {
                    needCompress = data.getBooleanExtra(StringFog.decrypt(""), true);
                } else {
                    needCompress = true;
                }
                applyPortrait();
                return;

            case REQUEST_CODE_ZLCAMERA:
                if (null != data) {
                    mAvatarPath = data.getStringExtra(StringFog.decrypt(""));
                    needCompress = data.getBooleanExtra(StringFog.decrypt(""), true);
                } else {
                    needCompress = true;
                }
                applyPortrait();
                return;

            case REQUEST_CODE_ALBUM:
                if (null != data){
                    ArrayList<Image> selectedImages = data.getParcelableArrayListExtra(StringFog.decrypt(""));
                    if (null != selectedImages) {
                        mAvatarPath = selectedImages.get(0).urlPath;
                        needCompress = selectedImages.get(0).needCompress;
                        applyPortrait();
                    }
                }
                return;
            case REQUEST_ORGANIZATION:
                handleTextChange(mTvOrganization, data.getExtras().getString(StringFog.decrypt("")));
                break;
            case REQUEST_CAPITAL:
                selectCapitalText = data.getExtras().getString(StringFog.decrypt(""));
                handleTextChange(mTvCapital,data.getExtras().getString(StringFog.decrypt("")));
                break;
            case REQUEST_INDUSTRY:
                selectIndustryText = data.getExtras().getString(StringFog.decrypt(""));
                handleTextChange(mTvIndustry,data.getExtras().getString(StringFog.decrypt("")));
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardChangeListener.destroy();
    }

    private void initView() {
        mScrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        mImgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        mEditContact = (EditText) findViewById(R.id.tv_contact);
        mEditEmail = (EditText) findViewById(R.id.tv_email);
        mEditPhone = (EditText) findViewById(R.id.tv_phone);
        mTvOrganization = (TextView) findViewById(R.id.tv_organization);
        mTvCapital = (TextView) findViewById(R.id.tv_capital);
        mTvIndustry = (TextView) findViewById(R.id.tv_industry);

    }
    private void initListener() {
        mScrollView.setOnScrollListener((l, t, oldl, oldt) -> {
            if (mScrollView.isTouch()) {
                SmileyUtils.hideSoftInput(this, mScrollView);
            }
        });
        findViewById(R.id.layout_organization).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_capital).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_industry).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_avatar).setOnClickListener(mMildClickListener);
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
            if (!isShow) {
                mEditContact.clearFocus();
                mEditEmail.clearFocus();
                mEditPhone.clearFocus();
            }
        });

    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_avatar) {
                showAvatarDialog();
            } else if (v.getId() == R.id.layout_organization) {
                startActivityForResult(ClubEditorFragment.buildDescIntent(JoinGuildClubRequestActivity.this, getString(R.string.club_company_name), mTvOrganization.getText() == null ? "" : mTvOrganization.getText().toString(), getString(R.string.club_please_input_company_name), 0, 132), REQUEST_ORGANIZATION);
            } else if (v.getId() == R.id.layout_capital) {
                ClubChooseTextActivity.actionActivityForResult(JoinGuildClubRequestActivity.this, getString(R.string.club_registered_capital),0,selectCapitalText, REQUEST_CAPITAL);
            } else if (v.getId() == R.id.layout_industry) {
                ClubChooseTextActivity.actionActivityForResult(JoinGuildClubRequestActivity.this, getString(R.string.club_industroy),1,selectIndustryText, REQUEST_INDUSTRY);
            }
        }
    };


    private void showAvatarDialog() {
        if (null == mAvatarDialog) {
            ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
            items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
            items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));

            mAvatarDialog = new BottomDialog(this, items, item -> {
                File tempFile = FileManager.getTempFile(TaltevoApp.getContext(), StringFog.decrypt("") + System.currentTimeMillis() +  StringFog.decrypt(""));
                mAvatarPath = tempFile.toString();
                mAvatarPath = tempFile.toString();
                if (item.id == INDEX_CAMERA) {
                    if (!PermissionUtils.hasPermissionForCamera(this)) {
                        PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA, 4);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, ZlCameraActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(StringFog.decrypt(""), mAvatarPath);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                    }
                } else if (item.id == INDEX_ALBUM) {
                    if (!PermissionUtils.hasPermissionForStorage(this)) {
                        PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, 2);
                    } else {
                        Intent intent = new Intent(this, ImageChooserActivity.class);
                        intent.putExtra(StringFog.decrypt(""),1);
                        intent.putExtra(StringFog.decrypt(""),false);
                        startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    }
                }
            });
        }
        mAvatarDialog.show();
    }


    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 2:
                Intent intent = new Intent(this, ImageChooserActivity.class);
                intent.putExtra(StringFog.decrypt(""),1);
                intent.putExtra(StringFog.decrypt(""),false);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                break;
            case 4:
                Intent cIntent = new Intent();
                cIntent.setClass(this, ZlCameraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(StringFog.decrypt(""), mAvatarPath);
                cIntent.putExtras(bundle);
                startActivityForResult(cIntent, REQUEST_CODE_ZLCAMERA);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults,
                this)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean checked() {
        if (Utils.isNullString(mEditContact.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_please_input_name);
            return false;
        } else if (Utils.isNullString(mEditPhone.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_please_input_phone);
            return false;
        } else if (Utils.isNullString(mEditEmail.getText().toString()) || !checkEmail(mEditEmail.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_please_input_email);
            return false;
        } else if (Utils.isNullString(mTvOrganization.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_please_input_company_name);
            return false;
        } else if (Utils.isNullString(mTvCapital.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_choose_registered_capital);
            return false;
        } else if (Utils.isNullString(mTvIndustry.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_choose_industroy);
            return false;
        } else {
            return true;
        }
    }
    private void handleTextChange(TextView text, String data) {
        if (text.getText().toString().equals(data)) {
            return;
        }
        text.setError(null);
        text.setText(data);
    }

    private void uploadAvatar() {
        mMenuComplete.setEnabled(false);
        showProgress();
        // 如果有头像，要先上传头像
        if (null == mAvatarPath || !new File(mAvatarPath).exists()) {
            requestToJoin(groupId);
            return;
        }
        UploadRequest uploadRequest = new UploadRequest(this, mAvatarPath, this);
        uploadRequest.setNeedCompress(needCompress);
        uploadRequest.call();
    }

    private void requestToJoin(Long groupId) {
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(groupId);
        cmd.setAvatar(mAvatarUri);
        cmd.setName(mEditContact.getText().toString().trim());
        cmd.setPhone(mEditPhone.getText().toString().trim());
        cmd.setEmail(mEditEmail.getText().toString().trim());
        cmd.setOrganizationName(mTvOrganization.getText().toString().trim());
        cmd.setRegisteredCapital(mTvCapital.getText().toString().trim());
        cmd.setIndustryType(mTvIndustry.getText().toString().trim());
        RequestToJoinRequest request = new RequestToJoinRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void applyPortrait() {
        if (TextUtils.isEmpty(mAvatarPath)) {
            return;
        }
        File avatarFile = new File(mAvatarPath);
        if (!avatarFile.exists()) {
            return;
        }
        Bitmap avatarBmp = ImageUtils.decodeThumbnail(mAvatarPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
        RequestManager.applyPortrait(mImgAvatar, mAvatarPath);
        mImgAvatar.setImageBitmap(avatarBmp);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();

        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.club_apply_success)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    EventBus.getDefault().post(new RefreshClubEvent(type));
                    if (!isFinishing()) {
                        finish();
                    }
                })
                .create().show();

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        mMenuComplete.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case IDEL:
                mMenuComplete.setEnabled(true);
                break;
            case RUNNING:
                mMenuComplete.setEnabled(false);
                break;
            case DONE:
            case QUIT:
                mMenuComplete.setEnabled(true);
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        UploadedUri uploadedUri = response.getResponse();
        if (null != uploadedUri) {
            mAvatarUri = uploadedUri.getUri();
        }
        requestToJoin(groupId);
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        hideProgress();
        mMenuComplete.setEnabled(true);
        ToastManager.showToastShort(this, R.string.file_upload_failed);
    }

    public static boolean checkEmail(String email) {
        boolean flag = false;
        try {
            flag = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } catch (Exception e) {
        }
        return flag;
    }

}
