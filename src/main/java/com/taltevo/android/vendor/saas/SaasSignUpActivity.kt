package com.taltevo.android.vendor.saas

import android.content.Context
import android.content.Intent

import com.taltevo.aggregation.rest.ResendVerificationCodeCommand
import com.taltevo.aggregation.rest.SignupCommand
import com.taltevo.aggregation.rest.VerifyAndLogonCommand
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.push.PushPreferences
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.LoginUtils
import com.taltevo.android.user.account.SignUpActivity
import com.taltevo.android.utils.EncryptUtils
import com.taltevo.android.vendor.saas.rest.SaasResendVerificationCodeRequest
import com.taltevo.android.vendor.saas.rest.SaasSignUpRequest
import com.taltevo.android.vendor.saas.rest.SaasVerifyAndLogonRequest
import com.taltevo.rest.user.DeviceIdentifierType

import kotlin.jvm.JvmStatic

class SaasSignUpActivity : SignUpActivity() {

    /**
     * 注册，获取验证码
     */
    override fun signUp() {
        val phone = mEtPhone.text.toString()

        mRegionToGetVCode = LoginUtils.getRegionCode(mCurrentRegion?.code)
        mPhoneToGetVCode = phone

        val cmd = SignupCommand()
        cmd.token = phone
        cmd.regionCode = mRegionToGetVCode

        cmd.channel_id = StaticUtils.getTrackPid().toLong()

        //是否覆盖
        cmd.ifExistsThenOverride = 0

        val saasSignUpRequest = SaasSignUpRequest(this, cmd)
        saasSignUpRequest.id = 1
        saasSignUpRequest.restCallback = this
        executeRequest(saasSignUpRequest.call())
    }

    /**
     * 验证并注册
     */
    override fun verifyAndLogon() {
        val cmd = VerifyAndLogonCommand()
        cmd.signupToken = UserInfoCache.getToken()
        cmd.verificationCode = mEtVCode.text.toString()
        cmd.initialPassword = EncryptUtils.digestSHA256(mEtPassword.text.toString())
        cmd.deviceIdentifier = AppMMKV.getDeviceID(this)
        cmd.pusherIdentify = PushPreferences.getPushIdentify()
        cmd.regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)
        cmd.deviceIdentifierType = DeviceIdentifierType.DEVICE_LOGIN.name

        val request = SaasVerifyAndLogonRequest(this, cmd, mEtPhone.text.toString())
        request.id = 2
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun resendVerificationCode() {
        val cmd = ResendVerificationCodeCommand()
        cmd.signupToken = UserInfoCache.getToken()
        cmd.regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)

        val request = SaasResendVerificationCodeRequest(this, cmd)
        request.id = 3
        request.restCallback = this
        executeRequest(request.call())
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context, passwordRegex: String?, passwordNoticeMsg: String?, logonRouter: String?) {
            val intent = Intent(context, SaasSignUpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(StringFog.decrypt(""), passwordRegex)
            intent.putExtra(StringFog.decrypt(""), passwordNoticeMsg)
            intent.putExtra(StringFog.decrypt(""), logonRouter)
            context.startActivity(intent)
        }
    }

}
