/*
 * A vertical range picker over a column of equal-height cells, with one child view as the
 * selection: its top marks the start cell and its height spans the cells up to the end cell.
 * ViewDragHelper routes touches into three modes, chosen at the down event: dragging the bottom
 * handle resizes downward, dragging the top handle moves the top while the bottom stays put, and
 * dragging the middle moves the whole block. While dragging, the enclosing ScrollView is scrolled
 * so the edge being dragged stays on screen. On release the geometry is snapped to whole cells and
 * turned into a start/end index pair, which setSelectTimes applies and reports to the listener.
 * setList must run after the view sits in its hierarchy, because it caches the grandparent
 * ScrollView that every drag uses.
 */
package com.taltevo.android.vendor.module.rental.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.model.ReservationTimeModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 小时维度选择
 *
 * 拖拽子view改变高度 矩形宽度固定,
 *
 */
public class HourlyDragLayout extends LinearLayout {

    private static final String TAG = "HourlyDragLayout";

    private float mTouchEventY;// touch事件的y坐标
    private double mCellHeight;// 单元格高度
    private double mHalfCellHeight;// 半个单元格高度
    /**
     * With both handles one cell tall, this is the height of the block for a zero-length range;
     * every range height is (end - start) * mCellHeight plus this value.
     */
    private double mMinHeight;// 拖拽子view的最小高度 = mPullBtnHeight * 2 - 分割线高度
    private double mPullBtnHeight;// 拖拽拉枪条高度
    private float mCellMarginTop = 0;// 单元格顶部margin

    private OnSelectListener listener;// 数据选中结果监听

    private int mDisplayHeight;// 屏幕显示高度

    private int mMarginTopBottom; // 整个view的顶部和底部 距离父view的margin（上下Margin是一致 ）

    private boolean isPullTop;// 拖拽点是否是顶部
    private boolean isPullBottom;// 拖拽点是否是底部

    private boolean isViewReleased;// 是否释放拖拽view
    private int mViewActionDownTop;// 拖拽起始位置
    private int mViewActionDownHeight;// 拖拽view的起始高度
    private float mActionDownEventY;// touchEventDown 的y坐标

    /**
     * Top position that onLayout applies to the drag child, so any relayout puts the block back at
     * the last snapped or requested start.
     */
    private int mReleaseTop;// 拖拽释放时的实际目标位置
    /**
     * Top of the block during the current drag; after release, getReleaseTop rounds it to a cell
     * boundary.
     */
    private int mMoveTop;// 拖拽移动过程中的位置
    /**
     * Time of the touch that captured the child; onViewReleased treats a release within 250 ms as
     * a tap.
     */
    private long mDownTime;
    /**
     * Only the size of this list is read here: it sets the number of cells, so it bounds the total
     * height and the end index.
     */
    private List<ReservationTimeModel> mList = new ArrayList<>();// 数据源

    private ScrollView mScrollView;// 父布局scrollview,用于拖拽过程中自动滑动

    private boolean isContainSelected;//触碰点是否包含选中区域

    /**
     * Smallest gap between start and end that setSelectTimes accepts; smaller gaps are widened to
     * it.
     */
    private int minTimeLimit = 1;
    private HourlyDragLayout(Context context) {
        super(context);
    }

