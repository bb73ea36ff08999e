/*
 * Draws a one-day timeline of half-hour booking cells. A column of hour labels and tick marks
 * overlaps a column of cells and dashed hour dividers, with a current-time label, dot and line,
 * and two labels marking a selected start and end. setList builds or reuses the child views from
 * the models, shades unavailable cells, places the current-time markers, then reapplies any stored
 * selection; setSelectTimes may come before or after it but draws nothing until setList has
 * finished. Every vertical position derives from one hour height of two cells plus one divider
 * line, which keeps the label, tick and cell columns aligned.
 */
package com.taltevo.android.vendor.module.rental.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.model.ReservationTimeModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The three columns are added with no layout rules, so RelativeLayout stacks them at the top-left
 * and they overlap; each cell row reserves the label column's width with a blank tap area.
 */
public class HourlyTimeLayout extends RelativeLayout {

    private Context mContext;

    private int mTextTitleColor;
    private int mTextTitleLightColor;
    private int mTextTitleAbnormalColor;
    private int mTextBlackColor;
    private int mCellBlackColor;

    private RelativeLayout mTitleContainer;
    private LinearLayout mCellContent;

    /**
     * Width of the label column; cells, dividers and the current-time line are inset by it.
     */
    private float mTitleWidth;
    private float mTitleHeight;
    private float mTitleTextSize;
    private float mTitlePaddingStart;
    private float mCellHeight;
    private float mCellMarginEnd;
    private float mCellMarginTop;
    private float mLineHeight;
    /**
     * Height of one hour: a divider line plus two half-hour cells, matching what addViews adds per
     * even index.
     */
    private float mItemHeight;
    private float mPointSize;

    private double mMinLimitMinute;//当前时间显示限制 距离两端多少分钟才可以显示
    /**
     * Minutes past the hour beyond which the current-time label would overlap the next hour's
     * label.
     */
    private double mMaxLimitMinute;

    private ImageView mPointView;
    private View mNowLineView;

    /**
     * Holds only the text view of each cell, so index i matches item i of mList.
     */
    private List<TextView> mCellViewList = new ArrayList<>();
    /**
     * Hour labels indexed by hour, as updateNowTimeTitle uses the hour of day directly as the
     * index.
     */
    private List<TextView> mTitleViewList = new ArrayList<>();
    private List<ReservationTimeModel> mList = new ArrayList<>();

    /**
     * Shared by updateNowTimeTitle and updateSelectedTitle; the latter reads the time set by the
     * former just before.
     */
    private Calendar mCalendar = Calendar.getInstance();

    private TextView mNowTimeView;
    private TextView mStartTimeView;
    private TextView mEndTimeView;
    private LinearLayout mTickContainer;

    /**
     * Half-hour cell indices of the selection; -1 means nothing is selected and hides both labels.
     */
    private int mStartTimes = -1;
    private int mEndTimes = -1;

    /**
     * Stays false until setList has filled the cells, so setSelectTimes only stores its values
     * before then.
     */
    private boolean isViewInitialized;
    private OnItemClickListener itemClickListener;

