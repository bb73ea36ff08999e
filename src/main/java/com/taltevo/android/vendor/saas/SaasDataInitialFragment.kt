package com.taltevo.android.vendor.saas

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.taltevo.aggregation.rest.GetPersonInfoCommand
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.app.mmkv.NamespaceMMKV
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.app.mmkv.UserSystemInfoMMKV
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.databinding.LayoutLaunchpadLoadingBinding
import com.taltevo.android.developer.ELog
import com.taltevo.android.events.app.ExitAppEvent
import com.taltevo.android.events.license.LicenseExpireEvent
import com.taltevo.android.push.PushPreferences
import com.taltevo.android.rest.namespace.GetNamespaceDetailRequest
import com.taltevo.android.rest.user.GetUserSystemInfoRequest
import com.taltevo.android.user.account.AccountInfoCompleteActivity
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.main.MainActivity
import com.taltevo.android.vendor.main.adapter.MainFragmentPagerAdapter
import com.taltevo.android.vendor.saas.mmkv.SaasMMKV
import com.taltevo.android.vendor.saas.rest.SaasGetDomainInfoRequest
import com.taltevo.android.vendor.saas.rest.SaasGetLogonInfoRequest
import com.taltevo.android.vendor.saas.rest.SaasGetPersonInfo
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.launchpadbase.LicenseNoticeStatus
import com.taltevo.rest.namespace.GetNamespaceDetailCommand
import com.taltevo.rest.user.SystemInfoCommand
import com.taltevo.rest.user.SystemInfoRestResponse
import com.taltevo.rest.user.user.GetLogonInfoCommand
import org.greenrobot.eventbus.EventBus

class SaasDataInitialFragment : BaseFragment() {
    private var REST_GET_DOMAIN_INFO = 0

    private lateinit var mViewBinding: LayoutLaunchpadLoadingBinding

    private val REST_GET_PERSON_INFO = 1
    private val REST_GET_NAMESPACE_DETAIL = 2
    private val REST_GET_USER_SYSTEM_INFO = 3
    private val REST_GET_LOGON_INFO = 5

