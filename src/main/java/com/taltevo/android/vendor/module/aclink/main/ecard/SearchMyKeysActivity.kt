/*
 * Runs a key search screen: the user types a keyword, the matching user keys load page by page
 * into a list, and each row can open its door remotely or over Bluetooth, or reveal its password
 * after an SMS code check. A submitted search goes through loadData into EcardViewModel, and the
 * keys and fail observers fill the adapter and switch UiProgress states. Button presses hand work
 * to RemoteOpenViewModel, BluetoothOpenViewModel or VerifyCodeViewModel, whose observers report
 * back. Those observers, updateButton and the password helpers all find their row through
 * binding.recyclerView.tag, so a row's position must be stored there before the matching view
 * model is called.
 */
package com.taltevo.android.vendor.module.aclink.main.ecard

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.taltevo.aclink.rest.aclink.key.ListUserKeysCommand
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.SendVerifyCodeResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitButton
import com.taltevo.android.sdk.widget.countdownview.CustomCountDownTimer
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.utils.text.SpanUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkRemoteActivitySearchBinding
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.android.vendor.module.aclink.main.ecard.adapter.MyKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.BluetoothOpenViewModel
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.EcardViewModel
import com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel.RemoteOpenViewModel
import com.taltevo.android.vendor.module.aclink.main.password.dialog.OnBackListener
import com.taltevo.android.vendor.module.aclink.main.password.dialog.VerifyCodeInputNumberDialog
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.VerifyCodeViewModel
import com.taltevo.android.vendor.module.aclink.util.event.EventObserver
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import timber.log.Timber

/**
 * Implements UiProgress.Callback so the progress overlay can call back into this screen; the three
 * callbacks at the end of the class do nothing.
 */
