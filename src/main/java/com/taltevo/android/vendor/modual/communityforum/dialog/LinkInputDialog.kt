package com.taltevo.android.vendor.modual.communityforum.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.core.log.Utils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.communityforum.utils.KeyboardUtils

class LinkInputDialog : Dialog {

    constructor(context: Context, listener: OnLinkDialogClickListener?, http: String?, http_name: String?) : super(context) {
        mContext = context
        mListener = listener
        mHttp = http
        mHttpName = http_name
        init()
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        mContext = context
        init()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        init()
    }

    private var mListener: OnLinkDialogClickListener? = null
    private var mHttp: String? = null
    private var mHttpName: String? = null
    internal var mContext: Context = TaltevoApp.getContext()
    private lateinit var tvCancel: TextView
    internal lateinit var tvSend: TextView
    internal lateinit var etLinkInputHttp: EditText
    internal lateinit var etLinkInputName: EditText

    private fun init() {
        val window: Window = getWindow()!!
        val attributes: WindowManager.LayoutParams = window.getAttributes()
        attributes.x = 0
        attributes.gravity = Gravity.BOTTOM
        onWindowAttributesChanged(attributes)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent)
        window.setWindowAnimations(R.style.bottom_dialog_anim)
        createView()
        setOnDismissListener(DialogInterface.OnDismissListener { // 关闭时切换软键盘
            val context: Context = mContext
            val imm = (context.getSystemService(StringFog.decrypt(""))
                    ?: throw NullPointerException(StringFog.decrypt(""))) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        })
    }

    private fun createView() {
        val view: View = layoutInflater.inflate(R.layout.dialog_link_input, null, false)
                ?: throw NullPointerException(StringFog.decrypt(""))
        setContentView(view as ViewGroup)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvSend = view.findViewById(R.id.tv_send)
        etLinkInputHttp = view.findViewById(R.id.et_link_input_http)
        etLinkInputName = view.findViewById(R.id.et_link_input_name)
        etLinkInputHttp.addTextChangedListener(textWatcher)
        etLinkInputName.addTextChangedListener(textWatcher)
        etLinkInputHttp.setSelection(etLinkInputHttp.getText().length)
        if (!Utils.isEmpty(mHttp)) {
            etLinkInputHttp.setText(mHttp)
            etLinkInputHttp.setSelection(mHttp!!.length)
        }
        if (!Utils.isEmpty(mHttpName)) {
            etLinkInputName.setText(mHttpName)
            etLinkInputName.setSelection(mHttpName!!.length)
        }
        tvSend.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                val strHttp = etLinkInputHttp.getText().toString()
                val strHttpName = etLinkInputName.getText().toString()
                if (!strHttp.lowercase().startsWith(StringFog.decrypt("")) && !strHttp.lowercase()
                                .startsWith(StringFog.decrypt(""))) {
                    ToastManager.show(getContext(), mContext.getString(R.string.link_illegal_tip))
                    return
                }
                dismiss()
                if (mListener != null) {
                    mListener!!.onClick(strHttp, strHttpName)
                }
            }
        })
        tvCancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                dismiss()
            }
        })
    }

    override fun show() {
        super.show()
        val window: Window = getWindow()!!
        val attributes: WindowManager.LayoutParams = window.getAttributes()
        // 设置显示在底部
        attributes.gravity = Gravity.BOTTOM
        // 设置宽度全屏
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.getDecorView().setPadding(0, 0, 0, 0)
        window.setAttributes(attributes)
        etLinkInputHttp.post(object : Runnable {
            override fun run() {
                etLinkInputHttp.requestFocus()
                KeyboardUtils.showSoftInput()
            }
        })
    }

    fun interface OnLinkDialogClickListener {
        fun onClick(http: String?, http_name: String?)
    }

    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            //获取EditText里面的内容
            val content: String = etLinkInputHttp.getText().toString()
            // http 和 名称都不为空 才能点击
            val linkName: String = etLinkInputName.getText().toString()
            if (!Utils.isEmpty(content) && !Utils.isEmpty(linkName)) {
                tvSend.setEnabled(true)
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_134))
            } else {
                tvSend.setEnabled(false)
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_137))
            }
        }
    }
}
