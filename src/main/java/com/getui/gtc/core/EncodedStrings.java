package com.getui.gtc.core;

import android.util.Base64;

import com.taltevo.android.app.StringFog;

/**
 * Base64 解码后的字符串
 *
 */
public final class EncodedStrings {
  public static final String firstValue = new String(Base64.decode(StringFog.decrypt(""), Base64.DEFAULT));
  public static final String secondValue = new String(Base64.decode(StringFog.decrypt(""), Base64.DEFAULT));
}
