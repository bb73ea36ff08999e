package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The contacts the server last listed, per request (api key), in the order listed; a table of the
 * cache provider, so that watchers of {@link CacheUri#CONTACT} see each change.
 */
public class ContactCache {

    public static final String TABLE_NAME = "contact";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_NAME = "name";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_JSON = "json";

    public static final int _JSON = 4;

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_NAME, KEY_TOKEN, KEY_JSON};

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_API_KEY + " TEXT, "
            + KEY_NAME + " TEXT, "
            + KEY_TOKEN + " TEXT, "
            + KEY_JSON + " TEXT)";

    private static final String WHERE_API_KEY = KEY_API_KEY + " = ?";

    /** Replaces the contacts kept under the key. */
    public static void update(Context context, String apiKey, List<SceneContactV2DTO> contacts) {
        ContentResolver resolver = context.getContentResolver();
        List<ContentValues> rows = new ArrayList<>();
        if (contacts != null) {
            for (SceneContactV2DTO dto : contacts) {
                if (dto != null) {
                    ContentValues values = new ContentValues();
                    values.put(KEY_API_KEY, apiKey);
                    values.put(KEY_NAME, dto.getContactName());
                    values.put(KEY_TOKEN, dto.getContactToken());
                    values.put(KEY_JSON, GsonHelper.toJson(dto));
                    rows.add(values);
                }
            }
        }
        resolver.call(CacheUri.CONTACT, "replace", null,
                CacheUtil.toBundle(CacheUri.CONTACT, WHERE_API_KEY, new String[]{apiKey}, rows.toArray(new ContentValues[0])));
    }

    /** The contacts kept under the key, by their index letter. */
    public static Map<String, List<Contact>> getDataMap(Context context, String apiKey) {
        Map<String, List<Contact>> map = new TreeMap<>();
        for (Contact contact : query(context, WHERE_API_KEY, new String[]{apiKey})) {
            List<Contact> list = map.get(contact.getIndexLetter());
            if (list == null) {
                list = new ArrayList<>();
                map.put(contact.getIndexLetter(), list);
            }
            list.add(contact);
        }
        return map;
    }

    /** The contacts kept under the key whose name or number holds the keyword. */
    public static List<Contact> searchContact(Context context, String apiKey, String keyword) {
        String like = "%" + keyword + "%";
        return query(context, WHERE_API_KEY + " AND (" + KEY_NAME + " LIKE ? OR " + KEY_TOKEN + " LIKE ?)",
                new String[]{apiKey, like, like});
    }

    private static List<Contact> query(Context context, String selection, String[] args) {
        List<Contact> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.CONTACT, PROJECTION, selection, args, KEY_MAIN_ID);
            while (cursor != null && cursor.moveToNext()) {
                SceneContactV2DTO dto = GsonHelper.fromJson(cursor.getString(_JSON), SceneContactV2DTO.class);
                if (dto != null) {
                    contacts.add(Contact.from(dto));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return contacts;
    }

    private ContactCache() {
    }
}
