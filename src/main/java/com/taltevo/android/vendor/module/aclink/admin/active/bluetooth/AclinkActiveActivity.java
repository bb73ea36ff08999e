package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseAlidTypeEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityAclinkActiveBinding;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AclinkActiveActivity extends BaseFragmentActivity {
    private AclinkActivityAclinkActiveBinding binding;
    private BleDevice mBleDevice;
    private long mGroupId;
    private long mOwnerId;
    //归属类型：社区或企业
    private byte mOwnerType;
    private String mLocationAddress;
    private long mBuildingId;
    private String mBuildingName;
    private long mFloorNum = Integer.MIN_VALUE;
    private int mActiveType;
    private long mCompanySiteId = -1;
    private String mCompanyName;
    private byte mAlidType = 0;

    public static void actionActivity(Context context, BleDevice bleDevice, int activeType) {
        Intent intent = new Intent(context, AclinkActiveActivity.class);
        intent.putExtra(StringFog.decrypt(""), bleDevice);
        intent.putExtra(StringFog.decrypt(""), activeType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AclinkActivityAclinkActiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar
                .with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        Intent intent = getIntent();
        mBleDevice = intent.getParcelableExtra(StringFog.decrypt(""));
        mActiveType = intent.getIntExtra(StringFog.decrypt(""), 0);
        if (mActiveType == 1) {
            setTitle(R.string.aclink_bluetooth_active_title);
            binding.tvActiveTips.setText(R.string.aclink_bluetooth_active_title_msg);
        } else if (mActiveType == 2) {
            setTitle(R.string.aclink_qrcode_active_title);
            binding.tvActiveTips.setText(R.string.aclink_qrcode_active_title_msg);
        }
        //初始化名称输入框
        ValidatorUtil.lengthFilter(AclinkActiveActivity.this, binding.etName, 26, getString(R.string.aclink_editor_length_26_hint));
        //点击选择地址
        binding.locationContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                LocateAddressActivity.actionActivity(AclinkActiveActivity.this, new Bundle(), false);
            }
        });
        //点击选择群组
        binding.groupContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                    if (mOwnerId == 0) {
                        ToastManager.show(AclinkActiveActivity.this, R.string.aclink_click_choose_ownership_hint);
                    } else {
                        AclinkChooseActivity.actionActivityForRequest(AclinkActiveActivity.this, 19, mBleDevice, mOwnerType, mOwnerId, 2);
                    }
                } else {
                    AclinkChooseActivity.actionActivityForRequest(AclinkActiveActivity.this, 19, mBleDevice, mOwnerType, mOwnerId, 2);
                }
            }
        });
        //选择关联项目还是企业
        MMKV mmkv = MMKV.mmkvWithID(StringFog.decrypt(""));
        mOwnerType = (byte) mmkv.decodeInt(StringFog.decrypt(""), AclinkValueOwnerType.ENTERPRISE.getCode().byteValue());
        if (mOwnerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
            binding.tvRelativeTitle.setText(R.string.aclink_active_label_company);
            binding.tvRelative.setText(OrganizationHelper.getName());
            mOwnerId = OrganizationHelper.getOrganizationId();
            //跳转到相对应的fragment
            getSupportFragmentManager().beginTransaction().replace(R.id.select_relative_container, RelativeEnterpriseFragment.newInstance(mOwnerId, mOwnerType)).commit();
        } else if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            mOwnerId = CommunityHelper.getCommunityId();
            binding.tvRelativeTitle.setText(R.string.aclink_active_label_project);
            binding.tvRelative.setText(CommunityHelper.getCommunityName());
            getSupportFragmentManager().beginTransaction().replace(R.id.select_relative_container, RelativeCommunityFragment.newInstance(mOwnerId, mOwnerType)).commit();

            List<AddressModel> addressModels = AddressCache.getAddressesByCommunity(mOwnerId);
            //获取办公地点
            if (CollectionUtils.isNotEmpty(addressModels)) {
                for (AddressModel addressModel : addressModels) {
                    if (addressModel == null) {
                        continue;
                    }
                    if (addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode() && addressModel.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                        //选择一个办公地点
                        mCompanySiteId = addressModel.getId();
                        mCompanyName = addressModel.getName();
                    } else if (addressModel.getStatus() == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()) {
                        // 挂起
                    } else if (addressModel.getStatus() == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
                        // 申请中
                    }
                }
            }
        }
        //点击下一步
        binding.btnNext.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                //蓝牙激活才判断蓝牙设备
                if (mActiveType == 1 && mBleDevice == null) {
                    ToastManager.showToastShort(AclinkActiveActivity.this, R.string.aclink_bluetooth_active_null);
                    return;
                }
                String name = binding.etName.getText().toString().trim();
                String desc = binding.etDesc.getText().toString().trim();
                if (Utils.isNullString(name)) {
                    ToastManager.showToastShort(AclinkActiveActivity.this, R.string.aclink_name_empty_tips);
                    return;
                }
                if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                    if (mOwnerId == 0) {
                        ToastManager.showToastShort(AclinkActiveActivity.this, R.string.aclink_click_choose_ownership_hint);
                        return;
                    }
                    if (mBuildingId == 0) {
                        ToastManager.showToastShort(AclinkActiveActivity.this, R.string.aclink_click_choose_building_hint);
                        return;
                    }
                    if (mFloorNum == Integer.MIN_VALUE) {
                        ToastManager.showToastShort(AclinkActiveActivity.this, R.string.aclink_click_choose_floor_hint);
                        return;
                    }
                } else {
                    if (mOwnerId == 0) {
                        ToastManager.showToastShort(AclinkActiveActivity.this, R.string.aclink_click_choose_ownership_hint);
                        return;
                    }
                    if (mCompanySiteId == -1) {
                        ToastManager.show(AclinkActiveActivity.this, R.string.aclink_active_label_office_tips);
                        return;
                    }
                }
                //下一步
                DoorAccessActivingV2Command command = new DoorAccessActivingV2Command();
                if (mBleDevice != null && !TextUtils.isEmpty(mBleDevice.getMac())) {
                    command.setHardwareId(mBleDevice.getMac());
                }
                if (mBleDevice != null && !TextUtils.isEmpty(mBleDevice.getVersion())) {
                    command.setFirwareVer(mBleDevice.getVersion());
                } else {
                    command.setFirwareVer(StringFog.decrypt(""));
                }
                command.setName(name);
                command.setDisplayName(name);
                if (!Utils.isNullString(desc)) {
                    command.setDescription(desc);
                }
                command.setAddress(mLocationAddress);

                if (mGroupId != 0) {
                    command.setGroupId(mGroupId);
                }
                command.setOwnerType(mOwnerType);
                command.setOwnerId(mOwnerId);
                if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                    command.setBuilidngId(mBuildingId);
                    command.setFloorNum(String.valueOf(mFloorNum));
                }

                //设置办公地点id
                command.setAddressId(mCompanySiteId);
                //设置阿里的分类
                if (mAlidType != 0) {
                    command.setCommunalLevel(mAlidType);
                }
                //蓝牙下一步
                if (mActiveType == 1) {
                    AclinkActiveBtNextActivity.actionActivity(AclinkActiveActivity.this, mBleDevice, GsonHelper.toJson(command));
                } else {
                    //二维码激活
                    ActiveModel model = new ActiveModel();
                    model.ownerId = mOwnerId;
                    model.ownerType = mOwnerType;
                    if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                        model.enterpriseName = binding.tvRelative.getText().toString();
                        model.companyName = mCompanyName;
                        model.buildingName = mBuildingName;
                        model.floorNum = getString(R.string.aclink_bluetooth_active_floor_no, mFloorNum);
                    } else {
                        model.companySite = "";
                    }
                    model.alidType = mAlidType;
                    AclinkActiveQrNextActivity.actionActivity(AclinkActiveActivity.this, GsonHelper.toJson(command), GsonHelper.toJson(model));
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Address event) {
        if (event != null) {
            mLocationAddress = event.getAddress();
            binding.tvLocation.setText(mLocationAddress);
        }
    }

    //eventbus监听 办公地点和企业选择事件 重新设置值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseEvent(ChooseEvent chooseEvent) {
        if (chooseEvent != null) {
            mCompanySiteId = chooseEvent.getChooseModel().getId();
        }
    }

    //选择楼栋的时候 要重新设置值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseBuildingEvent(ChooseBuildingEvent event) {
        if (event != null) {
            mBuildingName = event.getBuildingName();
            mBuildingId = event.getBuildingId();
            mFloorNum = event.getFloorNum();
        }
    }

    //阿里的分类
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAlidTypeEvent(ChooseAlidTypeEvent event) {
        if (event != null && event.getId() != 0) {
            mAlidType = event.getId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 19) {
            //群组的设置
            mGroupId = data.getLongExtra(StringFog.decrypt(""), 0);
            binding.tvGroup.setText(data.getStringExtra(StringFog.decrypt("")));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        if (event != null && event.isSuccess()) {
            finish();
        }
    }
}
