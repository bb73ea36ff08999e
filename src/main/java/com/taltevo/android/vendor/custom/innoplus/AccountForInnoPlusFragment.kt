package com.taltevo.android.vendor.custom.innoplus

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.taltevo.android.R
import com.taltevo.android.access.Access
import com.taltevo.android.access.AccessController
import com.taltevo.android.app.ContextHelper
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.cache.observer.ChangeNotifier
import com.taltevo.android.cache.provider.CacheProvider
import com.taltevo.android.databinding.FragmentAccountForInnoplusBinding
import com.taltevo.android.developer.ELog
import com.taltevo.android.events.app.UserSystemInfoChangedEvent
import com.taltevo.android.modual.address.AddressOpenHelper
import com.taltevo.android.modual.address.standard.AddressHelper
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.router.Route
import com.taltevo.android.router.Router
import com.taltevo.android.sdk.glide.GlideApp
import com.taltevo.android.services.DataSync
import com.taltevo.android.support.wechat.WeChatHelper
import com.taltevo.android.user.UpdateUserCacheEvent
import com.taltevo.android.user.profile.MyProfileEditorActivity
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.UrlUtils
import com.taltevo.android.vendor.custom.innoplus.rest.GetUserTreasureForRuiAnRequest
import com.taltevo.android.vendor.main.MainActivity
import com.taltevo.android.vendor.main.fragment.SettingsFragment
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.flow.FlowCaseLocationType
import com.taltevo.rest.user.GetUserTreasureForRuiAnResponse
import com.taltevo.rest.user.GetUserTreasureForRuiAnRestResponse
import com.qmuiteam.qmui.kotlin.dimen
import com.qmuiteam.qmui.kotlin.onClick

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountForInnoPlusFragment : BaseFragment(), ChangeNotifier.ContentListener, AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener {

    private var _binding: FragmentAccountForInnoplusBinding? = null

    private val binding get() = _binding!!

    private var notifier: ChangeNotifier? = null

    private var resp: GetUserTreasureForRuiAnResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountForInnoplusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(
            0,
            if (activity is MainActivity) DensityUtils.getStatusBarHeight(
                requireActivity()
            ) else 0, 0, 0
        )
        DataSync.startService(context, 2)
        AddressHelper.addAddressListener(this)
        CommunityHelper.addOnCommunityChangedListener(this)
        setTitle(R.string.personal_center)
        view.setPadding(0, DensityUtils.getStatusBarHeight(activity), 0, 0)

        // 积分+优惠券+会员信息
        executeRequest(GetUserTreasureForRuiAnRequest(context).apply {
            restCallback = object : RestCallback {
                override fun onRestComplete(
                    request: RestRequestBase,
                    response: RestResponseBase
                ): Boolean {
                    if (response is GetUserTreasureForRuiAnRestResponse) {
                        response.response?.let { gsp ->
                            if (_binding != null) {
                                resp = gsp
                                binding.tvIntegral.text =
                                    resp?.point?.toString() ?: StringFog.decrypt("")
                                binding.tvCoupon.text =
                                    resp?.coupon?.toString() ?: StringFog.decrypt("")
                                val userInfo = UserInfoCache.getUserInfo()
                                if (LogonHelper.isLoggedIn() && userInfo != null) {
                                    val accountLevel = AccountLevel.fromLevel(
                                        resp?.vipLevelText ?: AccountLevel.SILVER.name
                                    )
                                    ELog.e(
                                        StringFog.decrypt(""),
                                        StringFog.decrypt("") + accountLevel
                                    )
                                    binding.layoutAccountLevel.background.level =
                                        accountLevel.code
                                    binding.tvMemberLevel.text = accountLevel.description
                                    binding.tvMemberLevel.background.level = accountLevel.code
                                    binding.layoutMemberLevelUpgrade.background.level =
                                        accountLevel.code
                                    if (accountLevel.code != AccountLevel.SILVER.code) {
                                        binding.tvAccount.setTextColor(Color.WHITE)
                                        binding.tvMemberLevel.setTextColor(Color.WHITE)
                                        binding.tvMemberLevelUpgrade.setTextColor(Color.WHITE)
                                        binding.tvMemberLevelUpgrade.setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.innoplus_ic_account_level_upgrade_light,
                                            0,
                                            0,
                                            0
                                        )
                                    }
                                    binding.tvMemberLevel.isVisible = true
                                    if (accountLevel.code == AccountLevel.PLATINUM.code) {
                                        binding.layoutMemberLevelUpgrade.isVisible = false
                                    } else {
                                        binding.layoutMemberLevelUpgrade.isVisible = true
                                    }
                                } else {
                                    binding.tvMemberLevel.isVisible = false
                                    binding.layoutMemberLevelUpgrade.isVisible = false
                                }
                            }
                        }
                    }
                    return true
                }

                override fun onRestStateChanged(
                    request: RestRequestBase?,
                    requestState: RestRequestBase.RestState?
                ) {

                }

                override fun onRestError(
                    request: RestRequestBase?,
                    errCode: Int,
                    errDesc: String?
                ): Boolean {
                    return false
                }
            }
        }.call())

        // 用户信息
        setupUserInfo()
        binding.layoutUserInfo.onClick {
            // 检查用户是否进行了实名认证
            if (!AccessController.verify(activity, Access.AUTH)) {
                return@onClick
            }

            // 用户信息
            MyProfileEditorActivity.actionActivity(activity)
        }
        binding.tvCompanyInfo.onClick {
            AddressOpenHelper.actionActivity(activity, "")
        }

        // 会员信息
        binding.layoutMember.onClick {
            // 跳转小程序
            if (resp != null && !resp?.vipWxPath.isNullOrEmpty()) {
                launchMiniProgram(resp?.vipWxPath ?: "")
            }
        }

        // 积分
        binding.layoutIntegral.onClick {
            // 跳转小程序
            if (resp != null && !resp?.pointWxPath.isNullOrEmpty()) {
                launchMiniProgram(resp?.pointWxPath ?: "")
            }
        }

        // 优惠券
        binding.layoutCoupon.onClick {
            // 跳转H5
            if (resp != null && !resp?.couponUrl.isNullOrEmpty()) {
                redirectUrl(
                    resp?.couponUrl ?: "",
                    getString(R.string.account_coupons)
                )
            }
        }

        // 兑换积分
        binding.layoutRedeemPoints.onClick {
            // 跳转小程序
            if (resp != null && !resp?.pointExchangeWxPath.isNullOrEmpty()) {
                launchMiniProgram(resp?.pointExchangeWxPath ?: "")
            }
        }

        // 我的申请
        binding.layoutMyApply.onClick {
            // 检查用户是否进行了实名认证
            if (!AccessController.verify(
                    activity,
                    arrayOf(Access.AUTH)
                )
            ) {
                return@onClick
            }

            Router.open(
                Route.Builder(activity)
                    .path(StringFog.decrypt(""))
                    .withParam(StringFog.decrypt(""), 0L)
                    .withParam(
                        StringFog.decrypt(""),
                        FlowCaseLocationType.PERSONAL_CENTER.code
                    )
                    .withParam(
                        StringFog.decrypt(""),
                        getString(R.string.account_my_applications)
                    )
                    .build()
            )
        }

        // 我的帖子
        binding.layoutMyPost.onClick {
            // 检查用户是否进行了实名认证
            if (!AccessController.verify(activity, Access.AUTH)) {
                return@onClick
            }

            Router.open(
                Route.Builder(activity)
                    .path(StringFog.decrypt(""))
                    .withParam(
                        StringFog.decrypt(""),
                        getString(R.string.account_my_posts)
                    )
                    .build()
            )
        }

        // 我的收藏
        binding.layoutMyFavourites.onClick {
            // 检查用户是否进行了实名认证
            if (!AccessController.verify(activity, Access.AUTH)) {
                return@onClick
            }

            Router.open(
                Route.Builder(activity)
                    .path(StringFog.decrypt(""))
                    .withParam(
                        StringFog.decrypt(""),
                        getString(R.string.account_my_favourites)
                    )
                    .build()
            )
        }

        // 意见反馈
        binding.layoutFeedback.onClick {
            // 跳转H5
            if (resp != null && !resp?.suggestionFeedbackUrl.isNullOrEmpty()) {
                redirectUrl(
                    resp?.suggestionFeedbackUrl ?: "",
                    getString(R.string.account_feedback)
                )
            }
        }

        // 系统设置
        binding.layoutSettings.onClick {
            SettingsFragment.actionActivity(
                activity,
                getString(R.string.account_settings)
            )
        }
    }

    private fun setupUserInfo() {
        val userInfo = UserInfoCache.getUserInfo()
        if (LogonHelper.isLoggedIn() && userInfo != null) {
            GlideApp.with(this).load(userInfo.avatarUrl)
                .override(dimen(R.dimen.avatar_dash_board))
                .circleCrop()
                .placeholder(R.drawable.innoplus_ic_default_avatar).into(binding.ivAvatar)
            binding.tvNickName.text = userInfo.nickName ?: ""
            var company = AddressHelper.getCurrent()?.displayName ?: ""
            if (userInfo.occupation.isNullOrEmpty().not()) {
                company =
                    if (company.isEmpty()) userInfo.occupation else company + "/" + userInfo.occupation
            }
            binding.tvCompanyInfo.text = company
            if (!AccessController.verify(activity, Access.AUTH)) {
                binding.tvCompanyInfo.setText(R.string.account_verify)
            }
            if (company.isEmpty()) {
                binding.tvCompanyInfo.setText(R.string.account_verify)
            }
            binding.tvCompanyInfo.isVisible = true
        } else {
            binding.ivAvatar.setImageResource(R.drawable.innoplus_ic_default_avatar)
            binding.tvNickName.text = getString(R.string.account_login)
            binding.tvCompanyInfo.isVisible = false
        }
    }

    /**
     * 跳转H5
     */
    private fun redirectUrl(url: String, title: String) {
        val params = ContextHelper.getAppContextUrlParams()
        UrlHandler.redirect(
            context,
            bundleOf(
                StringFog.decrypt("") to UrlUtils.appendParameters(
                    url, params
                ), StringFog.decrypt("") to title
            )
        )
    }

    /**
     * 唤醒小程序
     */
    private fun launchMiniProgram(wxPath: String) {
        val uri = Uri.parse(wxPath)
        val appId = uri.getQueryParameter(StringFog.decrypt(""))
        val path = uri.getQueryParameter(StringFog.decrypt(""))
        if (!appId.isNullOrEmpty() && !path.isNullOrEmpty()) {
            WeChatHelper.launchMiniProgram(appId, path, 0)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserCacheEvent(event: UpdateUserCacheEvent?) {
        event ?: return
        if (activity?.isFinishing == false && _binding != null) {
            setupUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSystemInfoChanged(event: UserSystemInfoChangedEvent?) {
        event ?: return
        if (activity?.isFinishing == false && _binding != null) {
            setupUserInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notifier?.unregister()
        notifier = null
        AddressHelper.removeAddressListener(this)
        CommunityHelper.removeOnCommunityChangedListener(this)
        _binding = null
    }

    override fun onContentDirty(uri: Uri?) {
        if (activity?.isFinishing == false && _binding != null) {
            if (CacheProvider.CacheUri.ADDRESS == uri) {
                setupUserInfo()
            }
        }
    }

    override fun onAddressChanged() {
        if (activity?.isFinishing == false && _binding != null) {
            setupUserInfo()
        }
    }

    override fun onCommunityChanged() {
        if (activity?.isFinishing == false && _binding != null) {
            setupUserInfo()
        }
    }

}
