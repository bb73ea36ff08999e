package com.taltevo.android.vendor.module.aclink.main.password.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The six-digit door password field: one EditText whose digits can be marked wrong (red) or
 * right (green) as the server's check answers.
 */
class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val editText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        showSoftInputOnFocus = false
    }

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getEditText(): EditText = editText

    fun getOtp(): CharSequence? = editText.text

    fun requestFocusOTP() {
        editText.requestFocus()
    }

    /** Marks the digits in [range] (indexes into the typed code) wrong. */
    fun showError(range: IntRange) {
        val text = editText.text?.toString() ?: return
        val spannable = SpannableString(text)
        val end = minOf(range.last + 1, text.length)
        if (range.first in 0 until end) {
            spannable.setSpan(ForegroundColorSpan(Color.RED), range.first, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        keepSelection { editText.setText(spannable) }
    }

    fun showSuccess() {
        val text = editText.text?.toString() ?: return
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(Color.rgb(0x2E, 0x9E, 0x4F)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        keepSelection { editText.setText(spannable) }
    }

    fun resetState() {
        val text = editText.text?.toString() ?: return
        if (editText.text is Spannable && (editText.text as Spannable).getSpans(0, text.length, ForegroundColorSpan::class.java).isNotEmpty()) {
            keepSelection { editText.setText(text) }
        }
    }

    private fun keepSelection(action: () -> Unit) {
        val selection = editText.selectionEnd
        action()
        editText.setSelection(minOf(selection.coerceAtLeast(0), editText.text.length))
    }

    companion object {
        const val LENGTH = 6
    }
}
