/*
 * A bottom popup that lets the user ask for leave from a meeting reservation. onCreate fills the
 * chip group with one chip per leave type, each tagged with its leaveType, and checks the first.
 * onShow wires the cancel and confirm buttons. Confirm reads the checked chip and the typed text,
 * then hands them to askForLeave, which sends an AskForLeaveRequest. Its callbacks reset the
 * button, refresh meeting status and close the popup on success, or show a blocking dialog for
 * known error codes. btnConfirm is shared by onShow and the callbacks, so onShow must run before
 * any request.
 */
package com.taltevo.android.vendor.module.meeting.dialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.taltevo.android.app.StringFog
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.meeting.R
import com.taltevo.android.vendor.module.meeting.bean.MeetingStatusEvent
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.officeauto.rest.meeting.AskForLeaveCommand
import com.taltevo.officeauto.rest.meeting.MeetingLeaveTypeDTO
import com.taltevo.officeauto.rest.officeauto.meeting.AskForLeaveRequest
import com.taltevo.rest.RestResponseBase
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

import org.greenrobot.eventbus.EventBus

class AskForLeavePopup(
    context: Context,
    private val organizationId: Long,
    private val meetingReservationId: Long,
    private val reasons: List<MeetingLeaveTypeDTO>
) : BottomPopupView(
    context
) {
    override fun getImplLayoutId(): Int {
        return R.layout.meeting_panel_fragment_ask_for_leave
    }

    /**
     * Assigned in onShow and read by the request callbacks; touching it before onShow has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var btnConfirm: SubmitMaterialButton

    override fun onCreate() {
        super.onCreate()
        val chipGroup = findViewById<ChipGroup>(R.id.chip_group)
        // With an empty reasons list no chips are added, so confirm later finds no checked chip
        // and only returns the button to state 1.
        for ((index, reason) in reasons.withIndex()) {
            (View.inflate(
                context,
                R.layout.chip_reason,
                null
            ) as Chip).also { chip ->
                chip.text = reason.name ?: ""
                chip.isChecked = index == 0
                // The tag carries the leave type to the confirm handler, which casts it back with
                // `as Byte`, so each leaveType must be a non-null Byte.
                chip.tag = reason.leaveType
                chipGroup.addView(chip)
            }
        }
    }
    override fun onShow() {
        super.onShow()
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        // onShow can run on every showing, so these lookups and click listeners are set again each
        // time rather than once.
        btnConfirm = findViewById<SubmitMaterialButton>(R.id.btn_confirm)
        tvCancel.onClick {
            dismiss()
        }
        val chipGroup = findViewById<ChipGroup>(R.id.chip_group)
        val cleanableEditText = findViewById<CleanableEditText>(R.id.edit_text)
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(context, cleanableEditText, 200, StringFog.decrypt("vs3ipN/rssrofllevs3FqcT5"))
        // Assigning filters replaces the whole InputFilter array, so afterwards the field keeps
        // only this 200-character LengthFilter.
        cleanableEditText.filters = arrayOf(InputFilter.LengthFilter(200))
        btnConfirm.onClick {
            // 2: submitting state
            btnConfirm.updateState(2)
            // checkedChipId is View.NO_ID when no chip is checked, so findViewById returns null
            // and nothing is submitted; pre-checking the first chip in onCreate
            // keeps one chosen as long as the group is single-selection.
            val chip: Chip? = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
            if (chip == null) {
                btnConfirm.updateState(1)
                return@onClick
            }
            // The reason falls back to the chip text when the field is blank: with an empty field
            // and chip "X", both leaveTypeName and reason are sent as "X".
            askForLeave(
                organizationId,
                meetingReservationId,
                chip.tag as Byte,
                chip.text.toString(),
                if (cleanableEditText.text.isNullOrBlank()) chip.text.toString() else cleanableEditText.text.toString()
            )
        }
    }



    private fun askForLeave(
        organizationId: Long,
        meetingReservationId: Long,
        leaveType: Byte,
        leaveTypeName: String,
        reason: String
    ) {
        val command = AskForLeaveCommand()
        command.organizationId = organizationId
        command.meetingReservationId = meetingReservationId
        command.leaveType = leaveType
        command.leaveTypeName = leaveTypeName
        command.reason = reason
        val request =
            AskForLeaveRequest(context, command)
        request.setRestCallback(object : RestCallback {
            override fun onRestComplete(
                restRequestBase: RestRequestBase,
                restResponseBase: RestResponseBase
            ): Boolean {
                // 1: enabled state
                btnConfirm.updateState(1)
                //刷新会议状态
                EventBus.getDefault()
                    .post(MeetingStatusEvent())
                // Hides the keyboard that the edit text may still hold before the popup is
                // dismissed.
                QMUIKeyboardHelper.hideKeyboard(findViewById(R.id.edit_text))
                dismiss()
                return true
            }

            override fun onRestError(
                restRequestBase: RestRequestBase,
                errCode: Int,
                errDesc: String?
            ): Boolean {
                btnConfirm.updateState(1)
                // Codes not listed here show no dialog; the popup stays open with the button
                // already re-enabled so the user can retry.
                when (errCode) {
                    // For these two codes the server's own message becomes the dialog body, or an
                    // empty body if errDesc is null.
                    100010, 100022 -> {
                        showAskForRefreshDialog(errDesc ?: "")
                    }
                    100023 -> {
                        showErrorDialog(errDesc ?: "")
                    }
                    // false selects the "has begun" message; 143 passes true for the "has ended"
                    // one.
                    100015 -> {
                        showAskForErrorDialog(false)
                    }
                    100011 -> {
                        showAskForErrorDialog(true)
                    }
                    100007 -> {
                        // The generic failure string is used as the title here, with the
                        // not-authorized text as the body.
                        showNotPermissionDialog(context.getString(R.string.oa_meeting_ask_for_failure))
                    }
                }
                return true
            }

            override fun onRestStateChanged(
                restRequestBase: RestRequestBase,
                state: RestRequestBase.RestState
            ) {
                // Only the QUIT state is handled; it resets the button and shows a network-retry
                // toast, and other states are ignored.
                if (state == RestRequestBase.RestState.QUIT) {
                    btnConfirm.updateState(1)
                    ToastManager.showToastShort(
                        context,
                        R.string.net_error_wait_retry
                    )
                }
            }
        })
        RestRequestManager.addRequest(request.call(), this)
    }

    private fun showErrorDialog(errDes: String) {
        // All four dialogs are non-cancelable, so their single button is the only way out; it
        // cancels the dialog and then dismisses this popup too.
        AlertDialog.Builder(context)
            .setTitle(R.string.oa_meeting_ask_for_failure)
            .setMessage(errDes)
            .setCancelable(false)
            .setNegativeButton(R.string.know_the) { dialog, which ->
                dialog.cancel()
                dismiss()
            }.show()
    }


    private fun showNotPermissionDialog(title: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(R.string.oa_meeting_not_authorized_to_operation)
            .setCancelable(false)
            .setNegativeButton(R.string.know_the) { dialog, which ->
                dialog.cancel()
                dismiss()
            }.show()
    }


    private fun showAskForErrorDialog(isOver: Boolean) {
        AlertDialog.Builder(context)
            .setTitle(R.string.oa_meeting_ask_for_failure)
            .setMessage(if (isOver) R.string.oa_meeting_has_end else R.string.oa_meeting_has_begun)
            .setCancelable(false)
            .setNegativeButton(R.string.know_the) { dialog, which ->
                dialog.cancel()
                dismiss()
            }.show()
    }

    private fun showAskForRefreshDialog(message: String) {
        AlertDialog.Builder(context)
            .setTitle(R.string.oa_meeting_ask_for_failure)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(R.string.know_the) { dialog, which ->
                dialog.cancel()
                dismiss()
            }.show()
    }


    /**
     * Only delegates to the base class, adding no cleanup of its own.
     */
    override fun onDismiss() {
        super.onDismiss()
    }


}
