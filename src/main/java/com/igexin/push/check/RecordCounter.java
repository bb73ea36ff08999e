package com.igexin.push.check;

import android.database.Cursor;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.CoreContext;
import com.igexin.util.common.log.Logger;

public final class RecordCounter {

	private static final String tagName = StringFog.decrypt("");

	public static int countRows() {

		Cursor cursor = null;

		int cnt = 0;

		try {
			cursor = CoreContext.Holder.getInstance().database.query(StringFog.decrypt(""), null, null, null);
			if (cursor != null) {
				cnt = cursor.getCount();
			}
		} catch (Throwable e) {
			Logger.log(StringFog.decrypt(""));
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return cnt;
	}
}
