package com.taltevo.android.vendor.module.aclink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.admin.AclinkChooseSceneActivity;
import com.taltevo.android.vendor.module.aclink.admin.AclinkEnterpriseActivity;
import com.taltevo.android.vendor.module.aclink.admin.alarm.AlarmActivity;
import com.taltevo.android.vendor.module.aclink.admin.monitor.ModuleType;
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity;
import com.taltevo.android.vendor.module.aclink.develop.AclinkTestActivity;
import com.taltevo.android.vendor.module.aclink.main.AclinkMainActivity;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.ecard.MyKeysActivity;
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.module.aclink.main.old.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.old.controller.AccessControlRouterAction;
import com.taltevo.android.vendor.module.parkbus.ParkBusActivity;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;

public class Navigation {

    //门禁
    public static void actionAccessControl(Context context, Bundle bundle) {
        AccessCapability accessCapability;

        if (bundle.getInt(StringFog.decrypt("")) == 0) {
            accessCapability = new AccessCapability(bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")),
                    bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")),
                    bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")), bundle.getLong(StringFog.decrypt("")),
                    bundle.getString(StringFog.decrypt(""), ""), bundle.getInt(StringFog.decrypt("")));
        } else {
            accessCapability = new AccessCapability(bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")),
                    bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")),
                    bundle.getInt(StringFog.decrypt("")), bundle.getLong(StringFog.decrypt("")), bundle.getString(StringFog.decrypt(""), ""),
                    bundle.getInt(StringFog.decrypt("")));
        }

        if (accessCapability.isSupportQR() == 0 && accessCapability.isSupportSmart() == 0) {
            ToastManager.showToastShort(context, context.getString(R.string.unsupport));
            return;
        }
        CacheAccessControl.cacheAccessCapability(accessCapability);
        AclinkMainActivity.actionActivity(context, bundle.getString(StringFog.decrypt("")), bundle.getBoolean(StringFog.decrypt("")), accessCapability);

    }

    //同步旧版本的tab
    public static void actionAccessControlOld(Context context, Bundle bundle) {
        AccessCapability accessCapability;
        accessCapability = new AccessCapability(bundle.getInt(StringFog.decrypt("")), 0, 0,
                bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")),bundle.getInt(StringFog.decrypt("")),
                bundle.getInt(StringFog.decrypt("")), bundle.getInt(StringFog.decrypt("")), bundle.getLong(StringFog.decrypt("")),
                "", 0);

        if (accessCapability.isSupportQR() == 0 && accessCapability.isSupportSmart() == 0) {
            ToastManager.showToastShort(context, context.getString(R.string.unsupport));
            return;
        }
        CacheAccessControl.cacheAccessCapability(accessCapability);
        AccesscontrolActivity.actionActivity(context, bundle.getString(StringFog.decrypt("")), 2, 0);

    }

    //停车巴士
    public static void actionParkBus(Context context, Bundle bundle) {
        ParkBusActivity.actionActivity(context, bundle.getString(StringFog.decrypt("")));

    }

    //远程开门
    public static void actionRemoteOpenDoor(Context context, Bundle bundle) {
        String doorId = bundle.getString(StringFog.decrypt(""));
        AccessControlRouterAction.INSTANCE.openDoor(context, doorId);
    }

    //添加人脸
    public static void actionFacePhoto(Context context, Bundle bundle) {
        FaceActivity.actionActivity(context, bundle.getString(StringFog.decrypt("")));

    }

    //人脸识别
    public static void actionShotFacePhoto(Context context, Bundle bundle) {
        ShotFaceActivity.actionActivity(context);

    }

    //门禁开发联调页面
    public static void actionAccessControlTest(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, AclinkTestActivity.class));

    }

    public static void actionAccessManage(Context context, Bundle bundle){
        byte ownerType = bundle.getByte(StringFog.decrypt(""), AclinkValueOwnerType.COMMUNITY.getCode().byteValue());
        MMKV mmkv = MMKV.mmkvWithID(StringFog.decrypt(""));
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode().byteValue()) {
            mmkv.encode(StringFog.decrypt(""), ownerType);
            AclinkEnterpriseActivity.actionActivity(context, bundle);
            return;
        }
        mmkv.encode(StringFog.decrypt(""), AclinkValueOwnerType.COMMUNITY.getCode().intValue());
        bundle.putInt(StringFog.decrypt(""), ModuleType.MANAGE.getCode());
        AclinkChooseSceneActivity.actionActivity(context, bundle);
    }

    public static void actionAccessMonitor(Context context, Bundle bundle) {
        byte ownerType = bundle.getByte(StringFog.decrypt(""), AclinkValueOwnerType.COMMUNITY.getCode().byteValue());

        Timber.d(String.valueOf(ownerType));

        MMKV mmkv = MMKV.mmkvWithID(StringFog.decrypt(""));

        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode().byteValue()) {
            mmkv.encode(StringFog.decrypt(""), ownerType);
            MonitorActivity.actionActivity(context, bundle);
            return;
        }
        mmkv.encode(StringFog.decrypt(""), AclinkValueOwnerType.COMMUNITY.getCode().intValue());
        bundle.putInt(StringFog.decrypt(""), ModuleType.MONITOR.getCode());
        AclinkChooseSceneActivity.actionActivity(context, bundle);
    }

    /**
     * 我的门禁钥匙
     */
    public static void actionMyKeys(Context context, Bundle bundle) {
        MyKeysActivity.actionActivity(context, bundle.getString(StringFog.decrypt("")));
    }

    /**
     * 我的门禁钥匙详情门禁
     */
    public static void actionKeys(Context context, Bundle bundle) {
        MyKeysActivity.actionActivity(context, bundle.getString(StringFog.decrypt("")));
    }

    /**
     * 告警列表
     */
    public static void actionAlarm(Context context, Bundle bundle) {
        AlarmActivity.actionActivity(context);
    }
}
