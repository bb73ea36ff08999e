package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.customsp.rest.news.BriefNewsDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The news the launch pad last listed, per request (api key) and widget (tag), newest first; a
 * table of the cache provider, so that loaders on {@link CacheUri#CONTENT_NEWS_CACHE} see changes.
 */
public class NewsCache {

    public static final String TABLE_NAME = "news";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_TAG = "tag";
    public static final String KEY_NEWS_TOKEN = "news_token";
    public static final String KEY_TITLE = "title";
    public static final String KEY_AUTHOR = "author";
    public static final String KEY_COVER_URI = "cover_uri";
    public static final String KEY_PUBLISH_TIME = "publish_time";
    public static final String KEY_CONTENT = "content";

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_TAG, KEY_NEWS_TOKEN, KEY_TITLE,
            KEY_AUTHOR, KEY_COVER_URI, KEY_PUBLISH_TIME, KEY_CONTENT};

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_API_KEY + " TEXT, " + KEY_TAG + " TEXT, " + KEY_NEWS_TOKEN + " TEXT, "
            + KEY_TITLE + " TEXT, " + KEY_AUTHOR + " TEXT, " + KEY_COVER_URI + " TEXT, "
            + KEY_PUBLISH_TIME + " INTEGER, " + KEY_CONTENT + " TEXT)";

    private static final String WHERE = KEY_API_KEY + " = ? AND " + KEY_TAG + " = ?";

    public static News build(Cursor cursor) {
        News news = new News();
        news.newsToken = cursor.getString(cursor.getColumnIndexOrThrow(KEY_NEWS_TOKEN));
        news.title = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TITLE));
        news.author = cursor.getString(cursor.getColumnIndexOrThrow(KEY_AUTHOR));
        news.coverUri = cursor.getString(cursor.getColumnIndexOrThrow(KEY_COVER_URI));
        news.publishTime = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_PUBLISH_TIME));
        news.content = cursor.getString(cursor.getColumnIndexOrThrow(KEY_CONTENT));
        return news;
    }

    /** How many news are kept for the request and widget. */
    public static int count(Context context, String apiKey, String tag) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.CONTENT_NEWS_CACHE, PROJECTION, WHERE,
                    new String[]{apiKey, String.valueOf(tag)}, null);
            return cursor == null ? 0 : cursor.getCount();
        } finally {
            Utils.close(cursor);
        }
    }

    /** Replaces the news kept for the request and widget. */
    public static void update(Context context, String apiKey, String tag, List<BriefNewsDTO> newsList) {
        ContentResolver resolver = context.getContentResolver();
        List<ContentValues> rows = new ArrayList<>();
        if (newsList != null) {
            for (BriefNewsDTO dto : newsList) {
                ContentValues values = new ContentValues();
                values.put(KEY_API_KEY, apiKey);
                values.put(KEY_TAG, String.valueOf(tag));
                values.put(KEY_NEWS_TOKEN, dto.getNewsToken());
                values.put(KEY_TITLE, dto.getTitle());
                values.put(KEY_AUTHOR, dto.getAuthor());
                values.put(KEY_COVER_URI, dto.getCoverUri());
                values.put(KEY_PUBLISH_TIME, dto.getPublishTime());
                values.put(KEY_CONTENT, dto.getContent());
                rows.add(values);
            }
        }
        String[] args = {apiKey, String.valueOf(tag)};
        if (rows.isEmpty()) {
            resolver.delete(CacheUri.CONTENT_NEWS_CACHE, WHERE, args);
            return;
        }
        resolver.call(CacheUri.CONTENT_NEWS_CACHE, "replace", null,
                CacheUtil.toBundle(CacheUri.CONTENT_NEWS_CACHE, WHERE, args, rows.toArray(new ContentValues[0])));
    }

    /** A kept news by its token, null if none is. */
    public static News get(Context context, String newsToken) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.CONTENT_NEWS_CACHE, PROJECTION,
                    KEY_NEWS_TOKEN + " = ?", new String[]{newsToken}, null);
            return cursor != null && cursor.moveToFirst() ? build(cursor) : null;
        } finally {
            Utils.close(cursor);
        }
    }

    private NewsCache() {
    }
}
