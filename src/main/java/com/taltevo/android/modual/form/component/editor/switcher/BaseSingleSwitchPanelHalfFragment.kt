package com.taltevo.android.modual.form.component.editor.switcher

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.modual.form.adapter.BaseRVSingleSelectAdapter
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView

abstract class BaseSingleSwitchPanelHalfFragment<T> : BasePanelHalfFragment(), UiProgress.Callback {

    companion object {
        @JvmField
        val KEY_OPTIONS = StringFog.decrypt("")
        @JvmField
        val KEY_SELECTED_OPTION = StringFog.decrypt("")
        @JvmField
        val KEY_HIDE_CLEAR_BTN = StringFog.decrypt("")
    }

    private var tvClear: TextView? = null

    /** 选中项 */
    private var selectedOption: T? = null

    private lateinit var adapter: BaseRVSingleSelectAdapter<T>

    protected lateinit var uiProgress: UiProgress
    protected lateinit var root: ViewGroup
    protected lateinit var recyclerView: RecyclerView

    protected abstract fun parseOptionList(json: String?): List<T>?

    protected abstract fun parseSelectedOption(bundle: Bundle, key: String?): T?

    var callback: Callback<T>? = null

    override fun getContentLayoutResId(): Int {
        return R.layout.fragment_base_single_switch_panel_half
    }

    override fun createPanelTitleView(): PanelTitleView {
        val arguments = arguments
        val title = arguments?.getString(StringFog.decrypt(""))

        val arguments1 = arguments
        return if (arguments1?.getBoolean(KEY_HIDE_CLEAR_BTN) == true) {
            PanelTitleView.Builder(activity)
                .setNavigatorType(1)
                .setTitle(title)
                .createTitleView()

        } else {
            tvClear = TextView(context)
            tvClear?.setText(R.string.menu_clear)
            tvClear?.setTextAppearance(
                context,
                R.style.Sdk_TextAppearance_Gray_Dark_Large
            )
            PanelTitleView.Builder(activity)
                .setNavigatorType(1)
                .setTitle(title)
                .addMenuItem(
                    tvClear,
                    object : MildClickListener() {
                        override fun onMildClick(v: View) {
                            callback?.onClear()
                            closeDialog()
                        }
                    })
                .createTitleView()
        }
    }

    override fun initViews() {
        var options: List<T>? = null
        arguments?.let {
            try {
                options = parseOptionList(it.getString(KEY_OPTIONS))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                selectedOption = parseSelectedOption(it, KEY_SELECTED_OPTION)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        recyclerView = findViewById(R.id.recycler_view) as RecyclerView

        root = findViewById(R.id.root) as ViewGroup

        adapter = createAdapter(selectedOption)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                1,
                ContextCompat.getDrawable(requireContext(), R.drawable.layer_list_divider_with_margin_xl),
                false
            )
        )
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            callback?.onClick(adapter.getItem(position))
            closeDialog()
        }

        val isEmpty = when (selectedOption) {
            null -> true
            is String -> (selectedOption as String).isEmpty()
            else -> false
        }
        tvClear?.visibility = if (isEmpty) View.GONE else View.VISIBLE

        uiProgress = UiProgress(requireContext(), this)
        uiProgress.attach(root, recyclerView)
        uiProgress.setLoadingMarginBottom(0)

        dataLoadingSuccess(options)
    }

    protected fun dataLoading() {
        if (::uiProgress.isInitialized) uiProgress.loading()
    }

    protected fun dataLoadingSuccess(options: List<T>?) {
        if (::uiProgress.isInitialized) {
            uiProgress.loadingSuccess()
            adapter.setList(options)
        }
    }

    protected fun dataLoadingError() {
        if (::uiProgress.isInitialized) uiProgress.apiError()
    }

    /**
     * 创建适配器
     */
    protected abstract fun createAdapter(selectedOption: T?): BaseRVSingleSelectAdapter<T>

    override fun hide() {

    }

    override fun show() {

    }

    interface Callback<T> {
        fun onClick(selectedOption: T)
        fun onClear()
    }
}