    public HourlyTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Without attributes, every dimension and colour stays zero.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ReserveHourly);
            mLineHeight = (float) ta.getDimensionPixelSize(R.styleable.ReserveHourly_lineHeight, DensityUtils.dp2px(mContext, 1));
            mTextTitleColor = ta.getColor(R.styleable.ReserveHourly_titleTextColor,
                    ContextCompat.getColor(mContext, R.color.sdk_color_104));
            mTextTitleLightColor = ta.getColor(R.styleable.ReserveHourly_titleTextLightColor,
                    ContextCompat.getColor(mContext, R.color.sdk_color_theme));
            mTextTitleAbnormalColor = ta.getColor(R.styleable.ReserveHourly_titleTextAbnormalColor,
                    ContextCompat.getColor(mContext, R.color.sdk_color_016));
            mTextBlackColor = ta.getColor(R.styleable.ReserveHourly_cellTextBlackColor,
                    ContextCompat.getColor(mContext, R.color.sdk_color_106));
            mCellBlackColor = ta.getColor(R.styleable.ReserveHourly_cellBlackColor,
                    ContextCompat.getColor(mContext, R.color.sdk_color_002));
            mCellHeight = ta.getDimension(R.styleable.ReserveHourly_cellHeight, DensityUtils.dp2px(mContext, 29));
            mLineHeight = ta.getDimension(R.styleable.ReserveHourly_lineHeight, DensityUtils.dp2px(mContext, 1));
            mCellMarginEnd = ta.getDimension(R.styleable.ReserveHourly_cellMarginEnd, DensityUtils.dp2px(mContext, 16));
            mTitleWidth = ta.getDimension(R.styleable.ReserveHourly_titleWidth, DensityUtils.dp2px(mContext, 64));
            mTitleHeight = ta.getDimension(R.styleable.ReserveHourly_titleHeight, DensityUtils.dp2px(mContext, 17));
            // The dimension is read in pixels and divided by scaledDensity, giving an sp value for
            // TextView.setTextSize(float); the default works out to 12.
            mTitleTextSize = ta.getDimension(R.styleable.ReserveHourly_titleTextSize,
                    12 * mContext.getResources().getDisplayMetrics().scaledDensity)
                    / mContext.getResources().getDisplayMetrics().scaledDensity;
            mCellMarginTop = ta.getDimension(R.styleable.ReserveHourly_cellMarginTop, DensityUtils.dp2px(mContext, 9));
            mTitlePaddingStart = ta.getDimension(R.styleable.ReserveHourly_titlePaddingLeft, DensityUtils.dp2px(mContext, 2));
            mPointSize = ta.getDimension(R.styleable.ReserveHourly_pointSize, DensityUtils.dp2px(mContext, 5));
            ta.recycle();
        }

        // 计算一格的高
        mItemHeight = mCellHeight * 2 + mLineHeight;

        // Converts the label height into minutes of one hour. With the defaults (29dp cells, 1dp
        // line, 17dp label) the hour is 59dp, so the limit is 17 minutes and the upper limit 43.
        mMinLimitMinute = 59 * mTitleHeight / mItemHeight;
        mMaxLimitMinute = 60 - mMinLimitMinute;
        // 添加子view
        addChildrenView();
    }

    private void addChildrenView() {
        mTickContainer = new LinearLayout(mContext);
        mTickContainer.setOrientation(LinearLayout.VERTICAL);
        mTickContainer.setGravity(Gravity.RIGHT);
        mTickContainer.setLayoutParams(new RelativeLayout.LayoutParams((int) (mTitleWidth), LayoutParams.WRAP_CONTENT));
        // This padding centres each hour divider on its label. With defaults the divider spans
        // 17–18dp and the label, padded by 9dp, spans 9–26dp; both centres are at 17.5dp.
        mTickContainer.setPadding(0, (int) (2 * mCellMarginTop - mLineHeight), 0, (int) (2 * mCellMarginTop - mLineHeight));
        addView(mTickContainer);

        mTitleContainer = new RelativeLayout(mContext);
        mTitleContainer.setLayoutParams(new RelativeLayout.LayoutParams((int) mTitleWidth, LayoutParams.WRAP_CONTENT));
        mTitleContainer.setPadding((int) mTitlePaddingStart, (int) mCellMarginTop, 0, (int) mCellMarginTop);
        addView(mTitleContainer);

        RelativeLayout rl = new RelativeLayout(mContext);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rl.setPadding(0, (int) (2 * mCellMarginTop - mLineHeight), 0, (int) (2 * mCellMarginTop - mLineHeight));
        addView(rl);

        mCellContent = new LinearLayout(mContext);
        mCellContent.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mCellContent.setGravity(Gravity.CENTER_HORIZONTAL);
        mCellContent.setOrientation(LinearLayout.VERTICAL);
        rl.addView(mCellContent);

        // The current-time line sits beside mCellContent, not in it, so clearAllView leaves it in
        // place across rebuilds.
        mNowLineView = getNowDividerLine();
        rl.addView(mNowLineView);
    }

    public List<ReservationTimeModel> getList() {
        return mList;
    }

    /**
     * @param title 时间
     * @param i     标题位置 即第几组标题
     * @return 标题
     */
    private TextView getTitleView(String title, int i) {
        float itemHeight = 2 * mCellHeight + mLineHeight;
        TextView tv = new TextView(mContext);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (mTitleHeight));
        // i is the hour index, so label i starts one hour height below label i-1.
        rllp.topMargin = (int) (i * itemHeight);
        tv.setLayoutParams(rllp);
        tv.setText(title);
        tv.setTextColor(mTextTitleColor);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextSize(mTitleTextSize);
        mTitleViewList.add(tv);
        return tv;
    }

    /**
     * Starts GONE; its top margin and text are set later by updateNowTimeTitle or
     * updateSelectedTitle.
     */
    public TextView getOperateTitleView(int color) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (mTitleHeight)));
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextSize(mTitleTextSize);
        tv.setVisibility(GONE);

        return tv;
    }

    /**
     * Aligned to the end of the label column, next to the tick marks; hidden until the current
     * time is placed.
     */
    public ImageView getNowTimePointView() {
        ImageView iv = new ImageView(mContext);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams((int) mPointSize, (int) mPointSize);
        rlp.addRule(ALIGN_PARENT_END);
        iv.setLayoutParams(rlp);
        iv.setBackgroundResource(R.drawable.reserve_hourly_point_bg);
        iv.setVisibility(GONE);

        return iv;
    }

    /**
     * Both the blank area and the text report the same position, which is the item's index in the
     * list.
     */
    protected View getCellView(String s, int position) {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) mCellHeight));

        // Covers the label column's width, so taps beside a label also select this row.
        TextView handler = new TextView(mContext);
        MarginLayoutParams handlerLp = new MarginLayoutParams((int) mTitleWidth, LayoutParams.MATCH_PARENT);
        handler.setLayoutParams(handlerLp);
        handler.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        ll.addView(handler);

        TextView tv = new TextView(mContext);
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.setMarginEnd((int) mCellMarginEnd);
        tv.setLayoutParams(lp);
        tv.setText(s);
        tv.setTextColor(mTextBlackColor);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(mTitleTextSize);
        tv.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        ll.addView(tv);
        // Only the text view is kept, since setList later updates its text, tag and background.
        mCellViewList.add(tv);
        return ll;
    }

    /**
     * Rebuilds every column from scratch; the operate labels and the dot are added last so they
     * draw over the hour labels.
     */
    private void addViews(List<ReservationTimeModel> list) {
        if (list == null) {
            return;
        }
        clearAllView();
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            ReservationTimeModel reservationListModel = list.get(i);
            String date = reservationListModel.getTime();
            String desc = reservationListModel.getDesc();
            // Each even index opens an hour: a divider in the cell column and a short tick in the
            // tick column, each one line tall.
            boolean isGroupTitle = i >= 0 && i % 2 == 0;
            if (isGroupTitle) {
                mCellContent.addView(getDividerLine());
                mTickContainer.addView(getTickLine());
            }

            if (i % 2 == 0) {
                TextView tv = getTitleView(date, (int) (i * 0.5));
                mTitleContainer.addView(tv);
            }
            // The odd cell of an hour gets the half-hour tick block, two cells tall, so the tick
            // column advances by the same hour height as the cell column.
            if (i % 2 != 0) {
                View tickLine = getHalfTimeTickLine();
                mTickContainer.addView(tickLine);
            }
            View cell = getCellView(desc, i);
            mCellContent.addView(cell);
        }
        // Closes the last hour with a bottom divider and tick.
        mCellContent.addView(getDividerLine());
        mTickContainer.addView(getTickLine());

        // The current-time label uses the abnormal colour; the start and end labels use the light
        // colour.
        mNowTimeView = getOperateTitleView(mTextTitleAbnormalColor);
        mTitleContainer.addView(mNowTimeView);
        mStartTimeView = getOperateTitleView(mTextTitleLightColor);
        mEndTimeView = getOperateTitleView(mTextTitleLightColor);
        mTitleContainer.addView(mStartTimeView);
        mTitleContainer.addView(mEndTimeView);

        mPointView = getNowTimePointView();
        mTitleContainer.addView(mPointView);
    }

    /**
     * The tick column is cleared here too, so it does not keep the ticks from earlier builds.
     */
    private void clearAllView() {
        mTitleContainer.removeAllViews();
        mTickContainer.removeAllViews();
        mCellContent.removeAllViews();
        mTitleViewList.clear();
        mCellViewList.clear();
    }

    /**
     * Expects a non-empty list, because updateNowTimeTitle reads the first item's date.
     */
    public void setList(List<ReservationTimeModel> list) {
        isViewInitialized = false;
        // 判断是否部分更新
        if (mList != null && mList.size() == list.size()) {
            mList = list;
        } else {
            mList = list;
            // 布局文件重新添加view
            addViews(list);
        }

        updateNowTimeTitle();

        for (int i = 0; i < mList.size(); i++) {
            ReservationTimeModel reservationListModel = mList.get(i);
            TextView tv = mCellViewList.get(i);
            tv.setText(reservationListModel.getDesc());
            // Stores the model's visibility flag as a Boolean tag on the cell text.
            tv.setTag(reservationListModel.isVisible());
            if (!reservationListModel.isVisible()) {
                tv.setBackgroundColor(mCellBlackColor);
            } else {
                int color = Color.TRANSPARENT;
                tv.setBackgroundColor(color);
            }
        }

        isViewInitialized = true;
        // Reapplies the stored selection now that the cells exist.
        setSelectTimes(mStartTimes, mEndTimes);
    }

    /**
     * Must be called while attached, since it reads the parent and grandparent to find a
     * ScrollView.
     */
    public void setStartCurrentIndex() {
        ViewParent parent = this.getParent();
        ViewParent grandParent = parent.getParent();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // (minute + 59) / 59 - 1 equals minute / 59. At 14:30 with a 59px hour: (14 + 30/59) * 59
        // = 856, minus 2.5 gives 853.
        final int scrollY = (int) Math.max(0, (mCalendar.get(Calendar.HOUR_OF_DAY) + (mCalendar.get(Calendar.MINUTE) + 59.0) / 59.0 - 1.0) * mItemHeight - 2.5);

        // The 200 ms delay lets layout finish before scrolling; if neither ancestor is a
        // ScrollView, nothing scrolls.
        if (parent instanceof ScrollView) {
            // 当View绘制完成后，跳转scrollY。
            ((ScrollView) parent).postDelayed(() -> ((ScrollView) parent).scrollTo(0, scrollY), 200);
        } else if (grandParent instanceof ScrollView) {
            // 当View绘制完成后，跳转scrollY。
            ((ScrollView) grandParent).postDelayed(() -> ((ScrollView) grandParent).scrollTo(0, scrollY), 200);
        }
    }

    private void updateNowTimeTitle() {
        // Resets all labels first, so labels hidden by an earlier call reappear.
        for (int i = 0; i < mList.size() / 2; i++) {
            mTitleViewList.get(i).setVisibility(VISIBLE);
        }

        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // The markers are shown only when the first item's date is today.
        if (!DateUtils.isSameDay(mCalendar.getTimeInMillis(), mList.get(0).getDate())) {
            mNowTimeView.setVisibility(INVISIBLE);
            mPointView.setVisibility(INVISIBLE);
            mNowLineView.setVisibility(INVISIBLE);
            return;
        }

        final int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        final int minute = mCalendar.get(Calendar.MINUTE);
        RelativeLayout.LayoutParams rllpNowTime = (RelativeLayout.LayoutParams) mNowTimeView.getLayoutParams();
        // Uses the same origin as the hour labels, so at minute 0 the label sits exactly over that
        // hour's label; at 10:30 it is 10 + 30/59 hours down.
        final double topMargin = (hour + (minute + 59.0) / 59.0 - 1.0) * mItemHeight;
        rllpNowTime.topMargin = (int) topMargin;
        mNowTimeView.setLayoutParams(rllpNowTime);
        mNowTimeView.setText(DateUtils.changeDate2StringHourMinutes(mCalendar.getTime()));
        mNowTimeView.setVisibility(VISIBLE);

        RelativeLayout.LayoutParams rllpPoint = (RelativeLayout.LayoutParams) mPointView.getLayoutParams();
        // Centres the dot vertically within the label's height.
        final double pointTopMargin = topMargin + (mTitleHeight - mPointSize) * 0.5D;
        rllpPoint.topMargin = (int) pointTopMargin;
        mPointView.setLayoutParams(rllpPoint);

        RelativeLayout.LayoutParams rllpRight = (RelativeLayout.LayoutParams) mNowLineView.getLayoutParams();
        // Lines up the current-time line with the label's middle, allowing for the cell column's
        // larger top padding.
        final double rightLineTopMargin = topMargin - mCellMarginTop + (mTitleHeight - mLineHeight) * 0.5D;
        rllpRight.topMargin = (int) rightLineTopMargin;
        mNowLineView.setLayoutParams(rllpRight);

        mPointView.setVisibility(VISIBLE);
        mNowLineView.setVisibility(VISIBLE);

        // Hides the hour label the current-time label would cover. At 10:05 label 10 is hidden, at
        // 10:50 label 11 is hidden, and at 23:50 none is hidden.
        if (minute < mMinLimitMinute) {
            mTitleViewList.get(hour).setVisibility(INVISIBLE);
        } else if (minute > mMaxLimitMinute) {
            if (hour < 23) {
                mTitleViewList.get(hour + 1).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 获取半个小时的竖线条
     */
    private View getHalfTimeTickLine() {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.RIGHT);
        // The cell height is cast to int before doubling, so the block matches two integer-height
        // cell rows.
        ll.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) mCellHeight * 2));

        // Both vertical strokes share these weighted params and split the block's height evenly
        // around the tick.
        LinearLayout.LayoutParams lpTick = new LinearLayout.LayoutParams((int) mLineHeight, 0);
        lpTick.weight = 1;
        View halfUpTickLine = new View(mContext);
        halfUpTickLine.setLayoutParams(lpTick);
        halfUpTickLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_107));

        View halfDownTickLine = new View(mContext);
        halfDownTickLine.setLayoutParams(lpTick);
        halfDownTickLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_107));

        // The middle tick falls at the half-hour boundary between the hour's two cells.
        View tickLine = getTickLine();
        ll.addView(halfUpTickLine);
        ll.addView(tickLine);
        ll.addView(halfDownTickLine);

        return ll;
    }

    /**
     * 小时、半小时的短竖线条
     */
    private View getTickLine() {
        View tickLine = new View(mContext);
        // A fixed 8dp horizontal stroke one line tall, right-aligned by its container.
        MarginLayoutParams lpTickLine = new MarginLayoutParams(DensityUtils.dp2px(mContext, 8), (int) mLineHeight);
        tickLine.setLayoutParams(lpTickLine);
        tickLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sdk_color_107));

        return tickLine;
    }

    protected View getDividerLine() {
        LinearLayout ll = new LinearLayout(mContext);
        MarginLayoutParams llp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(llp);

        ImageView iv = new ImageView(mContext);
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, (int) mLineHeight);
        // Starts after the label column so the dashes run only under the cells.
        lp.leftMargin = (int) mTitleWidth;
        iv.setLayoutParams(lp);
        // Software rendering is used so the drawable's dash pattern is drawn.
        iv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        iv.setBackgroundResource(R.drawable.reserve_hourly_dash_line);
        ll.addView(iv);

        return ll;
    }

    protected View getNowDividerLine() {
        ImageView iv = new ImageView(mContext);
        // LayoutParams here is RelativeLayout's, which updateNowTimeTitle relies on when casting.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (mLineHeight + 1));
        lp.leftMargin = (int) mTitleWidth;
        lp.rightMargin = (int) mCellMarginEnd;
        iv.setLayoutParams(lp);
        iv.setBackgroundResource(R.drawable.reserve_hourly_light_line);
        iv.setVisibility(INVISIBLE);

        return iv;
    }

    /**
     * Indices are half-hour cell positions; pass -1 for either to hide the selection labels.
     */
    public void setSelectTimes(int startTimes, int endTimes) {
        this.mStartTimes = startTimes;
        this.mEndTimes = endTimes;
        ELog.e(StringFog.decrypt("EhoaPgUXDhwCKSUPIxoaOEkaMxgK"), mStartTimes + StringFog.decrypt("dlU=") + mEndTimes);
        if (!isViewInitialized) { // 布局初始化完成才显示 选中的时间
            return;
        }

        // The current-time markers are refreshed first because updateSelectedTitle reads their
        // visibility and mCalendar.
        updateNowTimeTitle();
        updateSelectedTitle();
    }

    private void updateSelectedTitle() {
        // 当startTime、 endTime被选中时，才显示，否则隐藏
        if (mStartTimes < 0 || mEndTimes < 0) {
            mStartTimeView.setVisibility(INVISIBLE);
            mEndTimeView.setVisibility(INVISIBLE);
            return;
        }
        RelativeLayout.LayoutParams startLp = (RelativeLayout.LayoutParams) mStartTimeView.getLayoutParams();
        RelativeLayout.LayoutParams endLp = (RelativeLayout.LayoutParams) mEndTimeView.getLayoutParams();
        float itemHeight = 2 * mCellHeight + mLineHeight;

        // Half an hour's height per index. With a 59px hour, index 5 gives 147px, the 2:30
        // position.
        startLp.topMargin = (int) (mStartTimes * itemHeight * 0.5);
        mStartTimeView.setLayoutParams(startLp);
        mStartTimeView.setVisibility(VISIBLE);

        endLp.topMargin = (int) (mEndTimes * itemHeight * 0.5);
        mEndTimeView.setLayoutParams(endLp);
        mEndTimeView.setVisibility(VISIBLE);

        ELog.e(StringFog.decrypt("LwULLR0LCRADKQoaPxE7JR0CPw=="), mList.get(mStartTimes % mList.size()).getTime());
        ELog.e(StringFog.decrypt("LwULLR0LCRADKQoaPxE7JR0CPw=="), mList.get(mEndTimes % mList.size()).getTime());

        // The modulo lets an end index equal to the list size, the boundary after the last cell,
        // wrap to the first item's time.
        mStartTimeView.setText(mList.get(mStartTimes % mList.size()).getTime());
        mEndTimeView.setText(mList.get(mEndTimes % mList.size()).getTime());

        // 当选择的时间(startTime、endTime)靠近当前时间时, 隐藏当前时间
        final int time = mCalendar.get(Calendar.HOUR_OF_DAY) * 60 + mCalendar.get(Calendar.MINUTE);
        // Selection indices are converted to minutes of the day to compare with the current time
        // in minutes.
        final int startTime = mStartTimes * 30;
        final int endTime = mEndTimes * 30;
        final boolean isShowing = mNowTimeView.getVisibility() == VISIBLE;
        // If the current time is within the label-height limit of either selected time, the
        // current-time label is hidden. At 10:10 with start index 20 (600 minutes), the difference
        // is 10 minutes, below 17, so it is hidden.
        if (isShowing) {
            if (Math.abs(time - startTime) < mMinLimitMinute) {
                mNowTimeView.setVisibility(INVISIBLE);
            } else if (Math.abs(time - endTime) < mMinLimitMinute) {
                mNowTimeView.setVisibility(INVISIBLE);
            } else {
                mNowTimeView.setVisibility(VISIBLE);
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the list index of the tapped cell row.
     */
    public interface OnItemClickListener {
        void onItemClick(int adapterPosition);
    }

}
