/*
 * Base for a launchpad service card whose subclasses supply ids, config conversion, view creation
 * and data binding. getView picks a content view controller from the item group's layout type and
 * config, stores it, then calls createView. loadData reads cached JSON strings for an api key off
 * the main thread and hands them to updateData on the main thread. Subclass code that reads
 * contentItemViewController needs getView to have found a controller first.
 */
package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.cache.LaunchpadServiceContentCache
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.ServiceContainerStyleMapping
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content.BaseContentItemViewController
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController
import com.taltevo.rest.launchpadbase.ItemGroupDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @param InstanceConfig 实例配置
 * */
abstract class BaseServiceLayout<InstanceConfig>(
    val fragment: BaseFragment,
    val layoutInflater: LayoutInflater,
    val itemGroup: ItemGroupDTO?,
    val callback: Callback,
) {

    /**
     * requireContext throws if the fragment is not attached when the layout is constructed.
     */
    val context: Context = fragment.requireContext()

    /**
     * Computed once, on first access, by the subclass conversion; it can be null.
     */
    protected val instanceConfig: InstanceConfig? by lazy { convertInstanceConfig() }

    /**
     * Set only in getView, so reading it earlier, or after getView returned null, throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var contentItemViewController: BaseContentItemViewController<*, *>

    // 更多的路由
    var moreRouter: String? = null

    abstract fun getAppId(): Long?

    abstract fun getModuleId(): Long?

    open fun isUnifiedSettingWidgetCorner() : Boolean { return true }

    var widgetCornersRadius: Int = 0

    internal var jsonList: List<String> = arrayListOf()

    suspend fun loadData(apiKey: String) {
        withContext(Dispatchers.IO){
            jsonList = LaunchpadServiceContentCache.get(context, apiKey)

            withContext(Dispatchers.Main){
                updateData(jsonList)
                // An empty list is still passed to updateData, but status 2 is reported only when
                // strings were found.
                if (!jsonList.isNullOrEmpty()){
                    callback.updateStatus(2)
                }
            }
        }
    }

    /**
     * Returns null without calling createView when the mapping finds no controller.
     */
    fun getView(): View? {
        // 兼容不同的样式，添加不同的ViewController

        val contentItemViewController = ServiceContainerStyleMapping.getContentItemViewController(
            context,
            itemGroup?.contentLayoutType,
            itemGroup?.contentLayoutConfig,
        ) ?: return null

        this.contentItemViewController = contentItemViewController

        return createView()
    }

    protected abstract fun updateData(jsonList: List<String>)

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun onDestroy() {

    }

    protected abstract fun convertInstanceConfig(): InstanceConfig?

    protected abstract fun createView(): View

    interface Callback {
        fun show()

        fun hide()

        // 卡片的状态
        fun updateStatus(status: Int)
    }

    open fun onConfigTitle(launchPadTitleViewController: LaunchPadTitleViewController?) {

    }

    open fun onConfigContentBackground(contentLayout: View) {

    }

}
