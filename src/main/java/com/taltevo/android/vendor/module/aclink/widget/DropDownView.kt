package com.taltevo.android.vendor.module.aclink.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu

/**
 * A filter above a list: shows the chosen item (or the placeholder) and, when tapped, the items
 * to choose from; a choice is reported to the selection listener.
 */
class DropDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun interface OnSelectionListener {
        fun onSelection(view: View, position: Int)
    }

    private var items: List<String> = emptyList()
    private var placeholder: String = ""
    private var listener: OnSelectionListener? = null

    var selectingPosition: Int = -1
        private set

    init {
        gravity = Gravity.CENTER_VERTICAL
        setOnClickListener { showItems() }
    }

    fun setDropDownListItem(items: List<String>) {
        this.items = items
        showSelection()
    }

    fun setPlaceholderText(text: String) {
        placeholder = text
        showSelection()
    }

    /** Marks the item chosen without telling the listener. */
    fun setSelectingPosition(position: Int) {
        selectingPosition = position
        showSelection()
    }

    fun setOnSelectionListener(listener: OnSelectionListener) {
        this.listener = listener
    }

    /** Chooses the item [position] as a tap on it would. */
    fun select(position: Int) {
        setSelectingPosition(position)
        listener?.onSelection(this, position)
    }

    private fun showItems() {
        val popup = PopupMenu(context, this)
        items.forEachIndexed { index, item -> popup.menu.add(0, index, index, item) }
        popup.setOnMenuItemClickListener { item ->
            select(item.itemId)
            true
        }
        popup.show()
    }

    private fun showSelection() {
        text = items.getOrNull(selectingPosition) ?: placeholder
    }
}
