/*
 * Parses a date string with a pattern from StringFog.decrypt, then renders its year or month as a
 * number followed by a decoded suffix. Each getter parses on its own and yields an empty string
 * when parsing gives null.
 */
package com.taltevo.android.vendor.module.salary.utils;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SalaryDateUtils {

    public static Date getDateByStr(String dataStr){
        SimpleDateFormat sdfz = new SimpleDateFormat(StringFog.decrypt("IwwWNSQj"));
        try {
            if (!TextUtils.isEmpty(dataStr)){
                // SimpleDateFormat.parse is lenient by default and ignores trailing text after a
                // match.
                Date date = sdfz.parse(dataStr);
                return date;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null for null, empty or unparseable input.
        return null;
    }

    public static String getMonthStr(String dataStr){
        Date date = getDateByStr(dataStr);
        if (date != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from zero, so March reads 2 and prints as 3.
            return (calendar.get(Calendar.MONTH) + 1) + StringFog.decrypt("vOnn");
        }
        return "";
    }

    public static String getYearStr(String dataStr){
        Date date = getDateByStr(dataStr);
        if (date != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return (calendar.get(Calendar.YEAR)) + StringFog.decrypt("v8zb");
        }
        return "";
    }

    public static String getYearMonthStr(String dataStr){
        // Unparseable input makes both parts empty, giving "".
        return getYearStr(dataStr) + getMonthStr(dataStr);
    }
}
