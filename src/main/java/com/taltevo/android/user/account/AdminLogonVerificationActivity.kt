/*
 * Runs an administrator logon step that sends an SMS code to a phone number and collects the code
 * the user types. On creation it reads the region code and phone number from the launching intent
 * and shows a masked number. It then runs a picture-code check, and only when that check reports
 * success does it send the SMS request. A successful send starts a 60-second countdown that keeps
 * the retry button disabled, and the retry button restarts the picture check. The typed code is
 * not checked here: it is posted on the EventBus as an AdminLogonVerificationCodeEvent, and the
 * result comes back as an AdminLogonVerifiedEvent that either closes the page or clears the input.
 */
package com.taltevo.android.user.account

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityAdminLogonVerificationBinding
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.keyboard.CodeInputEditText
import com.taltevo.android.sdk.widget.keyboard.CodeInputKeyboardUtil
import com.taltevo.android.user.account.event.AdminLogonVerificationCodeEvent
import com.taltevo.android.user.account.event.AdminLogonVerifiedEvent
import com.taltevo.android.user.account.rest.SendVerificationCodeRequest
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.user.user.SendVerificationCodeCommand
import com.taltevo.rest.user.user.VerificationCodeOperationType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * 管理员登录验证码校验页
 */
class AdminLogonVerificationActivity : BaseFragmentActivity(), RestCallback {
    companion object {
        /**
         * Request id that lets onRestComplete and onRestError recognise the send-code call.
         */
        private const val REST_GET_CODE = 1
        // 重新获取验证码的倒计时，60秒
        private const val TIME_LIMIT = 60 * 1000L
        /**
         * Extra keys shared by actionActivity and parseData, so both sides read and write the same
         * entries.
         */
        private val KEY_REGION_CODE = StringFog.decrypt("KBAIJQYAGRoLKQ==")
        private val KEY_PHONE_NUMBER = StringFog.decrypt("Kh0AIgwgLxgNKRs=")

        @JvmStatic
        fun actionActivity(context: Context, regionCode: Int?, phoneNumber: String?) {
            Intent(context, AdminLogonVerificationActivity::class.java).run {
                // The region code is passed as a Serializable so that a null Int can be given;
                // parseData reads a missing or null value back as 86.
                putExtra(KEY_REGION_CODE, regionCode as Serializable?)
                putExtra(KEY_PHONE_NUMBER, phoneNumber)
                context.startActivity(this)
            }
        }
    }

    private lateinit var binding: ActivityAdminLogonVerificationBinding
    private lateinit var keyboardUtil: CodeInputKeyboardUtil
    private lateinit var pictureCodeVerifyHelper: PictureCodeVerifyHelper

    private var regionCode: Int? = null
    private var phoneNumber: String? = null
    // 按钮发送过验证码的时间戳
    private var startTime: Long = 0
    private val timeHandler = Handler()
    /**
     * A single Runnable instance is reused so that onDestroy can remove every pending countdown
     * tick with one call.
     */
    private val timeRunnable = Runnable { updateButtonState() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        binding = ActivityAdminLogonVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navigationBar?.setShowDivider(false)

        keyboardUtil = CodeInputKeyboardUtil(this, binding.layoutKeyboard)

        parseData()
        setListener()
        updatePhoneNumber()

        // The helper reuses this activity's progress dialog and request queue, and verifiedSuccess
        // is the only path that reaches getCode.
        pictureCodeVerifyHelper = PictureCodeVerifyHelper(this, object : PictureCodeVerifyHelper.Callback {
            override fun showProgress() {
                this@AdminLogonVerificationActivity.showProgress()
            }

            override fun hideProgress() {
                this@AdminLogonVerificationActivity.hideProgress()
            }

            override fun executeRequest(request: Request<*>?) {
                this@AdminLogonVerificationActivity.executeRequest(request)
            }

            override fun verifiedSuccess() {
                getCode()
            }

        })
        // 先做图片验证，通过后再发送验证码
        pictureCodeVerifyHelper.verify(regionCode, phoneNumber)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is attached again on every resume because onPause hides it.
        if (!keyboardUtil.isShowKeyboard) {
            keyboardUtil.attachTo(binding.editCode)
        }
    }

