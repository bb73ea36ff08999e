package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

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
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.category.CategoryChoosenFragment;
import com.taltevo.android.rest.group.CreateRequest;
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
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.DescriptionType;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupPostFlag;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.group.TouristPostPolicyFlag;
import com.taltevo.rest.visibility.VisibilityScope;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CreateClubActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback, Constant, PermissionUtils.PermissionListener {
    private static final String TAG = CreateClubActivity.class.getSimpleName();
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    private static final int REQUEST_CODE_ZLCAMERA = 1;
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_NAME = 3;
    private static final int REQUEST_CATEGORY = 4;
    private static final int REQUEST_DESC = 5;

    private BottomDialog mAvatarDialog;

    private String mAvatarPath;
    private String mAvatarUri;

    private boolean needCompress; //如果是原图，就不再压缩

    private NetworkImageView mImgAvatar;
    private TextView mTvName;
    private TextView mTvCategory;
    private TextView mTvDesc;
    private EditText mPhone;
    private SwitchCompat mSwitchNeedVerify;
    private SwitchCompat mSwitchTouristPublic;

    private TextView mMenuComplete;

    private Long mCategoryId;
    private String mCategoryName;

    private ClubType type;
    private ObservableScrollView mScrollView;
    private KeyboardChangeListener keyboardChangeListener;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_avatar) {
                showAvatarDialog();
            } else if (v.getId() == R.id.layout_name) {
                startActivityForResult(ClubEditorFragment.buildNameIntent(CreateClubActivity.this,
                        getString(R.string.club_name),
                        getString(R.string.club_name_input_hint, ClubHelper.getTitle(type)),
                        mTvName.getText() != null ? mTvName.getText().toString() : "", 20), REQUEST_NAME);
            } else if (v.getId() == R.id.layout_category) {
                startActivityForResult(CategoryChoosenFragment.buildIntent(CreateClubActivity.this, 1,
                        0L, mCategoryId, false), REQUEST_CATEGORY);
            } else if (v.getId() == R.id.layout_desc) {
                startActivityForResult(ClubEditorFragment.buildDescIntent(CreateClubActivity.this,
                        getString(R.string.club_intro),
                        mTvDesc.getText() != null ? mTvDesc.getText().toString() : "",
                        getString(R.string.club_please_input_intro),
                        30), REQUEST_DESC);
            }
        }
    };

    public static void actionActivity(Context context, byte clubType) {
        Intent intent = new Intent(context, CreateClubActivity.class);
        intent.putExtra(StringFog.decrypt(""), clubType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_create);
        type = ClubType.fromCode(getIntent().getByteExtra(StringFog.decrypt(""), ClubType.NORMAL.getCode()));
        setTitle(getString(R.string.club_create) + ClubHelper.getTitle(type));
        initView();
        initListener();
    }

    private void initView() {
        mScrollView = findViewById(R.id.scrollView);
        mImgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvCategory = (TextView) findViewById(R.id.tv_category);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mSwitchNeedVerify = (SwitchCompat) findViewById(R.id.verify_switch_compat);
        mSwitchTouristPublic = (SwitchCompat) findViewById(R.id.public_switch_compat);
        mPhone = findViewById(R.id.tv_phone);
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
            if(!isShow){
                mPhone.clearFocus();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardChangeListener.destroy();
    }

    private void initListener() {
        mScrollView.setOnScrollListener((int scrollX, int scrollY, int oldx, int oldy) -> {
            if(mScrollView.isTouch()){
                SmileyUtils.hideSoftInput(this,mPhone);
            }
        });
        findViewById(R.id.layout_avatar).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_name).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_category).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_desc).setOnClickListener(mMildClickListener);
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        mMenuComplete = zlNavigationBar.addTextMenuView(0, R.string.menu_edit_complete);
        mMenuComplete.setEnabled(true);
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId == 0) {
            if (checked()) {
                uploadAvatar();
            }
            return true;
        } else {
            return super.onMenuClick(menuId);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                //压缩的照片
                if (data != null) {
                    needCompress = data.getBooleanExtra(StringFog.decrypt(""), true);
                } else {
                    needCompress = true;
                }
                applyPortrait();
                break;
            case REQUEST_CODE_ZLCAMERA:
                //压缩的照片
                if (data != null) {
                    mAvatarPath = data.getStringExtra(StringFog.decrypt(""));
                    needCompress = data.getBooleanExtra(StringFog.decrypt(""), true);
                } else {
                    needCompress = true;
                }
                applyPortrait();
                break;
            case REQUEST_CODE_ALBUM:
                if (data != null) {
                    ArrayList<Image> pics = data.getParcelableArrayListExtra(StringFog.decrypt(""));

                    if (pics != null) {
                        mAvatarPath = pics.get(0).urlPath;
                        needCompress = pics.get(0).needCompress;
                        applyPortrait();
                    }
                }
                break;
            case REQUEST_NAME:
                handleTextChange(mTvName, data.getExtras().getString(StringFog.decrypt("")));
                break;
            case REQUEST_CATEGORY:
                mCategoryId = data.getExtras().getLong(StringFog.decrypt(""));
                mCategoryName = data.getExtras().getString(StringFog.decrypt(""));
                handleTextChange(mTvCategory, mCategoryName);
                break;
            case REQUEST_DESC:
                handleTextChange(mTvDesc, data.getExtras().getString(StringFog.decrypt("")));
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showAvatarDialog() {
        if(mAvatarDialog == null){
            final ArrayList<BottomDialogItem> pickPicItems = new ArrayList<BottomDialogItem>();
            pickPicItems.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
            pickPicItems.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));

            mAvatarDialog = new BottomDialog(this, pickPicItems, (item) -> {
                File file = FileManager.getTempFile(TaltevoApp.getContext(), StringFog.decrypt("")+System.currentTimeMillis()+StringFog.decrypt(""));
                mAvatarPath = file.toString();
                mAvatarPath = file.toString();
                if (item.id == INDEX_CAMERA) {
                    //权限判断
                    if (!PermissionUtils.hasPermissionForCamera(CreateClubActivity.this)) {
                        PermissionUtils.requestPermissions(CreateClubActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(CreateClubActivity.this, ZlCameraActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(StringFog.decrypt(""), mAvatarPath);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                    }
                } else if (item.id == INDEX_ALBUM) {
                    if (!PermissionUtils.hasPermissionForStorage(CreateClubActivity.this)) {
                        PermissionUtils.requestPermissions(CreateClubActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
                    } else {
                        Intent intent = new Intent(CreateClubActivity.this, ImageChooserActivity.class);
                        intent.putExtra(StringFog.decrypt(""), 1);
                        intent.putExtra(StringFog.decrypt(""), false);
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
            case 4:
                Intent intent = new Intent();
                intent.setClass(CreateClubActivity.this, ZlCameraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(StringFog.decrypt(""), mAvatarPath);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ZLCAMERA);
                break;
            case 2:
                Intent albumintent = new Intent(CreateClubActivity.this, ImageChooserActivity.class);
                albumintent.putExtra(StringFog.decrypt(""), 1);
                albumintent.putExtra(StringFog.decrypt(""), false);
                startActivityForResult(albumintent, REQUEST_CODE_ALBUM);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, CreateClubActivity.this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean checked() {
        if (Utils.isNullString(mAvatarPath) || !new File(mAvatarPath).exists()) {
            ToastManager.showToastShort(this, R.string.club_set_avatar);
            return false;
        }

        if (Utils.isNullString(mTvName.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_set_name);
            return false;
        }

        if (Utils.isNullString(mTvCategory.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_set_category);
            return false;
        }

        if (Utils.isNullString(mTvDesc.getText().toString())) {
            ToastManager.showToastShort(this, R.string.club_please_input_intro);
            return false;
        }

        return true;
    }

    private void handleTextChange(TextView textView, String text) {
        if (textView.getText().toString().equals(text)) {
            return;
        }

        textView.setError(null);
        textView.setText(text);
    }

    private void uploadAvatar() {
        if (mAvatarPath == null || !new File(mAvatarPath).exists()) {
            return;
        }
        mMenuComplete.setEnabled(false);
        UploadRequest uploadRequest = new UploadRequest(this, mAvatarPath, this);
        showProgress(getString(R.string.club_creating));
        uploadRequest.setNeedCompress(needCompress);
        uploadRequest.call();
    }

    private void createPublicNC() {
        CreateGroupCommand createGroupCommand = new CreateGroupCommand();
        createGroupCommand.setName(mTvName.getText().toString());
        createGroupCommand.setAvatar(mAvatarUri);
        createGroupCommand.setCategoryId(mCategoryId);
        createGroupCommand.setDescription(mTvDesc.getText().toString());
        createGroupCommand.setPrivateFlag(GroupPrivacy.PUBLIC.getCode());
        createGroupCommand.setTag("");
        createGroupCommand.setVisibilityScope(VisibilityScope.ALL.getCode());
        createGroupCommand.setVisibilityScopeId(CommunityHelper.getCommunityId());
        createGroupCommand.setPostFlag(GroupPostFlag.ALL.getCode());
        createGroupCommand.setVisibleRegionType(VisibleRegionType.COMMUNITY.getCode());
        createGroupCommand.setVisibleRegionId(CommunityHelper.getCommunityId());
        createGroupCommand.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        createGroupCommand.setJoinPolicy((mSwitchNeedVerify.isChecked() ? GroupJoinPolicy.NEED_APPROVE : GroupJoinPolicy.FREE).getCode());
        createGroupCommand.setClubType(type.getCode());
        createGroupCommand.setTouristPostPolicy((mSwitchTouristPublic.isChecked() ? TouristPostPolicyFlag.INTERACT : TouristPostPolicyFlag.HIDE).getCode());
        createGroupCommand.setPhoneNumber(mPhone.getText().toString().trim());
        createGroupCommand.setDescriptionType(DescriptionType.TEXT.getCode());
        createGroupCommand.setCommunityId(CommunityHelper.getCommunityId());

        CreateRequest createRequest = new CreateRequest(this, createGroupCommand);
        createRequest.setRestCallback(this);
        executeRequest(createRequest.call());
    }

    private void applyPortrait() {
        if (TextUtils.isEmpty(mAvatarPath)) {
            return;
        }

        File file = new File(mAvatarPath);
        if (!file.exists()) {
            return;
        }
        int width = getResources().getDimensionPixelOffset(R.dimen.avatar_height_84);
        Bitmap bitmap = ImageUtils.decodeThumbnail(mAvatarPath, width);
        RequestManager.applyPortrait(mImgAvatar, mAvatarPath);
        mImgAvatar.setImageBitmap(bitmap);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        mMenuComplete.setEnabled(true);
        if (request.getErrCode() == 10000) {  //内容含有敏感词汇
            new AlertDialog.Builder(this)
                    .setMessage(R.string.content_contains_improper_words)
                    .setPositiveButton(R.string.forum_know, null)
                    .create().show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (null != response && response instanceof CreateRestResponse) {
            ((CreateRestResponse) response).getResponse();
            ToastManager.showToastLong(this, getString(ClubHelper.getCreateVerifyFlag(type) ? R.string.club_apply_success : R.string.club_create_success));
            ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) + 1);
            EventBus.getDefault().post(new RefreshClubEvent(type));
            finish();
        }
        return true;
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
            case QUIT:
            case DONE:
                mMenuComplete.setEnabled(true);
                hideProgress();
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        UploadedUri uploadedUri = response.getResponse();
        if (uploadedUri != null) {
            mAvatarUri = uploadedUri.getUri();
        }
        createPublicNC();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String response) {
        hideProgress();
        mMenuComplete.setEnabled(true);
        ToastManager.showToastShort(this, R.string.file_upload_failed);
    }
}
