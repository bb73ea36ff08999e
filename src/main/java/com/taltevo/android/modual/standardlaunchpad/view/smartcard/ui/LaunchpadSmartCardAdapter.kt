package com.taltevo.android.modual.standardlaunchpad.view.smartcard.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.R
import com.taltevo.android.databinding.ItemSmartCardLayoutBinding
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.support.qrcode.Encoder
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.modual.card.CardModel
import com.taltevo.android.vendor.modual.card.CardPreferences
import com.taltevo.android.vendor.modual.card.SmartCardUtils
import com.youth.banner.adapter.BannerAdapter

/**
 * The cards of the launch pad's smart-card widget: each with its code of now (QR code) and title,
 * a refresh and a "more" (the settings popup). After a screenshot the cards hide their codes and
 * show a tip until the user closes it. A card without data (logged out) asks to log on.
 */
class LaunchpadSmartCardAdapter(private val context: Context) :
    BannerAdapter<CardModel, LaunchpadSmartCardAdapter.ViewHolder>(ArrayList()) {

    interface Callback {
        fun closeScreenShotTip()
        fun onClickRefresh()
        fun onClickMore(attachView: View)
    }

    private var callback: Callback? = null
    private var needRefreshAnim = false
    private var refreshingData = false
    private var barHeight = 0
    private var widgetCornersRadius = 0
    private var currentIndex = 0

    /** A screenshot was taken: the codes are hidden behind a tip. */
    var isScreenShot = false

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setNeedRefreshAnim(needRefreshAnim: Boolean) {
        this.needRefreshAnim = needRefreshAnim
    }

    fun setRefreshingData(refreshingData: Boolean) {
        this.refreshingData = refreshingData
    }

    /** The height of the band under a card (its tip). */
    fun setBarHeight(barHeight: Int) {
        this.barHeight = barHeight
    }

    fun setWidgetCornersRadius(widgetCornersRadius: Int) {
        this.widgetCornersRadius = widgetCornersRadius
    }

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
    }

    class ViewHolder(val binding: ItemSmartCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSmartCardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(binding)
    }

    override fun onBindView(holder: ViewHolder, data: CardModel, position: Int, size: Int) {
        val binding = holder.binding
        if (widgetCornersRadius > 0) {
            binding.root.background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = DensityUtils.dp2px(context, widgetCornersRadius.toFloat()).toFloat()
            }
        }
        binding.layoutContent.removeAllViews()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        binding.layoutContent.addView(content)

        val standalone = data.standaloneHandler
        binding.tvSmartTitle.text = if (standalone != null) standalone.title else SmartCardUtils.getSmartCardName()
        binding.tvSmartTitle.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                callback?.onClickMore(binding.root)
            }
        })
        binding.ivRefresh.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                if (!refreshingData) {
                    refreshingData = true
                    callback?.onClickRefresh()
                }
            }
        })
        if (needRefreshAnim && position == currentIndex) {
            needRefreshAnim = false
            binding.ivRefresh.animate().rotationBy(360f).setDuration(400).start()
        }
        binding.btnTest.visibility = View.GONE

        if (isScreenShot) {
            val tip = TextView(context)
            tip.setText(R.string.smartcard_screenshot_tip)
            tip.setOnClickListener {
                isScreenShot = false
                callback?.closeScreenShotTip()
            }
            content.addView(tip)
            return
        }
        val code = if (standalone != null) SmartCardUtils.getExtendQrCode(standalone)
        else SmartCardUtils.getQrCode(data.smartCardKey, data.smartCardHandlers?.filter {
            CardPreferences.isFunctionDisplayed(it.moduleId)
        })
        if (code == null) {
            val hint = TextView(context)
            hint.setText(R.string.smartcard_not_opened)
            content.addView(hint)
            return
        }
        val size = DensityUtils.dp2px(context, 160f)
        val image = ImageView(context)
        image.setImageBitmap(Encoder.createQRCodeBitmap(code, size, 0, Color.BLACK, Color.WHITE, false, null, 0, false))
        image.contentDescription = code
        content.addView(image, LinearLayout.LayoutParams(size, size))
        if (barHeight > 0) {
            content.addView(View(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))
        }
    }
}