    override fun onPause() {
        super.onPause()
        if (keyboardUtil.isShowKeyboard) {
            keyboardUtil.hideKeyboard()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued countdown tick so the runnable does not update the button after the
        // page is gone.
        timeHandler.removeCallbacks(timeRunnable)
    }

    private fun parseData() {
        regionCode = intent?.getIntExtra(KEY_REGION_CODE, 86)
        phoneNumber = intent?.getStringExtra(KEY_PHONE_NUMBER)
    }

    private fun updatePhoneNumber() {
        if (Utils.isNullString(phoneNumber)) {
            binding.tvAdminPhone.visibility = View.GONE
        } else {
            binding.tvAdminPhone.visibility = View.VISIBLE
            var showString = ""
            phoneNumber?.let {
                // Masks the number by keeping its first three characters and everything from index
                // 7 on, so "13812345678" passes "138" and "5678" to the format. A number shorter
                // than 11 characters leaves showString empty.
                if (it.length >= 11) {
                    showString = String.format(StringFog.decrypt("f0RLP0NEcF9Kfk0d"),
                            it.substring(0, 3),
                            it.substring(7))
                }
                val message = getString(R.string.please_enter_admin_sms_verification_code, showString)
                val verifyCodeHint = SpannableString(message)
                // The highlighted range is found by searching the formatted message for
                // showString, and that range is then given a colour, a 14sp size and bold.
                val start = message.indexOf(showString)
                val end = start + showString.length
                verifyCodeHint.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.sdk_color_104)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                verifyCodeHint.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(this, 14F)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                verifyCodeHint.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvAdminPhone.text = verifyCodeHint
            }
        }
    }

    private fun setListener() {
        // 点击展示键盘
        binding.editCode.setCallback(object : CodeInputEditText.Callback {
            override fun showKeyboard() {
                if (!keyboardUtil.isShowKeyboard) {
                    keyboardUtil.attachTo(binding.editCode)
                }
            }
        })
        // 输入完成
        binding.editCode.setInputCodeCompleteListener(object : CodeInputEditText.InputCodeCompleteListener {
            override fun onInputCodeComplete(code: String) {
                // The progress dialog stays up until adminLogonVerifiedEvent reports a result,
                // which hides it on failure or closes the page on success.
                showProgress(R.string.logging_in)
                EventBus.getDefault().post(AdminLogonVerificationCodeEvent(code))
            }
        })
        // 重试
        binding.btnRetry.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // 确保重新走完整流程
                pictureCodeVerifyHelper.verify(regionCode, phoneNumber)
            }
        })
    }

    private fun startTimer() {
        startTime = System.currentTimeMillis()
        updateButtonState()
    }

    // 刷新重试按钮的倒计时状态
    private fun updateButtonState() {
        // Ends the tick loop once the activity is finishing.
        if (isFinishing) {
            return
        }
        // Worked example: with a send at 1,000,000 ms and a current time of 1,012,300 ms, the
        // remaining time is 47,700 ms, so the button shows "47s" and the next tick is queued in
        // 500 ms. Ticking twice a second keeps the shown seconds from skipping a value. Once the
        // remaining time reaches zero or less, no further tick is posted.
        val time = startTime + TIME_LIMIT - System.currentTimeMillis()
        if (time > 0) {
            binding.btnRetry.isEnabled = false
            binding.btnRetry.text = TaltevoApp.getContext().getString(R.string.retrieve_verification_code_after, "${(time / 1000)}s")
            timeHandler.postDelayed(timeRunnable, 500)
        } else {
            binding.btnRetry.isEnabled = true
            binding.btnRetry.setText(R.string.vcode_retry)
        }
    }

    private fun getCode() {
        val command = SendVerificationCodeCommand()
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        command.phone = phoneNumber
        command.regionCode = LoginUtils.getRegionCode(regionCode)

        // The ADMIN_LOGON operation type marks this code as one for administrator logon.
        command.operationType = VerificationCodeOperationType.ADMIN_LOGON.text
        val request = SendVerificationCodeRequest(this, command)
        request.id = REST_GET_CODE
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        when (request?.id) {
            REST_GET_CODE -> {
                // The countdown starts only after the send succeeds, and the toast shows the
                // number with its region code.
                startTimer()
                ToastManager.showToastLong(this, getString(R.string.vcode_has_send_to, LoginUtils.getPhoneWithRegionCode(null,
                        regionCode, phoneNumber, TaltevoApp.getBaseConfig().isSupportForeignPhone)))
            }
        }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        when (request?.id) {
            REST_GET_CODE -> {
                // Resetting to 0 re-enables the retry button right away, so a failed send can be
                // retried without waiting.
                startTime = 0
                updateButtonState()
            }
        }
        return false
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        // Every branch is empty, so state changes have no effect on this page.
        when (state) {
            RestRequestBase.RestState.RUNNING -> {
            }
            RestRequestBase.RestState.DONE -> {
            }
            RestRequestBase.RestState.QUIT -> {
            }
            else -> {
            }
        }
    }

    /**
     * Delivered on the main thread, so the binding and the progress dialog can be touched
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminLogonVerifiedEvent(event: AdminLogonVerifiedEvent) {
        if (isFinishing) {
            return
        }
        if (event.isSuccess) {
            ToastManager.show(this, R.string.login_successful)
            finish()
        } else {
            // On failure the input is cleared so a new code can be typed, and any error
            // description from the event is shown.
            binding.editCode.setText("")
            hideProgress()
            if (!Utils.isNullString(event.errorDesc)) {
                ToastManager.show(this, event.errorDesc)
            }

            // This one error code closes the page instead of leaving it open for another attempt.
            if (event.errorCode == 10006) {
                finish()
            }
        }
    }
}
