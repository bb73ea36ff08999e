package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;

public class CommunityCache {

    public static final String API_KEY_ALL_COMMUNITY = StringFog.decrypt("");
    public static final String API_KEY_USER_VISIT = StringFog.decrypt("");

    // 保存所有的 社区项目
    public static final String TABLE_NAME = StringFog.decrypt("");

    public static final String KEY_MAIN_ID = StringFog.decrypt("");
    public static final String KEY_API_KEY = StringFog.decrypt("");
    public static final String KEY_ID = StringFog.decrypt("");
    public static final String KEY_NAME = StringFog.decrypt("");
    public static final String KEY_TYPE = StringFog.decrypt(""); // 社区类型 小区、园区 CommunityType
    public static final String KEY_CAPITAL_PINYIN = StringFog.decrypt("");
    public static final String KEY_JSON = StringFog.decrypt("");
    public static final String KEY_APARTMENT_FLAG = StringFog.decrypt(""); //项目是否加入公寓，0：不是，1：是
    public static final String KEY_SITE_FLAG = StringFog.decrypt("");
    public static final String KEY_ALIAS_NAME = StringFog.decrypt("");
    public static final String KEY_BACKGROUND_IMG_URL = StringFog.decrypt("");
    public static final String KEY_FULL_PINYIN = StringFog.decrypt("");

    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _ID = 2;
    public static final int _NAME = 3;
    public static final int _TYPE = 4;
    public static final int _CAPITAL_PINYIN = 5;
    public static final int _JSON = 6;
    public static final int _APARTMENT_FLAG = 7;
    public static final int _SITE_FLAG = 8;
    public static final int _ALIAS_NAME = 9;
    public static final int _BACKGROUND_IMG_URL = 10;
    public static final int _FULL_PINYIN = 11;

    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_ID,
            KEY_NAME,
            KEY_TYPE,
            KEY_CAPITAL_PINYIN,
            KEY_JSON,
            KEY_APARTMENT_FLAG,
            KEY_SITE_FLAG,
            KEY_ALIAS_NAME,
            KEY_BACKGROUND_IMG_URL,
            KEY_FULL_PINYIN,
    };

    public static String SQL_CREATE_TABLE = StringFog.decrypt("");

    private static final String ORDER_BY_FULLPINYIN = StringFog.decrypt("");

    private static final Pattern patternNoLetter = Pattern.compile(StringFog.decrypt(""));

    public static CommunityModel build(Cursor cursor) {
        CommunityModel item = new CommunityModel();
        if (null != cursor) {
            item.setId(cursor.getLong(_ID));
            item.setName(cursor.getString(_NAME));
            item.setType((byte) cursor.getInt(_TYPE));
            item.setCapitalPinyin(cursor.getString(_CAPITAL_PINYIN));
            item.setCommunityJson(cursor.getString(_JSON));
            item.setApartmentFlag((byte) cursor.getInt(_APARTMENT_FLAG));
            item.setSiteFlag((byte) cursor.getInt(_SITE_FLAG));
            item.setAliasName(cursor.getString(_ALIAS_NAME));
            item.setBackgroundImgUrl(cursor.getString(_BACKGROUND_IMG_URL));
            item.setFullPinyin(cursor.getString(_FULL_PINYIN));
        }
        return item;
    }

    public static ContentValues deConstructor(String apiKey, CommunityInfoDTO item) {
        ContentValues values = new ContentValues();

        if (null != item) {
            values.put(KEY_ID, item.getId());
            values.put(KEY_NAME, item.getName());
            values.put(KEY_TYPE, item.getCommunityType());
            values.put(KEY_CAPITAL_PINYIN, item.getCapitalPinyin());
            values.put(KEY_JSON, GsonHelper.toJson(item));
            Byte apartmentFlag = item.getApartmentFlag();
            if(apartmentFlag != null){
                values.put(KEY_APARTMENT_FLAG, item.getApartmentFlag());
            }else{
                values.put(KEY_APARTMENT_FLAG, TrueOrFalseFlag.FALSE.getCode());
            }
            Byte siteFlag = item.getSiteFlag();
            if(siteFlag != null){
                values.put(KEY_SITE_FLAG, item.getSiteFlag());
            }else{
                values.put(KEY_SITE_FLAG, TrueOrFalseFlag.FALSE.getCode());
            }
            values.put(KEY_ALIAS_NAME, item.getAliasName());
            values.put(KEY_BACKGROUND_IMG_URL, item.getBackgroundImgUrl());
            values.put(KEY_FULL_PINYIN, item.getFullPinyin());
            values.put(KEY_API_KEY, apiKey);
        }
        return values;
    }

    public static void deleteOldThenInsertNew(Context context, final List<CommunityInfoDTO> list, String apiKey) {
        ContentResolver resolver = context.getContentResolver();
        final String where = StringFog.decrypt("") + apiKey + StringFog.decrypt("");
        if (null == list || list.size() == 0) {
            resolver.delete(CacheUri.COMMUNITY, where, null);
        } else {
            ContentValues[] valuesArray = new ContentValues[list.size()];
            for (int i = 0, size = list.size(); i < size; i++) {
                CommunityInfoDTO item = list.get(i);
                valuesArray[i] = deConstructor(apiKey, item);
            }
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.COMMUNITY, where, null, valuesArray);
            resolver.call(CacheUri.COMMUNITY, StringFog.decrypt(""), null, bundle);
        }
    }

    public static LinkedHashMap<String, List<CommunityModel>> getCommunitiesOrderByCapitalPinyin(Context context, boolean isShowSite, String keyWord) {
        LinkedHashMap<String, List<CommunityModel>> listMap = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        String selection = StringFog.decrypt("");
        if(!Utils.isNullString(keyWord)){
            StringBuilder builder = new StringBuilder();
            builder.append(StringFog.decrypt(""));
            for(char c: keyWord.toCharArray()){
                String cStr = String.valueOf(c);
                if(StringFog.decrypt("").equals(cStr)){
                    builder.append(StringFog.decrypt(""));
                }else{
                    builder.append(c);
                }
                builder.append(StringFog.decrypt(""));
            }

            selection += StringFog.decrypt("") + builder.toString() + StringFog.decrypt("");
        }

        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheUri.COMMUNITY, PROJECTION, selection, null, ORDER_BY_FULLPINYIN);
            if (null != cursor) {
                List<CommunityModel> community = null;
                String capitalPinyin = "";
                while (cursor.moveToNext()) {
                    CommunityModel item = build(cursor);
                    if (!capitalPinyin.equalsIgnoreCase(item.getCapitalPinyin())) {
                        community = listMap.get(item.getCapitalPinyin());
                    }
                    if (null == community) {
                        community = new ArrayList<>();
                        listMap.put(item.getCapitalPinyin(), community);
                        capitalPinyin = item.getCapitalPinyin();
                    }
                    if(!isShowSite){
                        item.setSiteFlag((byte) 0);
                        item.setApartmentFlag((byte) 0);
                    }
                    community.add(item);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return listMap;
    }

    public static synchronized LinkedHashMap<String, List<CommunityModel>> getUserRelatedCommunity(Context context,String keyWord) {

        LinkedHashMap<String, List<CommunityModel>> listMap = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        String where = StringFog.decrypt("");

        String keyWord2 = keyWord;
        StringBuffer buffer = new StringBuffer();
        buffer.append(StringFog.decrypt(""));
        if (keyWord2 != null) {
            for(char c: keyWord2.toCharArray()){
                String cStr = String.valueOf(c);
                if(StringFog.decrypt("").equals(cStr)){
                    buffer.append(StringFog.decrypt(""));
                }else{
                    buffer.append(c);
                }
                buffer.append(StringFog.decrypt(""));
            }
        }

        if(!Utils.isNullString(keyWord)){
            where = where + StringFog.decrypt("") + buffer + StringFog.decrypt("");
        }

        String whereClause = where + (Utils.isNullString(where)?"":StringFog.decrypt("")) + KEY_SITE_FLAG + StringFog.decrypt("") + TrueOrFalseFlag.TRUE.getCode() + StringFog.decrypt("") + KEY_APARTMENT_FLAG + StringFog.decrypt("") + TrueOrFalseFlag.TRUE.getCode() + (Utils.isNullString(where)?"":StringFog.decrypt(""));

        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheUri.COMMUNITY, PROJECTION, whereClause, null, StringFog.decrypt(""));
            if (null != cursor) {
                List<CommunityModel> community = null;
                String capitalPinyin = "";
                while (cursor.moveToNext()) {
                    CommunityModel item = build(cursor);
                    if (!capitalPinyin.equalsIgnoreCase(item.getCapitalPinyin())) {
                        community = listMap.get(item.getCapitalPinyin());
                    }
                    if (null == community) {
                        community = new ArrayList<>();
                        listMap.put(item.getCapitalPinyin(), community);
                        capitalPinyin = item.getCapitalPinyin();
                    }
                    community.add(item);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return listMap;
    }

    /***
     * 根据 communityId, 在缓存中获取 CommunityModel 可能为 null
     */
    public static CommunityModel getCommunityModelById(Context context, Long communityId) {
        CommunityModel communityModel = null;
        if (null == context || null == communityId) {
            return communityModel;
        }
        ContentResolver resolver = context.getContentResolver();
        String where = StringFog.decrypt("") + communityId;
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheUri.COMMUNITY, PROJECTION, where, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                communityModel = build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

        return communityModel;
    }


    public static List<CommunityModel> getAllOrderByPinyin(Context context) {
        List<CommunityModel> items = new ArrayList<>();
        String selection = StringFog.decrypt("");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheUri.COMMUNITY, PROJECTION, selection, null, ORDER_BY_FULLPINYIN);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    CommunityModel item = build(cursor);
                    items.add(item);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return items;
    }

    public static List<CommunityModel> getAllCommunities(Context context) {
        List<CommunityModel> items = new ArrayList<>();
        String selection = StringFog.decrypt("");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheUri.COMMUNITY, PROJECTION, selection, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    CommunityModel item = build(cursor);
                    items.add(item);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return items;
    }

    public static CommunityModel getFirstCommunity(Context context){
        CommunityModel model = null;
        List<CommunityModel> communities = getCommunitiesOrderByCapitalPinyin(context, null);
        if(CollectionUtils.isNotEmpty(communities)){
            model = communities.get(0);
        }
        return model;
    }

    public static List<CommunityModel> getCommunitiesOrderByCapitalPinyin(Context context, String keyWord){
        List<CommunityModel> listMap = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String where = StringFog.decrypt("");
        if(!Utils.isNullString(keyWord)){
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringFog.decrypt(""));
            for(char c: keyWord.toCharArray()){
                String cStr = String.valueOf(c);
                if(StringFog.decrypt("").equals(cStr)){
                    buffer.append(StringFog.decrypt(""));
                }else{
                    buffer.append(c);
                }
                buffer.append(StringFog.decrypt(""));
            }
            where += StringFog.decrypt("") + buffer.toString() + StringFog.decrypt("") + KEY_NAME + StringFog.decrypt("") + buffer.toString() + StringFog.decrypt("") ;
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheUri.COMMUNITY, PROJECTION, where, null, ORDER_BY_FULLPINYIN);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    CommunityModel item = build(cursor);
                    listMap.add(item);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        Collections.sort(listMap, (CommunityModel o1, CommunityModel o2) -> {
            if(o1 == null || o2 == null){
                return 0;
            }

            try {
                boolean b1 = patternNoLetter.matcher(o1.getFullPinyin().substring(0, 1)).matches();
                boolean b2 = patternNoLetter.matcher(o2.getFullPinyin().substring(0, 1)).matches();
                // all of o1, o2 are symbols
                if (b1 && b2) {
                    return 0;
                }

                // o1 is symbol
                if (b1) {
                    return 1;
                }

                // o2 is symbol
                if (b2) {
                    return -1;
                }
            } catch (Exception ex) {
            }

            return 0;
        });
        return listMap;
    }

    ///   获取用户去过的社区列表
    public static List<CommunityModel> getUserVisitCommunities(Context ctx){
        List<CommunityModel> items = new ArrayList<>();
        String selection = StringFog.decrypt("");
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheUri.COMMUNITY, PROJECTION, selection, null, ORDER_BY_FULLPINYIN);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    CommunityModel item = build(cursor);
                    items.add(item);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return items;
    }
}
