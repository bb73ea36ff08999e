package com.taltevo.android.user.account.config;

import android.app.Activity;

import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;

/** Opens what an item of the personal-center settings links to. */
public class AccountConfigHelp {

    /**
     * Opens the item's link (a web page or an app route). isIndexTab and indexTabPosition say where
     * the account page is shown (as a main-screen tab, at that position).
     */
    public static void action(Activity activity, PersonalCenterSettingDTO dto, boolean isIndexTab, int indexTabPosition) {
        if (activity == null || dto == null || Utils.isNullString(dto.getLinkUrl())) {
            return;
        }
        UrlHandler.redirect(activity, dto.getLinkUrl());
    }
}
