package com.taltevo.android.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.taltevo.android.utils.manager.ToastManager;

import java.util.regex.Pattern;

public class ValidatorUtil {

    /** Mainland mobile numbers: 11 digits starting 13x-19x. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private ValidatorUtil() {
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** Length of a text where a Chinese character counts 2 and any other character 1. */
    public static int getCharacterCount(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += isChinese(text.charAt(i)) ? 2 : 1;
        }
        return count;
    }

    private static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Caps the text at {@code max} counted by {@link #getCharacterCount}; input beyond the cap is
     * cut and {@code tip} (if any) is shown.
     */
    public static void lengthFilter(Context context, TextView view, int max, String tip) {
        view.setFilters(new InputFilter[]{new CountFilter(context, max, tip, true)});
    }

    /** Caps the text at {@code max} characters, each character counting 1. */
    public static void lengthFilterIgnoreChineseOrEnglish(Context context, TextView view, int max, String tip) {
        view.setFilters(new InputFilter[]{new CountFilter(context, max, tip, false)});
    }

    private static class CountFilter implements InputFilter {
        private final Context context;
        private final int max;
        private final String tip;
        private final boolean chineseDouble;

        CountFilter(Context context, int max, String tip, boolean chineseDouble) {
            this.context = context;
            this.max = max;
            this.tip = tip;
            this.chineseDouble = chineseDouble;
        }

        private int count(CharSequence s) {
            return chineseDouble ? getCharacterCount(s.toString()) : s.length();
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence kept = TextUtils.concat(dest.subSequence(0, dstart), dest.subSequence(dend, dest.length()));
            int room = max - count(kept);
            CharSequence input = source.subSequence(start, end);
            if (count(input) <= room) {
                return null;
            }
            if (!TextUtils.isEmpty(tip)) {
                ToastManager.showToastShort(context, tip);
            }
            int used = 0;
            int i = 0;
            while (i < input.length()) {
                int w = chineseDouble && isChinese(input.charAt(i)) ? 2 : 1;
                if (used + w > room) {
                    break;
                }
                used += w;
                i++;
            }
            return input.subSequence(0, i);
        }
    }
}
