package com.taltevo.android.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;
import com.tencent.mmkv.MMKV;

import java.nio.charset.Charset;

public class ContextHelper {

    private static final String KEY_CURRENT_LAUNCHPAD_TYPE =StringFog.decrypt( "");

    private static MMKV mmkv = MMKV.mmkvWithID(StringFog.decrypt( ""), MMKV.MULTI_PROCESS_MODE);

    static {
        //migrate data from sharedPreferences to mmkv
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences(StringFog.decrypt( ""), Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPreferences);
        sharedPreferences.edit().clear().apply();
    }

    public static AppContext getAppContext() {
        int launchpadType = getCurrentLaunchpadType();
        return getAppContext(launchpadType);
    }

    public static AppContext getAppContext(int launchpadType) {
        AppContext appContext = new AppContext();
        switch (launchpadType) {
            case 0:
                // workbench organization
                appContext.setOrganizationId(WorkbenchHelper.getOrgId());
                break;
            case 1:
                // current community
                appContext.setCommunityId(CommunityHelper.getCommunityId());
                break;
            case 2:
                // current address: family or organization, plus community
                try {
                    AddressModel addressModel = AddressHelper.getCurrent();
                    if (addressModel != null) {
                        AddressUserDTO dto = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
                        if (dto != null && dto.getType() != null &&
                                addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                            AddressUserType type = AddressUserType.fromCode(dto.getType());
                            switch (type) {
                                case FAMILY:
                                    appContext.setFamilyId(addressModel.getId());
                                    break;
                                case ORGANIZATION:
                                    appContext.setOrganizationId(addressModel.getId());
                                    break;
                            }
                        }
                        if (CommunityHelper.getCommunityId() != null) {
                            appContext.setCommunityId(CommunityHelper.getCommunityId());
                        }
                    } else {
                        appContext.setCommunityId(CommunityHelper.getCommunityId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // RongJiang community
                try {
                    appContext.setCommunityId(RongJiangUserInfoHelper.getERongJiangCommunityId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return appContext;
    }


    public static String getAppContextUrlParams(){
        AppContext appContext = ContextHelper.getAppContext();
        String params = "";
        if (null != appContext) {
            if (null != appContext.getCommunityId()) {
                params += StringFog.decrypt( "") + appContext.getCommunityId();
            }
            if (null != appContext.getFamilyId()) {
                params += Utils.isNullString(params)?"":StringFog.decrypt( "");
                params += StringFog.decrypt( "") + appContext.getFamilyId();
            }
            if (null != appContext.getOrganizationId()) {
                params += Utils.isNullString(params)?"":StringFog.decrypt( "");
                params += StringFog.decrypt( "") + appContext.getOrganizationId();
            }
        }
        return params;
    }

    public static void setCurrentLaunchpadType(int type) {
        mmkv.encode(KEY_CURRENT_LAUNCHPAD_TYPE, type);
    }

    public static int getCurrentLaunchpadType() {
        return mmkv.decodeInt(KEY_CURRENT_LAUNCHPAD_TYPE, 0);
    }

    public static String base64SafeUrlEncode(String str) {
        byte[] bytes = str.getBytes(Charset.forName(StringFog.decrypt( "")));
        bytes = Base64.encode(bytes, Base64.NO_WRAP);
        String base64Str = new String(bytes, Charset.forName(StringFog.decrypt( "")));
        base64Str = base64Str.replace(StringFog.decrypt( ""), StringFog.decrypt( ""));
        base64Str = base64Str.replace(StringFog.decrypt( ""), StringFog.decrypt( ""));
        base64Str = base64Str.replace(StringFog.decrypt( ""), "");
        return base64Str;
    }

    public static String base64SafeUrlEncode(AppContext appContext){
        if(appContext == null){
            return "";
        }
        return base64SafeUrlEncode(GsonHelper.toJson(appContext));
    }


    private static final int[] STANDARD_NAMESPACE = {2};
    public static boolean isStandardApp() {
        for (int namespace : STANDARD_NAMESPACE) {
            if (namespace == TaltevoApp.getBaseConfig().getNamespace()) {
                return true;
            }
        }
        return false;
    }
}
