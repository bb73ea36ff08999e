package com.taltevo.android.contacts;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.ContactSectionList;

/** Helpers of the contact lists. */
public class ContactsUtil {

    /** A level of the department selector in the first-rank look (grey entries, the picked one in the theme colour). */
    public static ContactSectionList createSectionListRank1(Context context) {
        return new ContactSectionList(ContextCompat.getColor(context, R.color.sdk_color_008),
                ContextCompat.getColor(context, R.color.sdk_color_theme));
    }
}
