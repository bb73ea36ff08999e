package com.baidu.platform.comapi.io;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.baidu.mapapi.OpenLogUtil;
import com.baidu.mapsdkplatform.comapi.commonutils.MapLogger;
import com.baidu.platform.comapi.ContextHolder;
import com.baidu.platform.comapi.util.SysOSUtil;
import com.taltevo.android.app.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class AssetUpdater {

	public static final AssetUpdater INSTANCE = new AssetUpdater();
	private AssetConfig config = new AssetConfig(ContextHolder.getContext(), StringFog.decrypt(""));
	
	private AssetUpdater() {
	}
	
	/**
	 * 
	 * @param am asset manager
	 * @param buffer copy buffer
	 * @param src src file
	 * @param dest dest file
	 */
	private boolean copyAsset(AssetManager am, byte[] buffer, String src, String dest) {
		
		boolean succ = true;
		
		InputStream is = null;
		
		try {
			if (TextUtils.isEmpty(src) || !src.endsWith(StringFog.decrypt(""))) {
				is = am.open(src);
				File destFile = new File(dest);
				File parentFile = destFile.getParentFile();
				if (parentFile != null && !parentFile.isDirectory()) {
					parentFile.mkdirs();
				}
				if (destFile.exists()) {
					destFile.delete();
				}
				destFile.createNewFile();
				
				OutputStream os = new FileOutputStream(destFile);
				
				IoUtils.copyStream(is, os, buffer);
				
			} else {
				String prefix = src.substring(0, src.indexOf(StringFog.decrypt("")));
				String destDir = dest.substring(0, dest.indexOf(StringFog.decrypt("")));
				String[] contents = am.list(prefix);
				if (contents != null && contents.length > 0) {
					File destFile = new File(destDir);
					if (destFile.exists()) {
						destFile.delete();
					}
					destFile.mkdirs();
					
					for (String f : contents) {
						if (TextUtils.isEmpty(f)) {
							continue;
						}
						copyAsset(am, buffer, prefix + StringFog.decrypt("") + f, destDir + StringFog.decrypt("") + f);
					}
				}
			}
		} catch (Exception e) {
			succ = false;
		} finally {
			IoUtils.closeQuietly(is);
		}
		
		return succ;
	}

	private boolean isFileChanged(File file, byte[] bytes) {
		
		if (file == null || !file.exists() || bytes == null) {
			return true;
		}
		
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			return !Arrays.equals(buffer, bytes);
		} catch (IOException e) {
			// treated as changed
		} finally {
			IoUtils.closeQuietly(fis);
		}
		
		return true;
	}

	private String getOutputDir() {
		String outputDirPath = SysOSUtil.getInstance().getOutputDirPath();
		File destDir = new File(outputDirPath);
		if (!destDir.exists()) {
			destDir.mkdirs();
		}
		return outputDirPath;
	}

	private boolean writeFile(File file, byte[] bytes) {
		
		if (file == null || bytes == null) {
			return false;
		}
		
		FileOutputStream fos = null;
		
		try {
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			
			fos = new FileOutputStream(file);
			fos.write(bytes);
		} catch (Exception e) {
			return false;
		} finally {
			IoUtils.closeQuietly(fos);
		}
		
		return true;
	}
	
	public void updateAssets() {
		Context context = ContextHolder.getContext();
		boolean succ = false;
		boolean needSave = true;
		byte[] v = null;
		File save = null;
		try {
			String dest = getOutputDir();	
			save = new File(dest, StringFog.decrypt(""));
			v = config.getData();
			needSave = isFileChanged(save, v);
			if (!needSave) {
				succ = true;
			} else {
				succ = true;
				AssetManager am = context.getAssets();
				for (String f : config.getFileNames()) {
					byte[] buffer = new byte[1024 * 64];
					// every copy result counts
					succ &= copyAsset(am, buffer, f, dest + StringFog.decrypt("") + f);
				}
			}
		} catch (Exception e) {
			succ = false;
		}

		if (needSave && succ) {
			succ = writeFile(save, v);
		}
		if (OpenLogUtil.isMapLogEnable()) {
			MapLogger.getInstance().log(StringFog.decrypt("") + needSave + StringFog.decrypt("") + succ);
		}
		
	}

}
