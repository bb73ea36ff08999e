package com.taltevo.android.vendor.module.moment.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.officeauto.rest.enterprisemoment.MomentAttachmentDTO;
import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;

import java.util.List;

/** Helpers of the colleague-circle screens. */
public class OAAssociateUtils {

    /**
     * The key the feed reads a written moment and a chosen tag (as JSON) from a result. It is hidden
     * in the feed (StringFog), which makes it the empty string; see GUIDE.md.
     */
    public static final String KEY_RESULT = "";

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

    /** A moment's pictures in a row, each asked of the content server at the size shown. */
    public static void showPictures(LinearLayout container, List<MomentAttachmentDTO> attachments) {
        container.removeAllViews();
        int size = DensityUtils.dp2px(container.getContext(), 72);
        if (attachments != null) {
            for (MomentAttachmentDTO attachment : attachments) {
                addPicture(container, getLoadUrl(attachment.getContentUrl(), size, size));
            }
        }
        container.setVisibility(container.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /** One picture (a URL or a file) added to a row of pictures. */
    public static ImageView addPicture(LinearLayout container, String source) {
        int size = DensityUtils.dp2px(container.getContext(), 72);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMarginEnd(DensityUtils.dp2px(container.getContext(), 4));
        container.addView(image, params);
        Glide.with(container.getContext()).load(source).into(image);
        return image;
    }
}
