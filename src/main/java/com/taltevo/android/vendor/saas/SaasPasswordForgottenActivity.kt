package com.taltevo.android.vendor.saas

import android.content.Context
import android.content.Intent

import com.taltevo.aggregation.rest.ResetPasswordCommand
import com.taltevo.aggregation.rest.SendVerificationCodeCommand
import com.taltevo.aggregation.rest.VerifyCodeCommand
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.user.account.LoginUtils
import com.taltevo.android.user.account.PasswordForgottenActivity
import com.taltevo.android.utils.EncryptUtils
import com.taltevo.android.vendor.saas.rest.SaasCheckVerifyCodeRequest
import com.taltevo.android.vendor.saas.rest.SaasResetPasswordRequest
import com.taltevo.android.vendor.saas.rest.SaasSendVerificationCodeRequest
import com.taltevo.rest.user.DeviceIdentifierType

class SaasPasswordForgottenActivity : PasswordForgottenActivity() {

    override fun getVcode() {
        //获取验证码
        val cmd = SendVerificationCodeCommand()
        cmd.phone = mEtPhone.text.toString()
        cmd.regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)

        val request = SaasSendVerificationCodeRequest(this, cmd)
        request.id = 1
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun checkVerifyCode() {
        // 验证验证码
        val cmd = VerifyCodeCommand()
        cmd.phone = mEtPhone.text.toString()
        cmd.regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)
        cmd.verificationCode = mEtVCode.text.toString()
        cmd.deviceIdentifier = AppMMKV.getDeviceID(this)
        cmd.deviceIdentifierType = DeviceIdentifierType.DEVICE_LOGIN.name

        val request = SaasCheckVerifyCodeRequest(this, cmd)
        request.id = 3
        request.restCallback = this
        executeRequest(request.call())
    }

    override fun requestResetPassword() {
        //重置密码
        val cmd = ResetPasswordCommand()
        cmd.identifierToken = mEtPhone.text.toString()
        cmd.newPassword = EncryptUtils.digestSHA256(mEtPasswd.text.toString())

        val request = SaasResetPasswordRequest(this, cmd)
        request.id = 2
        request.restCallback = this
        executeRequest(request.call())
    }

    companion object {

        fun actionActivity(context: Context, passwordRegex: String?, passwordNoticeMsg: String?) {
            val intent = Intent(context, SaasPasswordForgottenActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(StringFog.decrypt(""), passwordRegex)
            intent.putExtra(StringFog.decrypt(""), passwordNoticeMsg)
            context.startActivity(intent)
        }
    }
}
