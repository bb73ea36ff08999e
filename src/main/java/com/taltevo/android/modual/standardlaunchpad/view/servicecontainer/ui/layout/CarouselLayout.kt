/*
 * Builds and runs a launchpad service widget that shows a list of items as an auto-scrolling image
 * banner, styled from a CarouselStyleDTO. convertInstanceConfig turns the item group's raw config
 * into that DTO, and createView reads it to set the aspect ratio, indicator, looping, corners and
 * outer margins. settingCorner must run before the root margins are applied, because it can widen
 * the left and right margins. updateData later fills the banner, and the lifecycle overrides
 * start, stop and destroy it once the binding exists.
 */
package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.layout

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.databinding.LaunchpadServiceCarouselLayoutBinding
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.adapter.BannerAdapter
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.common.TrueOrFalseFlag
import com.taltevo.rest.launchpadbase.ItemGroupDTO
import com.taltevo.rest.portal.CarouselStyleDTO
import com.youth.banner.transformer.AlphaPageTransformer

class CarouselLayout(
        fragment: BaseFragment,
        layoutInflater: LayoutInflater,
        itemGroup: ItemGroupDTO?,
        callback: BaseServiceLayout.Callback
) : BaseServiceLayout<CarouselStyleDTO>(fragment, layoutInflater, itemGroup, callback) {

    private lateinit var binding: LaunchpadServiceCarouselLayoutBinding
    /**
     * Flags and border values are copied from instanceConfig in createView, because settingCorner
     * and updateData read them after that call.
     */
    private var fullScreenFlag: Boolean = false
    private var showDotsFlag: Boolean = false
    private var borderStyle: Byte = 0
    private var borderRadian: Int = 0
    private lateinit var adapter: BannerAdapter

    /**
     * Outer margins of the root view, in pixels. createView sets them, settingCorner may add to
     * them, and they are applied at the end of createView.
     */
    private var rootLeftMargin = 0
    private var rootTopMargin = 0
    private var rootRightMargin = 0
    private var rootBottomMargin = 0

    override fun createView(): View {
        fullScreenFlag = TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(instanceConfig?.getFullScreenFlag())
        showDotsFlag = TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(instanceConfig?.getShowDotsFlag())
        borderStyle = instanceConfig?.borderStyle ?: 0
        borderRadian = instanceConfig?.borderRadian ?: 0
        binding = LaunchpadServiceCarouselLayoutBinding.inflate(layoutInflater)
        // Maps the picSize code to an aspect ratio. For example, 3 gives 1:1, and a null or
        // unknown code falls back to 16:9.
        when (instanceConfig?.picSize?.toInt()) {
            1 -> binding.bannerContent.setRatio(16, 9)
            2 -> binding.bannerContent.setRatio(4, 3)
            3 -> binding.bannerContent.setRatio(1, 1)
            4 -> binding.bannerContent.setRatio(2, 1)
            5 -> binding.bannerContent.setRatio(3, 1)
            6 -> binding.bannerContent.setRatio(5, 3)
            else -> {
                binding.bannerContent.setRatio(16, 9)
            }
        }

        adapter = BannerAdapter(contentItemViewController)

        // Indicator bars are 7dp wide, 2dp high, 1dp rounded and 3dp apart. The unselected color
        // comes from the decrypted string and the selected color from a resource.
        binding.banner.setAdapter(adapter, true)
        binding.banner.setIndicator(binding.indicatorRectangle, false)
        binding.banner.setIndicatorSpace(DensityUtils.dp2px(context, 3F))
                .setIndicatorSelectedWidth(DensityUtils.dp2px(context, 7F))
                .setIndicatorNormalWidth(DensityUtils.dp2px(context, 7F))
                .setIndicatorNormalColor(Color.parseColor(StringFog.decrypt("eUBWCi8oHDMp")))
                .setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.bg_white))
                .setIndicatorRadius(DensityUtils.dp2px(context, 1F))
                .setIndicatorHeight(DensityUtils.dp2px(context, 2F))

        var layoutParams = (binding.indicatorRectangle.layoutParams as (ViewGroup.MarginLayoutParams))
        // Full-screen mode keeps the banner at full width. Horizontal margins of 16dp apply only
        // when the border flag is set; top and bottom get 8dp either way.
        if (fullScreenFlag) {
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 10F)
            //如果存在描边，则每一个相应的布局都往内部扩一个边距
            if(TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(instanceConfig?.borderFlag)){
                rootLeftMargin = DensityUtils.dp2px(context,16F)
                rootTopMargin = DensityUtils.dp2px(context, 8F)
                rootRightMargin = DensityUtils.dp2px(context, 16F)
                rootBottomMargin = DensityUtils.dp2px(context, 8F)
            }else{
                rootLeftMargin = 0
                rootTopMargin = DensityUtils.dp2px(context, 8F)
                rootRightMargin = 0
                rootBottomMargin = DensityUtils.dp2px(context, 8F)
            }
        } else {
            // Non-full-screen mode shows a gallery with neighboring pages peeking in and fading
            // through AlphaPageTransformer, and the content width is reduced by 44dp.
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 8F)
            binding.banner.setBannerGalleryEffect(10, 12)
            binding.banner.addPageTransformer(AlphaPageTransformer())
            binding.bannerContent.setMinusWidth(DensityUtils.dp2px(context, 44F))
            rootLeftMargin = 0
            rootTopMargin = DensityUtils.dp2px(context, 8F)
            rootRightMargin = 0
            rootBottomMargin = DensityUtils.dp2px(context, 8F)
        }
        binding.indicatorRectangle.layoutParams = layoutParams

        // autoScrollCycle is read as seconds. For example, 3 gives a 3000 ms loop, and null gives
        // 5000 ms.
        binding.banner.isAutoLoop(TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(instanceConfig?.autoScrollFlag))
                .setLoopTime(((instanceConfig?.autoScrollCycle?.toLong() ?: 5L) * 1000))

        // Must run before layoutParams2 is built, so that the extra 12dp left and right margins
        // from settingCorner are included.
        settingCorner()

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val layoutParams2 = ViewGroup.MarginLayoutParams(-1, -2)
        layoutParams2.leftMargin = rootLeftMargin
        layoutParams2.topMargin = rootTopMargin
        layoutParams2.rightMargin = rootRightMargin
        layoutParams2.bottomMargin = rootBottomMargin
        binding.root.layoutParams = layoutParams2

        return binding.root
    }

    /**
     * Applies only in full-screen mode. Style 1 forces square corners, style 2 uses borderRadian,
     * and any other style falls back to widgetCornersRadius and also pushes the root in by 12dp
     * per side. For example, with the border flag set, that gives 16 + 12 = 28dp left and right.
     * The radius and shadow values are passed to setRadiusAndShadow as they stand.
     */
    private fun settingCorner() {
        if (!fullScreenFlag) return
        when (borderStyle) {
            1.toByte() -> binding.qmuiLl.setRadiusAndShadow(0, 0, 0.0f)
            2.toByte() -> {
                if (borderRadian > 0) {
                    binding.qmuiLl.setRadiusAndShadow(borderRadian, DensityUtils.dp2px(context, 0.5f), 0.2f)
                } else {
                    binding.qmuiLl.setRadiusAndShadow(0, 0, 0.0f)
                }
            }
            else -> {
                if ((widgetCornersRadius) > 0) {
                    rootLeftMargin = rootLeftMargin + DensityUtils.dp2px(context, 12F)
                    rootRightMargin = rootRightMargin + DensityUtils.dp2px(context, 12F)
                    binding.qmuiLl.setRadiusAndShadow(widgetCornersRadius, DensityUtils.dp2px(context, 0.5f), 0.2f)
                } else {
                    binding.qmuiLl.setRadiusAndShadow(0, 0, 0.0f)
                }
            }
        }
    }

    /**
     * Always returns false; corners for this widget are set by settingCorner.
     */
    override fun isUnifiedSettingWidgetCorner(): Boolean {
        return false
    }

    override fun onConfigContentBackground(contentLayout: View) {
        super.onConfigContentBackground(contentLayout)
        // A null backgroundType is treated as 0, so it falls to the transparent branch.
        instanceConfig?.let {
            when (it.backgroundType ?: 0) {
                1.toByte() -> {
                    // Each color is used only if it starts with the decrypted prefix and is 7 or 9
                    // characters long. A parse failure is caught and printed, and the background
                    // is left unchanged.
                    if (it.color != null && (it.color.startsWith(StringFog.decrypt("eQ==")) && (it.color.length == 7 || it.color.length == 9))) {
                        try {
                            contentLayout.setBackgroundColor(Color.parseColor(it.color))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // A gradient is drawn from top to bottom only if both colors pass the same check.
                // If either fails, no gradient is set.
                2.toByte() -> {
                    if (it.topColor != null && (it.topColor.startsWith(StringFog.decrypt("eQ==")) && (it.topColor.length == 7 || it.topColor.length == 9))
                            && it.bottomColor != null && (it.bottomColor.startsWith(StringFog.decrypt("eQ==")) && (it.bottomColor.length == 7 || it.bottomColor.length == 9))) {
                        try {
                            val topColor = Color.parseColor(it.topColor)
                            val bottomColor = Color.parseColor(it.bottomColor)
                            contentLayout.setBackgroundDrawable(GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                    intArrayOf(topColor, bottomColor)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                else -> contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_transparent))
            }
        }
    }

    override fun onConfigTitle(launchPadTitleViewController: LaunchPadTitleViewController?) {
        super.onConfigTitle(launchPadTitleViewController)
        launchPadTitleViewController?.let {
            // The title background is transparent, and the title and footer text are white.
            it.setTitleBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            it.setTitleTextColor(context.resources.getColor(R.color.text_white))
            it.setFooterTextColor(context.resources.getColor(R.color.text_white))
        }
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle calls can arrive before createView has inflated the binding, so each of these
        // overrides returns early in that case.
        if (!this::binding.isInitialized) return
        // Autoplay starts only when the banner has more than one item.
        if (binding.banner.itemCount > 1) {
            binding.banner.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!this::binding.isInitialized) return
        binding.banner.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!this::binding.isInitialized) return
        binding.banner.destroy()
    }

    override fun getModuleId(): Long? {
        return instanceConfig?.moduleId
    }

    override fun getAppId(): Long? {
        return instanceConfig?.appId
    }

    /**
     * A String config is parsed directly. Any other object is first serialized to JSON and then
     * parsed, which turns it into a CarouselStyleDTO. A null itemGroup or config is passed through
     * GsonHelper as null.
     */
    override fun convertInstanceConfig(): CarouselStyleDTO? {
        val config = itemGroup?.instanceConfig
        return GsonHelper.fromJson(if (config is String) config else GsonHelper.toJson(config), CarouselStyleDTO::class.java)
    }

    override fun updateData(jsonList: List<String>) {
        binding.banner.setDatas(jsonList)
        // Scrolls the first ViewPager2 child by one pixel and then back, so its final offset is
        // unchanged.
        binding.banner.viewPager2.getChildAt(0).scrollBy(1, 0)
        binding.banner.viewPager2.getChildAt(0).scrollBy(-1, 0)
        // The indicator shows only when there are two or more items and showDotsFlag is set. A
        // single item or an empty list always hides it.
        if (jsonList.size > 1) {
            binding.indicatorRectangle.visibility = if (showDotsFlag) View.VISIBLE else View.GONE
        } else {
            binding.indicatorRectangle.visibility = View.GONE
        }
    }
}
