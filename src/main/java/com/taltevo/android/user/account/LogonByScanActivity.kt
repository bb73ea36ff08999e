/*
 * Runs the screen shown after a logon QR code is scanned. It is started with a QR logon id and at
 * once tells the server the code was scanned; on success it shows a confirm panel with the server
 * host. A 5-minute timer or server error code 10006 puts the screen into a timed-out state.
 * Cancel, back and confirm send a second request with flag 0 or 1, and its result posts
 * AdminLogonVerifiedEvent or opens a phone verification screen. The code from that screen comes
 * back through EventBus and is resent with the confirm request. Both requests share one callback
 * and are told apart by their id.
 */
package com.taltevo.android.user.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityLogonByScanBinding
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.support.qrcode.CaptureActivity
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.event.AdminLogonVerificationCodeEvent
import com.taltevo.android.user.account.event.AdminLogonVerifiedEvent
import com.taltevo.android.user.account.rest.SignalQrCodeLogonScanEventRequest
import com.taltevo.android.user.account.rest.SignalQrCodeScanEventRequest
import com.taltevo.android.utils.Utils
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.user.user.QrCodeLogonUserInfoCommand
import com.taltevo.rest.user.user.WaiteQRCodeScanCommand
import com.taltevo.user.rest.user.WaitQrCodeScanRestResponse
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 扫描登录
 */
class LogonByScanActivity : BaseFragmentActivity(), UiProgress.Callback, RestCallback {
    private lateinit var binding: ActivityLogonByScanBinding

