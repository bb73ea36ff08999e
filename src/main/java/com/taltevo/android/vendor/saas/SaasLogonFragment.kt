package com.taltevo.android.vendor.saas

import android.os.Bundle
import android.view.View

import com.taltevo.aggregation.rest.LogonCommand
import com.taltevo.aggregation.rest.SendVerificationCodeCommand
import com.taltevo.aggregation.rest.VerifyCodeCommand
import com.taltevo.aggregation.rest.aggregation.PersonGetUserRegisterSettingRestResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.user.account.LoginUtils
import com.taltevo.android.user.account.LogonFragment
import com.taltevo.android.utils.EncryptUtils
import com.taltevo.android.vendor.saas.rest.SaasGetUserRegisterSettingRequest
import com.taltevo.android.vendor.saas.rest.SaasLogonRequest
import com.taltevo.android.vendor.saas.rest.SaasSendCodeForLogonRequest
import com.taltevo.android.vendor.saas.rest.SaasVerifyCodeLogonRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.user.DeviceIdentifierType
import com.taltevo.rest.user.GetUserRegisterSettingResponse

import kotlin.jvm.JvmStatic

class SaasLogonFragment : LogonFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.tvWxLogon.visibility = View.GONE
    }

    override fun logon(verificationCode: String?) {
        val cmd = LogonCommand()
        cmd.userIdentifier = mViewBinding.etPhone.text.toString()
        cmd.password = EncryptUtils.digestSHA256(mViewBinding.etPassword.text.toString())
        cmd.deviceIdentifier = AppMMKV.getDeviceID(context)
        cmd.regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)

        cmd.deviceIdentifierType = DeviceIdentifierType.DEVICE_LOGIN.name

        val request = SaasLogonRequest(context, cmd, mViewBinding.etPassword.text.toString())
        request.restCallback = this
        request.setId(1)
        executeRequest(request.call()?.setIgnoreHistory(true))
    }

    override fun sendCodeForLogonRequest() {
        val cmd = SendVerificationCodeCommand()
        cmd.phone = mViewBinding.etPhone.text.toString()
        cmd.regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)

        val request = SaasSendCodeForLogonRequest(context, cmd)
        request.setId(5)
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun verificationCodeForAppLogonRequest() {
        val cmd = VerifyCodeCommand()
        cmd.phone = mViewBinding.etPhone.text.toString()
        cmd.regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)
        cmd.verificationCode = mViewBinding.etVcode.text.toString()
        cmd.deviceIdentifier = AppMMKV.getDeviceID(context)
        cmd.deviceIdentifierType = DeviceIdentifierType.DEVICE_LOGIN.name

        val request = SaasVerifyCodeLogonRequest(context, cmd)
        request.setId(6)
        request.restCallback = this
        executeRequest(request.call())
    }

    /**
     * 获取用户注册配置
     */
    override fun getUserRegisterSettingReq(from: Int) {
        val request = SaasGetUserRegisterSettingRequest(context, from)
        request.setId(3)
        request.restCallback = mRestCallback
        executeRequest(request.call())
    }

    override fun redirectToSignUp(response: GetUserRegisterSettingResponse) {
        context?.let { SaasSignUpActivity.startActivity(it, response.passwordRegex, response.passwordNoticeMsg, mLogonRouter) }
    }

    override fun redirectToResetPassword(response: GetUserRegisterSettingResponse) {
        context?.let { SaasPasswordForgottenActivity.actionActivity(it, response.passwordRegex, response.passwordNoticeMsg) }
    }

    private val mRestCallback: RestCallback = object : RestCallback{
        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            if (request?.id == 3) {
                when (state) {
                    RestRequestBase.RestState.DONE, RestRequestBase.RestState.QUIT, RestRequestBase.RestState.IDEL -> hideProgress()
                    RestRequestBase.RestState.RUNNING -> showProgress()
                    else -> {

                    }
                }
            }
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            return false
        }

        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            if (request?.id == 3) {
                val resp = (response as PersonGetUserRegisterSettingRestResponse).response
                resp?.let {
                    val from: Int = (request as SaasGetUserRegisterSettingRequest).from
                    when (from) {
                        0 -> {
                            redirectToSignUp(resp)
                        }
                        1 -> {
                            redirectToResetPassword(resp)
                        }
                    }

                }
            }
            return true
        }

    }


    companion object {

        @JvmStatic
        fun newInstance(fromTourist: Boolean, logonRouter: String?): SaasLogonFragment {
            val fragment = SaasLogonFragment()
            val args = Bundle()
            args.putBoolean(StringFog.decrypt(""), fromTourist)
            args.putString(StringFog.decrypt(""), logonRouter)
            fragment.arguments = args
            return fragment
        }

    }
}
