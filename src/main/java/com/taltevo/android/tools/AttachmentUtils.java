package com.taltevo.android.tools;

import com.taltevo.customsp.rest.forum.AttachmentDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether a picked picture is uploaded compressed. A picture picked as "original" is not; the
 * choice is kept by the picture's local uri (the DTO has no field for it). Unknown pictures are
 * compressed.
 */
public class AttachmentUtils {

    private static final Map<String, Boolean> sNeedCompress = new HashMap<>();

    private AttachmentUtils() {
    }

    private static String keyOf(AttachmentDTO dto) {
        if (dto == null) {
            return null;
        }
        return dto.getContentUri() != null ? dto.getContentUri() : dto.getContentUrl();
    }

    public static synchronized boolean isNeedCompress(AttachmentDTO dto) {
        Boolean value = sNeedCompress.get(keyOf(dto));
        return value == null || value;
    }

    public static synchronized void setNeedCompress(AttachmentDTO dto, boolean needCompress) {
        String key = keyOf(dto);
        if (key != null) {
            sNeedCompress.put(key, needCompress);
        }
    }
}
