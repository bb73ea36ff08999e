package com.taltevo.android.utils;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorUtilTest {

    @Test
    public void acceptsMainlandMobileNumbersOnly() {
        assertTrue(ValidatorUtil.isPhoneNumber("13812345678"));
        assertTrue(ValidatorUtil.isPhoneNumber(" 19912345678 "));
        assertFalse(ValidatorUtil.isPhoneNumber("12812345678"));
        assertFalse(ValidatorUtil.isPhoneNumber("1381234567"));
        assertFalse(ValidatorUtil.isPhoneNumber("138123456789"));
        assertFalse(ValidatorUtil.isPhoneNumber(null));
    }

    @Test
    public void acceptsEmailAddresses() {
        assertTrue(ValidatorUtil.isEmail("ann.lee+club@mail.example.com"));
        assertFalse(ValidatorUtil.isEmail("ann@example"));
        assertFalse(ValidatorUtil.isEmail("ann example.com"));
        assertFalse(ValidatorUtil.isEmail(""));
    }

    @Test
    public void chineseCountsTwiceInTheLengthFilterButOnceInTheIgnoringOne() {
        assertEquals(6, ValidatorUtil.getCharacterCount("门禁ab"));
        Context context = RuntimeEnvironment.getApplication();
        EditText name = new EditText(context);
        ValidatorUtil.lengthFilter(context, name, 5, null);
        name.setText("门禁门禁");
        assertEquals("门禁", name.getText().toString());
        EditText label = new EditText(context);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(context, label, 3, null);
        label.setText("门禁门禁");
        assertEquals("门禁门", label.getText().toString());
    }
}
