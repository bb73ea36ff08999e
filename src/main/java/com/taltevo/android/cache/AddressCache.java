package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AddressCache {

	public static final String TABLE_NAME = StringFog.decrypt("");
	
	public static final String KEY_MAIN_ID = StringFog.decrypt("");
	public static final String KEY_ID = StringFog.decrypt("");
	public static final String KEY_AVATAR_URL = StringFog.decrypt("");
	public static final String KEY_NAME = StringFog.decrypt("");
	public static final String KEY_ALIAS_NAME = StringFog.decrypt("");
	public static final String KEY_TYPE = StringFog.decrypt("");
	public static final String KEY_STATUS = StringFog.decrypt("");
	public static final String KEY_MEMBER_COUNT = StringFog.decrypt("");
	public static final String KEY_WORKPLATFORM_FLAG = StringFog.decrypt("");
	public static final String KEY_ADDRESS_JSON = StringFog.decrypt("");
	public static final String KEY_MANAGER_FLAG = StringFog.decrypt("");
	public static final String KEY_COMMUNITY_INFO_LIST_JSON = StringFog.decrypt("");
	public static final String KEY_CAPITAL_PINYIN = StringFog.decrypt("");
	
	public static final int _MAIN_ID = 0;
	public static final int _ID = 1;
	public static final int _AVATAR_URL = 2;
	public static final int _NAME = 3;
	public static final int _ALIAS_NAME = 4;
	public static final int _TYPE = 5;
	public static final int _STATUS = 6;
	public static final int _MEMBER_COUNT = 7;
	public static final int _WORKPLATFORM_FLAG = 8;
	public static final int _ADDRESS_JSON = 9;
	public static final int _MANAGER_FLAG = 10;
	public static final int _COMMUNITY_INFO_LIST_JSON = 11;
	public static final int _CAPITAL_PINYIN = 12;
	
	public static final String[] PROJECTION = { KEY_MAIN_ID, KEY_ID, KEY_AVATAR_URL, KEY_NAME, KEY_ALIAS_NAME, KEY_TYPE, KEY_STATUS, KEY_MEMBER_COUNT,
												 KEY_WORKPLATFORM_FLAG,KEY_ADDRESS_JSON,KEY_MANAGER_FLAG,KEY_COMMUNITY_INFO_LIST_JSON,KEY_CAPITAL_PINYIN};
	
	public static String SQL_CREATE_TABLE = StringFog.decrypt("");
	
	public static AddressModel build(Cursor cursor) {
		AddressModel pojo = new AddressModel();
		if (cursor != null) {
			pojo.setId(cursor.getLong(_ID));
			pojo.setAvatarUrl(cursor.getString(_AVATAR_URL));
			pojo.setName(cursor.getString(_NAME));
			pojo.setAliasName(cursor.getString(_ALIAS_NAME));
			pojo.setType((byte) cursor.getInt(_TYPE));
			pojo.setStatus(cursor.getInt(_STATUS));
			pojo.setMemberCount(cursor.getInt(_MEMBER_COUNT));
			pojo.setWorkplatformFlag((byte)cursor.getInt(_WORKPLATFORM_FLAG));
			pojo.setAddressJson(cursor.getString(_ADDRESS_JSON));
			pojo.setManagerFlag((byte)cursor.getInt(_MANAGER_FLAG));
			pojo.setCommunityInfoListJson(cursor.getString(_COMMUNITY_INFO_LIST_JSON));
			pojo.setCapitalPinyin(cursor.getString(_CAPITAL_PINYIN));
		}

		return pojo;
	}
	
	public static ContentValues deConstructor(AddressUserDTO dto) {
        ContentValues values = new ContentValues();
        if (dto != null) {
			values.put(KEY_ID, dto.getId() == null ? 0L : dto.getId());
			values.put(KEY_AVATAR_URL, dto.getAvatarUrl());
			values.put(KEY_NAME, dto.getName());
			values.put(KEY_ALIAS_NAME, dto.getAliasName());
			if(dto.getType() != null) {
                values.put(KEY_TYPE, dto.getType());
			}
			if(dto.getStatus() != null) {
                values.put(KEY_STATUS, dto.getStatus());
			}
            values.put(KEY_MEMBER_COUNT, dto.getMemberNum() == null || dto.getMemberNum() < 0 ? 0 : dto.getMemberNum());
			if(dto.getWorkPlatformFlag() != null) {
                values.put(KEY_WORKPLATFORM_FLAG, dto.getWorkPlatformFlag());
			}
			values.put(KEY_ADDRESS_JSON, GsonHelper.toJson(dto));
			if(dto.getManagerFlag() != null) {
                values.put(KEY_MANAGER_FLAG, dto.getManagerFlag());
			}
			values.put(KEY_COMMUNITY_INFO_LIST_JSON, GsonHelper.toJson(dto.getCommunityInfoDtos()));
			values.put(KEY_CAPITAL_PINYIN, dto.getCapitalPinyin());
        }
        return values;
    }
	
	public static ContentValues deConstructor(AddressModel pojo) {
		ContentValues values = new ContentValues();
		if (pojo != null) {
			values.put(KEY_ID, pojo.getId());
			values.put(KEY_AVATAR_URL, pojo.getAvatarUrl());
			values.put(KEY_NAME, pojo.getName());
			values.put(KEY_ALIAS_NAME, pojo.getAliasName());
			values.put(KEY_TYPE, pojo.getType());
			values.put(KEY_STATUS, pojo.getStatus());
			values.put(KEY_MEMBER_COUNT, pojo.getMemberCount());
			values.put(KEY_WORKPLATFORM_FLAG, pojo.getWorkplatformFlag());
			values.put(KEY_ADDRESS_JSON, pojo.getAddressJson());
			values.put(KEY_MANAGER_FLAG, pojo.getManagerFlag());
			values.put(KEY_COMMUNITY_INFO_LIST_JSON, pojo.getCommunityInfoListJson());
			values.put(KEY_CAPITAL_PINYIN, pojo.getCapitalPinyin());
		}
		return values;
	}

	public static void deleteOldThenInsertNew(Context context, List<AddressUserDTO> dto) {
		if (context == null) {
			return;
		}
		
		ContentResolver resolver = context.getContentResolver();

		if (dto == null || dto.size() == 0) {
			resolver.delete(CacheUri.ADDRESS, null, null);
		} else {
			ContentValues[] values = new ContentValues[dto.size()];
			for (int i = 0; i < dto.size(); i++) {
				values[i] = deConstructor(dto.get(i));
			}
			
			Bundle bundle = CacheUtil.toBundle(CacheUri.ADDRESS, null, null, values);
			resolver.call(CacheUri.ADDRESS, StringFog.decrypt(""), null, bundle);
		}
	}
	
	public static List<AddressModel> getAll(Context context) {
		List<AddressModel> list = new ArrayList<>();

		if (context == null) {
			return list;
		}

		ContentResolver resolver = context.getContentResolver();
		
		Cursor cursor = null;
		try {
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, null, null, null);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					AddressModel pojo = build(cursor);
					list.add(pojo);
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return list;
	}
	
	public static List<AddressModel> getAll(Context context, String sortOrder) {
		List<AddressModel> list = new ArrayList<>();

		if (context == null) {
			return list;
		}

		ContentResolver resolver = context.getContentResolver();
		
		Cursor cursor = null;
		try {
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, null, null, sortOrder);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					AddressModel pojo = build(cursor);
					list.add(pojo);
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return list;
	}

	public static ArrayList<AddressModel> getAddressByType(Context context, AddressUserType type) {
		ArrayList<AddressModel> list = new ArrayList<>();
		if (context == null || type == null) {
			return list;
		}

		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		String selection = StringFog.decrypt("") + (int) type.getCode();
		try {
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					AddressModel pojo = build(cursor);
					list.add(pojo);
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return list;
	}
	
	public static AddressModel getAddressById(Context context, Long addressId) {
		AddressModel pojo = null;
		if (context == null || addressId == null) {
			return null;
		}

		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		String selection = StringFog.decrypt("") + addressId;
		try {
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);
			
			if (cursor != null && cursor.moveToFirst()) {
				pojo = build(cursor);
			}
			
			return pojo;
		} finally {
			Utils.close(cursor);
		}
	}
	
	public static int getCount(Context context) {
		Cursor cursor= null;
		if (context == null) {
			return 0;
		}
		ContentResolver resolver = context.getContentResolver();
		try {
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION,  null, null,null);
			if (cursor == null) {
				return 0;
			}
			return  cursor.getCount();
		} finally {
			Utils.close(cursor);
		}
	}
	/**
	 * 获取指定类型地址的数量
	 */
	public static int getAddressCountByType(Context context, AddressUserType addressUserType) {
		if (addressUserType == null) {
			return 0;
		}
		
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor= null;
		String selection = StringFog.decrypt("") + (int) addressUserType.getCode();
		try {
			cursor = resolver.query(CacheUri.ADDRESS, new String[]{ StringFog.decrypt("") },  selection, null, null);
			if (cursor == null || !cursor.moveToFirst()) {
				return 0;
			}
			return  cursor.getInt(0);
		} finally {
			Utils.close(cursor);
		}
	}
	
	/**
	 * 获取可用的办公支持的地址个数，即获取认证并且为活跃状态，同时支持 workplatform 的个数
	 */
	public static int getSupportWorkBenchValidAddressCount(Context context) {
		Cursor cursor= null;
		if (context == null) {
			return 0;
		}
		
		ContentResolver resolver = context.getContentResolver();
		if(resolver == null){
			return 0;
		}
		StringBuffer selection = new StringBuffer();
		selection.append(StringFog.decrypt("") + (int) AddressUserType.ORGANIZATION.getCode() +
				StringFog.decrypt("") +
				KEY_WORKPLATFORM_FLAG+ StringFog.decrypt("") + TrueOrFalseFlag.TRUE.getCode() +
				StringFog.decrypt("") +
				KEY_STATUS + StringFog.decrypt("") + (int) GroupMemberStatus.ACTIVE.getCode());
		
		try {
			
			cursor = resolver.query(CacheUri.ADDRESS, new String[]{ StringFog.decrypt("") },  selection.toString(), null, null);
			if (cursor == null || !cursor.moveToFirst()) {
				return 0;
			}
			return  cursor.getInt(0);
		} finally {
			Utils.close(cursor);
		}
	}
	
	/**
	 * 获取可用的办公支持的地址，即获取认证并且为活跃状态，同时支持 workplatform 的地址
	 */
	public static List<AddressModel> getSupportWorkBenchValidAddresses(Context context) {
		List<AddressModel> list = new ArrayList<AddressModel>();

		if (context == null) {
			return list;
		}
		
		ContentResolver resolver = context.getContentResolver();
		
		Cursor cursor = null;
		StringBuffer selection = new StringBuffer();
		selection.append(StringFog.decrypt("") + (int) AddressUserType.ORGANIZATION.getCode() +
				StringFog.decrypt("")+
				KEY_WORKPLATFORM_FLAG+ StringFog.decrypt("") + TrueOrFalseFlag.TRUE.getCode() +
				StringFog.decrypt("") +
				KEY_STATUS + StringFog.decrypt("") + (int) GroupMemberStatus.ACTIVE.getCode());
		
		try {
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, selection.toString(), null, null);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					AddressModel pojo = build(cursor);
					list.add(pojo);
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return list;
	}
	
	public static void deleteById(Context context, Long addressId) {
		if (context == null || addressId == null) {
			return;
		}	
		
		ContentResolver resolver = context.getContentResolver();
		
		String selection = StringFog.decrypt("") + addressId;
		
		resolver.delete(CacheUri.ADDRESS, selection, null);
	}

	public static void update(Context context, AddressModel pojo) {
		if (context == null || pojo == null) {
			return;
		}
		
		ContentResolver contentResolver = context.getContentResolver();
		
		String selection = StringFog.decrypt("") + pojo.getId();
		
		Cursor cursor = null;
		
		try {
			cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);
			
			//have cache
			if (cursor != null && cursor.moveToNext()) {
				contentResolver.update(CacheUri.ADDRESS, deConstructor(pojo), selection, null);
			} else {
				//no cache
				contentResolver.insert(CacheUri.ADDRESS, deConstructor(pojo));
			}
		} finally {
			Utils.close(cursor);
		}
	}
	
	public static ArrayList<AddressModel> getAddressesByStatus(Context context, byte status) {
		ArrayList<AddressModel> list = new ArrayList<AddressModel>();
		
		if (context == null) {
			return list;
		}

		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		String selection = StringFog.decrypt("") + (int) status;

		try {
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					AddressModel pojo = build(cursor);
					list.add(pojo);
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return list;
	}
	
	public static ArrayList<AddressModel> getAddressesByStatus(Context context, byte status, String formatParam) {
		ArrayList<AddressModel> list = new ArrayList<AddressModel>();
		
		if (context == null) {
			return list;
		}

		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		String selection = StringFog.decrypt("") + (int) status;
		
		if (!Utils.isNullString(formatParam)) {
			StringBuffer formatParamBuffer = new StringBuffer(StringFog.decrypt(""));
			char[] nameCharArray = formatParam.toCharArray();
			for (char c : nameCharArray) {
				if (StringFog.decrypt("").equals(String.valueOf(c))) {
					formatParamBuffer.append(StringFog.decrypt(""));
				} else {
					formatParamBuffer.append(c);
				}
			}
			formatParamBuffer.append(StringFog.decrypt(""));
			
			selection += StringFog.decrypt("") + formatParamBuffer.toString();
		}

		try {
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					AddressModel pojo = build(cursor);
					list.add(pojo);
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return list;
	}
	
	/**
	 * 获取已加入指定园区里的所有地址
	 */
	public static List<AddressModel> getAddressesByCommunity(Long communityId) {
		List<AddressModel> list = new ArrayList<AddressModel>();
		
		if(communityId == null){
			return list;
		}
        Context context = TaltevoApp.getContext();
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		
		try {
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, null, null, null);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					AddressModel pojo = build(cursor);
					if (pojo != null && !Utils.isNullString(pojo.getCommunityInfoListJson())) {
						List<CommunityInfoDTO> communityInfoList = (List<CommunityInfoDTO>) GsonHelper.fromJson(pojo.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>() {}.getType());
						if (CollectionUtils.isNotEmpty(communityInfoList)) {
							for (CommunityInfoDTO communityInfoDTO : communityInfoList) {
								if (communityInfoDTO != null && communityInfoDTO.getId() != null && communityInfoDTO.getId().longValue() == communityId.longValue()) {
									list.add(pojo);
									break;
								}
							}
						}
					}
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return list;
	}
	
	/**
	 * 带格式化参数按拼音排序
	 */
	public static List<AddressModel> getOrganizationOrderByCapitalPinyin(Context context, String formatParam) {
		List<AddressModel> list = new ArrayList<AddressModel>();

		ContentResolver resolver = context.getContentResolver();
		String selection = "";
		if (!Utils.isNullString(formatParam)) {
			StringBuffer formatParamBuffer = new StringBuffer(StringFog.decrypt(""));
			char[] nameCharArray = formatParam.toCharArray();
			for (char c : nameCharArray) {
				String temp = String.valueOf(c);
				if (StringFog.decrypt("").equals(temp)) {
					formatParamBuffer.append(StringFog.decrypt(""));
				} else {
					formatParamBuffer.append(c);
				}
				formatParamBuffer.append(StringFog.decrypt(""));
			}

			selection = StringFog.decrypt("") + formatParamBuffer +
					StringFog.decrypt("") + KEY_NAME + StringFog.decrypt("") + formatParamBuffer +
							StringFog.decrypt("") + KEY_TYPE + StringFog.decrypt("") + (int) AddressUserType.ORGANIZATION.getCode() +
							StringFog.decrypt("") + KEY_STATUS + StringFog.decrypt("") + (int) GroupMemberStatus.ACTIVE.getCode();

		} else {
			return getActiveOrganization(context);
		}

		Cursor cursor = null;
		try {
			//查询符合条件的公司
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, KEY_CAPITAL_PINYIN);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					AddressModel pojo = build(cursor);
					list.add(pojo);
				}
			}
		} finally {
			Utils.close(cursor);
		}

		return list;
	}
	
	
	public static  ArrayList<AddressModel> getActiveOrganization(Context context) {
		ArrayList<AddressModel> list = new ArrayList<AddressModel>();
		
		if (context == null) {
			return list;
		}

		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		StringBuffer selection = new StringBuffer();
		selection.append( StringFog.decrypt("")  + (int) AddressUserType.ORGANIZATION.getCode())
		.append(StringFog.decrypt("") + KEY_STATUS + StringFog.decrypt("") + (int) GroupMemberStatus.ACTIVE.getCode());

		try {
			//查询符合条件的公司
			cursor = resolver.query(CacheUri.ADDRESS, PROJECTION, selection.toString(), null, KEY_CAPITAL_PINYIN);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					AddressModel pojo = build(cursor);
					list.add(pojo);
				}
			}
		} finally {
			Utils.close(cursor);
		}

		return list;
	}

}
