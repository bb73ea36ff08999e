package com.baidu.platform.comapi.io;

import com.taltevo.android.app.StringFog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
	
	public static void closeQuietly(Closeable closeable) {
		
		if (closeable == null) {
			return;
		}
		
		try {
			closeable.close();
		} catch (Exception e) {
			// ignored
		}
	}

	public static void copyStream(InputStream is, OutputStream os, byte[] buffer) throws IOException {
		
		if (is == null || os == null || buffer == null) {
			throw new IOException(StringFog.decrypt(""));
		}

		try {
			if (!(is instanceof BufferedInputStream)) {
				is = new BufferedInputStream(is);
			}
			if (!(os instanceof BufferedOutputStream)) {
				os = new BufferedOutputStream(os);
			}

			for (int rsz = is.read(buffer); rsz != -1; rsz = is.read(buffer)) {
				os.write(buffer, 0, rsz);
			}

			os.flush();
		} finally {
			IoUtils.closeQuietly(is);
			IoUtils.closeQuietly(os);
		}
	}

}
