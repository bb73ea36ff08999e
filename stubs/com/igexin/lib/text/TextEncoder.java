// Stand-in for the Getui push SDK's key text derivation (MD5 hex).
package com.igexin.lib.text;

import com.igexin.base.util.StringUtil;

public final class TextEncoder {
    public static String encode(String text) {
        return StringUtil.getMD5(text == null ? "" : text);
    }

    private TextEncoder() {
    }
}
