package com.taltevo.android.vendor.module.moment.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;

import java.util.List;

/** Helpers of the colleague-circle screens. */
public class OAAssociateUtils {

    /** The key a feed is kept under for the current user. */
    public static String getListMomentsApiKey(Context context, long organizationId, long appId) {
        return "moments_" + organizationId + "_" + appId + "_" + UserInfoCache.getUid();
    }

    /** The picture's URL asking the content server for the given size. */
    public static String getLoadUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    /** The position of the moment with the same id, or -1. */
    public static int indexOf(List<MomentDTO> list, MomentDTO dto) {
        if (list == null || dto == null || dto.getId() == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (dto.getId().equals(list.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}
