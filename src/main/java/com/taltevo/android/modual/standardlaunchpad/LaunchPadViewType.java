package com.taltevo.android.modual.standardlaunchpad;

import com.taltevo.android.modual.standardlaunchpad.view.ApplyGalleryView;
import com.taltevo.android.modual.standardlaunchpad.view.Bulletin;
import com.taltevo.android.modual.standardlaunchpad.view.CardView;
import com.taltevo.android.modual.standardlaunchpad.view.NavigatorTempView;
import com.taltevo.android.modual.standardlaunchpad.view.NewsFeed;
import com.taltevo.android.modual.standardlaunchpad.view.VankeSmartCardView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.Banner;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.Navigator;
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ServiceContainerView;
import com.taltevo.android.modual.standardlaunchpad.view.smartcard.ui.LaunchpadSmartCardView;

/** The widget (ItemGroupDTO.widget) each launch-pad view class shows. */
public enum LaunchPadViewType {
    NAVIGATOR("Navigator", Navigator.class),
    BANNERS("Banners", Banner.class),
    BULLETINS("Bulletins", Bulletin.class),
    NEWS("News", NewsFeed.class),
    CARD("Card", CardView.class),
    NAVIGATOR_TEMP("NavigatorTemp", NavigatorTempView.class),
    VANKE_SMART_CARD("VankeSmartCard", VankeSmartCardView.class),
    SMART_CARD("SmartCard", LaunchpadSmartCardView.class),
    SERVICE_CONTAINER("ServiceContainer", ServiceContainerView.class),
    APPLY_GALLERY("ApplyGallery", ApplyGalleryView.class);

    private final String code;
    private final Class<?> viewClass;

    LaunchPadViewType(String code, Class<?> viewClass) {
        this.code = code;
        this.viewClass = viewClass;
    }

    public String getCode() {
        return code;
    }

    /** The view class of a widget, null for a widget this app does not show. */
    public static Class<?> fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (LaunchPadViewType type : values()) {
            if (type.code.equals(code)) {
                return type.viewClass;
            }
        }
        return null;
    }
}
