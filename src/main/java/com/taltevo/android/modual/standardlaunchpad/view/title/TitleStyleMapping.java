/*
 * Maps title-style keys to title-view classes. Each public field annotated with ViewStyle holds
 * one class, and the annotation value is its key. On first use, the lazily created singleton
 * reflects over its own declared fields and indexes the annotated ones by that value. A lookup
 * reads the matching field, so "1" gives LeftStyleTitleView. An unknown key or a failed read gives
 * NoTitleStyleView.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

import com.taltevo.android.modual.standardlaunchpad.view.title.style.BaseTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.LeftStyleTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.MiddleStyleTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.NoTitleStyleView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TitleStyleMapping {
    private static TitleStyleMapping mTitleStyleMapping;
    /**
     * Maps each annotation value to its field, not to the class, and the class is read from the
     * field at lookup time.
     */
    private Map<String, Field> mMap = new HashMap<>();

    @ViewStyle("0")
    public Class<? extends BaseTitleView> noTittleView = NoTitleStyleView.class;

    @ViewStyle("1")
    public Class<? extends BaseTitleView> leftStyleTitleView = LeftStyleTitleView.class;

    @ViewStyle("2")
    public Class<? extends BaseTitleView> middleStyleTitleView = MiddleStyleTitleView.class;

    private TitleStyleMapping() {
        init();
    }

    /**
     * Synchronized so that concurrent first calls build the mapping only once.
     */
    public static synchronized TitleStyleMapping getInstance() {
        if (null == mTitleStyleMapping) {
            mTitleStyleMapping = new TitleStyleMapping();
        }

        return mTitleStyleMapping;
    }

    private void init() {
        // Unannotated fields, including the map and the static instance, are skipped. If two
        // fields had the same value, only one would stay in the map.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            ViewStyle annotation = field.getAnnotation(ViewStyle.class);
            if (null != annotation) {
                mMap.put(annotation.value(), field);
            }
        }
    }

    /**
     * Never returns null in the paths shown once the map is built, because a missing key also
     * falls back to NoTitleStyleView.
     */
    public Class<? extends BaseTitleView> getViewClassByStyle(String style) {
        if (null == mMap) {
            return null;
        }

        Field field = mMap.get(style);
        if (null != field) {
            try {
                return (Class) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return NoTitleStyleView.class;
            }
        }

        return NoTitleStyleView.class;
    }
}
