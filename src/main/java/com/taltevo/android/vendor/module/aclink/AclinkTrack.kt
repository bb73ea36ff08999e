package com.taltevo.android.vendor.module.aclink

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.sdk.track.ZlTrackSdk
import com.taltevo.android.sdk.track.event.ZlTrackEvent
import com.taltevo.rest.userBehavior.UserBehaviorDetailEventBigType
import com.taltevo.rest.userBehavior.UserBehaviorDetailEventType
import com.taltevo.rest.userBehavior.UserBehaviorDetailProductFormType

class AclinkTrack {


    companion object{
        /**
         * 访问我的钥匙
         */
        @JvmStatic
        fun visitMyKeyEvent() {
            val event = ZlTrackEvent();
            event.title = StringFog.decrypt("");
            event.namespaceId = TaltevoApp.getBaseConfig().namespace
            event.moduleId = 41000
            event.pageCustomType = StringFog.decrypt("");
            event.eventName = StringFog.decrypt("");
            event.eventEnName = StringFog.decrypt("");
            event.eventNo = StringFog.decrypt("");
            event.eventType = UserBehaviorDetailEventType.APP.code
            event.eventBigType = UserBehaviorDetailEventBigType.VIEW.code
            event.productFormType = UserBehaviorDetailProductFormType.OTHER.code
            event.pageId = StringFog.decrypt("")

            ZlTrackSdk.get().track(event);
        }


        @JvmStatic
        fun visitAccesscontrolEvent(){
            val event = ZlTrackEvent();
            event.title = StringFog.decrypt("")
            event.namespaceId = TaltevoApp.getBaseConfig().namespace
            event.moduleId = 41000
            event.pageCustomType = StringFog.decrypt("");
            event.eventName = StringFog.decrypt("");
            event.eventEnName = StringFog.decrypt("");
            event.eventNo = StringFog.decrypt("");
            event.eventType = UserBehaviorDetailEventType.APP.code
            event.eventBigType = UserBehaviorDetailEventBigType.VIEW.code
            event.productFormType = UserBehaviorDetailProductFormType.SERVICE_MARKET.code
            event.pageId = StringFog.decrypt("")

            ZlTrackSdk.get().track(event);
        }

        @JvmStatic
        fun visitParkcameraEvent() {
            val event = ZlTrackEvent();
            event.title = StringFog.decrypt("")
            event.namespaceId = TaltevoApp.getBaseConfig().namespace
            event.moduleId = 282200
            event.pageCustomType = StringFog.decrypt("");
            event.eventName = StringFog.decrypt("");
            event.eventEnName = StringFog.decrypt("");
            event.eventNo = StringFog.decrypt("");
            event.eventType = UserBehaviorDetailEventType.APP.code
            event.eventBigType = UserBehaviorDetailEventBigType.VIEW.code
            event.productFormType = UserBehaviorDetailProductFormType.PLATFORM.code
            event.pageId = StringFog.decrypt("")

            ZlTrackSdk.get().track(event);
        }

        @JvmStatic
        fun visitComcameraEvent() {
            val event = ZlTrackEvent();
            event.title = StringFog.decrypt("")
            event.namespaceId = TaltevoApp.getBaseConfig().namespace
            event.moduleId = 282100
            event.pageCustomType = StringFog.decrypt("");
            event.eventName = StringFog.decrypt("");
            event.eventEnName = StringFog.decrypt("");
            event.eventNo = StringFog.decrypt("");
            event.eventType = UserBehaviorDetailEventType.APP.code
            event.eventBigType = UserBehaviorDetailEventBigType.VIEW.code
            event.productFormType = UserBehaviorDetailProductFormType.PLATFORM.code
            event.pageId = StringFog.decrypt("")

            ZlTrackSdk.get().track(event);
        }

    }
}
