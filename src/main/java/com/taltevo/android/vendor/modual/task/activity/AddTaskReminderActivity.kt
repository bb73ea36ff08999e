package com.taltevo.android.vendor.modual.task.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityAddTaskReminderLayoutBinding
import com.taltevo.android.databinding.CheckErrorTextViewBinding
import com.taltevo.android.databinding.LayoutHeaderAddTaskReminderBinding
import com.taltevo.android.imageloader.RequestManager
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter
import com.taltevo.android.oa.contacts.bean.OAContactsSelected
import com.taltevo.android.oa.contacts.utils.ListUtils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.sdk.widget.panel.base.KeyboardHeightObserver
import com.taltevo.android.sdk.widget.panel.base.KeyboardHeightProvider
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.task.TaskRemindUtils
import com.taltevo.android.vendor.modual.task.TaskRemindUtils.OffsetTimeType
import com.taltevo.android.vendor.modual.task.event.UpdateIssueRemindDTOEvent
import com.taltevo.android.vendor.modual.task.event.UpdateSmsTemplateEvent
import com.taltevo.android.vendor.modual.task.fragment.TaskSetReminderTimeFragment
import com.taltevo.android.vendor.modual.task.fragment.TaskSetSmsTemplateFragment
import com.taltevo.android.vendor.modual.task.rest.GetSMSTemplatesRequest
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.flow.FlowActionDTO
import com.taltevo.rest.flow.FlowActionStatus
import com.taltevo.rest.flow.FlowSMSTemplateDTO
import com.taltevo.rest.issues.GetSMSTemplatesRestResponse
import com.taltevo.rest.issues.IssueRemindDTO
import com.taltevo.rest.organization_v6.ContactInfoDTO
import com.taltevo.rest.organization_v6.UserSelectionDTO
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopLinearLayout

import java.util.ArrayList
import java.util.Objects

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe

class AddTaskReminderActivity : BaseFragmentActivity(), RestCallback, KeyboardHeightObserver {

    private lateinit var binding: ActivityAddTaskReminderLayoutBinding
    private lateinit var headerBinding: LayoutHeaderAddTaskReminderBinding
    private lateinit var footerBinding: CheckErrorTextViewBinding
    private lateinit var btnDone: SubmitMaterialButton
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var touchSlop = 0
    private var x = 0f
    private var y = 0f
    private lateinit var personAdapter: PersonAdapter
    private var issueRemindDTO: IssueRemindDTO = IssueRemindDTO()
    private val personEntities: MutableList<Entity> = mutableListOf()
    private var selectedTemplateSmsId: Int? = null
    private val templateDTOs: MutableList<FlowSMSTemplateDTO> = mutableListOf()
    private var organizationId: Long = WorkbenchHelper.getOrgId()
    private var offsetTimeType: OffsetTimeType = OffsetTimeType.BEFORE
    private val appMsgTipList: MutableList<String?> = mutableListOf(
        TaltevoApp.getString(R.string.task_reminder_before_deadline_msg_tip),
        TaltevoApp.getString(R.string.task_reminder_after_deadline_msg_tip)
    )
    private val viewRect = Rect()

    @Subscribe
    fun onUpdateIssueRemindDTOEvent(event: UpdateIssueRemindDTOEvent?) {
        event?.run {
            GsonHelper.fromJson(issueRemind, IssueRemindDTO::class.java)?.let {
                issueRemindDTO = it
                this@AddTaskReminderActivity.offsetTimeType = offsetTimeType
                updateRemindTime()
            }
        }
    }

