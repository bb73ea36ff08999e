/*
 * Shows a half-height panel for editing a task reminder: whether it fires before or after the
 * deadline, how many units, and which unit. Arguments built by newBuilder are parsed into
 * issueRemindDTO and offsetTimeType, which the three header rows and three ViewPager2 pages (type
 * picker, numeric keyboard, unit picker) read and edit in place. Clicking a row or focusing the
 * number field switches pages, and the page callback restyles the rows to mark the active one.
 * Setup must run in order: initViews parses arguments and binds views, then initUi fills them and
 * only then builds the pager that the listeners rely on. Pressing the done menu item posts the DTO
 * as JSON with the offset type over EventBus and closes the panel.
 */
package com.taltevo.android.vendor.modual.task.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.keyboard.CodeInputKeyboardUtil
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.vendor.modual.task.TaskRemindUtils
import com.taltevo.android.vendor.modual.task.event.UpdateIssueRemindDTOEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.issues.IssueRemindDTO

import kotlin.math.abs
import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus

class TaskSetReminderTimeFragment : BasePanelHalfFragment() {
    /**
     * Active page position, 0 to 2, seeded from the arguments and kept current by
     * onPageChangeCallback.
     */
    private var index = 0

    private lateinit var tvReminderType: TextView
    private lateinit var dividerReminderType: View

    private lateinit var tvReminderTime: EditText
    private lateinit var dividerReminderTime: View

    private lateinit var tvReminderTimeUnit: TextView
    private lateinit var dividerReminderTimeUnit: View

    private lateinit var viewPager2: ViewPager2

    /**
     * Delegates.notNull makes reading these colors before initViews assigns them throw instead of
     * returning a default.
     */
    private var selectedColor by Delegates.notNull<Int>()
    private var normalColor by Delegates.notNull<Int>()
    private var dividerNormalColor by Delegates.notNull<Int>()

    /**
     * Working copy that parseData replaces, then edited in place by the text watcher and the type
     * and unit callbacks; its state at the done click is what gets posted.
     */
    private var issueRemindDTO: IssueRemindDTO = IssueRemindDTO()

    /**
     * Pages in pager order; the Adapter serves these exact instances rather than creating new
     * ones.
     */
    private val fragments = arrayListOf<BaseFragment>()
    private var offsetTimeType = TaskRemindUtils.OffsetTimeType.BEFORE

    override fun getContentLayoutResId(): Int {
        return R.layout.fragment_task_set_reminder_time
    }

