package com.taltevo.android.tools

import com.taltevo.android.app.ContextHelper
import com.taltevo.android.sdk.track.event.ZlTrackEvent
import com.taltevo.rest.userBehavior.UserBehaviorDetailProductFormType

/**
 * Fields that every tracking event of the launch pads carries.
 */
object ZlTrackUtils {

    /** The product of a launch-pad type: 0 the workbench (platform), 1 the community pad (service market), others. */
    @JvmStatic
    fun getProductFormType(launchpadType: Int) = when (launchpadType) {
        0 -> UserBehaviorDetailProductFormType.PLATFORM.code
        1 -> UserBehaviorDetailProductFormType.SERVICE_MARKET.code
        else -> UserBehaviorDetailProductFormType.OTHER.code
    }

    /** The community and organisation the user is in now. */
    @JvmStatic
    fun fillContextInfo(event: ZlTrackEvent) {
        val appContext = ContextHelper.getAppContext()
        event.communityId = appContext.communityId
        event.organizationId = appContext.organizationId
    }
}
