package com.taltevo.android.modual.standardlaunchpad.view.banner;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.promotion.banner.BannerDTO;

/** Opening what a banner links to. */
public class BannerUtils {

    /** Opens the banner's router through the module dispatcher; a banner without one opens nothing. */
    public static void gotoBannerDetail(Context context, BannerDTO banner) {
        if (context == null || banner == null || Utils.isNullString(banner.getRouter())) {
            return;
        }
        ModuleDispatchingController.forward(context, null, banner.getRouter());
    }

    private BannerUtils() {
    }
}