    public HourlyDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HourlyDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The defaults are 29dp cells, 1dp lines and a 9dp top margin. At 2 px per dp that gives a
     * cell of 58 + 2/2 = 59 px, a half cell of 29.5, a minimum height of 118 - 2 = 116 and a
     * margin of (int)(36 - 59) = -23.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ReserveHourly);
        float cellHeight = DensityUtils.dp2px(context, 29);
        float lineHeight = DensityUtils.dp2px(context, 1);
        mCellMarginTop = DensityUtils.dp2px(context, 9);
        cellHeight = array.getDimension(R.styleable.ReserveHourly_cellHeight, cellHeight);
        lineHeight = array.getDimensionPixelSize(R.styleable.ReserveHourly_lineHeight, (int) lineHeight);
        mCellMarginTop = array.getDimension(R.styleable.ReserveHourly_cellMarginTop, (float) mCellMarginTop);
        array.recycle();

        mDisplayHeight = DensityUtils.displayHeight(context);

        // A cell step is one cell plus half a line, so two adjacent cells and the line between
        // them span two steps.
        mCellHeight = (cellHeight * 2 + lineHeight) / 2;

        mPullBtnHeight = mCellHeight;//拖拽按钮的高度为一个单元格的高度

        mHalfCellHeight = mCellHeight * 0.5;
        mMinHeight = mPullBtnHeight * 2 - lineHeight;

        mMarginTopBottom = (int) (mCellMarginTop * 2 - mCellHeight);

    }

    /**
     * The list is copied, so later changes to the caller's list have no effect until this is
     * called again. A null or empty list leaves zero cells.
     */
    public void setList(List<ReservationTimeModel> list) {
        mList.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            mList.addAll(list);
        }

        mScrollView = getScrollView();

    }

    /**
     * Requires this layout's parent to sit directly inside a ScrollView; any other ancestor type
     * fails the cast.
     */
    private ScrollView getScrollView() {
        return (ScrollView) getParent().getParent();
    }

    /**
     * For example, 24 cells of 59 px plus a 116 px minimum give 1532 px, the lowest point the
     * block's bottom may reach.
     */
    private int getTotalHeight() {
        return (int) (mList.size() * mCellHeight + mMinHeight);
    }

    /**
     * Largest top that keeps the whole block within the total height; the middle drag clamps to
     * it.
     */
    private int getMaxTop(View view) {
        return getTotalHeight() - view.getHeight();
    }

    /**
     * Rounds mMoveTop to the nearest cell boundary, with an exact half rounding up. With a 59 px
     * cell, a top of 100 has remainder 41 and becomes 118, while a top of 70 has remainder 11 and
     * becomes 59.
     */
    private int getReleaseTop() {

        double remainder = mMoveTop % mCellHeight;
        boolean b1 = Math.abs(remainder) >= mHalfCellHeight;

        double itemHeight = b1 ? mCellHeight : 0;

        return (int) (mMoveTop - remainder + itemHeight);// 滑动刚好距离一格的位置时

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        updateDragLayout();

    }

    /**
     * The child keeps its current laid-out height (bottom minus top) and is moved so that its top
     * equals mReleaseTop. This overrides LinearLayout's own placement of the child.
     */
    private void updateDragLayout() {

        View view = getDragLayout();

        int height = view.getTop();

        int bottom = view.getBottom();

        int top = bottom - height;

        view.layout(view.getLeft(), mReleaseTop, view.getRight(), top + mReleaseTop);

    }

    /**
     * Sets both the drag position and the layout position to the start cell's top. The smooth path
     * animates through ViewDragHelper and computeScroll. The other path relies on the next layout
     * pass, where onLayout places the child at mReleaseTop.
     */
    private void setSelectIndex(int start, boolean needSmooth) {

        mMoveTop = mReleaseTop = (int) (mCellHeight * start);

        isViewReleased = false;

        if (needSmooth) {
            if (mDragHelper.smoothSlideViewTo(getDragLayout(), 0, mReleaseTop)) {
                ViewCompat.postInvalidateOnAnimation(this);
                postInvalidate();
            }
        } else {
            postInvalidate();
        }

    }

    public void setSelectTimes(int start, int end) {

        // Logs the requested range, then applies it with animation allowed.
        ELog.e(StringFog.decrypt("KRAbHwwCPxYbGAADPwY="), start + StringFog.decrypt("dlU=") + end);
        setSelectTimes(start, end, true);

    }

    /**
     * Stores the raw start and end, which onViewReleased reuses for the edge that was not dragged.
     * Any negative value hides the block. The listener is then called with the range as given, or
     * as widened to minTimeLimit; for example (-1, -1) means no selection.
     */
    public void setSelectTimes(int start, int end, boolean needSmooth) {

        this.start = start;
        this.end = end;

        View view = getDragLayout();

        boolean badData = (start < 0 || end < 0);
        if (badData) {
            view.setVisibility(View.GONE);
        } else {

            // With the default limit of 1, a request (3, 2) becomes (3, 4) and a request (3, 4) is
            // kept.
            if (end <= start + minTimeLimit) {
                end = start + minTimeLimit;//间隔太小
            }


            // Animation is used only when the block is already shown; a hidden block jumps to its
            // start instead of sliding in.
            if (needSmooth && view.getVisibility() == View.VISIBLE) {
                setSelectIndex(start, true);
            } else {
                setSelectIndex(start, false);
            }

            view.setVisibility(View.VISIBLE);

            // For example, range (3, 4) with 59 px cells and a 116 px minimum gives 1 * 59 + 116 =
            // 175 px.
            int lineHeight = (int) ((end - start) * mCellHeight + mMinHeight);
            resetViewHeight(view, lineHeight);

        }

        if (null != listener) {
            listener.onSelect(start, end);
        }

    }

    private View getDragLayout() {
        return getChildAt(0);
    }

    /**
     * setLayoutParams requests a layout, so the height change, and the mReleaseTop position
     * applied in onLayout, take effect on the next pass.
     */
    private void resetViewHeight(View view, int height) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 初始化
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.topMargin = mMarginTopBottom;
        layoutParams.bottomMargin = mMarginTopBottom;
        setLayoutParams(layoutParams);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // 初始化
        View drag_top = getDragLayout().findViewById(R.id.drag_top);
        MarginLayoutParams layoutParams = (MarginLayoutParams) drag_top.getLayoutParams();
        layoutParams.height = (int) mPullBtnHeight;
        drag_top.setLayoutParams(layoutParams);

        View drag_bottom = getDragLayout().findViewById(R.id.drag_bottom);
        layoutParams = (MarginLayoutParams) drag_bottom.getLayoutParams();
        layoutParams.height = (int) mPullBtnHeight;
        drag_bottom.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        mDragHelper.processTouchEvent(event);

        // 分发完成，返回结果
        View view = mDragHelper.getCapturedView();
        if (view != null && view.getId() == getDragLayout().getId()) {
            // 拖拽的view 禁止父布局拦截事件
            boolean disallowIntercept = true;
            boolean isLongClick = true;

            requestDisallowInterceptTouchEvent(disallowIntercept);

            // 手势的坐标
            mTouchEventY = event.getY();

            // Classifies the gesture from the geometry at the down event. A touch within a handle
            // plus half a cell of an edge counts as that edge. For a block with top 118 and height
            // 175 (59 px cells), y > 204.5 is the bottom zone and y < 206.5 is the top zone; in
            // the overlap the bottom wins, because later branches test isPullBottom first. The
            // inside of the selection is 177 ≤ y ≤ 234.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                mViewActionDownTop = view.getTop();// 拖拽起始位置
                mViewActionDownHeight = view.getHeight();// 拖拽view的起始高度

                mActionDownEventY = mTouchEventY;// touchEventDown 的y坐标

                isPullBottom = (mViewActionDownTop + mViewActionDownHeight - mTouchEventY) < mPullBtnHeight + mCellHeight / 2;

                isPullTop = (mTouchEventY - mViewActionDownTop) < mPullBtnHeight + mCellHeight / 2;

                boolean b1 = mTouchEventY - mViewActionDownTop >= mPullBtnHeight;
                boolean b2 = mViewActionDownTop + mViewActionDownHeight - mTouchEventY >= mPullBtnHeight;

                isContainSelected = b1 && b2;
            }

            return isLongClick;
        } else {
            requestDisallowInterceptTouchEvent(false);
            return false;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // 如果返回true，动画还需要继续
        if (null != mDragHelper && mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    /**
     * Declared above mDragHelper, because field initializers run in text order and
     * ViewDragHelper.create needs this callback to be set already.
     */
    private ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 只拖拽可见的子view
            mDownTime = System.currentTimeMillis();
            return child.getVisibility() == View.VISIBLE;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {

            int tempTop = top;

            // yOffset gives the top of the visible window in this layout's coordinates: the scroll
            // position minus the parent's top padding. The bounds below compare block edges,
            // shifted by the margin, against that window and mDisplayHeight.
            View scrollView = (View) getParent();
            int yOffset = mScrollView.getScrollY() - scrollView.getPaddingTop();

            // Bottom drag: the top is returned unchanged, so only the height changes. dy is
            // applied at 0.8 unless the bottom edge lies inside the visible window, where it is
            // applied 1:1.
            if (isPullBottom) {

                mMoveTop = child.getTop();
                int itemHeight = child.getBottom() - mMoveTop;

                float defaultDy = 0.8F;//默认滑动系数

                //处理拖拽效果
                int topBounds = mMoveTop + itemHeight + mMarginTopBottom - yOffset - mDisplayHeight;
                int bottomBounds = (int) (mMoveTop + itemHeight + mMarginTopBottom - mPullBtnHeight * 2 - yOffset);
                if (topBounds < 0 && bottomBounds > 0) {
                    defaultDy = 1;
                }

                // The height is clamped between the empty-range minimum and the space left below
                // the current top.
                tempTop = Math.max((int) (child.getBottom() - mMoveTop + defaultDy * dy), (int) mMinHeight);
                tempTop = Math.min(tempTop, getTotalHeight() - mMoveTop);

                //重新设置DragView的高度
                resetViewHeight(child, tempTop);

                //处理scrollview 向下滑动
                int scroll_dis = mMoveTop + tempTop + mMarginTopBottom - (yOffset + mDisplayHeight);
                //处理scrollview 向上滑动
                int scroll_dis2 = (int) (mMoveTop + tempTop + mMarginTopBottom - mPullBtnHeight * 2 - yOffset);

                // Scrolls down by however far the new bottom passes the screen bottom, or up once
                // it comes within two handles of the window top.
                if (scroll_dis > 0) {
                    mScrollView.scrollBy(0, scroll_dis);
                } else if (scroll_dis2 < 0) {
                    mScrollView.scrollBy(0, scroll_dis2);
                }

            } else if (isPullTop) {

                mMoveTop = child.getTop();

                int bo = (int) (mMoveTop + mMarginTopBottom - yOffset - mDisplayHeight + mPullBtnHeight * 2);
                int topBounds = (int) (mMoveTop + mMarginTopBottom - yOffset - Math.ceil(mCellHeight / 2));

                float defaultDy = 0.8F;
                if (topBounds > 0 && bo < 0) {
                    defaultDy = 1;
                }

                mReleaseTop = (int) Math.min(Math.max(mMoveTop + defaultDy * dy, 0), mViewActionDownTop + mViewActionDownHeight - mMinHeight);
                tempTop = Math.min(child.getBottom() - mReleaseTop, child.getBottom());

                resetViewHeight(child, tempTop);

                //设置topMargin
                mMoveTop = mReleaseTop;

                //处理scrollview 向下滑动
                int scroll_dis = (int) (mMoveTop + mMarginTopBottom - yOffset - mDisplayHeight + mPullBtnHeight * 2);
                //处理scrollview 向上滑动
                int scroll_dis2 = (int) (mMoveTop + mMarginTopBottom - yOffset - Math.ceil(mCellHeight / 2));

                if (scroll_dis > 0) {
                    mScrollView.scrollBy(0, scroll_dis);
                } else if (scroll_dis2 < 0) {
                    mScrollView.scrollBy(0, scroll_dis2);
                }

            } else {//如果拖拽中间区域

                // Middle drag: the block moves as a whole, clamped to [0, getMaxTop]. When either
                // edge is beyond the visible window, the step is recomputed from top - 0.25 * dy.
                int oldTop = child.getTop();

                mMoveTop = Math.min(Math.max(top, 0), getMaxTop(child));
                int height = child.getHeight();

                //当滑动区域小于一屏幕时可以继续滑动
                boolean bo = mMoveTop + mMarginTopBottom <= yOffset || mMoveTop + height + mMarginTopBottom >= mDisplayHeight + yOffset;
                if (bo) {
                    mMoveTop = (int) Math.min(Math.max(top - 0.25 * dy, 0), getMaxTop(child));
                }


                // The ScrollView follows the block's real movement only when the leading edge is
                // off screen. When the block could not move (dis == 0, e.g. pinned at a bound),
                // the finger movement scrolls the list at 0.8 instead.
                int dis = mMoveTop - oldTop;
                //如果小于一屏幕 无法自动向上滑动 靠拖动scrollview
                int topBounds = mMoveTop + height + mMarginTopBottom - yOffset - mDisplayHeight;
                int bottomBounds = mMoveTop + mMarginTopBottom - yOffset;
                if (dis > 0 && topBounds > 0) {
                    mScrollView.scrollBy(0, dis);
                } else if (dis < 0 && bottomBounds < 0) {
                    mScrollView.scrollBy(0, dis);
                } else if (dis == 0) {
                    //当滑动区域小于一屏幕时可以继续滑动
                    mScrollView.scrollBy(0, (int) (0.8 * dy));
                }


            }

            return mMoveTop;
        }

        // Snaps the block to whole cells, turns it into indices and applies them. A bottom drag
        // rounds the height (200 px with 59 px cells has remainder 23 and becomes 177). A top drag
        // rounds both the top and the height. A middle drag animates to the rounded top.
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);

            boolean clickEventMove = false;

            double height = releasedChild.getHeight();

            isViewReleased = true;

            if (isPullBottom) {

                mReleaseTop = releasedChild.getTop();

                double remainder = height % mCellHeight;
                boolean b1 = remainder > mHalfCellHeight;
                height = Math.min(height - remainder + (b1 ? mCellHeight : 0), getTotalHeight());
                // 设置拖动条的高度
                resetViewHeight(releasedChild, (int) height);

            } else if (isPullTop) {

                mReleaseTop = getReleaseTop();

                double remainder = height % mCellHeight;
                boolean b1 = remainder > mHalfCellHeight;
                height = height - remainder + (b1 ? mCellHeight : 0);
                // 设置拖动条的高度
                resetViewHeight(releasedChild, (int) height);

            } else {

                mReleaseTop = getReleaseTop();

                mDragHelper.settleCapturedViewAt(0, mReleaseTop);
                invalidate();

            }

            int top = mReleaseTop;

            // The edge that was not dragged keeps its stored index. For a top of 118 and a height
            // of 177 with 59 px cells and a 116 px minimum: lStart = round(2.0) = 2 and lEnd = 2 +
            // round(61/59) = 3.
            int lStart = start;
            if (!isPullBottom) {//拖拽时用 不释放拖拽时使用
                lStart = (int) Math.round(top / mCellHeight);
            }

            int lEnd = end;
            if (!isPullTop) {//拖拽时用 不释放拖拽时使用
                int itemCount = (int) Math.round((height - mMinHeight) / mCellHeight);
                lEnd = lStart + itemCount;
            }

            lStart = Math.max(0, lStart);
            lEnd = Math.min(lEnd, mList.size());

            long curTime = System.currentTimeMillis();
            long deltaTime = curTime - mDownTime;
            // A tap with no fling velocity inside the selection clears it. A tap on the bottom
            // handle shifts the range down by its own length: (2, 5) becomes (5, 8), capped at the
            // cell count. A tap on the top handle shifts it up one cell: (2, 5) becomes (1, 4).
            if (deltaTime < 250) {//点击

                //当触屏点位于选择区域时 实现取消选择
                if (isContainSelected && yvel == 0) {//根据滑动速度判断是否是拖拽事件
                    lStart = -1;
                    lEnd = -1;
                    clickEventMove = true;
                } else {
                    //根据点击位置及当前状态 重新更新点击位置的选择状态
                    if (isPullBottom && yvel == 0) {
                        clickEventMove = true;
                        int newEnd = Math.min(lEnd - lStart + lEnd, mList.size());
                        lStart = lEnd;
                        lEnd = newEnd;
                    } else if (isPullTop && yvel == 0) {
                        clickEventMove = true;
                        int delta = lEnd - lStart;
                        lStart = lStart - 1;
                        lStart = Math.max(0, lStart);
                        lEnd = lStart + delta;
                        lEnd = Math.min(lEnd, mList.size());
                    }
                }
            }

            // An empty range, such as one capped to length zero at the end of the list, is
            // reported as no selection.
            if (lStart == lEnd) {
                lStart = -1;
                lEnd = -1;
            }

            // Animates only for taps that move the range and for middle drags.
            setSelectTimes(lStart, lEnd, clickEventMove || (!isPullTop && !isPullBottom));

            // The flags are cleared so that the next down event classifies the gesture afresh.
            mDownTime = 0;//松手 清空时间
            isContainSelected = false;//清空选中区域标识
            isPullBottom = false;//清除拖拽标识
            isPullTop = false;//清除拖拽标识
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);

            View scrollView = (View) getParent();
            int yOffset = mScrollView.getScrollY() - scrollView.getPaddingTop();

            int height = changedView.getHeight();

            int dragViewState = mDragHelper.getViewDragState();

            // During the settle animation after a release, the ScrollView scrolls by the same dy
            // whenever part of the block is outside the visible window, so the view follows the
            // block.
            if (isViewReleased && dragViewState == ViewDragHelper.STATE_SETTLING) {//重新设置parentView 滑动偏移量 (当拖拽重新设置firstSelected区域位置时) 实现拖拽效果

                boolean bo = mMoveTop + mMarginTopBottom <= yOffset || mMoveTop + height + mMarginTopBottom > yOffset + mDisplayHeight;
                if (bo) {//当滑动区域小于一屏幕时可以继续滑动
                    mScrollView.scrollBy(0, dy);
                }

            }

        }

    };

    private ViewDragHelper mDragHelper = ViewDragHelper.create(this, callback);// 拖拽辅助类

    /**
     * Replaces the display height from init, which every auto-scroll bound uses.
     */
    public void setScreenHeight(int height) {
        mDisplayHeight = height;
    }

    /**
     * Last values passed to setSelectTimes (-1 means none), before any widening to minTimeLimit.
     */
    private int start = -1;
    private int end = -1;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int start, int end);
    }

    public void setMinTimeLimit(int minTimeLimit){
        this.minTimeLimit = minTimeLimit;
    }

}
