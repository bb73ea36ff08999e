/*
 * Bottom sheet for deciding on a leave record, with an optional remark of up to 200 characters.
 * approvalAskForLeaveType, compared with ApprovalAskForLeaveType.PASS.code, picks both the input
 * hint and which request confirm sends: approve for PASS, the absort request otherwise. Confirm
 * puts the button into its loading state, builds a command for recordId and queues it through
 * RestRequestManager. Its callbacks restore the button, and only a completed request posts true on
 * a LiveEventBus channel, hides the keyboard and closes the sheet.
 */
package com.taltevo.android.vendor.module.meeting.dialog

import android.content.Context
import android.text.InputFilter
import android.widget.TextView
import com.taltevo.android.app.StringFog
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.meeting.R
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.officeauto.rest.meeting.AbsortAskForLeaveRecordsCommand
import com.taltevo.officeauto.rest.meeting.ApproveAskForLeaveRecordsCommand
import com.taltevo.officeauto.rest.officeauto.meeting.AbsortAskForLeaveRequest
import com.taltevo.officeauto.rest.officeauto.meeting.ApprovalAskForLeaveType
import com.taltevo.officeauto.rest.officeauto.meeting.ApproveAskForLeaveRequest
import com.taltevo.rest.RestResponseBase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class AskForLeaveApprovalPopup(context: Context,
                               private val recordId: Long,
                               private val approvalAskForLeaveType: Byte
) : BottomPopupView(context) {


    /**
     * Assigned in onShow; the request callbacks use it, so they rely on onShow having run first.
     */
    private lateinit var btnConfirm: SubmitMaterialButton;

    override fun getImplLayoutId(): Int {
        return R.layout.meeting_panel_fragment_ask_for_leave_approval
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Views are wired here rather than in onCreate, so the listeners, filters and hint are set
     * again each time the sheet is shown.
     */
    override fun onShow() {
        super.onShow()

        findViewById<TextView>(R.id.tv_cancel).onClick {
            dismiss()
        }

        val editText = findViewById<CleanableEditText>(R.id.edit_text)
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(context, editText, 200, StringFog.decrypt("vs3ipN/rssrofllevs3FqcT5"))
        // Assigning filters replaces the edit text's whole filter array with a single
        // 200-character cap.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        if (approvalAskForLeaveType == ApprovalAskForLeaveType.PASS.code)
            editText.hint = StringFog.decrypt("s/XmqcjFtcnjqebBv9TEpen0ssroq/noveHe")
        else
            editText.hint = StringFog.decrypt("s/XmqcjFtcnjqebBv9TEpcDdv+7xq/noveHe")

        btnConfirm = findViewById<SubmitMaterialButton>(R.id.btn_confirm)
        btnConfirm.onClick {
            // 2: loading state
            btnConfirm.updateState(2)
            if (approvalAskForLeaveType == ApprovalAskForLeaveType.PASS.code)
                approveAskForLeave(editText.text.toString())
            else
                absortAskForLeaveRequest(editText.text.toString())
        }
    }


    /**
     * On the approval path, a blank or whitespace-only remark leaves askForLeaveReason unset
     * instead of sending an empty string.
     */
    private fun approveAskForLeave(remark: String) {
        val command = ApproveAskForLeaveRecordsCommand()
        command.askForLeaveRecordId = recordId
        if (!remark.isNullOrBlank())
            command.askForLeaveReason = remark
        val request = ApproveAskForLeaveRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase?): Boolean {
                // 1: normal state
                btnConfirm.updateState(1)
                // Posts true on a fixed LiveEventBus channel so its observers are told the
                // decision went through; the error paths never post.
                LiveEventBus.get<Any>(StringFog.decrypt("KBAJPgwdMioOPwIxPBodEwULLBAD")).post(true)
                QMUIKeyboardHelper.hideKeyboard(findViewById(R.id.edit_text))
                dismiss()
                return true
            }

            // On error only the button is reset; the sheet stays open with the remark still typed,
            // so the user can confirm again.
            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                btnConfirm.updateState(1)
                return true
            }

            // QUIT is handled as a network failure: the button resets and a retry toast is shown,
            // while the sheet stays open.
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                if (state == RestRequestBase.RestState.QUIT) {
                    btnConfirm.updateState(1)
                    ToastManager.showToastShort(context, R.string.net_error_wait_retry)
                }
            }

        }
        // Queues the call together with this popup instance.
        RestRequestManager.addRequest(request!!.call(), this)
    }

    /**
     * Same flow as approveAskForLeave, but with the absort command and request classes; the
     * success, error and QUIT handling is identical.
     */
    private fun absortAskForLeaveRequest(remark: String) {
        val command = AbsortAskForLeaveRecordsCommand()
        command.askForLeaveRecordId = recordId
        if (!remark.isNullOrBlank())
            command.askForLeaveReason = remark
        val request = AbsortAskForLeaveRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase?): Boolean {
                btnConfirm.updateState(1)
                LiveEventBus.get<Any>(StringFog.decrypt("KBAJPgwdMioOPwIxPBodEwULLBAD")).post(true)
                QMUIKeyboardHelper.hideKeyboard(findViewById(R.id.edit_text))
                dismiss()
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                btnConfirm.updateState(1)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                if (state == RestRequestBase.RestState.QUIT) {
                    btnConfirm.updateState(1)
                    ToastManager.showToastShort(context, R.string.net_error_wait_retry)
                }
            }

        }
        RestRequestManager.addRequest(request!!.call(), this)
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
