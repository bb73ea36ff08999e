package com.taltevo.android.vendor.module.meeting.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.module.meeting.R;
import com.taltevo.officeauto.rest.meeting.reservation.MeetingAttendStatusDTO;

import java.util.List;

/**
 * The attendance block of a meeting's detail (for its sponsor): a title, then one row per state
 * (attending, on leave, not answered...) with the people in it; a tap on a row reports its state.
 */
public class OAMeetingDetailAttendStatusView {

    public interface OnClickListener {
        void onClick(MeetingAttendStatusDTO statusDTO);
    }

    private final Context mContext;
    private TextView mTvTitle;
    private LinearLayout mRows;
    private OnClickListener mListener;

    public OAMeetingDetailAttendStatusView(Context context) {
        mContext = context;
    }

    /** Builds the block inside the container. */
    public void initView(LinearLayout container) {
        int padding = DensityUtils.dp2px(mContext, 16);
        mTvTitle = new TextView(mContext);
        mTvTitle.setTextSize(16);
        mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mTvTitle.setPadding(padding, padding, padding, 0);
        container.addView(mTvTitle);
        mRows = new LinearLayout(mContext);
        mRows.setOrientation(LinearLayout.VERTICAL);
        mRows.setPadding(padding, 0, padding, padding / 2);
        container.addView(mRows);
    }

    public void setTitle(int titleResId) {
        mTvTitle.setText(titleResId);
    }

    public String getTitle() {
        return mTvTitle.getText().toString();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setData(List<MeetingAttendStatusDTO> statuses) {
        mRows.removeAllViews();
        if (statuses == null) {
            return;
        }
        int padding = DensityUtils.dp2px(mContext, 8);
        for (MeetingAttendStatusDTO status : statuses) {
            TextView row = new TextView(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, padding, 0, padding);
            row.setTextSize(14);
            String members = status.getMembersSummaryName() == null ? mContext.getString(R.string.none)
                    : status.getMembersSummaryName();
            row.setText(status.getName() + ": " + members);
            row.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(status);
                    }
                }
            });
            mRows.addView(row);
        }
    }
}
