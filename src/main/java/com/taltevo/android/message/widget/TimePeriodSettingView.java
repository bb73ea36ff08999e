package com.taltevo.android.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.databinding.ItemMessageTimePeriodBinding;
import com.taltevo.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The do-not-disturb setting of a conversation: a switch, and while it is on, the periods of the
 * day in which messages stay quiet, each a row that opens its editor, plus a row to add one.
 */
public class TimePeriodSettingView extends LinearLayout {

    /** One quiet period; the times are those of a day in milliseconds (the end may lie on the next day). */
    public static class TimePeriod {
        private Long startTime;
        private Long endTime;

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }
    }

    public interface OnSettingListener {
        void onCheckChanged(boolean isChecked);

        void onPeriodClick(ItemViewHolder holder);

        void onAddClick();
    }

    /** The row of one period. */
    public class ItemViewHolder {
        private final ItemMessageTimePeriodBinding mBinding;
        private TimePeriod mTimePeriod;

        ItemViewHolder(ItemMessageTimePeriodBinding binding) {
            mBinding = binding;
            mBinding.tvTitle.setText(R.string.msg_no_disturb_period);
            mBinding.getRoot().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onPeriodClick(this);
                }
            });
        }

        public TimePeriod getTimePeriod() {
            return mTimePeriod;
        }

        public void setTimePeriod(TimePeriod timePeriod) {
            mTimePeriod = timePeriod;
            mBinding.tvTime.setText(format(timePeriod));
        }
    }

    private final SwitchCompat mSwitch;
    private final LinearLayout mLayoutPeriods;
    private final LinearLayout mLayoutPeriodList;
    private final View mDivider;
    private final List<ItemViewHolder> mHolders = new ArrayList<>();
    private OnSettingListener mListener;

    public TimePeriodSettingView(Context context) {
        this(context, null);
    }

    public TimePeriodSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_time_period_setting, this, true);
        mSwitch = findViewById(R.id.switch_no_disturb);
        mLayoutPeriods = findViewById(R.id.layout_periods);
        mLayoutPeriodList = findViewById(R.id.layout_period_list);
        mDivider = findViewById(R.id.divider);
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updatePeriodsVisibility();
            if (mListener != null) {
                mListener.onCheckChanged(isChecked);
            }
        });
        findViewById(R.id.tv_add_period).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAddClick();
            }
        });
        updatePeriodsVisibility();
    }

    public void setOnSettingListener(OnSettingListener listener) {
        mListener = listener;
    }

    public void setDividerEnable(boolean enable) {
        mDivider.setVisibility(enable ? VISIBLE : GONE);
    }

    public boolean isNoDisturbOpen() {
        return mSwitch.isChecked();
    }

    public void setNoDisturbOpen(boolean open) {
        mSwitch.setChecked(open);
        updatePeriodsVisibility();
    }

    public List<TimePeriod> getTimePeriods() {
        List<TimePeriod> periods = new ArrayList<>();
        for (ItemViewHolder holder : mHolders) {
            if (holder.getTimePeriod() != null) {
                periods.add(holder.getTimePeriod());
            }
        }
        return periods;
    }

    public void setTimePeriods(List<TimePeriod> timePeriods) {
        mHolders.clear();
        mLayoutPeriodList.removeAllViews();
        if (timePeriods != null) {
            for (TimePeriod period : timePeriods) {
                addTimePeriod(period);
            }
        }
    }

    public void addTimePeriod(TimePeriod timePeriod) {
        ItemViewHolder holder = new ItemViewHolder(ItemMessageTimePeriodBinding.inflate(LayoutInflater.from(getContext()), mLayoutPeriodList, false));
        holder.setTimePeriod(timePeriod);
        mHolders.add(holder);
        mLayoutPeriodList.addView(holder.mBinding.getRoot());
    }

    public void removeTimePeriod(ItemViewHolder holder) {
        if (holder != null && mHolders.remove(holder)) {
            mLayoutPeriodList.removeView(holder.mBinding.getRoot());
        }
    }

    private void updatePeriodsVisibility() {
        mLayoutPeriods.setVisibility(mSwitch.isChecked() ? VISIBLE : GONE);
    }

    private static String format(TimePeriod period) {
        if (period == null) {
            return "";
        }
        String start = period.getStartTime() == null ? "" : DateUtils.getHourAndMinTime(period.getStartTime());
        String end = period.getEndTime() == null ? "" : DateUtils.getHourAndMinTime(period.getEndTime());
        return start + " - " + end;
    }
}
