package com.taltevo.android.user.account

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.NamespaceHelper
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.actions.EHAction
import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.databinding.ActivityAccountSignInBinding
import com.taltevo.android.developer.DeveloperOptionsActivity
import com.taltevo.android.events.user.LogonEvent
import com.taltevo.android.push.PushPreferences
import com.taltevo.android.rest.user.GetAgreementProtocolRequest
import com.taltevo.android.rest.user.LogonRequest
import com.taltevo.android.sdk.share.tencent.wxapi.WXApi
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.explosionfield.ExplosionField
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.support.common.Vendor
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.event.AdminLogonVerificationCodeEvent
import com.taltevo.android.user.account.event.AdminLogonVerifiedEvent
import com.taltevo.android.user.account.rest.GetUserRegisterSettingRequest
import com.taltevo.android.user.account.rest.SendCodeForLogonNewRequest
import com.taltevo.android.user.account.rest.VerificationCodeForAppLogonRequest
import com.taltevo.android.user.account.rest.WxAuthCallbackByAppRequest
import com.taltevo.android.user.account.widget.LinkCheckBox
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.EncryptUtils
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.main.MainActivity
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.common.TrueOrFalseFlag
import com.taltevo.rest.region.RegionCodeDTO
import com.taltevo.rest.service_agreement.GetProtocolUrlResponse
import com.taltevo.rest.service_agreement.ServiceAgreementCommand
import com.taltevo.rest.user.GetUserRegisterSettingCommand
import com.taltevo.rest.user.GetUserRegisterSettingResponse
import com.taltevo.rest.user.GetUserRegisterSettingRestResponse
import com.taltevo.rest.user.user.CheckWxAuthIsBindPhoneRestResponse
import com.taltevo.rest.user.user.GetUserLogonSettingsCommand
import com.taltevo.rest.user.user.LogonCommand
import com.taltevo.rest.user.user.SendCodeForLogonCommand
import com.taltevo.rest.user.user.VerificationCodeForAppLogonCommand
import com.taltevo.rest.user.user.WxAuthBindPhoneType
import com.taltevo.rest.user.user.WxAuthCallBackCommand
import com.taltevo.user.rest.user.GetUserLogonSettingsRequest
import com.taltevo.user.rest.user.GetUserLogonSettingsRestResponse
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

public open class LogonFragment : BaseFragment(), RestCallback {
    open var mCurrentRegion: RegionCodeDTO? = null
    private var mShowPaintedEggshell = 0
    private var mProtocolUrlResponse: GetProtocolUrlResponse? = null
    private lateinit var mExplosionField: ExplosionField
    private var pictureCodeVerifyHelper: PictureCodeVerifyHelper? = null

    open lateinit var mViewBinding: ActivityAccountSignInBinding

