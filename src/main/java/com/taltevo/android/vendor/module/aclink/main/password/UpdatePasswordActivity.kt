/*
 * Runs a screen where the user enters a six-character code on a custom keyboard to change a
 * password tied to the auth id from the launching intent. Typing feeds two text-change flows:
 * input of three characters or fewer clears the tip and error marking, and longer input is
 * debounced and sent to the view model's checkCode. The view model's result LiveData then marks a
 * rejected part of the code or shows success, which enables submit. Submit calls updatePassword,
 * and the resp LiveData either shows an error tip or opens the success screen and finishes.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.taltevo.aclink.rest.aclink.yunding.CheckCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityUpdatePasswordBinding
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.UpdatePasswordViewModel
import com.taltevo.android.vendor.module.aclink.main.password.widget.KeyboardUtil
import com.taltevo.rest.common.TrueOrFalseFlag

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import reactivecircus.flowbinding.android.widget.textChanges

import timber.log.Timber

/**
 * ============================================================
 *</br>
 *  更改密码
 *</br>
 * ============================================================
 */
class UpdatePasswordActivity: BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, authId: Long) {
            val intent = Intent(context, UpdatePasswordActivity::class.java)
            intent.putExtra(StringFog.decrypt("OwAbJCAK"), authId)
            context.startActivity(intent)
        }
    }

    lateinit var binding: AclinkActivityUpdatePasswordBinding
    /**
     * Scoped to this activity, so the LiveData observed below and the password it keeps outlive
     * configuration changes.
     */
    private val viewModel by viewModels<UpdatePasswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityUpdatePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getNavigationBar()?.setShowDivider(false)

        binding.otpView.requestFocusOTP()
        val keyboard: FrameLayout = binding.layoutKeyboard
        val keyboardUtil = KeyboardUtil(this@UpdatePasswordActivity, keyboard)
        // Reattaches the keyboard on tap only when it is hidden, so tapping while it is open does
        // not attach it again.
        binding.otpView.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                if (!keyboardUtil.isShowKeyboard()) {
                    keyboardUtil.attachTo(binding.otpView.getEditText() as EditText)
                }
            }
        })
        keyboardUtil.attachTo(binding.otpView.getEditText() as EditText)

        val anim = AnimationUtils.loadAnimation(this@UpdatePasswordActivity, R.anim.paytype_dialog_scale_in)
        binding.layoutContent.animation = anim
        binding.layoutContent.visibility = View.VISIBLE

        binding.btnSubmit.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // Moves the button to state 2 before the request; the resp observer puts it back
                // to state 1 whatever the outcome.
                binding.btnSubmit.updateState(2)
                val authId = intent.getLongExtra(StringFog.decrypt("OwAbJCAK"), 0L)
                // A null OTP becomes an empty string rather than failing, so the view model always
                // receives a non-null password.
                val password = binding.otpView.getOtp()?.trim()?.toString() ?: ""
                viewModel.updatePassword(authId, password)
            }
        })

        val editText = binding.otpView.getEditText() as TextView

        // Any edit that leaves three characters or fewer clears earlier check results right away,
        // without debouncing.
        editText.textChanges()
            .filter { it.length <= 3 }
            .onEach {
                Timber.i(StringFog.decrypt("NRsqLQoGaw=="))
                binding.tvTips.visibility = View.GONE
                binding.otpView.resetState()
            }
            .launchIn(lifecycleScope)

        // The 500 ms debounce sends only the latest text; typing "1234" then "5" within half a
        // second triggers one check with "12345".
        editText.textChanges()
            .filter { it.length > 3 }
            .debounce(500)
            .onEach {
                Timber.i(StringFog.decrypt("NRsqLQoGaA=="))
                // Puts the button in state 0 while the check runs; the result observer only raises
                // it to 1 once six accepted characters are present.
                binding.btnSubmit.updateState(0)
                viewModel.checkCode(it.toString(), intent.getLongExtra(StringFog.decrypt("OwAbJCAK"), 0L))
            }
            .launchIn(lifecycleScope)

        viewModel.result.observe(this@UpdatePasswordActivity) { response: CheckCodeResponse? ->
            if (response != null) {
                // A code of 0 with a non-blank backCode means part of the entry was rejected; the
                // return skips the success branch below.
                if (response.code != null && response.code == 0.toByte()) {
                    if (!response.backCode.isNullOrBlank()) {
                        binding.tvTips.visibility = View.VISIBLE
                        // Finds backCode inside the entry: for "123456" and backCode "345", index
                        // is 2 and the error range is 2..4. If it is not found, the marking is
                        // reset instead.
                        val index: Int = (binding.otpView.getOtp() ?: "").indexOf(response.backCode)
                        if (index != -1) {
                            Timber.i(index.toString() + StringFog.decrypt("dlU=") + (index + response.backCode.length))
                            binding.otpView.showError(IntRange(index, index + response.backCode.length - 1))
                        } else {
                            binding.otpView.resetState()
                        }
                        return@observe
                    }
                }
                // Without a rejection, exactly six trimmed characters count as complete; shorter
                // input only clears the state.
                if (binding.otpView.getOtp().toString().trim().length == 6) {
                    binding.btnSubmit.updateState(1)
                    binding.tvTips.visibility = View.GONE
                    binding.otpView.showSuccess()
                } else {
                    binding.tvTips.visibility = View.GONE
                    binding.otpView.resetState()
                }
            }
        }

        viewModel.resp.observe(this@UpdatePasswordActivity
        ) { yunDingUpdateCodeResponse: YunDingUpdateCodeResponse? ->
            binding.btnSubmit.updateState(1)

            // A null response or null status does nothing beyond restoring the button.
            if (yunDingUpdateCodeResponse != null && yunDingUpdateCodeResponse.status != null) {
                if (yunDingUpdateCodeResponse.status == TrueOrFalseFlag.FALSE.code) {
                    // A failure with an empty or missing errorMsg shows no tip.
                    if (yunDingUpdateCodeResponse.errorMsg != null && yunDingUpdateCodeResponse.errorMsg.isNotEmpty()) {
                        Timber.i(yunDingUpdateCodeResponse.errorMsg)
                        val param = TopTip.Param()
                        param.style = 1
                        param.message = yunDingUpdateCodeResponse.errorMsg
                        TopTip.show(this, param)
                    }
                } else if (yunDingUpdateCodeResponse.status == TrueOrFalseFlag.TRUE.code) {
                    // Passes the password kept by the view model to the success screen, then
                    // finishes so this screen leaves the back stack.
                    UpdatePasswordSuccessActivity.actionActivity(this, viewModel.password)
                    finish()
                }
            }
        }
    }
}
