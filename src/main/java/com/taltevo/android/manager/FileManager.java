package com.taltevo.android.manager;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.BrowserPerferences;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.FileConstants;
import com.taltevo.android.utils.FileUtils;

import java.io.File;

public class FileManager implements FileConstants{
	private final static String TAG = "FileManager";
	
	public static void createRootFile() {
		String sdcardState = Environment.getExternalStorageState();
		if(sdcardState.equals(StringFog.decrypt(""))) {
			File root = Environment.getExternalStorageDirectory();
			FileUtils.mkdirs(root, PATH_ROOT);
			FileUtils.mkdirs(root, PATH_FILES);
			
			FileUtils.delFiles(new File(root, OLD_PATH_WEB_FILE));
			FileUtils.delFiles(new File(root, OLD_PATH_RESOURCES));
		}
	}

	public static File getAvatarFile(Context context, String fileName) {
		return new File(FileUtils.getDir(context, PATH_AVATAR), fileName);
	}
	
	public static File getCachePicFile(Context context, String url) {
		String fileName = String.valueOf(url.hashCode());
		return new File(FileUtils.getDir(context, PATH_CACHE_PICTURE), fileName);
	}

	public static File getTempFile(Context context, String fileName) {
		return new File(getTempFileDir(context), fileName);
	}

	public static File getTempFileDir(Context context) {
		return FileUtils.getDir(context, PATH_TEMP_FILE);
	}

	public static File getCrashFileDir(Context context) {
		return FileUtils.getDir(context, PATH_CRASH_FILE);
	}

	public static File getVoiceFileDir(Context context) {
		return FileUtils.getDir(context, PATH_VOICE_FILE);
	}

	public static File getFilesDir(Context context) {
		return FileUtils.getDir(context, PATH_FILES);
	}

	public static File getDeveloperFileDir(Context context) {
		return FileUtils.getDir(context, PATH_DEVELOPER_FILE);
	}

	public static File getWebFileDir(Context context) {
		return FileUtils.getDir(context, PATH_WEB_FILE);
	}

	public static File getResourceFile(Context context, String fileName) {
		return new File(getResourceFileDir(context), fileName);
	}

	public static File getResourceFileDir(Context context) {
		return FileUtils.getDir(context, PATH_RESOURCES);
	}

	public static String getLogFolder(Context context) {
		return FileUtils.getDir(context, PATH_LOG).getAbsolutePath();
	}

	/**
	 * 清除应用缓存
	 * @param context
	 * */
	private static void clearAppCache(Context context) {
		File dir = context.getFilesDir();

		if (dir != null) {
			File[] childFiles = dir.listFiles();

			if (childFiles != null) {
				for (File childFile : childFiles) {
					if(childFile.isDirectory() && StringFog.decrypt("").equals(childFile.getName())){
						// skip
					} else {
						FileUtils.delFiles(childFile);
					}
				}
			}
		}

		File cacheDir = context.getCacheDir();
		clearCacheFolder(cacheDir, System.currentTimeMillis());

		if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
			cacheDir = context.getExternalCacheDir();
			clearCacheFolder(cacheDir, System.currentTimeMillis());
		}
	}

	/**
	 * 完整的使用方法：
	 * File cacheDir = new File(getCacheDir(), "webview");
	 * clearCacheFolder(cacheDir, System.currentTimeMillis());
	 * @param dir
	 * @param curTime
	 * @return 删除的文件数
	 */
	private static int clearCacheFolder(File dir, long curTime) {
		int deletedFiles = 0;
		if (dir != null && dir.isDirectory()) {
			try {
				for (File child : dir.listFiles()) {
					if (child.isDirectory()) {
						deletedFiles += clearCacheFolder(child, curTime);
					}
					if (child.lastModified() < curTime) {
						if (child.delete()) {
							deletedFiles++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}

	/**
	 * 版本大于等于 sdk
	 * @param sdk
	 * */
	private static boolean isMethodsCompat(int sdk) {
		int currentVersion = android.os.Build.VERSION.SDK_INT;
		if (currentVersion >= sdk) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 生成图片保存路径，并确保父目录存在
	 * @param context
	 */
	public static String createImagePath(Context context) {
		String imagePath =  Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ StringFog.decrypt("")
				+ PATH_CACHE_PICTURE
				+ StringFog.decrypt("")
				+ System.currentTimeMillis()
				+ StringFog.decrypt("");
		
		File file = new File(imagePath);
		if(!file.exists()) {
			file.getParentFile().mkdirs();
		}
		
		ELog.i(TAG, StringFog.decrypt("") + imagePath);
		return imagePath;
	}


	public static boolean ClearCache(Context context) {
		try {
			FileUtils.clearChildFile(PATH_AVATAR);
			FileUtils.clearChildFile(PATH_TEMP_FILE);
			FileUtils.clearChildFile(PATH_CACHE_PICTURE);
			FileUtils.clearChildFile(PATH_CRASH_FILE);
			FileUtils.clearChildFile(PATH_VOICE_FILE);
			FileUtils.clearChildFile(PATH_DEVELOPER_FILE);
			FileUtils.clearChildFile(PATH_RESOURCES);
			FileUtils.clearChildFile(PATH_FILES);
			clearAppCache(context);
			FileUtils.delFiles(context.getExternalCacheDir());
			BrowserPerferences.saveString(context, BrowserPerferences.KEY_DISCLAIMER_ACCEPTED, "");
			return true;
		}catch (Exception e){
			return false;
		}
	}
}
