/*
 * Shows an attached popup listing smart card actions and runs the chosen one. initList builds the
 * rows from the constructor flag and the user's card config, and Adapter draws them with the
 * popup's max width. A row click dispatches on the row type, then always dismisses the popup.
 * Touches outside the content either dismiss the popup or pass through to the window underneath,
 * depending on popupInfo.
 */
package com.taltevo.android.modual.standardlaunchpad.view.smartcard.ui

import android.content.Context
import android.view.MotionEvent
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.router.Router
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration
import com.taltevo.android.utils.UrlUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.modual.card.CardPreferences
import com.taltevo.android.vendor.modual.card.SmartCardSettingsActivity
import com.taltevo.android.vendor.modual.card.SmartCardUtils
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScrollScaleAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * showSettingBtn is read only in initList, so it decides whether the settings row exists when the
 * popup content is built.
 */
class LaunchpadSmartCardSettingPopupView(
    context: Context,
    val showSettingBtn: Boolean
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_launchpad_smart_card_setting_popup_view

    override fun initPopupContent() {
        super.initPopupContent()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this.context, 1,
                ContextCompat.getDrawable(this.context, R.drawable.layer_list_divider_with_leftright_margin_large_0a000000), false
            )
        )
        // The popup's maxWidth is given to each row's TextView, so long card names are capped at
        // the popup width.
        val adapter = Adapter(popupInfo.maxWidth, initList())
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // 0: configured base item, 1: settings, 2: instructions
            when(item.type) {
                // A configured base item with an empty or null routerUrl falls back to a fixed
                // encoded link opened through UrlHandler. Otherwise the item's own route goes
                // through Router.
                0 -> if (Utils.isNullString(item.routerUrl)) {
                    UrlHandler.redirect(context, StringFog.decrypt("MgEbPBpUdVoMIxsLdA8aIwUHNFsMIwRBNxoNJQULdQYbLR0HOVocOAgXBQEaIgwKdRwBKAwWdB0bIQU="))
                } else {
                    Router.open(context, item.routerUrl)
                }
                1 -> SmartCardSettingsActivity.actionActivity(context, true)
                2 -> {
                    // If the user config or smartCardInfo is null, nothing opens, but smartDismiss
                    // below still closes the popup.
                    CardPreferences.getUserConfig()?.smartCardInfo?.let {
                        val instructionsUrl = it.smartCardDescLink
                        val map = mutableMapOf<String, String>()
                        // The card name is appended to the instructions link as a query parameter
                        // under an encoded key.
                        map[StringFog.decrypt("KRgOPh0tOwcLAggDPw==")] = SmartCardUtils.getSmartCardName()
                        UrlHandler.redirect(context, UrlUtils.appendParameters(instructionsUrl, map))
                    }
                }
            }
            // This runs after every click, including types outside 0 to 2.
            smartDismiss()
        }
        recyclerView.adapter = adapter
    }

    /**
     * Rows come in a fixed order: settings if enabled, then instructions, then base items in
     * config order. For example, with the flag false and no base items, the list holds only the
     * instructions row.
     */
    private fun initList(): MutableList<Bean> {
        val list = mutableListOf<Bean>()
        if (showSettingBtn) {
            list.add(Bean(1, context.getString(R.string.smartcard_setting, SmartCardUtils.getSmartCardName())))
        }
        list.add(Bean(2, context.getString(R.string.smartcard_instructions)))
        CardPreferences.getUserConfig()?.smartCardInfo?.baseItems?.forEach {
            list.add(Bean(0, it.title, it.routerUrl))
        }
        return list
    }

    /**
     * The return value mirrors isClickThrough, and the event is handed to the dialog only when one
     * exists.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (popupInfo.isDismissOnTouchOutside) {
            dismiss()
        }
        if (dialog != null && popupInfo.isClickThrough) {
            dialog.passClick(event)
        }
        return popupInfo.isClickThrough
    }

    override fun getPopupAnimator(): PopupAnimator {
        return ScrollScaleAnimator(popupContentView, PopupAnimation.ScrollAlphaFromTop)
    }

    /**
     * routerUrl is set only for type 0 rows built from base items.
     */
    private data class Bean(val type: Int, val name: String, val routerUrl: String? = null)
    private class Adapter(val maxWidth: Int, data: MutableList<Bean>) : BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.item_launchpad_smart_card_setting_popup_view, data) {
        override fun convert(holder: BaseViewHolder, item: Bean) {
            holder.setText(R.id.tv_text, item.name)
            holder.getView<TextView>(R.id.tv_text).maxWidth = maxWidth
        }
    }
}
