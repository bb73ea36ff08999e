/*
 * Static helpers for login and password forms that validate input, build region-prefixed phone
 * text and match email addresses. Every check tests its rules in a fixed order and, at the first
 * failure, shows one message through showTip and returns false. showTip uses a TopTip on a live
 * Activity and otherwise falls back to a short toast. The region helpers fall back to 86 when no
 * code is given.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.utils.R;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginUtils {

    private static final String TAG = LoginUtils.class.getName();

    /**
     * 校验手机号码
     * @param editText 手机号输入框
     * @param context 上下文
     * @return 是否合法
     */
    public static boolean checkPhone(EditText editText, Context context) {
        String phone = editText.getText().toString();
        // An empty phone gets its own message before the format check runs.
        if (phone == null || "".equals(phone)) {
            showTip(context, context.getString(R.string.toast_sign_in_phone_null));
            return false;
        }

        // 校验手机号码合法性
        boolean isPhone = ValidatorUtil.isPhoneNumber(phone);
        if (!isPhone) {
            showTip(context, context.getString(R.string.toast_sign_in_correct_phone));
            return false;
        }
        return true;
    }

    /**
     * A null context drops the message silently. A finishing Activity, or any non-Activity
     * context, gets a toast, because TopTip needs a live Activity.
     */
    private static void showTip(Context context, String tip) {
        if (context == null) {
            return;
        }
        if(context instanceof Activity && !((Activity) context).isFinishing()){
            TopTip.Param param = new TopTip.Param();
            param.message = tip;
            param.style = 1;
            param.pin = false;
            TopTip.show((Activity) context, param);
        }else {
            ToastManager.showToastShort(context, tip);
        }

    }


    /**
     * Both limits are inclusive. With nameMaxLength 20 and pwdMinLength 6, a 20-character name and
     * a 6-character password pass, while 21 and 5 fail. The checks run in order: empty name, name
     * length, empty password, password length.
     */
    public static boolean checkNameAndPwd(Context context, EditText etName, EditText etPwd, int nameMaxLength, int pwdMinLength) {
        if (etName == null) {
            return false;
        }
        if (etPwd == null) {
            return false;
        }

        String name = etName.getText().toString();
        // "".endsWith(name) is true only when name is empty, so this rejects an empty name.
        if (etName == null || "".endsWith(name)) {
            showTip(context, context.getString(R.string.toast_sign_in_name_empty));
            return false;
        }

        // Counts the characters of the field's text, the same as name.length().
        if (etName.length() > nameMaxLength) {
            showTip(context, context.getString(R.string.info_editor_error));
            return false;
        }

        String password = etPwd.getText().toString();
        if (password == null || "".equals(password)) {
            showTip(context, context.getString(R.string.toast_sign_in_passwd));
            return false;
        }

        if (password.length() < pwdMinLength) {
            showTip(context, context.getString(R.string.toast_sign_in_password_error));
            return false;
        }
        return true;
    }

    // 验证密码
    public static boolean checkPassword(EditText editText, Context context, int minCount, int maxCount) {
        // A null field returns false with no message, unlike an empty one.
        if (editText == null) {
            return false;
        }

        String password = editText.getText().toString();
        if (password == null || "".equals(password)) {
            showTip(context,  context.getString(R.string.toast_sign_in_passwd));
            return false;
        }

        // Both bounds are inclusive. With 6 and 16, lengths 6 to 16 pass and 5 or 17 fail.
        if ((password.length() < minCount) || (password.length() > maxCount)) {
            showTip(context, context.getString(R.string.toast_sign_in_password_error));
            return false;
        }
        return true;
    }

    /**
     * Only the new password's length is checked, and the equality test then binds the confirmation
     * to it. Emptiness of each field is reported before length and mismatch.
     */
    public static boolean checkForgotPasswd(Context context, EditText newPasswd, EditText confirmPasswd, int min, int max) {
        String newPwd = newPasswd.getText().toString();
        String conPwd = confirmPasswd.getText().toString();
        if (newPwd == null || "".equals(newPwd)) {
            showTip(context, context.getString(R.string.toast_sign_in_passwd));
            return false;
        }
        if (conPwd == null || "".equals(conPwd)) {
            showTip(context, context.getString(R.string.toast_sign_in_passwd_confirm));
            return false;
        }
        if ((newPwd.length() < min) || (newPwd.length() > max)) {
            showTip(context, context.getString(R.string.toast_sign_in_password_error));
            return false;
        }
        if (!newPwd.equals(conPwd)) {
            showTip(context, context.getString(R.string.toast_sign_in_passwd_unconherence));
            return false;
        }
        return true;
    }

    /**
     * Exactly one of the two views ends up visible.
     */
    public static void configRegionPickerVisible(View regionPickerVisible, View regionPickerGone, boolean condition) {
        if(condition) {
            regionPickerVisible.setVisibility(View.VISIBLE);
            regionPickerGone.setVisibility(View.GONE);
        }else {
            regionPickerVisible.setVisibility(View.GONE);
            regionPickerGone.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isChinaRegion(String region) {
        // The empty check comes first, then a case-sensitive equals against the decrypted region
        // code.
        return !Utils.isNullString(region) && StringFog.decrypt("cU1Z").equals(region);
    }

    public static int getRegionCode(Integer regionCode) {
        // Example: null gives 86, and 44 gives 44.
        return regionCode == null ? 86 : regionCode;
    }

    /**
     * With withIdd false the phone comes back unchanged. Otherwise the display prefix is joined to
     * it with no separator.
     */
    public static String getPhoneWithRegionCode(String region, Integer regionCode, String phone, boolean withIdd) {
        if(withIdd) {
            String regionCodeString = getRegionCodeDisplay(region, regionCode);

            if(!Utils.isNullString(regionCodeString)) {
                phone = regionCodeString + phone;
            }
        }
        return phone;
    }

    public static String getRegionCodeDisplay(String region, Integer regionCode) {
        // A non-empty region is returned as is and regionCode is ignored. Example: a null region
        // with code 44 gives the decrypted prefix followed by "44".
        return Utils.isNullString(region) ? StringFog.decrypt("cQ==") + getRegionCode(regionCode) : region;
    }

    public static boolean isEmail(String email) {
        // The pattern is compiled again on each call.
        Pattern p = Pattern.compile(StringFog.decrypt("BF00LUQUG1g1fERXB180YTYzZS4OYRMvdy9fYVAzcVxFDEE1O1gVDUQ0alhWEUM1dyoyczIPdw8uYTNed0wyZ0BFASlBETIvdy8OYRMzIUdDfxRGASlBETIvdy8OYRMzIUcSZVZK"));
        Matcher m = p.matcher(email);
        // matches() needs the whole string to fit the pattern, not just a substring.
        return m.matches();
    }
}