    companion object {
        /**
         * The same key both puts the extra in actionActivity and reads it in parseData, so both
         * sides stay in step.
         */
        private val KEY_QR_CODE_LOGON_ID = StringFog.decrypt("KwcsIw0LFhoIIwcnPg==")
        /**
         * Milliseconds for a one-shot Timer delay: 300000 ms is 5 minutes counted from onCreate.
         */
        private const val TIME_OUT = 300000L

        /**
         * Set on each request so the shared onRestComplete and onRestError can route replies.
         */
        private const val REST_ID_SIGNAL_QR_CODE_SCAN_EVENT = 0x00
        private const val REST_ID_SIGNAL_QR_CODE_LOGON_SCAN_EVENT = 0x01

        /**
         * The bottom-in animation here pairs with the bottom-out animation played in finish().
         */
        @JvmStatic
        fun actionActivity(activity: Activity, qrCodeId: String) {
            val intent = Intent(activity, LogonByScanActivity::class.java)
            intent.putExtra(KEY_QR_CODE_LOGON_ID, qrCodeId)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit)
        }
    }

    private var qrCodeLogonId: String? = null
    /**
     * Filled only by a successful first request and needed by the second; a cancel sent before
     * then carries null.
     */
    private var confirmLogonId: String? = null
    private lateinit var uiProgress: UiProgress
    /**
     * Set by the timer or by error 10006. Once true, late replies to the first request are ignored
     * and the logon button restarts scanning instead of confirming.
     */
    private var isTimeOut: Boolean = false
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLogonByScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        timer = Timer()
        // Scheduled before the first request, so the 5-minute window covers the whole wait.
        timer?.schedule(timerTask, TIME_OUT)

        parseData()
        initActionBar()
        initViews()

        // Must exist before signalQrCodeScanEventRequest, which calls uiProgress.loading().
        uiProgress = UiProgress(this, this)
        uiProgress.attach(binding.layoutContainer, binding.layoutContent)

        signalQrCodeScanEventRequest()
    }

    override fun onStop() {
        super.onStop()

        // The timer is cancelled only when finishing, so leaving the screen for a while, such as
        // to the verification screen, keeps the countdown running.
        if (isFinishing) {
            if (timer != null) {
                timer!!.cancel()
                timer!!.purge()
                timer = null
            }
        }
    }

    override fun onHomeBackClick(): Boolean {
        onBackPressed()
        return true
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out)
    }

    override fun onBackPressed() {
        // Back, close and cancel all report flag 0 before leaving. A reply that arrives while the
        // activity is finishing is dropped by the isFinishing guards.
        signalQrCodeLogonScanEventRequest(0x00)
        super.onBackPressed()
    }

    private fun parseData() {
        qrCodeLogonId = intent?.getStringExtra(KEY_QR_CODE_LOGON_ID)
    }

    private fun initActionBar() {
        // The navigation bar may be absent, so setup is skipped when it is null.
        navigationBar?.let {
            it.setHomeBackStyle(ZlNavigationBar.HomeBackStyle.CLOSE)
            it.setShowDivider(false)
            it.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white))
            it.title = ""
        }
    }

    private fun initViews() {
        binding.viewLogonByScanConfirm.btnCancel.setOnClickListener(clickListener)
        binding.viewLogonByScanConfirm.btnLogon.setOnClickListener(clickListener)
        binding.viewLogonByScanInvalidation.btnKnow.setOnClickListener(clickListener)
    }

    private val clickListener = object : MildClickListener() {
        override fun onMildClick(view: View?) {
            view ?: return

            when (view.id) {
                R.id.btn_cancel -> {
                    onBackPressed()
                }
                R.id.btn_logon -> {
                    // After a timeout the confirm id is treated as stale. The scanner is reopened
                    // and this screen closes rather than sending a confirm.
                    if (isTimeOut) { //超时重新扫码
                        CaptureActivity.actionActivity(this@LogonByScanActivity)
                        finish()
                    } else {
                        signalQrCodeLogonScanEventRequest(0x01)
                    }
                }
                R.id.btn_know -> {
                    finish()
                }
            }
        }

    }

    private val timerTask: TimerTask = object: TimerTask() {
        // TimerTask runs on the Timer's background thread, so the view update is posted to the UI
        // thread.
        override fun run() {
            runOnUiThread {
                updateTimeOutView()
            }
        }
    }

    /**
     * Reuses the confirm panel with the error text and a relabelled button, and hides the
     * invalidation panel. loadingSuccess clears the loading state in case the first request is
     * still pending. Called by the timer and by error 10006 on the confirm request.
     */
    fun updateTimeOutView() {
        isTimeOut = true
        binding.viewLogonByScanConfirm.root.visibility = View.VISIBLE
        binding.viewLogonByScanConfirm.tvError.visibility = View.VISIBLE
        binding.viewLogonByScanConfirm.btnLogon.setText(R.string.scan_logon_again)

        binding.viewLogonByScanInvalidation.root.visibility = View.GONE
        uiProgress.loadingSuccess()
    }

    /**
     * Returns the first cached phone, or null when there is no cached user or the list is null or
     * empty.
     */
    fun getPhone(): String? {
        val userInfo = UserInfoCache.getUserInfo()
        if (userInfo != null && userInfo.phones != null && userInfo.phones.isNotEmpty()) {
            return userInfo.phones[0]
        }
        return null
    }

    /**
     * Same rule as getPhone: the first cached region code, or null.
     */
    fun getRegionCode(): Int? {
        val userInfo = UserInfoCache.getUserInfo()
        if (userInfo != null && userInfo.regionCodes != null && userInfo.regionCodes.isNotEmpty()) {
            return userInfo.regionCodes[0]
        }
        return null
    }

    /**
     * Shows loading and waits for the scan to be acknowledged. The three UiProgress retry
     * callbacks below rerun this method.
     */
    private fun signalQrCodeScanEventRequest() {
        uiProgress.loading()
        val cmd = WaiteQRCodeScanCommand()
        cmd.qrCodeLogonId = qrCodeLogonId
        val request = SignalQrCodeScanEventRequest(this, cmd)
        request.id = REST_ID_SIGNAL_QR_CODE_SCAN_EVENT
        request.restCallback = this
        executeRequest(request.call())
    }

    /**
     * Flag 0x01 confirms and 0x00 cancels. verificationCode is passed only when resending after
     * phone verification.
     */
    private fun signalQrCodeLogonScanEventRequest(confirmLogonFlag: Byte, verificationCode: String? = null) {
        if (confirmLogonFlag == 0x01.toByte()) {
            // The button goes to state 2 only while confirming; onRestError sets it back to state
            // 1.
            binding.viewLogonByScanConfirm.btnLogon.updateState(2)
        }

        val cmd = QrCodeLogonUserInfoCommand()
        cmd.confirmLogonId = confirmLogonId
        cmd.userId = UserInfoCache.getUid()
        cmd.confirmLogonFlag = confirmLogonFlag
        cmd.verificationCode = verificationCode

        val request = SignalQrCodeLogonScanEventRequest(this, cmd)
        request.id = REST_ID_SIGNAL_QR_CODE_LOGON_SCAN_EVENT
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun todoAfterEmpty() {
        signalQrCodeScanEventRequest()
    }

    override fun todoAfterError() {
        signalQrCodeScanEventRequest()
    }

    override fun todoAfterNetworkBlocked() {
        signalQrCodeScanEventRequest()
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {

    }

    /**
     * Returns true on every path.
     */
    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        if (isFinishing) {
            return true
        }

        when (request?.id) {
            REST_ID_SIGNAL_QR_CODE_SCAN_EVENT -> {
                // Ignored after a timeout so a late reply cannot overwrite the timed-out view.
                if (isTimeOut) {
                    return true
                }

                val restResponse = response as WaitQrCodeScanRestResponse
                val waitQrCodeScanDTO = restResponse.response
                // A missing body or an empty confirmLogonId counts as an API error, so UiProgress
                // offers a retry that reruns the first request.
                if (waitQrCodeScanDTO == null || Utils.isNullString(waitQrCodeScanDTO.confirmLogonId)) {
                    uiProgress.apiError()
                    return true
                }

                confirmLogonId = waitQrCodeScanDTO.confirmLogonId
                binding.viewLogonByScanConfirm.root.visibility = View.VISIBLE
                binding.viewLogonByScanConfirm.tvError.visibility = View.GONE
                // Shows the server base with the first match of the pattern removed.
                binding.viewLogonByScanConfirm.tvUrl.text = StaticUtils.getServerBase().replaceFirst(StringFog.decrypt("ch0bOBlUdVoTJB0aKgZVY0ZH").toRegex(), "")

                binding.viewLogonByScanInvalidation.root.visibility = View.GONE
                uiProgress.loadingSuccess()
            }
            REST_ID_SIGNAL_QR_CODE_LOGON_SCAN_EVENT -> { // 登录完成
                // The flag is read back from the request, so one handler serves both cancel and
                // confirm. Only a confirm posts a verified event; both close the screen.
                val sendRequest = request as SignalQrCodeLogonScanEventRequest
                if (sendRequest.confirmLogonFlag == 0x01.toByte()) { //确认登录
                    EventBus.getDefault().post(AdminLogonVerifiedEvent(true))
                }
                finish()
            }
        }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        if (isFinishing) {
            return true
        }

        when (request?.id) {
            REST_ID_SIGNAL_QR_CODE_SCAN_EVENT -> {
                if (isTimeOut) {
                    return true
                }

                // Here 10006 shows the invalidation panel, whose button only finishes. The timer
                // path instead shows the confirm panel with an error.
                if (errCode == 10006) { //超时
                    isTimeOut = true
                    binding.viewLogonByScanInvalidation.root.visibility = View.VISIBLE
                    binding.viewLogonByScanConfirm.root.visibility = View.GONE
                    uiProgress.loadingSuccess()
                    return true
                }
                uiProgress.apiError()
            }
            REST_ID_SIGNAL_QR_CODE_LOGON_SCAN_EVENT -> {
                // Any confirm or cancel error restores the button and posts a failed verified
                // event with the error code.
                binding.viewLogonByScanConfirm.btnLogon.updateState(1)

                hideProgress()

                EventBus.getDefault().post(AdminLogonVerifiedEvent(false, null, errCode))

                when (errCode) {
                    10006 -> {
                        // Falls through to the final return false.
                        updateTimeOutView()
                    }

                    600013 -> { //需要校验手机号
                        // Opens verification with the first cached region code and phone and
                        // returns true; other error codes return false.
                        AdminLogonVerificationActivity.actionActivity(this@LogonByScanActivity, getRegionCode(), getPhone())
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Delivered on the main thread, it resends the confirm with the code and reuses confirmLogonId
     * from the first request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminLogonVerificationCodeEvent(event: AdminLogonVerificationCodeEvent) {
        if (isFinishing) {
            return
        }

        signalQrCodeLogonScanEventRequest(0x01, event.code)
    }
}
