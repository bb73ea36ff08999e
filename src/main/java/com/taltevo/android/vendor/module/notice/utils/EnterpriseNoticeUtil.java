package com.taltevo.android.vendor.module.notice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeDTO;
import com.taltevo.officeauto.rest.notice.MyEnterpriseNoticeDTO;

/** Helpers of the enterprise notice screens. */
public class EnterpriseNoticeUtil {

    /** The key the notices of an organisation are kept under for the current user. */
    public static String getEnterpriseNoticeApiKey(Context context, long organizationId) {
        return "enterprise_notice_" + organizationId + "_" + UserInfoCache.getUid();
    }

    /** A loaded notice as a list item (read, since it has been opened); null for null. */
    public static MyEnterpriseNoticeDTO toMyEnterpriseNoticeDto(EnterpriseNoticeDTO dto) {
        if (dto == null) {
            return null;
        }
        MyEnterpriseNoticeDTO item = new MyEnterpriseNoticeDTO();
        item.setId(dto.getId());
        item.setReadFlag((byte) 1);
        item.setTitle(dto.getTitle());
        item.setSummary(dto.getSummary());
        item.setContent(dto.getContent());
        item.setContentType(dto.getContentType());
        item.setPublisher(dto.getPublisher());
        item.setCreateTime(dto.getCreateTime());
        item.setStatus(dto.getStatus());
        item.setSecretFlag(dto.getSecretFlag());
        item.setWebShareUrl(dto.getWebShareUrl());
        item.setAttachments(dto.getAttachments());
        return item;
    }

    /** The watermark of a confidential notice: the reader's name and the last four digits of his number. */
    public static String parseWaterMarkText(String contactName, String contactToken) {
        String name = contactName == null ? "" : contactName;
        if (TextUtils.isEmpty(contactToken)) {
            return name;
        }
        String tail = contactToken.length() > 4 ? contactToken.substring(contactToken.length() - 4) : contactToken;
        return name + " " + tail;
    }
}
