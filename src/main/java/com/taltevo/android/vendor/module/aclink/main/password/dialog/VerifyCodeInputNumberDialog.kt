package com.taltevo.android.vendor.module.aclink.main.password.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.taltevo.android.vendor.module.aclink.R

/**
 * Asks for the SMS verification code: a six-digit field that confirms itself when full, a
 * "send again" button (its text and enabling set by the caller's countdown) and a "no code?" link.
 * updateState: 0 input, 1 done, 2 checking.
 */
class VerifyCodeInputNumberDialog(context: Context) : AppCompatDialog(context) {

    interface OnClickRetryListener {
        fun onUnreceivedCode()

        fun onClickRetry()
    }

    private val root: View = View.inflate(context, R.layout.aclink_dialog_verify_code, null)
    private val tvTitle: TextView = root.requireViewById(R.id.tv_title)
    private val tvTip: TextView = root.requireViewById(R.id.tv_tip)
    private val etCode: EditText = root.requireViewById(R.id.et_code)
    private val btnRetry: Button = root.requireViewById(R.id.btn_retry)
    private val tvUnreceived: TextView = root.requireViewById(R.id.tv_unreceived)
    private val progress: ProgressBar = root.requireViewById(R.id.progress)
    private var onConfirm: ((String) -> Unit)? = null
    private var onBack: OnBackListener? = null
    private var onRetry: OnClickRetryListener? = null

    init {
        root.requireViewById<View>(R.id.iv_back).setOnClickListener { onBack?.onBack() }
        root.requireViewById<View>(R.id.iv_close).setOnClickListener { onBack?.onClose() }
        btnRetry.setOnClickListener { onRetry?.onClickRetry() }
        tvUnreceived.setOnClickListener { onRetry?.onUnreceivedCode() }
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                if (code.length == CODE_LENGTH) onConfirm?.invoke(code)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(root)
    }

    override fun setTitle(titleId: Int) {
        tvTitle.setText(titleId)
    }

    fun showTip(show: Boolean) {
        tvTip.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTip(tip: String) {
        tvTip.text = tip
    }

    fun setRetryBtnText(text: String) {
        btnRetry.text = text
    }

    fun setRetryBtnText(textId: Int) {
        btnRetry.setText(textId)
    }

    fun setRetryEnabled(enabled: Boolean) {
        btnRetry.isEnabled = enabled
    }

    fun setPlaintext(plaintext: Boolean) {
        etCode.inputType = if (plaintext) InputType.TYPE_CLASS_NUMBER
        else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    fun setShowUnreceivedCode(show: Boolean) {
        tvUnreceived.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateState(state: Int) {
        progress.visibility = if (state == 2) View.VISIBLE else View.GONE
        etCode.isEnabled = state != 2
        if (state == 0) etCode.setText("")
    }

    fun setOnConfirmListener(listener: (String) -> Unit) {
        onConfirm = listener
    }

    fun setOnBackListener(listener: OnBackListener) {
        onBack = listener
    }

    fun setOnClickRetryListener(listener: OnClickRetryListener) {
        onRetry = listener
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
