/*
 * Lets the user build a list of at most 10 text labels and returns it to the caller as a JSON
 * array under KEY_LIST_LABEL. Chosen labels are chips placed in qmuiFlEditLabel in front of an
 * input chip, which always stays the last child. labelList keeps the same order, so a list index
 * is also a child index. Labels come from the intent extra, from the input field (the IME done
 * action or loss of focus), or from tapping a history chip fetched by GetHistoryTagsRequest.
 * Outside touches, a hidden keyboard and chip taps all clear input focus, and that focus loss is
 * what commits any typed text.
 */
package com.taltevo.android.vendor.modual.task.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityAddTaskLabelLayoutBinding
import com.taltevo.android.databinding.ItemLayoutTaskLabelBinding
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.sdk.widget.panel.base.KeyboardHeightObserver
import com.taltevo.android.sdk.widget.panel.base.KeyboardHeightProvider
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.vendor.modual.task.rest.ClearHistoryTagsRequest
import com.taltevo.android.vendor.modual.task.rest.GetHistoryTagsRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.issues.GetHistoryTagsRestResponse
import com.google.gson.reflect.TypeToken

import kotlin.jvm.JvmStatic

/**
 * Serves as the RestCallback for both history requests and as the observer of keyboard height
 * changes.
 */
class AddTaskLabelActivity: BaseFragmentActivity(), RestCallback, KeyboardHeightObserver {

    companion object {

        /**
         * Extra key for both the incoming labels and the returned result; in both cases the value
         * is a JSON array of strings.
         */
        @JvmField
        val KEY_LIST_LABEL = StringFog.decrypt("MRAWAAgMPxkjJRoa")

        /**
         * Request ids let the shared rest callbacks tell the history load apart from the history
         * clear.
         */
        private const val REST_ID_GET_HISTORY = 0
        private const val REST_ID_CLEAR_HISTORY = 1

        @JvmStatic
        fun getIntent(
            context: Context,
            labelList: List<String>?
        ): Intent {
            val intent = Intent(context, AddTaskLabelActivity::class.java)
            // A null or empty list adds no extra, so getIntent(ctx, emptyList()) starts the screen
            // with only the input chip.
            if (!labelList.isNullOrEmpty()) {
                intent.putExtra(KEY_LIST_LABEL, GsonHelper.toJson(labelList))
            }
            return intent
        }
    }

    /**
     * Labels in chip order. Entry i matches child i of qmuiFlEditLabel, which is why
     * removeLabelView removes the same index from both.
     */
    private val labelList = ArrayList<String>()
    /**
     * Index of the chip that shows its delete icon; -1 means no chip is selected.
     */
    private var selectedIndex = -1
    /**
     * Reused on each touch to hold the input field's on-screen bounds.
     */
    private val viewRect = Rect()

