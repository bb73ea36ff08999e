package com.taltevo.android.utils;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsRulesTest {

    @Test
    public void passwordsAreSentAsSha256Hex() {
        assertEquals("8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92",
                EncryptUtils.digestSHA256("123456"));
    }

    @Test
    public void parametersAreAppendedToUrls() {
        assertEquals("https://h.example/p?lang=zh", UrlUtils.appendParameters("https://h.example/p", "lang=zh"));
        assertEquals("https://h.example/p?a=1&lang=zh#top", UrlUtils.appendParameters("https://h.example/p?a=1#top", "&lang=zh"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cardName", "会员 卡");
        params.put("token", "a&b");
        assertEquals("https://h.example/p?cardName=%E4%BC%9A%E5%91%98%20%E5%8D%A1&token=a%26b",
                UrlUtils.appendParameters("https://h.example/p", params));
    }

    @Test
    public void moneyAndNumbersFormat() {
        assertEquals(0.3, ArithHelper.add(0.1, 0.2), 0.0);
        assertEquals(0.7, ArithHelper.sub(1.0, 0.3), 0.0);
        assertEquals("05", FormatUtils.getFormatNum2(5));
        assertEquals("1.5", FormatUtils.getFormatNum4(1.5));
        assertEquals("12", FormatUtils.getFormatNum4(12.0));
        assertEquals("pdf", FileUtils.getExtension("Report.PDF"));
        assertEquals("", FileUtils.getExtension("dir.d/README"));
        assertTrue(Utils.isNullString("  "));
        assertFalse(Utils.isNullString(" a "));
    }

    @Test
    public void permissionAnswersReachTheListener() {
        final int[] got = {0, 0};
        PermissionUtils.PermissionListener listener = new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionGranted(int requestCode) {
                got[0] = requestCode;
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                got[1] = requestCode;
            }
        };
        assertTrue(PermissionUtils.onRequestPermissionResult(4, PermissionUtils.PERMISSION_CAMERA, new int[]{0}, listener));
        assertTrue(PermissionUtils.onRequestPermissionResult(2, PermissionUtils.PERMISSION_STORAGE, new int[]{0, -1}, listener));
        assertEquals(4, got[0]);
        assertEquals(2, got[1]);
        assertFalse(PermissionUtils.onRequestPermissionResult(1, PermissionUtils.PERMISSION_LOCATION, new int[]{0}, null));
    }
}
