package com.taltevo.android.modual.standardlaunchpad

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp
import com.taltevo.android.sdk.track.ZlTrackSdk
import com.taltevo.android.sdk.track.event.ZlTrackEvent
import com.taltevo.android.tools.ZlTrackUtils
import com.taltevo.android.utils.Utils
import com.taltevo.rest.common.TrueOrFalseFlag
import com.taltevo.rest.userBehavior.UserBehaviorDetailEventBigType
import com.taltevo.rest.userBehavior.UserBehaviorDetailEventType
import com.taltevo.rest.userBehavior.UserBehaviorDetailPageAccessType

import kotlin.jvm.JvmStatic

class LaunchPadTrackUtils {
    companion object {
        @JvmStatic
        fun trackLaunchpadView(title: String?) {
            trackPageViewEvent(
                if (Utils.isNullString(title)) StringFog.decrypt("") else title,
                StringFog.decrypt("")
            )
        }

        @JvmStatic
        fun trackPageViewEvent(pageTitle: String?, pageId: String?, launchpadType: Int = 2) {
            val event = ZlTrackEvent().apply {
                namespaceId = TaltevoApp.getBaseConfig().namespace
                title = pageTitle
                eventNo = StringFog.decrypt("")
                if (launchpadType == 0) {
                    eventName = StringFog.decrypt("")
                    eventEnName = StringFog.decrypt("")
                } else {
                    eventName = StringFog.decrypt("")
                    eventEnName = StringFog.decrypt("")
                }
                eventType = UserBehaviorDetailEventType.COMMON_EVENT.code
                eventBigType = UserBehaviorDetailEventBigType.VIEW.code
                this.pageId = pageId
                pageAccessType = UserBehaviorDetailPageAccessType.NORMAL.code
                productFormType = ZlTrackUtils.getProductFormType(launchpadType)
                sourcePageFlag = TrueOrFalseFlag.TRUE.code
            }
            ZlTrackUtils.fillContextInfo(event)
            ZlTrackSdk.get().track(event)
        }

        //模块点击事件
        @JvmStatic
        fun trackItemClick(app: LaunchPadApp?, launchpadType: Int = 2) {
            if (app != null) {
                val event = ZlTrackEvent().apply {
                    namespaceId = TaltevoApp.getBaseConfig().namespace
                    title = app.name
                    moduleId = app.moduleId
                    appId = app.appId
                    eventNo = StringFog.decrypt("")
                    eventName = StringFog.decrypt("")
                    eventEnName = StringFog.decrypt("")
                    eventType = UserBehaviorDetailEventType.COMMON_EVENT.code
                    eventBigType = UserBehaviorDetailEventBigType.CLICK.code
                    productFormType = ZlTrackUtils.getProductFormType(launchpadType)
                }
                ZlTrackUtils.fillContextInfo(event)
                ZlTrackSdk.get().track(event)
            }
        }

        //模块曝光事件
        @JvmStatic
        fun trackComponentExpose(title: String?, appId: Long?, eventNo: Int, launchpadType: Int = 2) {
            val event = ZlTrackEvent().apply {
                namespaceId = TaltevoApp.getBaseConfig().namespace
                this.title = title
                this.appId = appId
                this.eventNo = eventNo.toString()
                when (eventNo) {
                    3 -> {
                        eventName = StringFog.decrypt("")
                        eventEnName = StringFog.decrypt("")
                    }
                    4 -> {
                        eventName = StringFog.decrypt("")
                        eventEnName = StringFog.decrypt("")
                    }
                    5 -> {
                        eventName = StringFog.decrypt("")
                        eventEnName = StringFog.decrypt("")
                    }
                    6 -> {
                        eventName = StringFog.decrypt("")
                        eventEnName = StringFog.decrypt("")
                    }
                    7 -> {
                        eventName = StringFog.decrypt("")
                        eventEnName = StringFog.decrypt("")
                    }
                    8 -> {
                        eventName = StringFog.decrypt("")
                        eventEnName = StringFog.decrypt("")
                    }
                    9 -> {
                        eventName = StringFog.decrypt("")
                        eventEnName = StringFog.decrypt("")
                    }
                    10 -> {
                        eventName = StringFog.decrypt("")
                        eventEnName = StringFog.decrypt("")
                    }
                }
                eventType = UserBehaviorDetailEventType.COMMON_EVENT.code
                eventBigType = UserBehaviorDetailEventBigType.EXPOSURE.code
                productFormType = ZlTrackUtils.getProductFormType(launchpadType)
            }
            ZlTrackUtils.fillContextInfo(event)
            ZlTrackSdk.get().track(event)

        }
    }
}