    private val mMildClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            val viewId = v?.getId()
            when (viewId) {
                R.id.iv_close -> {
                    val activity: Activity? = getActivity()
                    activity?.finish()
                }
                R.id.layout_region_code -> {
                    ChoiceCountryAndRegionActivity.actionActivityForResult(this@LogonFragment,
                            REQUEST_CODE_REGION)
                }
                R.id.btn_sign_in -> {
                    hideSoftInputFromWindow()
                    if (check()) {
                        if (mLogonMethod == LOGON_METHOD_ACCOUNT_PASSWORD) {
                            logon()
                        } else if (mLogonMethod == LOGON_METHOD_VERIFICATION_CODE) {
                            verificationCodeForAppLogonRequest()
                        }
                    }
                }
                R.id.tv_password_forgetten -> getUserRegisterSettingReq(1)
                R.id.tv_regist -> getUserRegisterSettingReq(0)
                R.id.tv_hangout -> {
                    MainActivity.actionActivity(context)
                }
                R.id.tv_wx_logon -> {
                    logonByWX()
                }
                R.id.btn_vcode_triggle -> {
                    hideSoftInputFromWindow()
                    if (TextUtils.isEmpty(mViewBinding.etPhone.getText())) {
                        showWarningTopTip(getStaticString(R.string.sign_up_no_phone))
                        return
                    }
                    if (LoginUtils.isChinaRegion(mViewBinding.tvRegionCode.getText().toString())) {
                        if (!LoginUtils.checkPhone(mViewBinding.etPhone,
                                        getActivity())) {
                            return
                        }
                    }
                    if (pictureCodeVerifyHelper == null) {
                        pictureCodeVerifyHelper = PictureCodeVerifyHelper(context,
                                object : PictureCodeVerifyHelper.Callback {
                                    override fun showProgress() {
                                        this@LogonFragment.showProgress()
                                    }

                                    override fun hideProgress() {
                                        this@LogonFragment.hideProgress()
                                    }

                                    override fun executeRequest(request: Request<*>) {
                                        this@LogonFragment.executeRequest(request)
                                    }

                                    override fun verifiedSuccess() {
                                        sendCodeForLogonRequest()
                                    }
                                })
                    }
                    val pictureVerifyHelper: PictureCodeVerifyHelper = pictureCodeVerifyHelper
                            ?: throw UninitializedPropertyAccessException(StringFog.decrypt(""))
                    pictureVerifyHelper.verify(LoginUtils.getRegionCode(mCurrentRegion?.getCode()),
                            mViewBinding.etPhone.getText().toString())
                }
                R.id.iv_edit_phone -> {
                    isSentVerificationCode = false
                    mStartTime = 0
                    updateVcodeTriggleButtonState()
                    SmileyUtils.showKeyBoard(getContext(), mViewBinding.etPhone)
                    mViewBinding.etPhone.setSelection(mViewBinding.etPhone.getText()?.length?:0)
                }
                R.id.btn_account_logon -> {
                    if (mLogonMethod != LOGON_METHOD_VERIFICATION_CODE) {
                        return
                    }
                    showAccountPasswordLogon()
                    if (ldapNotInit) {
                        getUserLogonSettings(requireContext())
                    } else {
                        if (showLdapLogonFlag == TrueOrFalseFlag.TRUE.code) {
                            mViewBinding.layoutLdap.visibility = View.VISIBLE
                            if (mViewBinding.checkBoxLdap.isChecked) {
                                mViewBinding.etPhone.hint = getString(R.string.sign_in_username_hint)
                                mViewBinding.etPhone.inputType = InputType.TYPE_CLASS_TEXT
                            } else {
                                mViewBinding.etPhone.hint = getString(R.string.sign_in_phone_hint)
                                mViewBinding.etPhone.inputType = InputType.TYPE_CLASS_PHONE
                            }
                        } else {
                            mViewBinding.layoutLdap.visibility = View.GONE
                        }
                    }

                }
                R.id.btn_verification_logon -> {
                    if (mLogonMethod != LOGON_METHOD_ACCOUNT_PASSWORD) {
                        return
                    }
                    showVerificationLogon()
                    mViewBinding.etPhone.hint = getString(R.string.sign_in_phone_hint)
                    mViewBinding.etPhone.inputType = InputType.TYPE_CLASS_PHONE
                    mViewBinding.layoutLdap.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    private var mLogonMethod = LOGON_METHOD_VERIFICATION_CODE
    private var isSentVerificationCode: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ActivityAccountSignInBinding.inflate(inflater, container, false)
        return mViewBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogonHelper.offLine(getContext())
        parseArguments()
        initViews()
        initListeners()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private var showLdapLogonFlag: Byte? = TrueOrFalseFlag.FALSE.getCode()
    private var ldapNotInit = true
    private fun getUserLogonSettings(context: Context) {
        val getUserLogonSettingsCommand = GetUserLogonSettingsCommand()
        getUserLogonSettingsCommand.namespaceId = TaltevoApp.getBaseConfig().namespace
        val request = GetUserLogonSettingsRequest(context, getUserLogonSettingsCommand)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                if (response is GetUserLogonSettingsRestResponse) {
                    val resp = response.response ?: return false
                    showLdapLogonFlag =
                            resp.showLdapLogonFlag ?: return false
                    if (showLdapLogonFlag == TrueOrFalseFlag.TRUE.code) {
                        mViewBinding.layoutLdap.visibility = View.VISIBLE
                        mViewBinding.checkBoxLdap.isChecked = false
                        val ldapLogonNotice = resp.ldapLogonNotice
                        if (!ldapLogonNotice.isNullOrEmpty()) {
                            mViewBinding.tvLdap.text = ldapLogonNotice
                        }
                        ldapNotInit = false
                        return true
                    }
                }
                return false
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                return false
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            }

        }
        executeRequest(request.call())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        val context: Context? = getContext()
        if (null != context) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mWXShareReceiver)
        }
    }

    private fun parseArguments() {
        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            mIsFormTourist = arguments.getBoolean(KEY_FROM_TOURIST)
            mLogonRouter = arguments.getString(KEY_LOGON_ROUTER)
        }
    }

    private fun initViews() {
        mViewBinding.checkBoxLdap.setCompoundDrawables(LogonColorUtils.getProtocolCheckDrawable(context), null, null, null)
        // Leave room for the status bar
        mViewBinding.topPlaceholder.setPadding(0, DensityUtils.getStatusBarHeight(getContext()), 0, 0)
        mExplosionField = ExplosionField.attach2Window(activity)
        mViewBinding.ivClose.visibility = if (mIsFormTourist) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val context: Context? = context
        if (null != context) {
            val backDrawable = ContextCompat.getDrawable(context, R.drawable.uikit_navigator_logon_back_btn_normal)
            val backTintDrawable = TintUtils.tintDrawable(backDrawable, ContextCompat.getColor(context, R.color.logon_back_icon_color))
            backTintDrawable.setBounds(0, 0, backTintDrawable.minimumWidth,
                    backTintDrawable.minimumHeight)
            mViewBinding.ivClose.background = backTintDrawable

            val resourceId = getResources()
                    .getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), context.packageName)
            if (resourceId != 0) {
                mViewBinding.layoutImageLogo.imgLogo.setImageResource(resourceId)
            }

            val nextDrawable = ContextCompat.getDrawable(context, R.drawable.logon_visitor_next_white_botton)
            val nextTintDrawable = TintUtils.tintDrawable(nextDrawable, ContextCompat.getColor(context, R.color.logon_hangout_text_color))
            nextTintDrawable.setBounds(0, 0, nextTintDrawable.minimumWidth,
                    nextTintDrawable.minimumHeight)
            mViewBinding.tvHangout.setCompoundDrawables(null, null,
                    nextTintDrawable, null)

            mViewBinding.tvWxLogon.visibility = if (WXApi.isShowWechatLogin(context)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        mViewBinding.tvHangout.visibility = if (NamespaceHelper.isZhiHuiRongJiang()) {
            View.GONE
        } else if (mIsFormTourist) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mViewBinding.seePasswordToggleView.setEditText(mViewBinding.etPassword)

        val activity = getActivity()
        if (activity != null) {
            val window: Window? = activity.window
            window?.setBackgroundDrawable(null)
        }

        mViewBinding.tvCopyright.setText(Vendor.copyright())
        val account: String? = UserInfoCache.getAccount()
        if (!TextUtils.isEmpty(account)) {
            mViewBinding.etPhone.setText(account)
            mViewBinding.etPhone.clearFocus()
            if (UserInfoCache.isRememberPassword()) {
                val TXPassword: String? = UserInfoCache.getPassword()
                if (!Utils.isNullString(TXPassword)) {
                    mViewBinding.etPassword.setText(TXPassword)
                }
            }
        }

        mViewBinding.checkBoxRememberPassword.setCompoundDrawables(LogonColorUtils.getProtocolCheckDrawable(context), null, null, null)
        mViewBinding.checkBoxRememberPassword.isChecked = UserInfoCache.isRememberPassword()

        val regionCode: Int = UserInfoCache.getPhoneRegion()
        mCurrentRegion = RegionCodeDTO()
        mCurrentRegion?.let {
            it.code = regionCode
            mViewBinding.tvRegionCode.setText(LoginUtils.getRegionCodeDisplay(it.getRegionCode(), it.getCode()))
        }

        LoginUtils.configRegionPickerVisible(mViewBinding.layoutRegionCode,
                mViewBinding.ivPhone,
                TaltevoApp.getBaseConfig().isSupportForeignPhone)

        initProtocal()
        showVerificationLogon()

        updateVcodeTriggleButtonState()
    }

    private fun showVerificationLogon() {
        mLogonMethod = LOGON_METHOD_VERIFICATION_CODE
        mViewBinding.layoutPasswordLogonInput.visibility = View.GONE
        mViewBinding.layoutPasswordLogonButton.visibility = View.GONE
        mViewBinding.layoutVerificationLogonInput.visibility = View.VISIBLE
        mViewBinding.btnAccountLogon.visibility = View.VISIBLE

        isSentVerificationCode = false
        mStartTime = 0
        mViewBinding.etVcode.setText("")
        mViewBinding.btnVcodeTriggle.setText(R.string.vcode_get)
        refreshSignUpButtonStatus()

        changLogonMethodAnim()
    }

    private fun changLogonMethodAnim() {
        val set = TransitionSet()
        set.addTransition(ChangeBounds()).setDuration(150)
        TransitionManager.beginDelayedTransition(mViewBinding.functionsContainer, set)
    }

    private fun showAccountPasswordLogon() {
        mLogonMethod = LOGON_METHOD_ACCOUNT_PASSWORD
        mViewBinding.layoutPasswordLogonInput.visibility = View.VISIBLE
        mViewBinding.layoutPasswordLogonButton.visibility = View.VISIBLE
        mViewBinding.layoutVerificationLogonInput.visibility = View.GONE
        mViewBinding.btnAccountLogon.visibility = View.GONE

        refreshSignUpButtonStatus()

        changLogonMethodAnim()
    }

    private fun initProtocal() {
        mViewBinding.checkBoxProtocol.setCompoundDrawables(LogonColorUtils.getProtocolCheckDrawable(context), null, null, null)
        mViewBinding.tvProtocol.setText(Html.fromHtml(getString(R.string.sign_up_checkbox_contract)))
        mViewBinding.tvProtocol.setMovementMethod(LinkCheckBox.CustomLinkMovementMethod.getInstance())
        mViewBinding.tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent))
        val text: CharSequence? = mViewBinding.tvProtocol.getText()
        if (text is Spannable) {
            val end = text.length
            val spannable: Spannable = mViewBinding.tvProtocol.getText() as Spannable
            val urls: Array<URLSpan> = spannable.getSpans(0, end, URLSpan::class.java)
            val spannableStringBuilder = SpannableStringBuilder(text)
            spannableStringBuilder.clearSpans()
            // Replace the plain links with spans that open the agreement pages
            for (url: URLSpan in urls) {
                val protocolUrlSpan = ProtocolUrlSpan(url.url)
                spannableStringBuilder.setSpan(protocolUrlSpan, spannable.getSpanStart(url),
                        spannable.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            mViewBinding.tvProtocol.setText(spannableStringBuilder)
        }
    }

    private fun initListeners() {
        mViewBinding.checkBoxLdap.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mViewBinding.etPhone.hint = getString(R.string.sign_in_username_hint)
                mViewBinding.etPhone.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                mViewBinding.etPhone.hint = getString(R.string.sign_in_phone_hint)
                mViewBinding.etPhone.inputType = InputType.TYPE_CLASS_PHONE
            }
        }
        mViewBinding.checkBoxProtocol.setOnCheckedChangeListener { compoundButton, isChecked -> mViewBinding.tvProtocol.setChecked(isChecked) }
        mViewBinding.tvProtocol.setOnCheckedChangeListener { compoundButton, isChecked -> mViewBinding.checkBoxProtocol.setChecked(isChecked) }
        mViewBinding.tvRegist.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                mViewBinding.tvRegist.viewTreeObserver.removeOnPreDrawListener(this)
                val layoutParams = mViewBinding.tvProtocol.layoutParams
                        ?: throw NullPointerException(StringFog.decrypt(""))
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.rightMargin = (mViewBinding.tvRegist.width
                        + DensityUtils.dp2px(requireContext(), 16f))
                mViewBinding.tvProtocol.setLayoutParams(marginLayoutParams)
                return true
            }

        })
        mViewBinding.ivClose.setOnClickListener(mMildClickListener)
        mViewBinding.layoutRegionCode.setOnClickListener(mMildClickListener)
        mViewBinding.btnSignIn.setOnClickListener(mMildClickListener)
        mViewBinding.tvPasswordForgetten.setOnClickListener(mMildClickListener)
        mViewBinding.tvRegist.setOnClickListener(mMildClickListener)
        mViewBinding.tvHangout.setOnClickListener(mMildClickListener)
        mViewBinding.tvWxLogon.setOnClickListener(mMildClickListener)
        mViewBinding.btnVcodeTriggle.setOnClickListener(mMildClickListener)
        mViewBinding.ivEditPhone.setOnClickListener(mMildClickListener)
        mViewBinding.btnAccountLogon.setOnClickListener(mMildClickListener)
        mViewBinding.btnVerificationLogon.setOnClickListener(mMildClickListener)
        mViewBinding.checkBoxRememberPassword.setOnCheckedChangeListener { buttonView, isChecked -> UserInfoCache.saveRememberPassword(isChecked) }
        mViewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewBinding.btnVcodeTriggle.isEnabled = !Utils.isNullString(s)
                mViewBinding.etPassword.setText("")
                mViewBinding.etVcode.setText("")
            }
        })
        mViewBinding.etPhone.addTextChangedListener(mTextWatcher)
        mViewBinding.etPassword.addTextChangedListener(mTextWatcher)
        mViewBinding.etVcode.addTextChangedListener(mTextWatcher)
        mViewBinding.layoutImageLogo.imgLogo.setOnClickListener {
            toDevOptions(it)
        }
        mViewBinding.tvCopyright.setOnClickListener {
            toDevOptions(it)
        }
        val context: Context? = context
        if (null != context) {
            LocalBroadcastManager.getInstance(context).registerReceiver(mWXShareReceiver, IntentFilter(EHAction.EH_LOCAL_ACTION_WX_CALLBACK))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_REGION) {
            if (null != data && resultCode == Activity.RESULT_OK) {
                val region: String? = data.getStringExtra(StringFog.decrypt(""))
                mCurrentRegion = GsonHelper.fromJson(region, RegionCodeDTO::class.java)
                mViewBinding.tvRegionCode.text = mCurrentRegion?.getRegionCode()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Opens the developer options after more than five taps
    private fun toDevOptions(v: View) {
        if (++mShowPaintedEggshell > 5) {
            mShowPaintedEggshell = 0
            mExplosionField.explode(v) {
                DeveloperOptionsActivity.action(context)
            }
        }
    }

    private fun refreshSignUpButtonStatus() {
        if (mLogonMethod == LOGON_METHOD_ACCOUNT_PASSWORD) {
            if (StaticUtils.isDebuggable()) {
                mViewBinding.btnSignIn.updateState(1)
            } else if (!Utils.isNullString(mViewBinding.etPhone.getText().toString())
                    && !Utils.isNullString(mViewBinding.etPassword.getText().toString())) {
                mViewBinding.btnSignIn.updateState(1)
            } else {
                mViewBinding.btnSignIn.updateState(0)
            }
        } else if (mLogonMethod == LOGON_METHOD_VERIFICATION_CODE) {
            if (!Utils.isNullString(mViewBinding.etPhone.getText().toString())
                    && !Utils.isNullString(mViewBinding.etVcode.getText().toString())) {
                mViewBinding.btnSignIn.updateState(1)
            } else {
                mViewBinding.btnSignIn.updateState(0)
            }
        }
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            refreshSignUpButtonStatus()
        }
    }

    private var mStartTime: Long = 0
    private val timeHandler: Handler = Handler()
    private val timeRunnable = Runnable { updateVcodeTriggleButtonState() }

    private fun startTimer() {
        mViewBinding.etVcode.setText("")
        mStartTime = System.currentTimeMillis()
        updateVcodeTriggleButtonState()
    }

    private fun updateVcodeTriggleButtonState() {
        if (isFinishing()) {
            return
        }
        val offset: Long = mStartTime + TIME_LIMIT - System.currentTimeMillis()
        if (offset > 0) {
            mViewBinding.layoutRegionCode.setEnabled(false)
            mViewBinding.etPhone.setEnabled(false)
            mViewBinding.ivEditPhone.setVisibility(View.VISIBLE)

            mViewBinding.btnVcodeTriggle.text = "${offset / 1000}s"
            mViewBinding.btnVcodeTriggle.isEnabled = false
            timeHandler.postDelayed(timeRunnable, 500)
        } else {
            mViewBinding.layoutRegionCode.setEnabled(true)
            mViewBinding.etPhone.setEnabled(true)
            mViewBinding.ivEditPhone.setVisibility(View.GONE)

            mViewBinding.btnVcodeTriggle.isEnabled = true
            mViewBinding.btnVcodeTriggle.setText(if (isSentVerificationCode) R.string.vcode_retry else R.string.vcode_get)
        }
    }

    private fun check(): Boolean {
        fillinPassword()
        if (TextUtils.isEmpty(mViewBinding.etPhone.getText())) {
            if (!mViewBinding.checkBoxLdap.isChecked) {
                showWarningTopTip(getStaticString(R.string.sign_up_no_phone))
            } else {
                showWarningTopTip(getStaticString(R.string.sign_up_no_username))
            }
            return false
        }
        if (!mViewBinding.checkBoxLdap.isChecked) {
            if (LoginUtils.isChinaRegion(mViewBinding.tvRegionCode.getText().toString())) {
                if (!LoginUtils.checkPhone(mViewBinding.etPhone,
                                getActivity())) {
                    return false
                }
            }
        }
        if (mLogonMethod == LOGON_METHOD_ACCOUNT_PASSWORD) {
            if (TextUtils.isEmpty(mViewBinding.etPassword.getText())) {
                showWarningTopTip(getStaticString(R.string.sign_in_no_password))
                return false
            }
        } else if (mLogonMethod == LOGON_METHOD_VERIFICATION_CODE) {
            if (TextUtils.isEmpty(mViewBinding.etVcode.getText())) {
                showWarningTopTip(getStaticString(R.string.sign_up_no_vcode))
                return false
            }
        }
        if (!mViewBinding.tvProtocol.isChecked()) {
            showWarningTopTip(getStaticString(R.string.sign_up_read_service_agreement_and_privacy_statement))
            return false
        }
        return true
    }

    /**
     * In debuggable builds, fills in a default password when a phone is entered and the password is empty.
     */
    private fun fillinPassword() {
        if (!StaticUtils.isDebuggable()) {
            return
        }
        if (Utils.isNullString(mViewBinding.etPhone.getText().toString())) {
            return
        }
        if (!Utils.isNullString(mViewBinding.etPassword.getText().toString())) {
            return
        }
        mViewBinding.etPassword.setText(StringFog.decrypt(""))
    }

    private var mIsFormTourist = false
    protected var mLogonRouter: String? = null

    open fun redirectToSignUp(response: GetUserRegisterSettingResponse) {
        SignUpActivity.actionActivity(context,
                response.passwordRegex, response.passwordNoticeMsg, mLogonRouter)
    }

    open fun redirectToResetPassword(response: GetUserRegisterSettingResponse) {
        PasswordForgottenActivity.actionActivity(context,
                response.passwordRegex, response.passwordNoticeMsg)
    }

    open fun sendCodeForLogonRequest() {
        val command = SendCodeForLogonCommand()
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        command.setPhone(mViewBinding.etPhone.getText().toString())
        command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion?.getCode()))
        val request = SendCodeForLogonNewRequest(context, command)
        request.id = REST_SEND_CODE_FOR_LOGON
        request.setRestCallback(this@LogonFragment)
        executeRequest(request.call())
    }

    // app logon by code
    open fun verificationCodeForAppLogonRequest() {
        val command = VerificationCodeForAppLogonCommand()
        command.setDeviceIdentifier(AppMMKV.getDeviceID(context))
        command.setLogonSceneType(StringFog.decrypt(""))
        command.setNamespaceId(TaltevoApp.getBaseConfig().namespace)
        command.setPhone(mViewBinding.etPhone.getText().toString())
        command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion?.getCode()))
        command.setVerificationCode(mViewBinding.etVcode.getText().toString())
        command.setPusherIdentify(PushPreferences.getPushIdentify())
        val request = VerificationCodeForAppLogonRequest(context, command)
        request.id = REST_VERIFICATION_CODE_FOR_APP_LOGON
        request.setRestCallback(this@LogonFragment)
        executeRequest(request.call())
    }

    open fun logon(verificationCode: String? = null) {
        val command = LogonCommand()
        command.setUserIdentifier(mViewBinding.etPhone.getText().toString())
        if (!mViewBinding.checkBoxLdap.isChecked) {
            command.setPassword(EncryptUtils.digestSHA256(mViewBinding.etPassword.getText().toString()))
        } else {
            command.setPassword(mViewBinding.etPassword.getText().toString())
            command.ldapLogonFlag = TrueOrFalseFlag.TRUE.getCode()
        }
        command.setDeviceIdentifier(AppMMKV.getDeviceID(context))

        command.setNamespaceId(TaltevoApp.getBaseConfig().namespace)

        command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion?.getCode()))
        command.setVerificationCode(verificationCode)


        val request = LogonRequest(context,
                command,
                mViewBinding.etPassword.getText().toString())
        request.setRestCallback(this@LogonFragment)
        request.id = REST_LOGON
        executeRequest(
                request.call()?.setIgnoreHistory(true)
        )
    }

    private val mWXShareReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            mViewBinding.tvWxLogon.postDelayed({
                if (intent != null && !TextUtils.isEmpty(intent.action) && intent.action == EHAction.EH_LOCAL_ACTION_WX_CALLBACK) {
                    if (isForeground) {
                        val code: Int = intent.getIntExtra(StringFog.decrypt(""), BaseResp.ErrCode.ERR_USER_CANCEL)
                        when (code) {
                            BaseResp.ErrCode.ERR_OK -> wxAuth(
                                    intent.getStringExtra(StringFog.decrypt("")))
                            BaseResp.ErrCode.ERR_USER_CANCEL -> showWarningTopTip(
                                    getStaticString(R.string.sign_in_authorization_cancel))
                            else -> showWarningTopTip(
                                    getStaticString(R.string.sign_in_authorization_failed))
                        }
                    }
                }
            }, 100)
        }
    }

    private fun logonByWX() {
        val iwxapi: IWXAPI? = WXApi.getInstance(context)
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = StringFog.decrypt("")
        req.state = StringFog.decrypt("")
        iwxapi?.sendReq(req)
    }

    private fun wxAuth(code: String?) {
        val command = WxAuthCallBackCommand()
        command.setCode(code)
        command.setNamespaceId(TaltevoApp.getBaseConfig().namespace)
        command.setAppId(StaticUtils.getAppIdWechat())
        command.setDeviceIdentifier(AppMMKV.getDeviceID(context))
        command.setPusherIdentify(PushPreferences.getPushIdentify())
        val request = WxAuthCallbackByAppRequest(context, command)
        request.setRestCallback(this@LogonFragment)
        request.id = REST_WX_AUTH
        executeRequest(request.call())
    }

    open fun getUserRegisterSettingReq(
            from: Int
    ) {
        val command = GetUserRegisterSettingCommand()
        command.setNamespaceId(TaltevoApp.getBaseConfig().namespace)
        val request = GetUserRegisterSettingRequest(context, command, from)
        request.setRestCallback(this)
        request.id = REST_GET_USER_REGISTER_SETTING
        executeRequest(request.call())
    }

    private fun getAgreements(protocol: String) {
        val command = ServiceAgreementCommand()
        command.setNamespaceId(TaltevoApp.getBaseConfig().localNamespace)
        val request = GetAgreementProtocolRequest(context, command, protocol)
        request.id = REST_APP_AGREEMENT
        request.setRestCallback(this@LogonFragment)
        executeRequest(request.call())
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        when (request?.id) {
            REST_LOGON, REST_VERIFICATION_CODE_FOR_APP_LOGON -> {
                if (!LogonHelper.isLoggedIn()) {
                    showWarningTopTip(getStaticString(R.string.sign_in_failed))
                    EventBus.getDefault()
                            .post(AdminLogonVerifiedEvent(false, getStaticString(R.string.sign_in_failed)))
                    return true
                }

                EventBus.getDefault().post(AdminLogonVerifiedEvent(true))
                mViewBinding.btnSignIn.updateState(1)
                EventBus.getDefault().post(LogonEvent(3))
                getActivity()?.let {
                    if (mIsFormTourist) {
                        val intent: Intent? = it.getPackageManager().getLaunchIntentForPackage(it.getPackageName())
                        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent?.putExtra(KEY_LOGON_ROUTER, mLogonRouter)
                        startActivity(intent)
                    } else {
                        MainActivity.actionByLogon(context, mLogonRouter)
                        it.finish()
                    }
                }
            }
            REST_WX_AUTH -> {
                ToastManager.show(context, R.string.wx_auth_suc)
                AppMMKV.mMMKV.encode(StringFog.decrypt(""), true)
                val response1 = response as CheckWxAuthIsBindPhoneRestResponse
                val checkWxAuthIsBindPhoneResponse = response1.getResponse()
                if (WxAuthBindPhoneType.fromCode(checkWxAuthIsBindPhoneResponse.bindType) == WxAuthBindPhoneType.BIND) {
                    if (!LogonHelper.isLoggedIn()) {
                        showWarningTopTip(getStaticString(R.string.sign_in_failed))
                        return true
                    }

                    EventBus.getDefault().post(LogonEvent(3))
                    getActivity()?.let {
                        if (mIsFormTourist) {
                            val intent: Intent? = it.getPackageManager().getLaunchIntentForPackage(it.getPackageName())
                            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent?.putExtra(KEY_LOGON_ROUTER, mLogonRouter)
                            startActivity(intent)
                        } else {
                            MainActivity.actionByLogon(context, mLogonRouter)
                            it.finish()
                        }
                    }
                } else {
                    // No phone bound to this WeChat account yet
                    BindPhoneActivity.actionActivity(context, checkWxAuthIsBindPhoneResponse.uid, mIsFormTourist)
                }
            }
            REST_GET_USER_REGISTER_SETTING -> {
                val response1 = response as GetUserRegisterSettingRestResponse
                val getUserRegisterSettingResponse: GetUserRegisterSettingResponse? = response1.getResponse()
                getUserRegisterSettingResponse?.let {
                    val request = request as GetUserRegisterSettingRequest
                    when (request.from) {
                        0 -> redirectToSignUp(it)
                        1 -> redirectToResetPassword(it)
                    }
                }
            }
            REST_APP_AGREEMENT -> {
                val request = request as GetAgreementProtocolRequest
                mProtocolUrlResponse = request.protocolUrlResponse
                val url = request.getUrl()
                UrlHandler.redirect(context, url)
            }
            REST_SEND_CODE_FOR_LOGON -> {
                isSentVerificationCode = true
                startTimer()
                ToastManager.showToastLong(context,
                        getString(R.string.vcode_has_send_to,
                                LoginUtils.getPhoneWithRegionCode(mCurrentRegion?.getRegionCode(),
                                        mCurrentRegion?.getCode(),
                                        mViewBinding.etPhone.getText().toString(),
                                        TaltevoApp.getBaseConfig().isSupportForeignPhone)))
            }
        }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        when (request?.id) {
            REST_LOGON -> {
                // This account needs an extra verification code before it can log on
                if (errCode == 600013) {
                    context?.let {
                        AdminLogonVerificationActivity.actionActivity(it, LoginUtils.getRegionCode(mCurrentRegion?.getCode()),
                                mViewBinding.etPhone.getText().toString())
                    }
                } else {
                    LogonHelper.offLine(context)
                    mViewBinding.btnSignIn.updateState(1)
                    showWarningTopTip(errDesc)
                }
                EventBus.getDefault()
                        .post(AdminLogonVerifiedEvent(false, errDesc))
                return true
            }
            REST_VERIFICATION_CODE_FOR_APP_LOGON -> {
                LogonHelper.offLine(context)
                mViewBinding.btnSignIn.updateState(1)
                showWarningTopTip(errDesc)
                return true
            }
            REST_WX_AUTH -> {
                LogonHelper.offLine(context)
            }
        }
        return false
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        when (request?.id) {
            REST_LOGON, REST_VERIFICATION_CODE_FOR_APP_LOGON -> {
                when (state) {
                    RestRequestBase.RestState.IDEL ->
                        mViewBinding.btnSignIn.updateState(1)
                    RestRequestBase.RestState.RUNNING ->
                        mViewBinding.btnSignIn.updateState(2)
                    RestRequestBase.RestState.DONE, RestRequestBase.RestState.QUIT -> mViewBinding.btnSignIn.updateState(1)
                    else -> {}
                }
                return
            }
            REST_GET_USER_REGISTER_SETTING, REST_APP_AGREEMENT, REST_SEND_CODE_FOR_LOGON -> {
                when (state) {
                    RestRequestBase.RestState.IDEL -> hideProgress()
                    RestRequestBase.RestState.RUNNING -> showProgress()
                    RestRequestBase.RestState.DONE, RestRequestBase.RestState.QUIT -> hideProgress()
                    else -> {}
                }
                return
            }
            REST_WX_AUTH -> {
                when (state) {
                    RestRequestBase.RestState.IDEL -> hideProgress()
                    RestRequestBase.RestState.RUNNING -> showProgress(getString(R.string.get_wx_auth))
                    RestRequestBase.RestState.DONE, RestRequestBase.RestState.QUIT -> hideProgress()
                    else -> {}
                }
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminLogonVerificationCodeEvent(event: AdminLogonVerificationCodeEvent) {
        if (isFinishing()) {
            return
        }
        logon(event.code)
    }

    private inner class ProtocolUrlSpan(private val protocol: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (mProtocolUrlResponse != null) {
                UrlHandler.redirect(context,
                        GetAgreementProtocolRequest.getProtocolUrl(mProtocolUrlResponse, protocol))
            } else {
                getAgreements(protocol)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            context?.let {
                ds.color = ContextCompat.getColor(it, R.color.logon_protocol_link_text_color)
            }
            ds.isUnderlineText = true
        }
    }

    companion object {
        const val REST_LOGON = 1
        const val REST_WX_AUTH = 2
        const val REST_GET_USER_REGISTER_SETTING = 3
        const val REST_APP_AGREEMENT = 4
        const val REST_SEND_CODE_FOR_LOGON = 5
        const val REST_VERIFICATION_CODE_FOR_APP_LOGON = 6

        private const val REQUEST_CODE_REGION = 101

        @JvmField
        val KEY_FROM_TOURIST = StringFog.decrypt("")
        @JvmField
        val KEY_LOGON_ROUTER = StringFog.decrypt("")

        private const val LOGON_METHOD_VERIFICATION_CODE = 0
        private const val LOGON_METHOD_ACCOUNT_PASSWORD = 1

        private const val TIME_LIMIT: Long = 60 * 1000L

        @JvmStatic
        fun newInstance(fromTourist: Boolean, logonRouter: String?): LogonFragment {
            val fragment = LogonFragment()
            val args = Bundle()
            args.putBoolean(KEY_FROM_TOURIST, fromTourist)
            args.putString(KEY_LOGON_ROUTER, logonRouter)
            fragment.arguments = args
            return fragment
        }
    }
}
