package com.taltevo.android.modual.standardlaunchpad.view.banner;

import com.taltevo.android.modual.standardlaunchpad.view.banner.view.BaseBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.GalleryBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.GangWanGalleryBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.title.ViewStyle;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** The banner view of each group style: 0 gallery, 1 full-width gallery with colour-matched background. */
public class ViewStyleMapping {

    private static ViewStyleMapping sInstance;
    private final Map<String, Field> mMap = new HashMap<>();

    @ViewStyle("0")
    public Class<? extends BaseBannerView> galleryView = GalleryBannerView.class;

    @ViewStyle("1")
    public Class<? extends BaseBannerView> gangWanGalleryView = GangWanGalleryBannerView.class;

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

    /** The view of a style; the gallery for an unknown or missing style. */
    @SuppressWarnings("unchecked")
    public Class<? extends BaseBannerView> getViewClassByStyle(Byte style) {
        Field field = style == null ? null : mMap.get(String.valueOf(style));
        if (field != null) {
            try {
                return (Class<? extends BaseBannerView>) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return GalleryBannerView.class;
    }
}
