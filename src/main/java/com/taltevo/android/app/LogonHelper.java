package com.taltevo.android.app;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.mmkv.NamespaceMMKV;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;

/** Whether someone is logged on, and going off line (logoff, kicked off, token gone). */
public class LogonHelper {

    /** A user id and a token are kept: the session is on. */
    public static boolean isLoggedIn() {
        return UserInfoCache.getUid() > 0 && !TextUtils.isEmpty(UserInfoCache.getToken());
    }

    /** Forgets the session and the places chosen in it (a SaaS build's namespace too). */
    public static void offLine(Context context) {
        UserInfoCache.clearSession();
        AddressHelper.setCurrent((AddressModel) null);
        WorkbenchHelper.setCurrent(null);
        CommunityHelper.setCurrent((CommunityModel) null);
        NamespaceMMKV.setCurrentNamespace(null);
    }
}
