package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.qrcode.NewQRCodeRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.GroupDetailActionData;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;

public class GroupChatQrCodeActivity extends BaseFragmentActivity implements RestCallback{

    public static final int TYPE_CHAT = 0;
    public static final int TYPE_JOIN_FAMILY = 1;

    private static final String KEY_TYPE=StringFog.decrypt("");
    private int mType;

    private ZlNavigationBar mNavigationBar;

    private CircleImageView mIvGroupChatAvatar;
    private TextView mTvGroupChatName;
    private TextView mTvMemberCount;
    private ImageView mIvQrCode;
    private TextView mHintTv;
    private Bitmap mQrCodeBitmap;

    /**
     * 新建二维码请求编号
     */
    private static final int REST_ID_NEW_QR_CODE = 1;

    private String mDataJson;
    private String mTitle;
    private GroupDTO mGroupDTO;
    private GroupDetailActionData mGroupDetailActionData;
    private QRCodeDTO mQrCodeDTO;

    public static void actionActivity(Context context, String dataJson) {

        Bundle bundle = new Bundle();
        bundle.putString(StringFog.decrypt(""), dataJson);

        Intent intent = new Intent();
        intent.setClass(context, GroupChatQrCodeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, String dataJson, int type) {

        Bundle bundle = new Bundle();
        bundle.putString(StringFog.decrypt(""), dataJson);
        bundle.putInt(KEY_TYPE, type);

        Intent intent = new Intent();
        intent.setClass(context, GroupChatQrCodeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupchat_qrcode);

        parseArgument();
        initViews();
        initBindView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionGranted(int requestCode) {
                performSave();
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, GroupChatQrCodeActivity.this, requestCode);
            }
        })) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void parseArgument() {
        mDataJson = getIntent().getStringExtra(StringFog.decrypt(""));
        mType = getIntent().getIntExtra(KEY_TYPE, TYPE_CHAT);
    }

    private void initViews() {
        mNavigationBar = (ZlNavigationBar) findViewById(R.id.zl_navigation_bar);
        setNavigationBar(mNavigationBar);

        mIvGroupChatAvatar = (CircleImageView) findViewById(R.id.iv_groupchat_avatar);
        mIvGroupChatAvatar.setConfig(new NetworkImageView.Config(1));

        mTvGroupChatName = (TextView) findViewById(R.id.tv_groupchat_name);
        mTvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        mIvQrCode = (ImageView) findViewById(R.id.iv_qrcode);
        mHintTv = (TextView) findViewById(R.id.txt_hint);
    }

    private void initBindView() {
        if (mType == TYPE_JOIN_FAMILY) {
            setTitle(R.string.message_apartment_qrcode);
            mIvGroupChatAvatar.setImageResource(R.drawable.address_list_apartment_icon);
            mHintTv.setText(R.string.message_scan_to_join_apartment);

            if (mDataJson != null) {
                AddressModel addressModel = GsonHelper.fromJson(mDataJson, AddressModel.class);
                mTvGroupChatName.setText(addressModel.getName());
                mTvMemberCount.setText(addressModel.getMemberCount() + StringFog.decrypt(""));

                showQrCode(new Route.Builder(this)
                        .path(StringFog.decrypt(""))
                        .withParam(StringFog.decrypt(""), addressModel.getId())
                        .withParam(StringFog.decrypt(""), UserInfoCache.getUid())
                        .build().url);
            }
        } else {
            setTitle(R.string.ng_qrcode);
            mIvGroupChatAvatar.setImageResource(R.drawable.message_group_avatar_icon);
            mHintTv.setText(R.string.activity_groupchat_qrcode_text_0);

            if (mDataJson != null) {
                mGroupDTO = GsonHelper.fromJson(mDataJson, GroupDTO.class);

                RequestManager.applyPortrait(mIvGroupChatAvatar,
                        GroupChatUtils.getGroupChatDefaultAvatarResId(mGroupDTO),
                        mGroupDTO.getAvatarUrl());
                GroupNameEmptyFlag emptyFlag = GroupNameEmptyFlag.fromCode(mGroupDTO.getIsNameEmptyBefore());
                if (emptyFlag == null) {
                    emptyFlag = GroupNameEmptyFlag.NO_EMPTY;
                }
                switch (emptyFlag) {
                    case EMPTY:
                        mTvGroupChatName.setText(mGroupDTO.getAlias());
                        break;
                    case NO_EMPTY:
                    default:
                        mTvGroupChatName.setText(mGroupDTO.getName());
                        break;
                }
                mTvMemberCount.setText((mGroupDTO.getMemberCount() == null ? 0L : mGroupDTO.getMemberCount().longValue()) + StringFog.decrypt(""));

                mGroupDetailActionData = new GroupDetailActionData();
                mGroupDetailActionData.setGroupId(mGroupDTO.getId());
                mGroupDetailActionData.setPrivateFlag(mGroupDTO.getPrivateFlag());
                mGroupDetailActionData.setInviterId(UserInfoCache.getUid());
                mGroupDetailActionData.setScanJoinUrl(mGroupDTO.getScanJoinUrl());// 扫码入群的跳转链接
                mQrCodeDTO = QrCodeCache.getQrcodeDto(this, ActionType.ROUTER, GsonHelper.toJson(mGroupDetailActionData));

                if (mQrCodeDTO == null) {
                    mIvQrCode.setImageBitmap(null);
                    newQRCode(mGroupDTO.getAvatarUrl(), mGroupDTO.getName());
                } else {
                    if (mGroupDTO.getScanDownloadUrl() != null) {
                        showQrCode(new StringBuilder(mGroupDTO.getScanDownloadUrl())
                                .append(mGroupDTO.getScanDownloadUrl().contains(StringFog.decrypt("")) ? StringFog.decrypt("") : StringFog.decrypt(""))
                                .append(StringFog.decrypt(""))
                                .append(TaltevoApp.getBaseConfig().getNamespace())
                                .append(StringFog.decrypt(""))
                                .append(mQrCodeDTO.getQrid()).toString());
                    }
                }
            }
        }
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        zlNavigationBar.addIconMenuView(0, R.drawable.uikit_navigator_save_btn_normal);
    }

    @Override
    public boolean onMenuClick(int id) {
        if (id == 0) {
            if (PermissionUtils.hasPermissionForStorage(this)) {
                performSave();
            } else {
                PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, 2);
            }
            return true;
        }
        return super.onMenuClick(id);
    }

    private void showQrCode(String res) {

        // 页面正在关闭时不再生成二维码
        if (this.isFinishing()) {
            return;
        }

        if (res != null) {
            mQrCodeBitmap = Encoder.createQRCodeBitmap(this, res, false, false);
            mIvQrCode.setImageBitmap(mQrCodeBitmap);
        }
    }

    private void performSave() {
        String path = saveToGallery();
        if (path != null) {
            ToastManager.showToastShort(this, R.string.message_saved);
        } else {
            ToastManager.showToastShort(this, R.string.qrcode_save_error);
        }
    }

    /**
     * 校验文件名的有效性
     */
    public static boolean isValidFileName(String fileName) {
        if (fileName == null || fileName.length() > 255)
            return false;
        else
            return fileName.matches(StringFog.decrypt(""));
    }

    private String saveToGallery() {
        String fileName = (isValidFileName(mTitle) ? mTitle : System.currentTimeMillis()) + StringFog.decrypt("");
        return ImageUtils.insertImage(getContentResolver(), mQrCodeBitmap, fileName, null);
    }

    private void newQRCode(String logoUri, String description) {
        NewQRCodeCommand cmd = new NewQRCodeCommand();
        if (!TextUtils.isEmpty(logoUri)) {
            cmd.setLogoUri(logoUri);
        }
        if (!TextUtils.isEmpty(description)) {
            cmd.setDescription(description);
        }
        cmd.setActionType(ActionType.GROUP_DETAILS.getCode());
        cmd.setActionData(mGroupDetailActionData ==null ? "" : GsonHelper.toJson(mGroupDetailActionData));

        NewQRCodeRequest request = new NewQRCodeRequest(this, cmd);
        request.setId(REST_ID_NEW_QR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void newQRCode(String logoUri, String description, byte actionType, String actionData) {
        NewQRCodeCommand cmd = new NewQRCodeCommand();
        if (!TextUtils.isEmpty(logoUri)) {
            cmd.setLogoUri(logoUri);
        }
        if (!TextUtils.isEmpty(description)) {
            cmd.setDescription(description);
        }
        cmd.setActionType(actionType);
        if (!TextUtils.isEmpty(actionData)) {
            cmd.setActionData(actionData);
        }

        NewQRCodeRequest request = new NewQRCodeRequest(this, cmd);
        request.setId(REST_ID_NEW_QR_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_NEW_QR_CODE: {
                NewQRCodeRestResponse resp = (NewQRCodeRestResponse) response;
                QRCodeDTO codeDTO = resp.getResponse();
                if (codeDTO != null) {
                    if (mType == TYPE_JOIN_FAMILY) {
                        showQrCode(codeDTO.getUrl());
                    } else {
                        try {
                            showQrCode(new StringBuilder(mGroupDTO.getScanDownloadUrl())
                                    .append(mGroupDTO.getScanDownloadUrl().contains(StringFog.decrypt("")) ? StringFog.decrypt("") : StringFog.decrypt(""))
                                    .append(StringFog.decrypt(""))
                                    .append(TaltevoApp.getBaseConfig().getNamespace())
                                    .append(StringFog.decrypt(""))
                                    .append(codeDTO.getQrid()).toString());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case DONE:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        return false;
    }
}
