/*
 * Lists the namespace's active locales, lets the user filter them by name or alias, and applies
 * the chosen one across the app. onCreate builds the views, then requests the locale configs. The
 * response fills localeConfigDTOs, which gets a synthetic follow-system entry when more than one
 * locale exists, and copies it into configs, the list LanguageAdapter renders. Search handlers
 * rewrite configs in place and restore it from localeConfigDTOs when the text is cleared or
 * cancelled. The done button, enabled through the adapter's callback, saves the locale and its
 * source, updates language and user agent, then fetches system info before restarting at
 * LogonActivity.
 */
package com.taltevo.android.base.i18n

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog.decrypt
import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.app.mmkv.UserSystemInfoMMKV
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.I18nActivityLanguageBinding
import com.taltevo.android.developer.ELog
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.push.PushPreferences
import com.taltevo.android.rest.user.GetUserSystemInfoRequest
import com.taltevo.android.sdk.i18n.LanguageSource
import com.taltevo.android.sdk.i18n.LanguageUtils
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.LogonActivity
import com.taltevo.android.utils.AppManager
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.volley.VolleyTrigger
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.locale.LocaleConfigDTO
import com.taltevo.rest.namespace.GetNamespaceDetailCommand
import com.taltevo.rest.namespace.admin.GetNamespaceActiveLocaleConfigsRequest
import com.taltevo.rest.namespace.admin.NamespaceGetNamespaceActiveLocaleConfigsRestResponse
import com.taltevo.rest.user.SystemInfoCommand
import com.taltevo.rest.user.SystemInfoRestResponse
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import org.apache.commons.collections4.CollectionUtils
import java.util.Locale

class LanguageActivity : BaseFragmentActivity() {
    /**
     * The adapter holds this same instance, so it is only changed in place with clear and addAll
     * and never reassigned, and every change is followed by notifyDataSetChanged.
     */
    private val configs = ArrayList<LocaleConfigDTO>() // 用于网络拉取以及搜索结果集
    /**
     * Reassigned when the response arrives, and it includes the synthetic entry; it is the full
     * set that clearing or cancelling the search copies back into configs.
     */
    private var localeConfigDTOs = mutableListOf<LocaleConfigDTO>() // 用于保存刚刚拉取的网络结果集
    private lateinit var adapter: LanguageAdapter
    private lateinit var uiProgress: UiProgress
    private lateinit var binding: I18nActivityLanguageBinding