    @Subscribe
    fun onUpdateSmsTemplateEvent(event: UpdateSmsTemplateEvent?) {
        event?.run {
            selectedTemplateSmsId = id
            updateSmsTemplate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTaskReminderLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        touchSlop = ViewConfiguration.get(this).scaledTouchSlop
        parseData()
        initViews()
        getSmsTemplatesRequest()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                ev?.run {
                    this@AddTaskReminderActivity.x = ev.x
                    this@AddTaskReminderActivity.y = ev.y
                    if (this@AddTaskReminderActivity::headerBinding.isInitialized) {
                        headerBinding.layoutEditMessage.getGlobalVisibleRect(viewRect)
                        if (!viewRect.contains(ev.x.toInt(), ev.y.toInt())) {
                            binding.bottomRecyclerView.getGlobalVisibleRect(viewRect)
                            if (!viewRect.contains(ev.x.toInt(), ev.y.toInt())) {
                                headerBinding.editMessageInApp.clearFocus()
                                SmileyUtils.hideSoftInput(
                                    this@AddTaskReminderActivity,
                                    headerBinding.editMessageInApp
                                )
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                ev?.run {
                    if (this@AddTaskReminderActivity::headerBinding.isInitialized) {
                        binding.bottomRecyclerView.getGlobalVisibleRect(viewRect)
                        if (!viewRect.contains(ev.x.toInt(), ev.y.toInt())) {
                            if (abs(ev.x - this@AddTaskReminderActivity.x) >= touchSlop
                                || abs(ev.y - this@AddTaskReminderActivity.y) >= touchSlop
                            ) {
                                headerBinding.editMessageInApp.clearFocus()
                                SmileyUtils.hideSoftInput(
                                    this@AddTaskReminderActivity,
                                    headerBinding.editMessageInApp
                                )
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PERSON) {
            ListUtils.selectedStaticList?.takeIf { it.isNotEmpty() }?.run {
                val newList = mutableListOf<Entity>()
                filterNotNull().forEach {
                    it.detailDTO?.let { info ->
                        val dto = UserSelectionDTO().apply {
                            organizationId = this@AddTaskReminderActivity.organizationId
                            selectType = Entity.SELECT_TYPE_PERSON
                            sourceIdA = info.targetId
                            sourceTypeA = Entity.SOURCE_TYPE_PERSON
                            orgMemberDetailId = info.detailId
                            selectionName = info.name
                            userAvatar = info.avatar
                        }
                        // Keep the previous selection state of people that were already listed
                        newList.add(
                            Entity(
                                Entity.ITEM_TYPE_PERSON,
                                dto,
                                personEntities
                                    .findLast { entity -> entity.userSelectionDTO.orgMemberDetailId == dto.orgMemberDetailId }
                                    ?.isSelected ?: true
                            )
                        )
                    }
                }
                personEntities
                    .filter {
                        it.itemType == Entity.ITEM_TYPE_ADD
                                || listOf(
                            Entity.EXECUTOR,
                            Entity.CC,
                            Entity.SUPERVISOR
                        ).contains(
                            it.userSelectionDTO.sourceIdA
                        )
                    }
                    .run {
                        personEntities.clear()
                        personEntities.addAll(this)
                    }
                personEntities.addAll(personEntities.size - 1, newList)
                personAdapter.notifyDataSetChanged()
                updateErrorSelectReminder()
            }
        }
    }

    override fun onResume() {
        super.onResume()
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
        keyboardHeightProvider?.close()
        keyboardHeightProvider = null
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        navigationBar.addCustomMenuView(btnDone)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        if (height <= 0) {
            binding.layoutBottom.visibility = View.GONE
            if (this::headerBinding.isInitialized) {
                headerBinding.editMessageInApp.clearFocus()
            }
            binding.coordinator.layoutParams!!.let {
                val params = it as ViewGroup.MarginLayoutParams
                params.bottomMargin = 0
                binding.coordinator.layoutParams = it
            }
            headerBinding.editMessageInApp.viewTreeObserver.removeOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
            binding.coordinator.post {
                if (binding.coordinator.scrollRange == 0) {
                    if (binding.coordinator.offsetCurrent != 0) {
                        binding.coordinator.scrollToTop()
                    }
                }
            }
        } else {
            binding.layoutBottom.visibility = View.VISIBLE
            binding.coordinator.layoutParams!!.let {
                val params = it as ViewGroup.MarginLayoutParams
                params.bottomMargin = binding.bottomRecyclerView.height
                binding.coordinator.layoutParams = it
            }
            headerBinding.editMessageInApp.viewTreeObserver.addOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
        }
    }

    private fun parseData() {
        var showMsgGuide = true
        intent?.run {
            organizationId = getLongExtra(KEY_ORGANIZATION_ID, organizationId)
            GsonHelper.fromJson(getStringExtra(KEY_REMIND), IssueRemindDTO::class.java)?.let {
                issueRemindDTO = it
                showMsgGuide = false
            }
        }
        with(issueRemindDTO) {
            baseLine = StringFog.decrypt("")
            if (showMsgGuide) {
                offsetMinutes = -60L
                showUnit = getString(R.string.unit_hour)
                msgRemind = FlowActionDTO().apply {
                    status = FlowActionStatus.ENABLED.code
                }
            }
        }
        selectedTemplateSmsId = issueRemindDTO.smsRemind?.templateId?.toInt()
        personEntities.apply {
            clear()
            add(
                Entity(
                    Entity.ITEM_TYPE_PERSON,
                    UserSelectionDTO().apply {
                        organizationId = this@AddTaskReminderActivity.organizationId
                        selectType = Entity.SELECT_TYPE_VARIABLE
                        sourceTypeA = Entity.SOURCE_TYPE_VARIABLE
                        sourceIdA = Entity.EXECUTOR
                        selectionName =
                            TaltevoApp.getString(R.string.activity_create_task_layout_text_0)
                    },
                    isSelected = showMsgGuide
                )
            )
            add(
                Entity(
                    Entity.ITEM_TYPE_PERSON,
                    UserSelectionDTO().apply {
                        organizationId = this@AddTaskReminderActivity.organizationId
                        selectType = Entity.SELECT_TYPE_VARIABLE
                        sourceTypeA = Entity.SOURCE_TYPE_VARIABLE
                        sourceIdA = Entity.CC
                        selectionName =
                            TaltevoApp.getString(R.string.activity_create_task_layout_text_3)
                    },
                    isSelected = false
                )
            )
            add(
                Entity(
                    Entity.ITEM_TYPE_PERSON,
                    UserSelectionDTO().apply {
                        organizationId = this@AddTaskReminderActivity.organizationId
                        selectType = Entity.SELECT_TYPE_VARIABLE
                        sourceTypeA = Entity.SOURCE_TYPE_VARIABLE
                        sourceIdA = Entity.SUPERVISOR
                        selectionName = TaltevoApp.getString(R.string.task_supervisor)
                    },
                    isSelected = false
                )
            )
            add(Entity(Entity.ITEM_TYPE_ADD, UserSelectionDTO()))
        }
        issueRemindDTO.remindTargets?.forEach {
            when (it?.sourceIdA) {
                Entity.EXECUTOR -> {
                    personEntities[0].run {
                        userSelectionDTO = it
                        isSelected = true
                    }
                }
                Entity.CC -> {
                    personEntities[1].run {
                        userSelectionDTO = it
                        isSelected = true
                    }
                }
                Entity.SUPERVISOR -> {
                    personEntities[2].run {
                        userSelectionDTO = it
                        isSelected = true
                    }
                }
                else -> {
                    val index = personEntities.size - 1
                    personEntities.add(
                        index, Entity(
                            Entity.ITEM_TYPE_PERSON,
                            it
                        )
                    )
                }
            }
        }
        offsetTimeType = if (issueRemindDTO.offsetMinutes!! < 0) {
            OffsetTimeType.BEFORE
        } else {
            OffsetTimeType.AFTER
        }
    }

    private fun initViews() {
        setNavigationBar(binding.zlNavigationBar)
        keyboardHeightProvider = KeyboardHeightProvider(this)
        btnDone = LayoutInflater.from(this)
            .inflate(R.layout.menu_candy_submit_button_done, null) as SubmitMaterialButton
        btnDone.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                if (!checkSubmit()) {
                    return
                }
                with(issueRemindDTO) {
                    baseLine = StringFog.decrypt("")
                    showUnit =
                        headerBinding.layoutReminderTime.tvReminderTimeUnit.text?.toString()
                    offsetMinutes = TaskRemindUtils.getOffsetMinutes(
                        headerBinding.layoutReminderTime.tvReminderTime.text?.toString(),
                        offsetTimeType,
                        showUnit
                    )
                    msgRemind =
                        if (headerBinding.switchCompatMessageInApp.isChecked) {
                            (msgRemind ?: FlowActionDTO()).apply {
                                status = FlowActionStatus.ENABLED.code
                                renderText =
                                    TaskRemindUtils.transformValue(
                                        headerBinding.editMessageInApp.text?.toString()
                                            ?: ""
                                    )
                            }
                        } else {
                            null
                        }
                    smsRemind = if (headerBinding.switchCompatMessageToMobile.isChecked) {
                        (smsRemind ?: FlowActionDTO()).apply {
                            status = FlowActionStatus.ENABLED.code
                            templateId = selectedTemplateSmsId?.toLong()
                            templateDTOs.forEach {
                                if (selectedTemplateSmsId == it.code) {
                                    renderText = it.text
                                }
                            }
                        }
                    } else {
                        null
                    }
                    remindTargets = personEntities.filter {
                        it.itemType == Entity.ITEM_TYPE_PERSON && it.isSelected
                    }.map {
                        it.userSelectionDTO
                    }
                }
                val data = Intent()
                data.putExtra(
                    KEY_REMIND,
                    GsonHelper.toJson(this@AddTaskReminderActivity.issueRemindDTO)
                )
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })
        initHeaderView()
        initPersonRecyclerView()
        initBottomRecyclerView()
        initUi()
    }

    private fun initHeaderView() {
        headerBinding = LayoutHeaderAddTaskReminderBinding.inflate(layoutInflater)
        headerBinding.switchCompatMessageInApp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!headerBinding.layoutExpandableMessageInApp.isExpanded) {
                    headerBinding.layoutExpandableMessageInApp.expand()
                }
            } else {
                if (headerBinding.layoutExpandableMessageInApp.isExpanded) {
                    headerBinding.layoutExpandableMessageInApp.collapse()
                }
            }
            headerBinding.tvErrorSelectMethod.visibility =
                if (!headerBinding.switchCompatMessageInApp.isChecked
                    && !headerBinding.switchCompatMessageToMobile.isChecked
                ) View.VISIBLE else View.GONE
        }
        headerBinding.viewDisableSms.setOnClickListener(mildClickListener)
        headerBinding.switchCompatMessageToMobile.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!headerBinding.layoutExpandableMessageToMobile.isExpanded) {
                    headerBinding.layoutExpandableMessageToMobile.expand()
                }
            } else {
                if (headerBinding.layoutExpandableMessageToMobile.isExpanded) {
                    headerBinding.layoutExpandableMessageToMobile.collapse()
                }
            }
            headerBinding.tvErrorSelectMethod.visibility =
                if (!headerBinding.switchCompatMessageInApp.isChecked
                    && !headerBinding.switchCompatMessageToMobile.isChecked
                ) View.VISIBLE else View.GONE
        }
        headerBinding.layoutReminderTime.tvReminderTime.run {
            isFocusable = false
            isFocusableInTouchMode = false
            isCursorVisible = false
        }
        headerBinding.layoutSwitchMessageTemplate.setOnClickListener(mildClickListener)
        headerBinding.layoutReminderTime.layoutReminderType.setOnClickListener(mildClickListener)
        headerBinding.layoutReminderTime.layoutReminderTime.setOnClickListener(mildClickListener)
        headerBinding.layoutReminderTime.tvReminderTime.setOnClickListener(mildClickListener)
        headerBinding.layoutReminderTime.layoutReminderTimeUnit.setOnClickListener(mildClickListener)
        headerBinding.tvMessageLeftCount.setOnClickListener(mildClickListener)
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(
            this,
            headerBinding.editMessageInApp,
            MAX_MSG_LENGTH,
            null
        )
        headerBinding.tvMessageLeftCount.text = StringFog.decrypt("")
        headerBinding.editMessageInApp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                headerBinding.tvErrorEnterContent.visibility =
                    if (len == 0) View.VISIBLE else View.GONE
                if (len >= MAX_MSG_LENGTH) {
                    headerBinding.tvMessageLeftCount.setTextColor(
                        ContextCompat.getColor(
                            this@AddTaskReminderActivity,
                            R.color.sdk_color_016
                        )
                    )
                } else {
                    headerBinding.tvMessageLeftCount.setTextColor(Color.parseColor(StringFog.decrypt("")))
                }
                headerBinding.tvMessageLeftCount.text = len.toString() + StringFog.decrypt("")
                appMsgTipList[if (offsetTimeType == OffsetTimeType.BEFORE) 0 else 1] = s?.toString()
            }
        })
        headerBinding.editMessageInApp.setOnClickListener(mildClickListener)
    }

    private fun showSetRemindTime(position: Int) {
        PanelHalfDialog.Builder(this@AddTaskReminderActivity)
            .setDraggable(false)
            .setOutsideTouchable(false)
            .setPanelFragmentBuilder(
                TaskSetReminderTimeFragment.newBuilder(
                    position,
                    issueRemindDTO,
                    offsetTimeType
                )
            )
            .show()
    }

    private fun initPersonRecyclerView() {
        val topAreaView = QMUIContinuousNestedTopLinearLayout(this).apply {
            setBackgroundColor(-0x1)
            orientation = LinearLayout.VERTICAL
            addView(headerBinding.root)
        }
        binding.coordinator.setTopAreaView(
            topAreaView,
            CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                behavior = QMUIContinuousNestedTopAreaBehavior(this@AddTaskReminderActivity)
            }
        )
        val bottomAreaView =
            QMUIContinuousNestedBottomRecyclerView(this@AddTaskReminderActivity).apply {
                setBackgroundColor(-0x1)
                val space = resources.getDimensionPixelOffset(R.dimen.sdk_spacing_xl)
                setPadding(space, 0, space, 0)
                layoutManager = GridLayoutManager(this@AddTaskReminderActivity, 4)
                addItemDecoration(
                    DividerItemDecoration(
                        this@AddTaskReminderActivity,
                        1,
                        ContextCompat.getDrawable(
                            this@AddTaskReminderActivity,
                            R.drawable.shape_transparent
                        ),
                        false
                    ).apply {
                        setHeight(space)
                    })
                personAdapter = PersonAdapter(personEntities)
                footerBinding = CheckErrorTextViewBinding.inflate(layoutInflater)
                (footerBinding.root as TextView).apply {
                    setText(R.string.task_reminder_select_reminder_msg_tip)
                    visibility = View.GONE
                    setPadding(0, paddingTop, 0, paddingBottom)
                }
                personAdapter.addFooterView(footerBinding.root)
                personAdapter.setOnItemClickListener(
                    OnItemClickListener { _, _, position ->
                        if (personEntities[position].itemType == Entity.ITEM_TYPE_ADD) {
                            if (organizationId == 0L) {
                                AlertDialog.Builder(context)
                                    .setMessage(R.string.task_not_join_company_and_can_not_add_reminders)
                                    .setPositiveButton(R.string.confirm, null)
                                    .show()
                                return@OnItemClickListener
                            }
                            ArrayList<OAContactsSelected>().run {
                                personEntities
                                    .filter {
                                        it.itemType == Entity.ITEM_TYPE_PERSON && !listOf(
                                            Entity.EXECUTOR,
                                            Entity.CC,
                                            Entity.SUPERVISOR
                                        ).contains(
                                            it.userSelectionDTO.sourceIdA
                                        )
                                    }
                                    .forEachIndexed { index, entity ->
                                        add(
                                            OAContactsSelected(
                                                ContactInfoDTO().apply {
                                                    targetId = entity.userSelectionDTO.sourceIdA
                                                    detailId =
                                                        entity.userSelectionDTO.orgMemberDetailId
                                                    name = entity.userSelectionDTO.selectionName
                                                    organizationId =
                                                        this@AddTaskReminderActivity.organizationId
                                                }
                                            ).apply {
                                                setCreateTimes(System.currentTimeMillis() + index)
                                                setSelectStatus(1)
                                            }
                                        )
                                    }
                                OAContactsSelectActivity.actionActivityForResult(
                                    this@AddTaskReminderActivity,
                                    OAContactsSelectParamenter().apply {
                                        setOrganizationId(this@AddTaskReminderActivity.organizationId)
                                        setSelectType(2)
                                        setPreprocessList(this@run)
                                        setCanChooseUnSignup(false)
                                        setRequestCode(REQUEST_CODE_CHOOSE_PERSON)
                                        setTitle(getString(R.string.choose_reminders))
                                    }
                                )
                            }
                        } else {
                            personEntities[position].run {
                                isSelected = !this.isSelected
                                personAdapter.notifyItemChanged(
                                    if (personAdapter.hasHeaderLayout()) position + 1 else position,
                                    NOTIFY_CHECKED
                                )
                            }
                            updateErrorSelectReminder()
                        }
                    }
                )
                adapter = personAdapter
            }
        binding.coordinator.setBottomAreaView(
            bottomAreaView,
            CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                behavior = QMUIContinuousNestedBottomAreaBehavior()
            }
        )
    }

    private fun initBottomRecyclerView() {
        binding.bottomRecyclerView.run {
            layoutManager =
                LinearLayoutManager(this@AddTaskReminderActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    this@AddTaskReminderActivity,
                    0,
                    ContextCompat.getDrawable(
                        this@AddTaskReminderActivity,
                        R.drawable.shape_transparent
                    )
                ).apply {
                    setWidth(
                        resources.getDimensionPixelOffset(R.dimen.sdk_spacing_small)
                    )
                }
            )
            adapter =
                VariableFieldAdapter(TaskRemindUtils.getVariableFieldNameList().toMutableList()).apply {
                    // Inserts the tapped variable field at the cursor of the message editor
                    setOnItemClickListener(OnItemClickListener { _, _, position ->
                        val selectionStart = headerBinding.editMessageInApp.selectionStart
                        val selectionEnd = headerBinding.editMessageInApp.selectionEnd
                        val str = headerBinding.editMessageInApp.text.toString()
                        val prefix = if (selectionStart > 0) str.substring(0, selectionStart) else ""
                        val suffix =
                            if (selectionEnd < str.length) str.substring(selectionEnd) else ""
                        val builder = StringBuilder(prefix)
                            .append(TaskRemindUtils.getVariableFieldNameList()[position])
                        val cursorIndex = builder.length
                        builder.append(suffix)
                        if (builder.length > MAX_MSG_LENGTH) {
                            ToastManager.show(
                                this@run.context,
                                getString(R.string.form_most_input_num_format, MAX_MSG_LENGTH)
                            )
                            return@OnItemClickListener
                        }
                        headerBinding.editMessageInApp.setText(builder)
                        headerBinding.editMessageInApp.setSelection(cursorIndex)
                    })
                }
        }
    }

    private fun initUi() {
        if (isFinishing) {
            return
        }
        issueRemindDTO.run {
            headerBinding.switchCompatMessageInApp.isChecked =
                FlowActionStatus.fromCode(msgRemind?.status) == FlowActionStatus.ENABLED
            if (headerBinding.switchCompatMessageInApp.isChecked) {
                if (!msgRemind?.renderText.isNullOrBlank()) {
                    appMsgTipList[if (offsetTimeType == OffsetTimeType.BEFORE) 0 else 1] =
                        TaskRemindUtils.transformName(msgRemind.renderText)
                }
            }
            headerBinding.editMessageInApp.setText(if (offsetTimeType == OffsetTimeType.BEFORE) appMsgTipList[0] else appMsgTipList[1])
            headerBinding.switchCompatMessageToMobile.isChecked =
                FlowActionStatus.fromCode(smsRemind?.status) == FlowActionStatus.ENABLED
            updateSmsTemplate()
            updateRemindTime()
        }
    }

    private fun updateRemindTime() {
        with(issueRemindDTO) {
            if (offsetTimeType == OffsetTimeType.BEFORE) {
                headerBinding.layoutReminderTime.tvReminderType.text =
                    getString(R.string.task_reminder_before_deadline)
                headerBinding.editMessageInApp.setText(appMsgTipList[0])
            } else {
                headerBinding.layoutReminderTime.tvReminderType.text =
                    getString(R.string.task_reminder_after_deadline)
                headerBinding.editMessageInApp.setText(appMsgTipList[1])
            }
            headerBinding.layoutReminderTime.tvReminderTime.text =
                (abs(offsetMinutes!!) / TaskRemindUtils.getUnitDivisor(showUnit)).toString()
            headerBinding.layoutReminderTime.tvReminderTimeUnit.text = showUnit
        }
    }

    private fun updateSmsTemplate() {
        templateDTOs.forEach {
            if (selectedTemplateSmsId == it.code) {
                headerBinding.tvMessageTemplateType.text = it.description
                headerBinding.tvMessageTemplateContent.text =
                    TaskRemindUtils.transformName(it.text)
            }
        }
    }

    private fun updateErrorSelectReminder() {
        footerBinding.root.visibility =
            if (personEntities.filter { it.itemType == Entity.ITEM_TYPE_PERSON && it.isSelected }.isEmpty()
            ) View.VISIBLE else View.GONE
    }

    private fun getSmsTemplatesRequest() {
        val request =
            GetSMSTemplatesRequest(this@AddTaskReminderActivity)
        request.id = REST_ID_GET_SMS_TEMPLATES
        request.restCallback = this
        executeRequest(request.call())
    }

    private fun checkSubmit(): Boolean {
        if (!headerBinding.switchCompatMessageInApp.isChecked
            && !headerBinding.switchCompatMessageToMobile.isChecked
        ) {
            return false
        }
        if (headerBinding.switchCompatMessageInApp.isChecked
            && headerBinding.editMessageInApp.text.isNullOrBlank()
        ) {
            return false
        }
        return personEntities.filter { it.itemType == Entity.ITEM_TYPE_PERSON && it.isSelected }
            .isNotEmpty()
    }

    private val mildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            v?.run {
                when (v) {
                    headerBinding.tvMessageLeftCount -> {
                        SmileyUtils.showKeyBoard(
                            this@AddTaskReminderActivity,
                            headerBinding.editMessageInApp
                        )
                        headerBinding.editMessageInApp.setSelection(headerBinding.editMessageInApp.text.length)
                    }
                    headerBinding.layoutSwitchMessageTemplate -> {
                        PanelHalfDialog.Builder(this@AddTaskReminderActivity)
                            .setDraggable(false)
                            .setOutsideTouchable(false)
                            .setPanelFragmentBuilder(
                                TaskSetSmsTemplateFragment.newBuilder(
                                    selectedTemplateSmsId ?: 0,
                                    templateDTOs
                                )
                            )
                            .show()
                    }
                    headerBinding.layoutReminderTime.layoutReminderType -> {
                        showSetRemindTime(0)
                    }
                    headerBinding.layoutReminderTime.layoutReminderTime, headerBinding.layoutReminderTime.tvReminderTime -> {
                        showSetRemindTime(1)
                    }
                    headerBinding.layoutReminderTime.layoutReminderTimeUnit -> {
                        showSetRemindTime(2)
                    }
                    headerBinding.viewDisableSms -> {
                        showTopTip(R.string.task_reminder_disable_sms_tip)
                    }
                    headerBinding.editMessageInApp -> {
                        calculateEditTextCursor()
                    }
                    else -> {}
                }
            }
        }
    }

    // Scrolls the content so the cursor line of the message editor stays visible
    private fun calculateEditTextCursor() {
        val selection: Int = headerBinding.editMessageInApp.selectionStart
        val layout: Layout = headerBinding.editMessageInApp.layout
        val line = layout.getLineForOffset(selection)
        val baseline = (layout.getLineBaseline(line) + layout.getLineAscent(line)).toFloat()
        layout.getPrimaryHorizontal(selection)
        headerBinding.layoutEditMessage.getLocalVisibleRect(viewRect)
        if (baseline <= viewRect.top) {
            binding.coordinator.scrollBy((baseline - viewRect.top).toInt())
        } else {
            val newY: Float = baseline + binding.layoutBottom.height
            if (newY + headerBinding.layoutEditMessage.paddingTop >= viewRect.bottom) {
                binding.coordinator.scrollBy(
                    (newY + headerBinding.layoutEditMessage.paddingTop - viewRect.bottom).toInt()
                )
            }
        }
    }

    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        calculateEditTextCursor()
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        if (request?.id == REST_ID_GET_SMS_TEMPLATES) {
            val dtos = (response as GetSMSTemplatesRestResponse).response?.dtos
            if (!dtos.isNullOrEmpty()) {
                templateDTOs.run {
                    clear()
                    addAll(dtos)
                    headerBinding.switchCompatMessageToMobile.isEnabled = true
                    headerBinding.viewDisableSms.visibility = View.GONE
                    var exists = false
                    forEach {
                        if (it.code == selectedTemplateSmsId) {
                            exists = true
                        }
                    }
                    if (!exists) {
                        selectedTemplateSmsId = get(0).code
                    }
                }
            } else {
                issueRemindDTO.smsRemind = null
                headerBinding.switchCompatMessageToMobile.isChecked = false
                headerBinding.switchCompatMessageToMobile.isEnabled = false
                headerBinding.viewDisableSms.visibility = View.VISIBLE
            }
            updateSmsTemplate()
        }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        if (request?.id == REST_ID_GET_SMS_TEMPLATES) {
            issueRemindDTO.smsRemind = null
            headerBinding.switchCompatMessageToMobile.isChecked = false
            headerBinding.switchCompatMessageToMobile.isEnabled = false
            headerBinding.viewDisableSms.visibility = View.VISIBLE
        }
        return false
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        if (request?.id == REST_ID_GET_SMS_TEMPLATES) {
            when (state) {
                RestRequestBase.RestState.RUNNING -> {
                    showProgress()
                }
                RestRequestBase.RestState.DONE, RestRequestBase.RestState.QUIT -> {
                    hideProgress()
                    if (templateDTOs.isEmpty()) {
                        headerBinding.switchCompatMessageToMobile.isEnabled = false
                        headerBinding.viewDisableSms.visibility = View.VISIBLE
                    } else {
                        headerBinding.switchCompatMessageToMobile.isEnabled = true
                        headerBinding.viewDisableSms.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    private class Entity(
        itemType: Int,
        var userSelectionDTO: UserSelectionDTO,
        var isSelected: Boolean = true
    ) : MultiItemEntity {

        companion object {
            const val ITEM_TYPE_PERSON = 0
            const val ITEM_TYPE_ADD = 1

            val SELECT_TYPE_PERSON = StringFog.decrypt("")

            val SELECT_TYPE_VARIABLE = StringFog.decrypt("")
            val SOURCE_TYPE_VARIABLE = StringFog.decrypt("")
            val SOURCE_TYPE_PERSON = StringFog.decrypt("")
            const val EXECUTOR = 5001L
            const val CC = 5002L
            const val SUPERVISOR = 5003L
        }

        override val itemType: Int = itemType
    }

    private class PersonAdapter(data: MutableList<Entity>?) :
        BaseMultiItemQuickAdapter<Entity, BaseViewHolder>(data) {

        init {
            addItemType(Entity.ITEM_TYPE_ADD, R.layout.item_task_reminder_person_add)
            addItemType(Entity.ITEM_TYPE_PERSON, R.layout.item_task_reminder_person_choose)
        }

        override fun convert(holder: BaseViewHolder, item: Entity, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            for (`object` in payloads) {
                if (`object` is Int && `object` == NOTIFY_CHECKED) {
                    holder.getView<CheckBox>(R.id.check_box).isChecked = item.isSelected
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: Entity) {
            if (item.itemType == Entity.ITEM_TYPE_PERSON) {
                when (item.userSelectionDTO.sourceIdA) {
                    Entity.EXECUTOR -> {
                        RequestManager.applyPortrait(
                            holder.getView<NetworkImageView>(R.id.iv_avatar),
                            R.drawable.task_send_to_executor,
                            null
                        )
                        holder.setText(
                            R.id.tv_name,
                            R.string.activity_create_task_layout_text_0
                        )
                    }
                    Entity.CC -> {
                        RequestManager.applyPortrait(
                            holder.getView<NetworkImageView>(R.id.iv_avatar),
                            R.drawable.task_send_to_cc,
                            null
                        )
                        holder.setText(
                            R.id.tv_name,
                            R.string.activity_create_task_layout_text_3
                        )
                    }
                    Entity.SUPERVISOR -> {
                        RequestManager.applyPortrait(
                            holder.getView<NetworkImageView>(R.id.iv_avatar),
                            R.drawable.task_send_to_supervisor,
                            null
                        )
                        holder.setText(
                            R.id.tv_name,
                            R.string.task_supervisor
                        )
                    }
                    else -> {
                        RequestManager.applyPortrait(
                            holder.getView<NetworkImageView>(R.id.iv_avatar),
                            R.drawable.user_avatar_icon,
                            item.userSelectionDTO.userAvatar
                        )
                        holder.setText(R.id.tv_name, item.userSelectionDTO.selectionName)
                    }
                }
                val checkBoxDrawable =
                    TintUtils.tintDrawableStateList(
                        Objects.requireNonNull(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.checkbox_multi
                            )
                        )!!,
                        ContextCompat.getColorStateList(context, R.color.checkbox_multi)
                    ).apply {
                        setBounds(
                            0,
                            0,
                            minimumWidth,
                            minimumHeight
                        )
                    }
                holder.getView<CheckBox>(R.id.check_box).background = checkBoxDrawable
                holder.getView<CheckBox>(R.id.check_box).isChecked = item.isSelected
            }
        }
    }

    private class VariableFieldAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_task_remind_variable_field, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_name, item)
        }
    }

    companion object {

        private const val REST_ID_GET_SMS_TEMPLATES = 0
        private val KEY_ORGANIZATION_ID = StringFog.decrypt("")
        val KEY_REMIND = StringFog.decrypt("")
        private const val REQUEST_CODE_CHOOSE_PERSON = 0
        private const val NOTIFY_CHECKED = 100
        private const val MAX_MSG_LENGTH = 200

        @JvmStatic
        fun getIntent(
            context: Context,
            organizationId: Long?,
            issueRemindDTO: IssueRemindDTO?
        ): Intent {
            return Intent(context, AddTaskReminderActivity::class.java).apply {
                organizationId?.run {
                    putExtra(KEY_ORGANIZATION_ID, this)
                }
                issueRemindDTO?.run {
                    putExtra(KEY_REMIND, GsonHelper.toJson(this))
                }
            }
        }
    }
}
