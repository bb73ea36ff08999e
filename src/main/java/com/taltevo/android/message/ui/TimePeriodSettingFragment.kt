package com.taltevo.android.message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.message.dialog.TimePeriodPickerDialog
import com.taltevo.android.message.event.ConfirmDisturbTimePeriodSettingEvent
import com.taltevo.android.message.widget.TimePeriodSettingView
import com.taltevo.android.oa.base.picker.OAMeetingPickerWithTimeLimitDialog
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.utils.DateUtils
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class TimePeriodSettingFragment : BasePanelFullFragment() {
    companion object {

        @JvmStatic
        fun newBuilder(bundle: Bundle?): Builder {
            return Builder()
                    .setPanelArguments(bundle)
                    .setPanelClassName(TimePeriodSettingFragment::class.java.name)
        }

    }

    private var mEventIdentifier: Long? = null
    private var mDelete: Boolean = false
    private var mTimePeriod: TimePeriodSettingView.TimePeriod? = null
    private var mStartTime: Long? = null
    private var mEndTime: Long? = null

    private lateinit var mTvStartTime: TextView
    private lateinit var mTvEndTime: TextView
    private lateinit var mTvErrorHint: TextView
    private lateinit var mBtnDelete: MaterialButton

    override fun getContentLayoutResId(): Int {
        return R.layout.fragment_time_period_setting
    }

    override fun createPanelTitleView(): PanelTitleView? {
        val inflater = LayoutInflater.from(context)
        val confirmView: View = inflater.inflate(R.layout.menu_candy_button_confirm, null)
        return PanelTitleView.Builder(activity)
                .setTitle(getStaticString(R.string.msg_add_no_disturb_period))
                .setNavigatorType(1)
                .setShowDivider(false)
                .addMenuItem(confirmView, object : MildClickListener() {
                    override fun onMildClick(v: View) {
                        confirm()
                    }
                })
                .createTitleView()
    }

    override fun show() {

    }

    override fun hide() {

    }

    override fun initViews() {
        mTvStartTime = findViewById(R.id.tv_start_time) as TextView
        mTvEndTime = findViewById(R.id.tv_end_time) as TextView
        mTvErrorHint = findViewById(R.id.tv_error_hint) as TextView
        mBtnDelete = findViewById(R.id.mb_delete) as MaterialButton

        mTvStartTime.setOnClickListener(mildClickListener)
        mTvEndTime.setOnClickListener(mildClickListener)
        mBtnDelete.setOnClickListener(mildClickListener)

        val bundle = arguments
        if (bundle != null) {
            mEventIdentifier = bundle.getLong(StringFog.decrypt(""))
            mStartTime = bundle.getLong(StringFog.decrypt(""))
            mEndTime = bundle.getLong(StringFog.decrypt(""))
            //结束时间早于开始时间时,视为次天的时间
            var start = mStartTime
            var end = mEndTime
            if (start != null && end != null) {
                if (start > 0 && end > 0) {
                    if (end < start) {
                        //加1天
                        val instance = Calendar.getInstance(Locale.CHINA)
                        instance.timeInMillis = end
                        instance.add(Calendar.DAY_OF_YEAR, 1)
                        //再赋值
                        end = instance.timeInMillis
                        mEndTime = end
                    }
                }
            }

            updateStartTime(mStartTime)
            updateEndTime(mEndTime)
        }
        mBtnDelete.visibility = if (mEventIdentifier == 0L) View.GONE else View.VISIBLE
    }

    fun confirm() {
        if (mTimePeriod == null) {
            mTimePeriod = TimePeriodSettingView.TimePeriod()
        }
        if (mDelete) {
            val event = ConfirmDisturbTimePeriodSettingEvent()
            event.identifier = mEventIdentifier
            EventBus.getDefault().post(event)
            closeDialog()
            return
        }
        val startTime = mStartTime
        val endTime = mEndTime
        if ((startTime == null || startTime <= 0L) && (endTime == null || endTime <= 0L)) {
            mTvErrorHint.setText(R.string.msg_disturb_period_please_set_time)
            mTvErrorHint.visibility = View.VISIBLE
            return
        }
        if (startTime != null && startTime > 0) {
            if (endTime != null && endTime > 0) {
                if (startTime > endTime) {
                    mTvErrorHint.setText(R.string.msg_disturb_period_start_time_must_before_end_time)
                    mTvErrorHint.visibility = View.VISIBLE
                    return
                }
                if (endTime - startTime > 24 * 60 * 60 * 1000) {
                    mTvErrorHint.setText(R.string.msg_disturb_period_over_24_hours);
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    return;
                }
                if (mEndTime == mStartTime) {
                    mTvErrorHint.setText(R.string.msg_disturb_period_time_can_not_be_same);
                    mTvErrorHint.setVisibility(View.VISIBLE);
                    return;
                }

                mTvErrorHint.visibility = View.GONE
                if (mTimePeriod != null) {
                    mTimePeriod!!.startTime = mStartTime
                    val cal = Calendar.getInstance(Locale.CHINA)
                    cal.timeInMillis = startTime
                    val calEnd = Calendar.getInstance(Locale.CHINA)
                    calEnd.timeInMillis = endTime
                    calEnd[Calendar.DAY_OF_YEAR] = cal[Calendar.DAY_OF_YEAR]
                    mTimePeriod!!.endTime = calEnd.timeInMillis
                }
                val event = ConfirmDisturbTimePeriodSettingEvent()
                event.identifier = mEventIdentifier
                if(mTimePeriod != null) {
                    event.startTime = mTimePeriod!!.startTime
                    event.endTime = mTimePeriod!!.endTime
                }
                EventBus.getDefault().post(event)
                closeDialog()
            } else {
                mTvErrorHint.setText(R.string.msg_disturb_period_please_set_end_time)
                mTvErrorHint.visibility = View.VISIBLE
            }
        } else {
            mTvErrorHint.setText(R.string.msg_disturb_period_please_set_start_time)
            mTvErrorHint.visibility = View.VISIBLE
        }
    }

    fun updateStartTime(time: Long?) {
        mStartTime = time

        if (time != null && time != 0L) {
            mTvStartTime.text = DateUtils.getHourAndMinTime(time)
        } else {
            mTvStartTime.text = ""
        }
    }

    /**
     * 更新结束时间,若为次天,则在时间前加上次天提示.
     */
    fun updateEndTime(time: Long?) {
        mEndTime = time
        if (time != null && time != 0L) {
            var tip = ""
            val currTime = Calendar.getInstance(Locale.CHINA)
            val setTime = Calendar.getInstance(Locale.CHINA)
            setTime.timeInMillis = time
            if (setTime[Calendar.DAY_OF_YEAR] - currTime[Calendar.DAY_OF_YEAR] > 0) {
                tip = "${TaltevoApp.getString(R.string.next_day)} "
            }
            mTvEndTime.text = "$tip${DateUtils.getHourAndMinTime(time)}"
        } else {
            mTvEndTime.text = ""
        }
    }

    private val mildClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            if (v == null) {
                return
            }
        when(v.id) {
            R.id.tv_start_time -> {
                //开始时间弹框
                val now: Calendar = Calendar.getInstance(Locale.CHINA)
                now[Calendar.HOUR_OF_DAY] = 0
                now[Calendar.MINUTE] = 0
                now[Calendar.SECOND] = 0
                now[Calendar.MILLISECOND] = 0
                val min = now.timeInMillis
                now[Calendar.HOUR_OF_DAY] = 23
                now[Calendar.MINUTE] = 59
                val max = now.timeInMillis

                val curr: Long = mStartTime ?: 0
                val args = Bundle()
                args.putString(StringFog.decrypt(""), getString(R.string.start_time))
                args.putLong(StringFog.decrypt(""), min)
                args.putLong(StringFog.decrypt(""), max)
                args.putLong(StringFog.decrypt(""), curr)
                val dialog = OAMeetingPickerWithTimeLimitDialog(context, args)
                        .setTimePickerDialogCallback(object : TimePickerDialogCallback {
                            override fun onConfirm(date: String?, time: Long): Boolean {
                                updateStartTime(time)
                                return true
                            }

                            override fun onClear() {}
                        })
                dialog.show(activity)
            }
            R.id.tv_end_time -> {
                val timePickerDialog = TimePeriodPickerDialog(context)
                timePickerDialog.setTitle(TaltevoApp.getString(R.string.end_time))
                if (mEndTime != null) {
                    timePickerDialog.setInitialPickerTime(mEndTime)
                }
                timePickerDialog.setTimePickerDialogCallback(object : TimePickerDialogCallback {
                    override fun onClear() {
                        updateEndTime(null)
                    }

                    override fun onConfirm(date: String?, time: Long): Boolean {
                        updateEndTime(time)
                        return true
                    }
                })
                timePickerDialog.show(context)
            }
            R.id.mb_delete -> {
                //删除这个时间段
                val items: MutableList<BottomDialogItem> = ArrayList()
                items.add(BottomDialogItem(0, R.string.dialog_delete_confirm, 1))
                val dialog = BottomDialog(context, items, { item ->
                    if (item != null && item.id == 0) {
                        mDelete = true
                        confirm()
                    }
                })
                dialog.show()
            }
        }
        }
    }
}
