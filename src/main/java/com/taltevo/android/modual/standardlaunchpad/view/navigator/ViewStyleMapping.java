package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.BaseNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.DefaultNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.TabNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.title.ViewStyle;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** The navigator view of each group style (Style: 0 default grid, 1 tabs of categories). */
public class ViewStyleMapping {

    private static ViewStyleMapping sInstance;
    private final Map<String, Field> mMap = new HashMap<>();

    @ViewStyle("0")
    public Class<? extends BaseNavigatorView> defaultView = DefaultNavigatorView.class;

    @ViewStyle("1")
    public Class<? extends BaseNavigatorView> tabView = TabNavigatorView.class;

    private ViewStyleMapping() {
        for (Field field : getClass().getDeclaredFields()) {
            ViewStyle annotation = field.getAnnotation(ViewStyle.class);
            if (annotation != null) {
                mMap.put(annotation.value(), field);
            }
        }
    }

    public static synchronized ViewStyleMapping getInstance() {
        if (sInstance == null) {
            sInstance = new ViewStyleMapping();
        }
        return sInstance;
    }

    /** The view of a style; the default grid for an unknown or missing style. */
    @SuppressWarnings("unchecked")
    public Class<? extends BaseNavigatorView> getViewClassByStyle(Byte style) {
        Field field = style == null ? null : mMap.get(String.valueOf(style));
        if (field != null) {
            try {
                return (Class<? extends BaseNavigatorView>) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return DefaultNavigatorView.class;
    }
}
