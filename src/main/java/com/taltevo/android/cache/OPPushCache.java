package com.taltevo.android.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest.OPPushItemDTO;

import java.util.List;

/** The items of an OPPush widget as last listed, per request (api key); read back as a cursor, one row an item. */
public class OPPushCache {

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_ROUTER = "router";
    public static final String KEY_ACCESS_CONTROL_TYPE = "access_control_type";

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_TITLE, KEY_SUB_TITLE, KEY_IMAGE_URL, KEY_ROUTER,
            KEY_ACCESS_CONTROL_TYPE};

    private static final JsonCache sCache = new JsonCache("launchpad_oppush");

    /** The items kept for the request, in order (no rows if none are). */
    public static Cursor get(Context context, String apiKey) {
        MatrixCursor cursor = new MatrixCursor(PROJECTION);
        List<OPPushItemDTO> items = sCache.get(apiKey, new TypeToken<List<OPPushItemDTO>>() {
        }.getType());
        if (items != null) {
            long row = 0;
            for (OPPushItemDTO item : items) {
                cursor.addRow(new Object[]{row++, item.getTitle(), item.getSubTitle(), item.getImageUrl(),
                        item.getRouter(), item.getAccessControlType()});
            }
        }
        return cursor;
    }

    /** Keeps the items; true if they differ from those kept before. */
    public static boolean update(Context context, String apiKey, List<OPPushItemDTO> items) {
        return sCache.put(apiKey, items);
    }

    /** The item of the cursor's current row. */
    public static OPPushItemDTO build(Cursor cursor) {
        OPPushItemDTO item = new OPPushItemDTO();
        item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TITLE)));
        item.setSubTitle(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SUB_TITLE)));
        item.setImageUrl(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IMAGE_URL)));
        item.setRouter(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROUTER)));
        int type = cursor.getColumnIndexOrThrow(KEY_ACCESS_CONTROL_TYPE);
        item.setAccessControlType(cursor.isNull(type) ? null : (byte) cursor.getInt(type));
        return item;
    }

    private OPPushCache() {
    }
}
