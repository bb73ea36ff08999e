package com.taltevo.android.vendor.module.moment.utils;

import com.taltevo.android.vendor.module.moment.bean.DebugPic;

import java.util.ArrayList;
import java.util.List;

/** The load times of the feed's pictures since the feed was opened; the feed keeps them when it closes. */
public class DebugPicList {

    private static final List<DebugPic> sPics = new ArrayList<>();

    public static synchronized void add(DebugPic pic) {
        sPics.add(pic);
    }

    public static synchronized List<DebugPic> getDebugPicList() {
        return new ArrayList<>(sPics);
    }

    public static synchronized void clear() {
        sPics.clear();
    }
}