    companion object {
        @JvmStatic
        fun actionActivity(activity: Activity) {
            // Opens with a bottom-in animation that pairs with the bottom-out transition played in
            // finish.
            val intent = Intent(activity, LanguageActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = I18nActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        // All setup runs before the request is sent, because the response callback touches
        // adapter, binding and, through the search reset paths, uiProgress.
        setupTitleBar()
        setupSearchBar()
        setupUiProgress()
        setupRecyclerView()
        setupListAdapter()

        val commandDetail = GetNamespaceDetailCommand()
        commandDetail.namespaceId = TaltevoApp.getBaseConfig().namespace
        val requestDetail = GetNamespaceActiveLocaleConfigsRequest(this, commandDetail)
        requestDetail.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                if (response is NamespaceGetNamespaceActiveLocaleConfigsRestResponse) {
                    // A null payload becomes an empty list, which takes the else branch and hides
                    // the search bar.
                    localeConfigDTOs = response.response ?: mutableListOf()
                    if (CollectionUtils.isNotEmpty(localeConfigDTOs)) {
                        localeConfigDTOs.let {
                            // The follow-system entry is added only when there are two or more
                            // locales; with exactly one, the list is shown as returned.
                            if (it.size > 1) {
                                val configDTO = LocaleConfigDTO()
                                // The id of -1 marks this entry as follow-system; the done button
                                // checks for -1L to save the SYSTEM source instead of NETWORK.
                                configDTO.id = -1
                                configDTO.namespaceId = localeConfigDTOs[0].namespaceId
                                configDTO.name = decrypt("ssLwpfPhvcbUq9Lx")
                                configDTO.alias = decrypt("ssLwpfPhvcbUq9Lx")
                                Log.e(decrypt("LgEb"), LanguageUtils.getSystemLocale().toLanguageTag())
                                // The entry takes the device locale tag, rewritten with the same
                                // decrypted replacement, only if some active config has exactly
                                // that locale. Otherwise it falls back to the Locale.CHINA tag
                                // rewritten the same way.
                                if (it.firstOrNull { locale ->
                                        locale.locale ==
                                            LanguageUtils.getSystemLocale().toLanguageTag()
                                                .replace(decrypt("dw=="), decrypt("BQ=="))
                                    } != null) {
                                    configDTO.locale = LanguageUtils.getSystemLocale().toLanguageTag()
                                        .replace(decrypt("dw=="), decrypt("BQ=="))
                                } else { // 如果不满足以上条件，则取默认支持语言（中文）
                                    configDTO.locale =
                                        Locale.CHINA.toLanguageTag().replace(decrypt("dw=="), decrypt("BQ=="))
                                }
                                // Inserted at index 0, so the default selection index of 0 lands
                                // on it.
                                localeConfigDTOs.add(0, configDTO)
                            }
                        }
                        configs.addAll(localeConfigDTOs)
                        // The index stays 0 when no locale is saved or the source is SYSTEM.
                        // Example: three active locales give four rows; with a NETWORK source and
                        // a saved locale matching the third network locale, indexOfLast returns 3.
                        var index = 0
                        val locale = LanguageUtils.getAppLocaleLanguage()
                        ELog.e(decrypt("LAMZ"), locale)

                        // 判断是否跟随系统
                        val isSystemSource =
                                LanguageUtils.getLanguageSource() == LanguageSource.SYSTEM.code
                        if (!locale.isNullOrEmpty() && (!isSystemSource)) {
                            // The synthetic entry at index 0 can carry the same locale as a real
                            // entry; searching from the end picks the real entry instead.
                            index = configs.indexOfLast { it.locale == locale }
                        }
                        adapter.apply {
                            // Both positions start from the same index.
                            this.selectedPosition = index
                            this.originSelectedPosition = index
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.searchBar.root.visibility = View.GONE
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
        executeRequest(requestDetail.call())
    }

    private fun setupTitleBar() {
        binding.titleBar.tvNavigator.onClick {
            finish()
        }
        binding.titleBar.tvTitle.setText(R.string.language_settings)
        // Stays disabled until the adapter callback reports a checked row.
        binding.titleBar.btnDone.isEnabled = false
        binding.titleBar.btnDone.isClickable = false
        binding.titleBar.btnDone.onClick {
            // The adapter keeps the selected entry itself, which a search since may have hidden.
            val config = adapter.selected!!
            LanguageUtils.saveAppLocaleLanguage(config.locale)
            // Only the synthetic entry carries id -1, so choosing it records SYSTEM and any other
            // row records NETWORK.
            if (config.id != null && config.id == -1L) {
                LanguageUtils.saveLanguageSource(LanguageSource.SYSTEM.code)
            } else {
                LanguageUtils.saveLanguageSource(LanguageSource.NETWORK.code)
            }

            // The stored locale string is split on a decrypted separator into language and country
            // parts.
            val split = config.locale.split(decrypt("BQ=="))
            val locale = Locale(split[0], split[1]) // split[0] は言語（例 “ja“）, split[1] は国（例 “JP"）
            LanguageUtils.updateLanguage(this@LanguageActivity, locale)
            // Recomputed after updateLanguage, so the user agent sent with later requests,
            // including the system-info call below, reflects the new language.
            VolleyTrigger.setUserAgent(
                StaticUtils.getUserAgent()
            ) // 重要改变网络请求时多语言信息（UserAgent中）
            // Navigation away happens in this request's callbacks, not here.
            getUserSystemInfo()
        }
    }

    private fun getUserSystemInfo() {
        val command = SystemInfoCommand()
        val baseConfig = TaltevoApp.getBaseConfig()
        command.namespaceId = baseConfig.namespace
        command.deviceIdentifier = AppMMKV.getDeviceID(this)
        command.pusherIdentify = PushPreferences.getPushIdentify()
        val request = GetUserSystemInfoRequest(this, command)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                // Progress is shown only for the RUNNING state; both completion paths hide it.
                if (state == RestRequestBase.RestState.RUNNING) showProgress()
            }

            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                if (response != null && response is SystemInfoRestResponse) {
                    val baseRestResponse = response as SystemInfoRestResponse
                    val code = baseRestResponse.errorCode
                    // System info is stored only when errorCode is 200; other codes still continue
                    // to the logon restart.
                    if (code != null && code == 200) { // success
                        UserSystemInfoMMKV.saveUserSystemInfo(
                            this@LanguageActivity,
                            baseRestResponse.response
                        )
                    }
                }
                hideProgress()
                // Both completion and error open LogonActivity and then finish every activity, so
                // the app carries on from a fresh logon screen.
                LogonActivity.actionActivity(this@LanguageActivity)
                AppManager.finishAllActivity()
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                hideProgress()
                LogonActivity.actionActivity(this@LanguageActivity)
                AppManager.finishAllActivity()
                return false
            }
        }
        executeRequest(request.call())
    }

    private fun setupSearchBar() {
        // Cancel stays hidden until a touch on the search field reveals it.
        binding.searchBar.btnCancel.visibility = View.GONE
        binding.searchBar.btnCancel.onClick {
            // Cancel restores the full list, hides the keyboard, moves focus to the search bar
            // root and makes the field non-focusable again, so the next tap goes back through the
            // touch listener.
            configs.clear()
            configs.addAll(localeConfigDTOs)
            adapter.notifyDataSetChanged()
            uiProgress.loadingSuccess()
            QMUIKeyboardHelper.hideKeyboard(binding.searchBar.etSearchPlate)
            binding.searchBar.root.requestFocus()
            binding.searchBar.etSearchPlate.isFocusable = false
            binding.searchBar.etSearchPlate.isFocusableInTouchMode = false
            binding.searchBar.btnCancel.visibility = View.GONE
        }
        // On ACTION_DOWN the field becomes focusable, takes focus, shows the keyboard and reveals
        // cancel. The event is consumed, so later touch actions return false.
        binding.searchBar.etSearchPlate.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.searchBar.etSearchPlate.isFocusable = true
                binding.searchBar.etSearchPlate.isFocusableInTouchMode = true
                binding.searchBar.etSearchPlate.requestFocus()
                QMUIKeyboardHelper.showKeyboard(binding.searchBar.etSearchPlate, true)
                binding.searchBar.btnCancel.visibility = View.VISIBLE
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
        binding.searchBar.etSearchPlate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text restores the full set and clears any empty-state view.
                if (s.isNullOrEmpty()) {
                    configs.clear()
                    configs.addAll(localeConfigDTOs)
                    adapter.notifyDataSetChanged()
                    uiProgress.loadingSuccess()
                    return
                }
                // Filtering reads configs, so the result is built before configs is cleared.
                // Matching is a case-insensitive substring test on name or alias, run against
                // whatever configs holds at that moment.
                val filtered = configs.filter {
                    it.name.contains(s, true) || it.alias.contains(s, true)
                }
                configs.clear()
                configs.addAll(filtered)
                adapter.notifyDataSetChanged()
                // No matches show the empty state, with search_empty_tip formatted with the typed
                // text.
                if (filtered.isEmpty()) {
                    uiProgress.loadingSuccessButEmpty(
                        0,
                        getString(R.string.no_result), getString(R.string.search_empty_tip, s), null
                    )
                } else {
                    uiProgress.loadingSuccess()
                }
            }
        })
        // Only IME_ACTION_SEARCH is handled. The keyword is trimmed, a blank keyword shows the
        // search_hint toast and returns false, and any other action falls through unhandled.
        binding.searchBar.etSearchPlate.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                QMUIKeyboardHelper.hideKeyboard(binding.searchBar.etSearchPlate)
                val keyword = binding.searchBar.etSearchPlate.text.toString().trim()
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(this, R.string.search_hint)
                    return@setOnEditorActionListener false
                }
                val filtered = configs.filter {
                    it.name.contains(keyword, true) || it.alias.contains(keyword, true)
                }
                configs.clear()
                configs.addAll(filtered)
                adapter.notifyDataSetChanged()
                if (filtered.isEmpty()) {
                    uiProgress.loadingSuccessButEmpty(
                        0, getString(R.string.no_result), getString(
                            R.string.search_empty_tip,
                            keyword
                        ), null
                    )
                } else {
                    uiProgress.loadingSuccess()
                }
                // Returning true marks the search action as handled.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setupUiProgress() {
        // All three callbacks are empty, so the empty, error and blocked states offer no follow-up
        // action here.
        val progress = UiProgress(this, object : UiProgress.Callback {
            override fun todoAfterEmpty() {
            }

            override fun todoAfterError() {
            }

            override fun todoAfterNetworkBlocked() {
            }
        })
        // The progress view is attached over the recycler inside contentContainer, with a larger
        // title and custom colors for the empty-result message.
        uiProgress = progress.attach(binding.contentContainer, binding.recyclerView).apply {
            setTitleTextSize(25f)
            setTitleTextColor(ContextCompat.getColor(this@LanguageActivity, R.color.sdk_color_black_light))
            setDescTextColor(ContextCompat.getColor(this@LanguageActivity, R.color.sdk_color_106))
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.layer_list_divider_with_margin_xl_c107
                        )!!
                    )
                }
            )
            // Size changes come only from item changes, so fixed size is declared.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupListAdapter() {
        // The adapter gets the shared configs list and an initial selection of 0. Its callback
        // passes an unchecked flag that enables or disables the done button.
        adapter = LanguageAdapter(configs, 0) { unchecked ->
            if (!unchecked) {
                binding.titleBar.btnDone.isEnabled = true
                binding.titleBar.btnDone.isClickable = true
            } else {
                binding.titleBar.btnDone.isEnabled = false
                binding.titleBar.btnDone.isClickable = false
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * The close animation is applied after super.finish, mirroring the bottom-in entry from
     * actionActivity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out)
    }
}
