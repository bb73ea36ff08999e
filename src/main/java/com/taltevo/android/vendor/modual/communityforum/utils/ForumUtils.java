package com.taltevo.android.vendor.modual.communityforum.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.customsp.rest.forum.AttachmentDTO;
import com.taltevo.customsp.rest.forum.AttachmentDescriptor;
import com.taltevo.customsp.rest.forum.PostContentType;
import com.taltevo.customsp.rest.forum.vo.PostAttachmentVO;

import java.util.ArrayList;
import java.util.List;

/** Sizes, counts and attachment conversions of the forum screens. */
public class ForumUtils {

    private ForumUtils() {
    }

    /** The post's stored images as attachments (already uploaded: url and uri set). */
    public static List<AttachmentDTO> getAttachmentList(List<PostAttachmentVO> list) {
        List<AttachmentDTO> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (PostAttachmentVO vo : list) {
            AttachmentDTO dto = new AttachmentDTO();
            dto.setContentType(PostContentType.IMAGE.getCode());
            dto.setContentUrl(vo.getUrl());
            dto.setContentUri(vo.getUri());
            result.add(dto);
        }
        return result;
    }

    /** The uploaded uris of the attachments, in order. */
    public static List<String> getImageUrl(List<AttachmentDescriptor> list) {
        List<String> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (AttachmentDescriptor descriptor : list) {
            if (descriptor.getContentUri() != null) {
                result.add(descriptor.getContentUri());
            }
        }
        return result;
    }

    /** The width of one cell of a grid of count columns across the screen less its margins. */
    public static int getImageViewWidth(Context context, int count) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
        int space = DensityUtils.dp2px(context, 4f);
        int width = DensityUtils.displayWidth(context) - margin * 2 - space * (count - 1);
        return Math.max(width / count, 1);
    }

    /** Shows one big picture as a square of the given size. */
    public static void measureBigPictureSize(String url, ImageView imageView, int maxSize) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.width = maxSize;
            params.height = maxSize;
            imageView.setLayoutParams(params);
        }
    }

    /** A count as shown: up to 9999 as it is, above as "1.2w" (ten thousands). */
    public static String parseTopicNum(Integer num) {
        int value = num == null ? 0 : num;
        if (value < 10000) {
            return String.valueOf(value);
        }
        return String.format(java.util.Locale.US, "%.1fw", value / 10000f);
    }
}