class SearchMyKeysActivity : BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var binding: AclinkRemoteActivitySearchBinding
    /**
     * Last trimmed query submitted from the search box, null until the first search; load-more
     * reads it so later pages use the same filter.
     */
    private var keyword: String? = null

    private val viewModel: EcardViewModel by viewModels()
    private val remoteOpenViewModel: RemoteOpenViewModel by viewModels()
    private val btOpenViewModel: BluetoothOpenViewModel by viewModels()
    private val codeViewModel: VerifyCodeViewModel by viewModels()

    /**
     * Assigned only by showVerifyCodeDialog; the countdown timer, the check-result observer and
     * dismissMsgDialog all read it, so they must not run before that dialog has been built.
     */
    private lateinit var dialog: VerifyCodeInputNumberDialog
    /**
     * Filled from the first three characters of the phone number and its characters from index 7
     * on, passed through an encoded format string.
     */
    private lateinit var secretPhone: String

    /**
     * One flag for the whole list, not one per row. If row 0 is revealed and row 2's toggle is
     * tapped next, the flag is already true, so row 2 takes the hide branch.
     */
    private var isDisplay = false
    /**
     * A single command object is reused for first-page and load-more requests; keyword and
     * pageAnchor are changed in place before each setCommand call, and namespaceId is set only
     * once.
     */
    private val command = ListUserKeysCommand().apply {
        namespaceId = TaltevoApp.getBaseConfig().namespace
    }
    /**
     * Nullable, so every read and write goes through ?. and is skipped when it is null; in that
     * case the decodeBool check in togglePassword yields null, not true, and the verify dialog is
     * shown.
     */
    private val kv: MMKV? = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))
    private lateinit var adapter: MyKeyAdapter
    private lateinit var uiProgress: UiProgress

    /**
     * The setup order matters: uiProgress and the adapter must exist before the observers below
     * can fire, and setupRecyclerView installs the adapter built by setupListAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkRemoteActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .statusBarDarkFont(true)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // toolbar
        setupSearchBar()

        // ui progress
        setupUiProgress()

        // refresh layout
        setupRefreshLayout()

        // adapter
        setupListAdapter()

        // recycler view
        setupRecyclerView()

        // key
        viewModel.keys.observe(this, EventObserver { keys ->
            binding.smartRefreshLayout.finishRefresh()
            // A non-null next anchor means more pages exist, so load-more stays available; a null
            // one marks the list as complete.
            if (viewModel.nextPageAnchor_2 != null) {
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            // A null anchor in the view model is treated as the first page, which replaces the
            // whole list; any other page is appended. An empty first page shows the hint built
            // from the view model's keyword.
            if (viewModel.pageAnchor == null) {
                adapter.setNewInstance(keys)
                if (adapter.itemCount == 0) {
                    uiProgress.loadingSuccessButEmpty(getString(R.string.aclink_search_keys_empty_hint, viewModel.keyword))
                } else {
                    uiProgress.loadingSuccess()
                }
            } else {
                // An empty later page appends nothing, so the rows already shown stay as they are.
                if (keys.isNotEmpty()) {
                    adapter.addData(keys)
                }
            }
        })

        // An error replaces the screen only when the list is empty: -1 shows no network, -3
        // network blocked, any other code a generic error. With rows present, load-more is marked
        // failed and the list stays visible.
        viewModel.fail.observe(this, EventObserver {
            binding.smartRefreshLayout.finishRefresh()
            when (it) {
                -1 -> {
                    if (adapter.itemCount == 0) {
                        uiProgress.networkNo()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore(false)
                        uiProgress.loadingSuccess()
                    }
                }
                -3 -> {
                    if (adapter.itemCount == 0) {
                        uiProgress.networkblocked()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore(false)
                        uiProgress.loadingSuccess()
                    }
                }
                // Code 200 changes nothing beyond the finishRefresh call above.
                200 -> {
                }
                else -> {
                    if (adapter.itemCount == 0) {
                        uiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        binding.smartRefreshLayout.finishLoadMore(false)
                        uiProgress.loadingSuccess()
                    }
                }
            }
        })
        setupPwdViewModel()
    }

    private fun setupSearchBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            hideSoftInputFromWindow()
            finish()
        }

        // Apply a white color
        val plate = binding.searchView.findViewById<View>(R.id.search_plate)
        // The MULTIPLY filter with white tints the search plate's background drawable.
        plate.background.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

        // Expands the search view, shows the hint and takes focus, so the screen opens ready for
        // typing.
        binding.searchView.onActionViewExpanded()
        binding.searchView.isIconified = false
        binding.searchView.queryHint = getString(R.string.aclink_monitor_search_key_hint)
        binding.searchView.requestFocus()

        val complete = binding.searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        complete.imeOptions = EditorInfo.IME_ACTION_SEARCH
        if (!Utils.isNullString(keyword)) {
            complete.setText(keyword)
            complete.setSelection(keyword?.length ?: 0)
        }
        // Only the IME search action is handled. The listener returns true when a search starts
        // and false otherwise, so other actions keep their default handling.
        complete.setOnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // hide the soft keyboard
                val inputMethodManager = ContextCompat.getSystemService(this, InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(textView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                // load data
                val text = complete.text.toString()
                // The text is trimmed first, so an input of three spaces becomes "" and gets a
                // toast with no request.
                keyword = text.trim()
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(this, R.string.aclink_search_open_door_hint)
                    return@setOnEditorActionListener false
                }

                // keyword was just checked as non-empty, so the !! holds here.
                loadData(keyword!!)
                return@setOnEditorActionListener true
            }
            false
        }
        // Cancel finishes the screen without the explicit keyboard hide that the toolbar
        // navigation does first.
        binding.btnCancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                finish()
            }
        })
    }

    private fun setupUiProgress() {
        // Attaches the overlay to rootContainer around smartRefreshLayout, with this activity
        // passed as the callback.
        uiProgress = UiProgress(this, this).attach(binding.rootContainer as ViewGroup, binding.smartRefreshLayout)
    }

    private fun setupRefreshLayout() {
        // Nothing is requested when there is no next anchor. A null keyword is sent as "".
        binding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (viewModel.nextPageAnchor_2 != null) {
                command.keyword = if (keyword == null) "" else keyword
                command.pageAnchor = viewModel.nextPageAnchor_2
                viewModel.setCommand(command)
            }
        }
    }

    private fun setupListAdapter() {
        // Starts empty; the keys observer fills it.
        adapter = MyKeyAdapter(ArrayList())
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val userKeyDTO = adapter.getItemOrNull(position) as? UserKeyDTO ?: return@setOnItemClickListener
            // Rows whose key has no id are ignored, both here and for child clicks.
            if (userKeyDTO.id == null) {
                return@setOnItemClickListener
            }
            MyKeyDetailActivity.actionActivity(this, userKeyDTO, position)
        }
        // Only these child ids are routed to the child click listener below.
        adapter.addChildClickViewIds(
            R.id.btn_remote_open,
            R.id.btn_bt_open,
            R.id.btn_open,
            R.id.iv_toggle_pwd
        )
        adapter.setOnItemChildClickListener(OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val userKeyDTO = adapter.getItemOrNull(position) as? UserKeyDTO ?: return@OnItemChildClickListener
            if (userKeyDTO.id == null) {
                return@OnItemChildClickListener
            }
            when (view.id) {
                R.id.btn_remote_open -> {
                    val btn = view as? SubmitButton ?: return@OnItemChildClickListener
                    // Puts the pressed button in state 2; updateButton puts it back to 1 once a
                    // result or error arrives.
                    btn.updateState(2)
                    // Stores the row for the observers that report later. A second press
                    // overwrites it, so only the most recent row is tracked.
                    binding.recyclerView.tag = position

                    // id was checked non-null above. The observer is registered right after the
                    // request is started.
                    remoteOpenViewModel.remoteOpen(userKeyDTO.id!!)
                    setupRemoteOpenViewModel()
                }
                R.id.btn_bt_open -> {
                    val btn = view as? SubmitButton
                    if (btn !== null) {
                        btn.updateState(2)
                        binding.recyclerView.tag = position

                        btOpenViewModel.checkBluetoothStatus(true)
                        setupBtOpenViewModel()
                    }
                }
                R.id.btn_open -> {
                    val mode = userKeyDTO.mode
                    val btn = view as? SubmitButton ?: return@OnItemChildClickListener
                    btn.updateState(2)
                    binding.recyclerView.tag = position
                    // When both modes are flagged, remote opening is chosen over Bluetooth.
                    if (mode.remote == TrueOrFalseFlag.TRUE.code) {
                        remoteOpenViewModel.remoteOpen(userKeyDTO.id!!)
                        setupRemoteOpenViewModel()
                    } else if (mode.bt == TrueOrFalseFlag.TRUE.code) {
                        btOpenViewModel.checkBluetoothStatus(true)

                        setupBtOpenViewModel()
                    }
                }
                R.id.iv_toggle_pwd -> {
                    // Stores the row so showPassword and hidePassword can find its views.
                    binding.recyclerView.tag = position
                    togglePassword(userKeyDTO)
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // The !! throws if the divider drawable cannot be loaded.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.aclink_divider_transparent_large)!!
                )
            }
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // ACTION_DOWN hides the keyboard. Returning false leaves scrolling and clicks to the list.
        binding.recyclerView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val inputMethodManager = ContextCompat.getSystemService(this, InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            false
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Bluetooth opening runs as a chain: status 1 passes the tagged row's key to the view model, a
     * devices event follows, the device whose authId equals the key id is opened, and btOpenResult
     * reports the outcome.
     */
    private fun setupBtOpenViewModel() {
        btOpenViewModel.checkBluetoothStatus.observe(this, EventObserver {
            Timber.i(it.toString())
            when (it) {
                -3 -> {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.aclink_dialog_title_hint)
                        .setMessage(R.string.aclink_bluetooth_request_location_msg)
                        .setPositiveButton(R.string.confirm) { _: DialogInterface?, _: Int ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Request code 1 is the one onRequestPermissionsResult handles.
                                // Below API 23 the button only closes the dialog.
                                requestPermissions(PermissionUtils.PERMISSION_LOCATION, 1)
                            }
                        }
                        .create()
                        .show()
                }
                -2 -> {
                    showWarningTopTip(R.string.aclink_bluetooth_turn_on_tips)
                    updateButton()
                }
                -1 -> {
                    showWarningTopTip(R.string.aclink_bluetooth_error_not_support)
                    updateButton()
                }
                1 -> {
                    // Silently stops if the tag is missing or the row no longer exists in the
                    // adapter.
                    val position = binding.recyclerView.tag as? Int ?: return@EventObserver
                    val userKeyDTO = adapter.getItemOrNull(position) ?: return@EventObserver
                    btOpenViewModel.setUserKeyDTO(userKeyDTO)
                }
            }
        })
        btOpenViewModel.devices.observe(this, EventObserver {
            val position = binding.recyclerView.tag as? Int ?: return@EventObserver
            val userKeyDTO = adapter.getItemOrNull(position) ?: return@EventObserver
            // Picks the first scanned device whose authId matches the key id; with no match a tip
            // is shown and the buttons are reset.
            val lockDevice = it.firstOrNull { device -> device.authId == userKeyDTO.id }
            if (lockDevice == null) {
                showWarningTopTip(R.string.aclink_bluetooth_nearby_not_found_tips)
                updateButton()
                return@EventObserver
            }
            btOpenViewModel.openDoor(lockDevice)
        })
        btOpenViewModel.btOpenResult.observe(this, EventObserver {
            // fromCode can give null here, as the ?. calls below show; a null result skips the tip
            // and only resets the buttons.
            val openDoorResult = OpenDoorResult.fromCode(it)
            when (openDoorResult) {
                OpenDoorResult.SUCCESS, OpenDoorResult.SUCCESS2 -> {
                    hideProgress()
                    showTopTip(openDoorResult.result)
                    updateButton()
                    // A fresh MediaPlayer is created for each successful opening to play the door
                    // sound once.
                    val mp = MediaPlayer.create(this, R.raw.zl_opendoor)
                    mp.setLooping(false)
                    mp.start()
                }
                else -> {
                    hideProgress()
                    if (!openDoorResult?.result.isNullOrEmpty()) {
                        showWarningTopTip(openDoorResult?.result)
                    }
                    updateButton()
                }
            }
        })
    }

    private fun setupRemoteOpenViewModel() {
        // Buttons are reset before the outcome is shown. On failure a tip appears only for the
        // Glide HttpException type; -1 and -3 show its message as is, other codes fall back to a
        // generic string when the message is null.
        remoteOpenViewModel.remoteOpenResult.observe(this, EventObserver {
            updateButton()
            if (it.isSuccess) {
                showTopTip(R.string.aclink_remote_open_success)
            } else {
                it.exceptionOrNull()?.let { e ->
                    if (e is HttpException) {
                        when(e.statusCode) {
                            -1,
                            -3 -> showWarningTopTip(e.message)
                            else -> {
                                e.message.let { result ->
                                    showWarningTopTip(result ?: getString(R.string.load_data_error_2))
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setupPwdViewModel() {
        // A response counts as success only when code parses to 1; a null code or any other value
        // shows the server message, or a fallback string when msg is null.
        codeViewModel.result.observe(this) { dto: SendVerifyCodeResponse? ->
            if (dto != null) {
                Timber.i(dto.toString())
                if (dto.code == null || dto.code!!.toInt() != 1) {
                    val message = if (dto.msg != null) dto.msg!! else getString(R.string.aclink_send_fail)
                    showWarningTopTip(message)
                }
            }
        }

        codeViewModel.checkResult.observe(this) { dto: CheckVerifyCodeResponse? ->
            if (dto != null) {
                Timber.i(dto.toString())
                // On failure the dialog goes back to state 0 and stays open for another try. On
                // success it closes, the flag is stored, and the tagged row's password is shown.
                if (dto.code == null || dto.code!!.toInt() != 1) {
                    val message = if (dto.msg != null) dto.msg!! else getString(R.string.aclink_check_fail)
                    showWarningTopTip(message)
                    dialog.updateState(0)
                } else {
                    dismissMsgDialog()
                    // Writes the same encoded key that togglePassword reads, so later toggles skip
                    // the SMS check.
                    kv?.encode(StringFog.decrypt("LBAdJQ8HPxE="), true)
                    val position = binding.recyclerView.tag as? Int ?: return@observe
                    val userKeyDTO = adapter.getItemOrNull(position) ?: return@observe
                    showPassword(userKeyDTO.mode.pwdInfo.newPwd)
                }
            }
        }
    }

    /**
     * Keys whose supportTempAuth is null or FALSE need the SMS check unless it has already passed;
     * other keys reveal at once. isDisplay flips before the dialog's outcome is known, so the next
     * tap hides whatever the dialog did.
     */
    private fun togglePassword(dto: UserKeyDTO) {
        if (!isDisplay) {
            isDisplay = true
            if (dto.supportTempAuth == null || dto.supportTempAuth == TrueOrFalseFlag.FALSE.code) {
                if (kv?.decodeBool(StringFog.decrypt("LBAdJQ8HPxE="), false) == true) {
                    showPassword(dto.mode.pwdInfo.newPwd)
                } else {
                    showVerifyCodeDialog()
                }
            } else {
                showPassword(dto.mode.pwdInfo.newPwd)
            }
        } else {
            isDisplay = false
            hidePassword()
        }
    }

    private fun showPassword(pwd: String) {
        // getViewByPosition gives null for rows that are not on screen, and then nothing changes.
        val position = binding.recyclerView.tag as? Int ?: return
        val passwordTv = adapter.getViewByPosition(position, R.id.tv_password) as? TextView ?: return
        val iv = adapter.getViewByPosition(position, R.id.iv_toggle_pwd) as? ImageView ?: return
        passwordTv.text = pwd
        iv.setImageResource(R.drawable.entrance_guard_show_password_icon)
        // Records the visible state under a second encoded key, separate from the verification
        // flag.
        kv?.encode(StringFog.decrypt("KR0AOzYeOwYcOwYcPg=="), true)
    }

    private fun hidePassword() {
        val position = binding.recyclerView.tag as? Int ?: return
        val passwordTv = adapter.getViewByPosition(position, R.id.tv_password) as? TextView ?: return
        val iv = adapter.getViewByPosition(position, R.id.iv_toggle_pwd) as? ImageView ?: return
        // Replaces the password with a fixed encoded placeholder text.
        passwordTv.text = StringFog.decrypt("cF9FZkNE")
        iv.setImageResource(R.drawable.entrance_guard_hide_password_icon)
        kv?.encode(StringFog.decrypt("KR0AOzYeOwYcOwYcPg=="), false)
    }

    private fun showVerifyCodeDialog() {
        var phone = UserInfoCache.getUserInfo().phones[0]
        // A null first phone becomes "", which fails the length test, so the tip stays empty.
        phone = if (phone == null) "" else phone
        var tip = ""
        // For an 11-character number, substring(0, 3) gives the first three characters and
        // substring(7) the last four, and both fill the format.
        if (!phone.isBlank() && phone.length >= 11) {
            // secretPhone is assigned only here. The unreceived-code dialog reads it, and uses an
            // empty string when it was never assigned for a shorter number.
            secretPhone = String.format(StringFog.decrypt("f0IZA2NRoP3Jju3v"), phone.substring(0, 3), phone.substring(7))
            tip = getString(R.string.aclink_password_sms_sent_to, secretPhone)
        }
        // Each call builds a new dialog and replaces the field, so the timer and observers always
        // use the latest one.
        dialog = VerifyCodeInputNumberDialog(this)
        dialog.setTitle(R.string.aclink_password_verification_code_hint)
        dialog.showTip(true)
        dialog.setTip(tip)
        dialog.setRetryBtnText(R.string.aclink_password_get_verification_code)
        dialog.setPlaintext(true)
        dialog.updateState(0)
        dialog.setShowUnreceivedCode(true)
        dialog.setOnClickRetryListener(object : VerifyCodeInputNumberDialog.OnClickRetryListener {
            override fun onUnreceivedCode() {
                showUnreceivedCodeDialog()
            }

            override fun onClickRetry() {
                toClickRetry()
            }
        })
        // Confirming sets state 2 and sends the code; the checkResult observer then resets the
        // state or dismisses the dialog.
        dialog.setOnConfirmListener { value: String? ->
            dialog.updateState(2)
            codeViewModel.checkVerifyCode(value!!)
        }
        // Back and close both just dismiss, leaving isDisplay as togglePassword set it.
        dialog.setOnBackListener(object : OnBackListener {
            override fun onBack() {
                dialog.dismiss()
            }

            override fun onClose() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun showUnreceivedCodeDialog() {
        val spanUtils = SpanUtils()
        // Five resource lines are joined; toString on the created span text drops any styling.
        spanUtils.appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip1, if (::secretPhone.isInitialized) secretPhone else ""))
        spanUtils.appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip2))
        spanUtils.appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip3))
        spanUtils.appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip4))
        spanUtils.appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip5))
        val msg = spanUtils.create().toString()
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.aclink_password_verification_code_unreceived_hint)
            .setMessage(msg)
            .setCancelable(true)
            .setNegativeButton(R.string.aclink_known, null)
            .create()
        dialog.show()
    }

    /**
     * An empty grant array, such as a cancelled request, returns early before super is called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isEmpty()) {
            return
        }
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode)
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // When permission is granted, the Bluetooth status check runs again and re-enters
                // the status observer.
                btOpenViewModel.checkBluetoothStatus(true)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Asks for a new code, disables retry, and starts the countdown that enables it again.
     */
    private fun toClickRetry() {
        codeViewModel.refresh(true)
        dialog.setRetryEnabled(false)
        updateTimer()
    }

    private fun updateTimer() {
        // No countdown starts while the activity is finishing.
        if (isFinishing) {
            return
        }
        timer.start()
    }
    /**
     * Counts down 60 seconds in 1-second ticks; with 59000 ms left the label shows the retry text
     * plus "(59" and an encoded suffix, and onFinish restores the plain text and enables retry.
     */
    private val timer: CustomCountDownTimer = object : CustomCountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            dialog.setRetryBtnText(TaltevoApp.getContext().getString(R.string.verify_code_retry) + "(" + millisUntilFinished / 1000 + StringFog.decrypt("cwY="))
            dialog.setRetryEnabled(false)
        }

        override fun onFinish() {
            dialog.setRetryBtnText(TaltevoApp.getContext().getString(R.string.verify_code_retry))
            dialog.setRetryEnabled(true)
        }
    }

    private fun dismissMsgDialog() {
        dialog.dismiss()
    }

    /**
     * Resets all three open buttons of the tagged row to state 1, then rebinds that row. If any
     * button view is missing, it returns early: a row without btn_bt_open gets its remote button
     * reset but is never rebound.
     */
    private fun updateButton() {
        val position = binding.recyclerView.tag as? Int ?: return
        val remoteBtn = adapter.getViewByPosition(position, R.id.btn_remote_open) as? SubmitButton ?: return
        remoteBtn.updateState(1)
        val btBtn = adapter.getViewByPosition(position, R.id.btn_bt_open) as? SubmitButton ?: return
        btBtn.updateState(1)
        val openBtn = adapter.getViewByPosition(position, R.id.btn_open) as? SubmitButton ?: return
        openBtn.updateState(1)
        adapter.notifyItemChanged(position)
    }

    /**
     * Online, it shows loading and clears the anchor so the request asks for the first page;
     * offline it only shows the blocked state and sends nothing.
     */
    private fun loadData(keyWord: String) {
        if (TaltevoApp.getNetHelper().isConnected) {
            uiProgress.loading()
            command.keyword = keyWord
            command.pageAnchor = null
            viewModel.setCommand(command)
        } else {
            uiProgress.networkblocked()
        }
    }

    /**
     * Left empty, so tapping the empty state does nothing.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
    }

    /**
     * Starts the screen with no extras; the search always begins blank.
     */
    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, SearchMyKeysActivity::class.java)
            context.startActivity(intent)
        }
    }

}
