package com.taltevo.android.vendor.module.aclink.main.password.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridLayout

/**
 * The number pad of the password page, drawn into [container]: digits type into the attached
 * field, the last key deletes.
 */
class KeyboardUtil(private val activity: Activity, private val container: FrameLayout) {

    private var editText: EditText? = null

    init {
        val grid = GridLayout(activity).apply { columnCount = 3 }
        val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE)
        for (key in keys) {
            val button = Button(activity)
            button.text = key
            button.isEnabled = key.isNotEmpty()
            button.setOnClickListener { press(key) }
            grid.addView(button, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)))
        }
        container.addView(grid, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        container.visibility = View.GONE
    }

    fun isShowKeyboard(): Boolean = container.visibility == View.VISIBLE

    fun attachTo(editText: EditText) {
        this.editText = editText
        container.visibility = View.VISIBLE
    }

    fun hideKeyboard() {
        container.visibility = View.GONE
    }

    private fun press(key: String) {
        val field = editText ?: return
        val text = field.text ?: return
        val start = field.selectionStart.coerceAtLeast(0)
        if (key == DELETE) {
            if (start > 0) text.delete(start - 1, start)
        } else {
            text.insert(start, key)
        }
    }

    companion object {
        private const val DELETE = "⌫"
    }
}
