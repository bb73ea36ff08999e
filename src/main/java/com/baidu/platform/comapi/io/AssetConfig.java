package com.baidu.platform.comapi.io;

import android.content.Context;

import com.taltevo.android.app.StringFog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

final class AssetConfig {
	
	private JSONObject json;
	
	public AssetConfig(Context context,String configFile) {
		
		InputStream is = null;
		try {
			is = context.getAssets().open(configFile);
			json = new JSONObject(readStream(is));
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			IoUtils.closeQuietly(is);
		}
	}

	private static String readStream(InputStream is) throws IOException {
		BufferedInputStream bis = null;
		ByteArrayOutputStream baos = null;
		try {
			bis = new BufferedInputStream(is);
			byte[] buffer = new byte[512];
			baos = new ByteArrayOutputStream();
			int length = 0;
			while ((length = bis.read(buffer)) != -1) {
				baos.write(buffer, 0, length);
			}
			baos.flush();
			
			return baos.toString(StringFog.decrypt(""));
		} finally {
			IoUtils.closeQuietly(baos);
			IoUtils.closeQuietly(bis);
		}
	}
	
	public byte[] getData() {
		
		JSONArray array = json.optJSONArray(StringFog.decrypt(""));
		if (array != null) {
			byte[] data = new byte[array.length()];
			for (int i = 0, len = array.length(); i < len; i++) {
				data[i] = (byte)array.optInt(i);
			}
			return data;
		}
		
		return null;
	}
	
	public String[] getFileNames() {
		
		JSONArray array = json.optJSONArray(StringFog.decrypt(""));
		if (array != null) {
			String[] list = new String[array.length()];
			for (int i = 0, len = array.length(); i < len; i++) {
				list[i] = array.optString(i);
			}
			return list;
		}
		
		return null;

	}

}