    /**
     * Input chip binding. It is null until initLayoutEditLabel runs, so the !! uses below depend
     * on initViews having run first.
     */
    private var editLabelBinding: ItemLayoutTaskLabelBinding? = null
    private lateinit var binding: ActivityAddTaskLabelLayoutBinding
    private lateinit var tvCancel: TextView
    private lateinit var btnDone: SubmitMaterialButton
    private lateinit var uiProgress: UiProgress
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTaskLabelLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        getHistoryTagsRequest()
    }

    /**
     * On each finger-down outside the input field, hides the keyboard and drops focus, and the
     * focus listener then turns typed text into a chip. The event is still passed on, so the
     * tapped view gets its click.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            editLabelBinding?.run {
                tvLabel.getGlobalVisibleRect(viewRect).run {
                    if (!viewRect.contains(ev.x.toInt(), ev.y.toInt())) {
                        hideSoftInputFromWindow()
                        clearEditFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initViews() {
        binding.apply {
            setNavigationBar(zlNavigationBar)

            tvCancel = TextView(this@AddTaskLabelActivity).apply {
                setText(R.string.cancel)
                setTextColor(ContextCompat.getColor(this@AddTaskLabelActivity, R.color.sdk_color_008))
                textSize = 16f
                setPadding(0, StaticUtils.dpToPixel(8), 0, StaticUtils.dpToPixel(8))
                setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // Emptying the field first means the commit posted on focus loss finds
                        // blank text and adds no chip.
                        editLabelBinding!!.tvLabel.setText("")
                        onBackPressed()
                    }
                })
            }

            val doneView = LayoutInflater.from(this@AddTaskLabelActivity).inflate(R.layout.menu_candy_submit_button_done, null)
            btnDone = doneView as SubmitMaterialButton
            btnDone.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    val intent = Intent()
                    // Returns the current labels as the result, which may be an empty array.
                    intent.putExtra(KEY_LIST_LABEL, GsonHelper.toJson(labelList))
                    this@AddTaskLabelActivity.setResult(RESULT_OK, intent)
                    finish()
                }
            })

            ivDelete.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    AlertDialog.Builder(this@AddTaskLabelActivity).apply {
                        setMessage(R.string.task_reminder_clear_history_label_tip)
                        setNegativeButton(R.string.cancel, null)
                        // History is cleared only after the user confirms the dialog.
                        setPositiveButton(R.string.confirm) { _, _ ->
                            clearHistoryTagsRequest()
                        }
                    }.show()
                }
            })

            //ui progress
            uiProgress = UiProgress(this@AddTaskLabelActivity, object : UiProgress.Callback {
                override fun todoAfterEmpty() {
                    getHistoryTagsRequest()
                }

                override fun todoAfterError() {
                    getHistoryTagsRequest()
                }

                override fun todoAfterNetworkBlocked() {
                    getHistoryTagsRequest()
                }
            })
            uiProgress.attach(flContainer, scrollView)

            //init layout edit label
            keyboardHeightProvider = KeyboardHeightProvider(this@AddTaskLabelActivity)
            // Labels passed in through getIntent become chips once the input chip exists.
            initLayoutEditLabel(GsonHelper.fromJson(intent.getStringExtra(KEY_LIST_LABEL), object : TypeToken<List<String>>() {}.type))
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is attached only while the screen is resumed and removed in onPause.
        keyboardHeightProvider?.setKeyboardHeightObserver(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            keyboardHeightProvider?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider?.setKeyboardHeightObserver(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulled after closing so the later ?. calls do nothing.
        keyboardHeightProvider?.close()
        keyboardHeightProvider = null
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // A height of zero or less is treated as a hidden keyboard. Clearing focus then commits
        // typed text, as an outside tap does.
        if (height <= 0) {
            clearEditFocus()
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        // The back arrow is replaced by the cancel text on the left and the done button in the
        // menu area.
        navigationBar.setShowHomeBack(false)
        navigationBar.addLeftView(tvCancel)
        navigationBar.addCustomMenuView(btnDone)
    }

    private fun getHistoryTagsRequest() {
        val request = GetHistoryTagsRequest(this)
        // Shows the loading state, which onRestComplete or onRestError ends.
        uiProgress.loading()
        request.restCallback = this
        request.id = REST_ID_GET_HISTORY
        executeRequest(request.call())
    }

    private fun clearHistoryTagsRequest() {
        // Leaves uiProgress unchanged; the blocking progress for this request comes from
        // onRestStateChanged.
        val request = ClearHistoryTagsRequest(this)
        request.restCallback = this
        request.id = REST_ID_CLEAR_HISTORY
        executeRequest(request.call())
    }

    private fun clearEditFocus() {
        editLabelBinding?.run {
            tvLabel.clearFocus()
            SmileyUtils.hideSoftInput(this@AddTaskLabelActivity, editLabelBinding!!.tvLabel)
        }
    }

    private fun initLayoutEditLabel(list: List<String>?) {
        // binding.qmuiFlEditLabel on the right still refers to the activity's binding, because the
        // local of the same name is declared by this line. From here on, binding means the input
        // chip.
        val binding = ItemLayoutTaskLabelBinding.inflate(
                layoutInflater, binding.qmuiFlEditLabel, false)
        binding.root.apply {
            background = ContextCompat.getDrawable(this@AddTaskLabelActivity, R.drawable.bg_task_label_edit)
            // The input chip never shows a delete icon.
            binding.ivDelete.visibility = View.GONE
        }

        binding.tvLabel.apply {
            // Caps typed input at 16, as counted by ValidatorUtil's filter.
            ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this@AddTaskLabelActivity, this, 16, null)
            gravity = Gravity.LEFT

            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addLabelView(binding.tvLabel.text.toString())
                    binding.tvLabel.setText("")
                    if (editLabelBinding?.root?.visibility == View.GONE) {
                        hideSoftInputFromWindow()
                        clearEditFocus()
                    } else {
                        SmileyUtils.showKeyBoard(this@AddTaskLabelActivity, binding.tvLabel)
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Starting to type cancels any chip selection.
                    selectedIndex = -1
                    updateEditLabelUI()
                } else {
                    // Posting defers the commit until the focus change has finished. The text is
                    // read when the runnable runs, not when focus was lost.
                    editLabelBinding!!.tvLabel.post(Runnable {
                        addLabelView(binding.tvLabel.text.toString())
                        binding.tvLabel.setText("")
                    })
                }
            }
        }

        // The input chip is added while the container is empty, and every later chip is inserted
        // in front of it.
        this@AddTaskLabelActivity.binding.qmuiFlEditLabel.addView(binding.root)
        editLabelBinding = binding

        // Incoming labels go through addLabelView, so the same duplicate and 10-label rules apply
        // to them.
        list?.forEach {
            addLabelView(it)
        }
    }

    private fun updateEditLabelUI() {
        // The last child is always the input chip, so label chips are children 0 to childCount-2.
        // A count of 1 means there are no labels.
        val childCount = binding.qmuiFlEditLabel.childCount
        if (childCount <= 1) {
            return
        }

        for (i in 0 until childCount - 1) {
            // binding on the right is the activity's. bind only wraps an existing chip view, so no
            // views are created here.
            val binding = ItemLayoutTaskLabelBinding.bind(binding.qmuiFlEditLabel.getChildAt(i))
            if (selectedIndex == i) {
                binding.root.background = ContextCompat.getDrawable(this@AddTaskLabelActivity, R.drawable.bg_task_label_selected)
                binding.ivDelete.visibility = View.VISIBLE
            } else {
                binding.root.background = ContextCompat.getDrawable(this@AddTaskLabelActivity, R.drawable.bg_task_label_normal)
                binding.ivDelete.visibility = View.GONE
            }
        }
    }

    /**
     * Adds a label or moves it to the end. For example, with [a, b, c], adding b removes the chip
     * at index 1 and appends b, giving [a, c, b].
     */
    private fun addLabelView(label: String) {
        // A commit posted on focus loss while cancel or done is finishing the screen changes
        // nothing.
        if (isFinishing) {
            return
        }

        selectedIndex = -1

        // Blank text adds no chip but still refreshes the UI, because the selection was reset just
        // above.
        if (label.isBlank()) {
            updateEditLabelUI()
            return
        }

        // 11 children means 10 label chips plus the input chip. This limit is checked before the
        // duplicate check, so when the list is full, re-adding an existing label shows the tip
        // instead of moving it.
        if (binding.qmuiFlEditLabel.childCount == 11) {
            showTopTip(getString(R.string.task_reminder_max_tags_msg_tip, 10))
            return
        }

        // An existing copy is removed first, so each label appears once and the re-added one goes
        // last.
        labelList.indexOf(label).run {
            if (this != -1) {
                removeLabelView(this)
            }
        }
        labelList.add(label)

        // The history container only supplies layout params to inflate. Because attachToParent is
        // false, the chip goes into qmuiFlEditLabel below.
        val itemBinding = ItemLayoutTaskLabelBinding.inflate(
            layoutInflater, binding.qmuiFlHistoryLabel, false)
        itemBinding.root.background = ContextCompat.getDrawable(this@AddTaskLabelActivity, R.drawable.bg_task_label_normal)
        itemBinding.ivDelete.visibility = View.GONE
        itemBinding.tvLabel.apply {
            // Label chips can't be edited; taps select them instead.
            isFocusable = false
            isFocusableInTouchMode = false
            isCursorVisible = false
            setHint("")
            setText(label)
        }

        val clickListener = object : MildClickListener() {
            override fun onMildClick(v: View?) {
                hideSoftInputFromWindow()
                clearEditFocus()
                // The position is looked up at click time, because removals and moves shift the
                // chip's index.
                selectedIndex = binding.qmuiFlEditLabel.indexOfChild(itemBinding.root)
                updateEditLabelUI()
            }
        }
        itemBinding.tvLabel.setOnClickListener(clickListener)
        itemBinding.root.setOnClickListener(clickListener)

        itemBinding.ivDelete.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                hideSoftInputFromWindow()
                clearEditFocus()
                // The label is looked up by text at click time, for the same reason.
                removeLabelView(labelList.indexOf(label))
            }
        })

        // Inserted at childCount - 1 so the input chip stays last.
        binding.qmuiFlEditLabel.addView(itemBinding.root, binding.qmuiFlEditLabel.childCount - 1)
        // Hiding the input chip at 10 labels blocks further typing, and removeLabelView shows it
        // again when a chip is removed.
        editLabelBinding!!.root.visibility = if (binding.qmuiFlEditLabel.childCount == 11) View.GONE else View.VISIBLE
        updateEditLabelUI()
    }

    private fun removeLabelView(index: Int) {
        // Out-of-range indexes are ignored, including the -1 that indexOf returns for a missing
        // label.
        if (index < 0 || index >= binding.qmuiFlEditLabel.childCount
            || index >= labelList.size) {
            return
        }

        selectedIndex = -1
        labelList.removeAt(index)
        binding.qmuiFlEditLabel.removeViewAt(index)
        editLabelBinding!!.root.visibility = if (binding.qmuiFlEditLabel.childCount == 11) View.GONE else View.VISIBLE
        updateEditLabelUI()
    }

    /**
     * Rebuilds every history chip on each successful fetch.
     */
    private fun layoutHistoryLabel(historyList: List<String>) {
        binding.qmuiFlHistoryLabel.removeAllViews()
        historyList.forEach {item ->
            val itemBinding = ItemLayoutTaskLabelBinding.inflate(
                layoutInflater, binding.qmuiFlHistoryLabel, false)

            itemBinding.root.background = ContextCompat.getDrawable(this@AddTaskLabelActivity, R.drawable.bg_task_label_normal)
            itemBinding.ivDelete.visibility = View.GONE
            itemBinding.tvLabel.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isCursorVisible = false
                setHint("")
                setText(item)
            }

            val clickListener = object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    hideSoftInputFromWindow()
                    clearEditFocus()
                    // Posted after clearEditFocus, so the focus-loss commit of typed text, which
                    // is queued first, runs first and the history label lands after it.
                    editLabelBinding!!.tvLabel.post(Runnable {
                        addLabelView(item)
                    })
                }
            }
            itemBinding.tvLabel.setOnClickListener(clickListener)
            itemBinding.root.setOnClickListener(clickListener)

            binding.qmuiFlHistoryLabel.addView(itemBinding.root)
        }
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        when (request?.id) {
            REST_ID_GET_HISTORY -> {
                uiProgress.loadingSuccess()
                (response as GetHistoryTagsRestResponse).response.run {
                    // A null or empty history hides the whole history section.
                    if (this.isNullOrEmpty()) {
                        binding.llHistory.visibility = View.GONE
                    } else {
                        binding.llHistory.visibility = View.VISIBLE
                        layoutHistoryLabel(this)
                    }
                }
            }
            // A finished clear hides the history section but leaves the chosen labels as they are.
            REST_ID_CLEAR_HISTORY -> binding.llHistory.visibility = View.GONE
        }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        when (request?.id) {
            // Only the history load shows an error state; a failed clear changes nothing on
            // screen.
            REST_ID_GET_HISTORY -> uiProgress.apiError()
        }
        return false
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        when(request?.id) {
            // Only the clear request drives the blocking progress, which shows while RUNNING and
            // hides on DONE or QUIT.
            REST_ID_CLEAR_HISTORY -> {
                when(state) {
                    RestRequestBase.RestState.RUNNING -> {
                        showProgress()
                    }
                    RestRequestBase.RestState.DONE, RestRequestBase.RestState.QUIT -> {
                        hideProgress()
                    }
                    else -> {}
                }
            }
        }
    }
}
