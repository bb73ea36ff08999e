package com.taltevo.android.oa.punch.utils;

import com.taltevo.android.sdk.widget.zltablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the office screens with tab strips. */
public class PunchUtils {

    /** One tab item per title, in order. */
    public static List<TabItem> wrap(String[] titles) {
        List<TabItem> items = new ArrayList<>();
        if (titles != null) {
            for (String title : titles) {
                items.add(new TabItem(title));
            }
        }
        return items;
    }
}