    override fun createPanelTitleView(): PanelTitleView {
        val view = LayoutInflater.from(context).inflate(R.layout.menu_candy_button_done, null)
        return PanelTitleView.Builder(activity)
            .setNavigatorType(1)
            .setTitle(getStaticString(R.string.task_reminder_time))
            .addMenuItem(view, object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    // The DTO is serialized at click time, so receivers get a snapshot including
                    // the latest offsetMinutes and showUnit.
                    EventBus.getDefault()
                        .post(UpdateIssueRemindDTOEvent(GsonHelper.toJson(issueRemindDTO), offsetTimeType))
                    closeDialog()
                }
            })
            .setShowDivider(true)
            .createTitleView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback touches this fragment's views, so it is detached when they go away.
        viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    private fun parseData() {
        arguments?.let {
            // These keys are the same ones newBuilder writes, so the values round-trip; the offset
            // type travels as its int type and is mapped back here.
            index = it.getInt(KEY_INDEX)
            offsetTimeType = TaskRemindUtils.getOffsetTimeType(it.getInt(KEY_OFFSET_TIME_TYPE))
            issueRemindDTO = GsonHelper.fromJson(it.getString(KEY_REMIND), IssueRemindDTO::class.java)
        }
    }

    override fun initViews() {
        parseData()
        selectedColor = ContextCompat.getColor(requireContext(), R.color.sdk_color_theme)
        normalColor = ContextCompat.getColor(requireContext(), R.color.sdk_color_104)
        dividerNormalColor = ContextCompat.getColor(requireContext(), R.color.sdk_color_107)

        tvReminderType = findViewById(R.id.tv_reminder_type) as TextView
        dividerReminderType = findViewById(R.id.divider_reminder_type)

        tvReminderTime = findViewById(R.id.tv_reminder_time) as EditText
        dividerReminderTime = findViewById(R.id.divider_reminder_time)

        tvReminderTimeUnit = findViewById(R.id.tv_reminder_time_unit) as TextView
        dividerReminderTimeUnit = findViewById(R.id.divider_reminder_time_unit)

        // Caps the length of what can be typed into the number field, passing 4 as the limit.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(context, tvReminderTime, 4, null)

        tvReminderTime.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the field from anywhere jumps the pager to the keyboard page.
                viewPager2.currentItem = 1
            }
        }
        tvReminderTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Every edit recomputes the stored offsetMinutes from the typed text, the current
                // direction and the current unit, so the DTO never lags the field.
                issueRemindDTO.offsetMinutes = TaskRemindUtils.getOffsetMinutes(editable?.toString(), offsetTimeType, issueRemindDTO.showUnit)
            }
        })
        tvReminderTime.setOnClickListener(mildClickListener)
        findViewById<View>(R.id.layout_reminder_type).setOnClickListener(mildClickListener)
        findViewById<View>(R.id.layout_reminder_time).setOnClickListener(mildClickListener)
        findViewById<View>(R.id.layout_reminder_time_unit).setOnClickListener(mildClickListener)
        // The text watcher is already attached here, so the setText inside initUi immediately
        // recomputes offsetMinutes from the displayed number.
        initUi()
    }

    private fun initViewPager() {
        // FragmentStateAdapter tags its fragments "f" plus the item id, so a fragment restored
        // after recreation is reused here and gets the callback rewired instead of being left with
        // a stale one.
        val fragment1 = childFragmentManager.findFragmentByTag("f0") as? TaskSelectedRemindTimeTypeFragment
            ?: TaskSelectedRemindTimeTypeFragment.newInstance(offsetTimeType)
        fragment1.setCallback(object : TaskSelectedRemindTimeTypeFragment.Callback {
            override fun onSelected(type: TaskRemindUtils.OffsetTimeType) {
                offsetTimeType = type
                //重置符号
                issueRemindDTO.offsetMinutes = type.prefixUnit * abs(issueRemindDTO.offsetMinutes)
                updateReminderType()
            }
        })
        fragments.add(fragment1)

        val fragment2 = childFragmentManager.findFragmentByTag("f1") as? TaskSelectedRemindTimeKeyboardFragment
            ?: TaskSelectedRemindTimeKeyboardFragment.newInstance()
        fragment2.setCallback(object : TaskSelectedRemindTimeKeyboardFragment.Callback {
            override fun showKeyboard(keyboardUtil: CodeInputKeyboardUtil) {
                if (!keyboardUtil.isShowKeyboard) {
                    // Attaches the custom keyboard to the number field only if it is not already
                    // showing, avoiding a second attach.
                    keyboardUtil.attachTo(tvReminderTime)
                }
            }
        })
        fragments.add(fragment2)

        val fragment3 = childFragmentManager.findFragmentByTag("f2") as? TaskSelectedRemindTimeUnitFragment
            ?: TaskSelectedRemindTimeUnitFragment.newInstance(issueRemindDTO.showUnit)
        fragment3.setCallback(object : TaskSelectedRemindTimeUnitFragment.Callback {
            override fun onSelected(unit: String) {
                issueRemindDTO.showUnit = unit
                // Re-setting the same text fires afterTextChanged, which recomputes offsetMinutes
                // with the newly chosen unit without changing what is shown.
                tvReminderTime.setText(tvReminderTime.text)
                updateReminderTimeUnit()
            }
        })
        fragments.add(fragment3)

        viewPager2 = findViewById(R.id.viewpager) as ViewPager2
        viewPager2.adapter = Adapter(this)
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
        // A limit of 2 keeps all three pages alive, so switching rows never recreates a picker or
        // loses its state.
        viewPager2.offscreenPageLimit = 2
        // The callback is registered first so this jump without animation is handled like any
        // other page change.
        viewPager2.setCurrentItem(index, false)
        // Swiping is off; pages change only through row clicks and the field's focus.
        viewPager2.isUserInputEnabled = false
    }

    private fun initUi() {
        val dto = issueRemindDTO

        updateReminderType()
        updateReminderTimeUnit()
        // The field shows the magnitude in the chosen unit: with a divisor of 60, an offsetMinutes
        // of -120 displays as 2.
        val time = abs(dto.offsetMinutes) / TaskRemindUtils.getUnitDivisor(dto.showUnit)
        tvReminderTime.setText("" + time)
        val text = tvReminderTime.text
        // Puts the cursor after the last digit so typing appends.
        tvReminderTime.setSelection(text?.length ?: 0) //光标移到末尾
        // Must stay last: viewPager2 is assigned here, and the focus and click listeners read it.
        initViewPager()
    }

    private fun updateReminderType() {
        // Any type other than BEFORE is shown with the after-deadline label.
        if (offsetTimeType === TaskRemindUtils.OffsetTimeType.BEFORE) {
            tvReminderType.setText(getString(R.string.task_reminder_before_deadline))
        } else {
            tvReminderType.setText(getString(R.string.task_reminder_after_deadline))
        }
    }

    private fun updateReminderTimeUnit() {
        val dto: IssueRemindDTO = issueRemindDTO
        tvReminderTimeUnit.text = dto.showUnit
    }

    /**
     * Intentionally empty overrides of the panel's show and hide hooks.
     */
    override fun hide() {}

    override fun show() {}

    private fun showReminderTypeView() {
        tvReminderTime.clearFocus()
        // Making the field unfocusable keeps it from regaining focus while another page is active,
        // which would bounce the pager back to the keyboard page.
        tvReminderTime.isFocusable = false
        tvReminderTime.isFocusableInTouchMode = false

        //set ui
        tvReminderType.setTextColor(selectedColor)
        dividerReminderType.setBackgroundColor(selectedColor)

        tvReminderTime.setTextColor(normalColor)
        dividerReminderTime.setBackgroundColor(dividerNormalColor)

        tvReminderTimeUnit.setTextColor(normalColor)
        dividerReminderTimeUnit.setBackgroundColor(dividerNormalColor)
    }

    private fun showReminderTimeKeyboardView() {

        // Focus has to be re-enabled before requestFocus can succeed; the resulting focus change
        // sets the page to 1, which is already current.
        tvReminderTime.isFocusable = true
        tvReminderTime.isFocusableInTouchMode = true
        tvReminderTime.requestFocus()

        //set ui
        tvReminderType.setTextColor(normalColor)
        dividerReminderType.setBackgroundColor(dividerNormalColor)

        tvReminderTime.setTextColor(selectedColor)
        dividerReminderTime.setBackgroundColor(selectedColor)

        tvReminderTimeUnit.setTextColor(normalColor)
        dividerReminderTimeUnit.setBackgroundColor(dividerNormalColor)
    }

    private fun showReminderTimeUnitView() {
        tvReminderTime.clearFocus()
        tvReminderTime.isFocusable = false
        tvReminderTime.isFocusableInTouchMode = false
        //set ui
        tvReminderType.setTextColor(normalColor)
        dividerReminderType.setBackgroundColor(dividerNormalColor)

        tvReminderTime.setTextColor(normalColor)
        dividerReminderTime.setBackgroundColor(dividerNormalColor)

        tvReminderTimeUnit.setTextColor(selectedColor)
        dividerReminderTimeUnit.setBackgroundColor(selectedColor)
    }

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Saving the position lets the active page be tracked across callbacks.
                index = position

                // Each branch highlights its own row and divider in selectedColor and resets the
                // other two to normal colors.
                when(index) {
                    0 -> showReminderTypeView()

                    1 -> showReminderTimeKeyboardView()

                    2 -> showReminderTimeUnitView()
                }
            }
        }

    /**
     * Routes a click on a header row, or on the number field itself, to the matching pager page;
     * other views are ignored.
     */
    private val mildClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            val viewId = v?.id
            if (viewId == R.id.layout_reminder_type) {
                viewPager2.currentItem = 0
            } else if (viewId == R.id.tv_reminder_time || viewId == R.id.layout_reminder_time) {
                viewPager2.currentItem = 1
            } else if (viewId == R.id.layout_reminder_time_unit) {
                viewPager2.currentItem = 2
            }
        }
    }

    private inner class Adapter internal constructor(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance; the cast is needed because the list is typed as
            // BaseFragment.
            return fragments[position] as Fragment
        }
    }

    companion object {
        /**
         * Argument keys are decoded once when the companion loads; parseData and newBuilder share
         * them, so both sides always agree.
         */
        private val KEY_INDEX = StringFog.decrypt("MRAWBQcKPw0=")
        private val KEY_REMIND = StringFog.decrypt("MRAWHgwDMxsL")
        private val KEY_OFFSET_TIME_TYPE = StringFog.decrypt("MRAWAw8IKRAbGAADPyEWPAw=")
        /**
         * Packs the page to open, the offset type as an int and the DTO as JSON, and returns a
         * panel builder with a fixed height of 380 dp that names this class as the panel content.
         */
        fun newBuilder(
            index: Int, issueRemindDTO: IssueRemindDTO,
            offsetTimeType: TaskRemindUtils.OffsetTimeType
        ): BasePanelHalfFragment.Builder {
            val args = Bundle()
            args.putInt(KEY_INDEX, index)
            args.putInt(KEY_OFFSET_TIME_TYPE, offsetTimeType.type)
            args.putString(KEY_REMIND, GsonHelper.toJson(issueRemindDTO))

            return BasePanelHalfFragment.Builder()
                .setPanelArguments(args)
                .setFixedHeight(StaticUtils.dpToPixel(380))
                .setPanelClassName(TaskSetReminderTimeFragment::class.java.name)
        }
    }
}
