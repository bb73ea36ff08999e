package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui

import android.content.Context
import android.view.LayoutInflater
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content.BaseContentItemViewController
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content.SlideLeftRightContentItemViewController
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.layout.BaseServiceLayout
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.layout.CarouselLayout
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.layout.HorizontalSlideLayout
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.layout.HorizontalSlideWithCountdownLayout
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.launchpadbase.ItemGroupDTO

/**
 * A service container group's style (ItemGroupDTO.style) chooses its layout; its content layout type
 * (ItemGroupDTO.contentLayoutType) chooses how each content item is drawn.
 */
object ServiceContainerStyleMapping {

    const val STYLE_CAROUSEL: Byte = 1
    const val STYLE_HORIZONTAL_SLIDE: Byte = 2
    const val STYLE_HORIZONTAL_SLIDE_WITH_COUNTDOWN: Byte = 3

    const val CONTENT_SLIDE_LEFT_RIGHT = "SlideLeftRight"

    /** The layout of the group's style, null for a style this app does not show. */
    @JvmStatic
    fun getServiceLayout(
        fragment: BaseFragment,
        layoutInflater: LayoutInflater,
        itemGroup: ItemGroupDTO?,
        callback: BaseServiceLayout.Callback,
    ): BaseServiceLayout<*>? {
        return when (itemGroup?.style) {
            STYLE_CAROUSEL -> CarouselLayout(fragment, layoutInflater, itemGroup, callback)
            STYLE_HORIZONTAL_SLIDE -> HorizontalSlideLayout(fragment, layoutInflater, itemGroup, callback)
            STYLE_HORIZONTAL_SLIDE_WITH_COUNTDOWN -> HorizontalSlideWithCountdownLayout(fragment, layoutInflater, itemGroup, callback)
            else -> null
        }
    }

    /** The view controller of the content layout type, null for a type this app does not draw. */
    @JvmStatic
    fun getContentItemViewController(
        context: Context,
        contentLayoutType: String?,
        contentLayoutConfig: String?,
    ): BaseContentItemViewController<*, *>? {
        return when (contentLayoutType) {
            CONTENT_SLIDE_LEFT_RIGHT -> SlideLeftRightContentItemViewController(context)
            else -> null
        }
    }

    /** The group's instance config read as T. */
    inline fun <reified T> convert(itemGroup: ItemGroupDTO?): T? {
        return getLayoutViewItem(itemGroup?.instanceConfig, T::class.java)
    }

    /** A config (JSON text, or an object as Gson read it) read as the given class; null if absent or unreadable. */
    @JvmStatic
    fun <T> getLayoutViewItem(config: Any?, clazz: Class<T>): T? {
        config ?: return null
        return try {
            GsonHelper.fromJson(if (config is String) config else GsonHelper.toJson(config), clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