    private val selectAddressForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onAddressOrCommunitySelected()
        } else {
            LogonHelper.offLine(activity)
            EventBus.getDefault().post(ExitAppEvent())
        }
    }

    private val selectCommunityForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getNamespaceDetail()
        } else {
            exitApp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mViewBinding = LayoutLaunchpadLoadingBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDomainInfo()
    }

    private fun init() {
        if (LogonHelper.isLoggedIn()) {
            getPersonInfo()
        } else {
            if (context == null) {
                ELog.d(
                    SaasDataInitialFragment::class.java.simpleName,
                    StringFog.decrypt(""),
                )
                onDataInitialFailed()
            } else {
                selectCommunityForResult.launch(
                    Intent(context, SaasCommunitySelectorActivity::class.java)
                )
            }
        }
    }

    /**
     * Called once the account info (nickname) is complete.
     */
    fun onAccountInfoComplete() {
        if (NamespaceMMKV.isAddressNamespaceIdValid()) {
            // An address namespace has already been chosen
            onAddressOrCommunitySelected()
        } else {
            val context = context
            if (context != null) {
                selectAddressForResult.launch(
                    Intent(context, SaasAddressSelectorActivity::class.java)
                )
            }
        }
    }

    fun onAddressOrCommunitySelected() {
        getLogonInfo()
    }

    private val restCallback =
        object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                val id = request?.id
                if (id == REST_GET_DOMAIN_INFO) {
                    init()
                } else if (id == REST_GET_PERSON_INFO) {
                    // Without a nickname the user must complete the account info first
                    val userInfo = UserInfoCache.getUserInfo()
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.nickName)) {
                        onAccountInfoComplete()
                    } else {
                        AccountInfoCompleteActivity.request(activity, 2000)
                    }
                } else if (id == REST_GET_LOGON_INFO) {
                    getNamespaceDetail()
                } else if (id == REST_GET_NAMESPACE_DETAIL) {
                    getUserSystemInfo()
                } else if (id == REST_GET_USER_SYSTEM_INFO) {
                    if (response == null) {
                        throw NullPointerException(StringFog.decrypt(""))
                    } else {
                        val systemInfoRestResponse = response as SystemInfoRestResponse
                        UserSystemInfoMMKV.saveUserSystemInfo(TaltevoApp.getContext(), systemInfoRestResponse.response)
                        if (systemInfoRestResponse.response != null) {
                            AppMMKV.mMMKV.encode(
                                StringFog.decrypt(""),
                                systemInfoRestResponse.response.contentServer
                            )
                            // Also stored for the network module
                            NetworkSdkPreferences.saveString(
                                TaltevoApp.getContext(),
                                StringFog.decrypt(""),
                                systemInfoRestResponse.response.contentServer,
                            )
                        }
                        // Check the license status
                        val response = systemInfoRestResponse.response
                        if (null != response && null != response.licenseNoticeStatus) {
                            if (response.licenseNoticeStatus == LicenseNoticeStatus.EXPIRED.code) {
                                EventBus.getDefault().postSticky(
                                    LicenseExpireEvent(
                                        response.expireDate,
                                    ),
                                )
                            }
                        }
                        if (UserSystemInfoMMKV.getConfigIndexCount(systemInfoRestResponse.response) <= 0
                            && MainFragmentPagerAdapter.getComboTypes().size <= 0
                        ) {
                            ToastManager.show(context, R.string.toast_empty_index)
                            onDataInitialFailed()
                        } else {
                            initializeDone()
                        }
                    }
                }
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                onDataInitialFailed()
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (state == RestRequestBase.RestState.QUIT) {
                    onDataInitialFailed()
                }
            }
        }

    private fun getDomainInfo() {
        executeRequest(
            SaasGetDomainInfoRequest(context).apply {
                id = REST_GET_DOMAIN_INFO
                setRestCallback(this@SaasDataInitialFragment.restCallback)
            }.call(),
        )
    }

    private fun getPersonInfo() {
        executeRequest(
            SaasGetPersonInfo(
                context,
                GetPersonInfoCommand().apply {
                    personId = SaasMMKV.getUid()
                },
            ).apply {
                id = REST_GET_PERSON_INFO
                setRestCallback(this@SaasDataInitialFragment.restCallback)
            }.call()
        )
    }

    private fun getLogonInfo() {
        executeRequest(
            SaasGetLogonInfoRequest(
                context,
                GetLogonInfoCommand().apply {
                    namespaceId = TaltevoApp.getBaseConfig().namespace
                },
            ).apply {
                id = REST_GET_LOGON_INFO
                setRestCallback(this@SaasDataInitialFragment.restCallback)
            }.call(),
        )
    }

    private fun getNamespaceDetail() {
        executeRequest(
            GetNamespaceDetailRequest(
                context,
                GetNamespaceDetailCommand().apply {
                    namespaceId = TaltevoApp.getBaseConfig().namespace
                },
            ).apply {
                id = REST_GET_NAMESPACE_DETAIL
                setRestCallback(this@SaasDataInitialFragment.restCallback)
            }.call(),
        )
    }

    private fun getUserSystemInfo() {
        executeRequest(
            GetUserSystemInfoRequest(
                context,
                SystemInfoCommand().apply {
                    deviceIdentifier = AppMMKV.getDeviceID(context)
                    namespaceId = TaltevoApp.getBaseConfig().namespace
                    pusherIdentify = PushPreferences.getPushIdentify()
                },
            ).apply {
                id = REST_GET_USER_SYSTEM_INFO
                setRestCallback(this@SaasDataInitialFragment.restCallback)
            }.call(),
        )
    }

    private fun initializeDone() {
        mViewBinding.progressbar.isVisible = false
        (activity as MainActivity?)?.onDataInitialDone()
    }

    private fun onDataInitialFailed() {
        AppMMKV.mMMKV.encode(StringFog.decrypt(""), true)
        context?.run {
            AlertDialog.Builder(this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.account_initial_failed)
                .setNegativeButton(
                    R.string.button_exit_to_logon
                ) { _: DialogInterface?, _: Int -> exitApp() }
                .setPositiveButton(
                    R.string.button_retry
                ) { _: DialogInterface?, _: Int -> getDomainInfo() }
                .setOnCancelListener { exitApp() }
                .create()
                .show()
        }
    }

    private fun exitApp() {
        LogonHelper.offLine(context)
        activity?.run {
            if (!isFinishing) {
                finish()
            }
        }
    }
}
