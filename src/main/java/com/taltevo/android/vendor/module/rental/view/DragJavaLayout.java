/*
 * A horizontal strip of equal-width time slots, starting after a left margin, whose first child is
 * a selection view the user drags with ViewDragHelper. A press near the selection's right edge
 * resizes it; a press elsewhere moves it. On release the left edge or width snaps to slot
 * boundaries and the covered start and end indexes go to OnSelectListener, while setSelectTimes
 * places the selection programmatically. The grandparent MyHorizontalScrollview is scrolled along
 * when the selection leaves the visible window, and setList must run first because it sets that
 * scroll view and the strip width.
 */
package com.taltevo.android.vendor.module.rental.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.taltevo.android.oa.base.view.MyHorizontalScrollview;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.model.ReservationTimeModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class DragJavaLayout extends LinearLayout {

    private static final String TAG = DragJavaLayout.class.getSimpleName();

    /**
     * Drives capture, dragging and settling of the selection view; created in init with this
     * layout as parent.
     */
    private ViewDragHelper mDragHelper;
    // 当前滑动的left
    private int mMoveLeft;
    // 释放的距离起点距离
    private int mReleaseLeft;
    // 线宽
    private int mLineWidth;
    // 整个滚动区域距离屏幕的left
    private int mScrollBarMarginLeft;
    // 一个时间段的宽度
    private int mBookTimeWidth;
    // 半个时间段的宽度(判断一个时间段是否选中的阈值)
    private int mHalfBookTimeWidth;
    // 屏幕宽度(像素)
    private int mDisplayWidth;
    // 最小宽度
    private int mMinWidth;
    // 图标占的宽度
    private int mIconMarginRight;
    // 拉伸时横向取到的点
    private float mTouchEventX;
    // 是否是拉伸操作
    private boolean isPull;
    /**
     * Set on release and cleared by setSelectIndex, so onViewPositionChanged follows a settle only
     * after a user release, not during a programmatic slide.
     */
    private boolean isViewReleased;
    private List<ReservationTimeModel> mList = new ArrayList<>();

    /**
     * Assigned in setList; the drag callbacks read it, so setList must run before the user touches
     * the view.
     */
    private MyHorizontalScrollview mScrollView;

    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int startIndex, int endIndex);
    }

    public DragJavaLayout(Context context) {
        super(context);
        init();
    }

    public DragJavaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragJavaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Resources resources = getResources();
        mBookTimeWidth = resources.getDimensionPixelSize(R.dimen.book_time_width);
        // Half a slot is the rounding threshold: a 100 px slot snaps at 50 px.
        mHalfBookTimeWidth = (int) (mBookTimeWidth * 0.5);
        mLineWidth = resources.getDimensionPixelSize(R.dimen.line_w);
        mScrollBarMarginLeft = getResources().getDimensionPixelSize(R.dimen.scroll_hor_margin_left);
        mDisplayWidth = resources.getDisplayMetrics().widthPixels;
        mIconMarginRight = resources.getDimensionPixelSize(R.dimen.icon_margin_right);
        mMinWidth = mBookTimeWidth + mIconMarginRight;

        mDragHelper = ViewDragHelper.create(this, callback);
    }

    public void setList(List<ReservationTimeModel> list) {
        mList.clear();
        // The selection stays hidden until setSelectTimes shows it with a non-empty range.
        getDragLayout().setVisibility(View.INVISIBLE);
        if (CollectionUtils.isNotEmpty(list)) {
            mList.addAll(list);
        }
        mScrollView = getScrollView();
        resetViewWidth(DragJavaLayout.this, getTotalWidth());
    }

    private MyHorizontalScrollview getScrollView() {
        // Expects the grandparent to be a MyHorizontalScrollview; any other parent chain throws
        // ClassCastException.
        return (MyHorizontalScrollview) getParent().getParent();
    }

    private int getTotalWidth() {
        return mList.size() * mBookTimeWidth + mScrollBarMarginLeft*2 + mLineWidth;
    }

    private int getMaxLeft(View view) {
        return getTotalWidth() - view.getWidth();
    }

    /**
     * 松手时横向滑动的距离对齐到整个时间段
     */
    private int getReleaseLeft() {
        // Snaps left to the nearest slot boundary counted from the margin: with margin 20 and slot
        // 100, 175 leaves 55, at least 50, and becomes 220, while 150 leaves 30 and becomes 120.
        int moveLeft = (mMoveLeft - mScrollBarMarginLeft) % mBookTimeWidth;
        boolean isAddHalfHour = Math.abs(moveLeft) >= mHalfBookTimeWidth;
        return mMoveLeft - moveLeft + (isAddHalfHour ? mBookTimeWidth : 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        updateDragLayout();
    }

    private void updateDragLayout() {
        View dragLayout = getDragLayout();
        int left = dragLayout.getLeft();
        int right = dragLayout.getRight();
        int top = dragLayout.getTop();
        int bottom = dragLayout.getBottom();
        // LinearLayout has placed the child at its normal spot; moving it to mReleaseLeft with
        // unchanged width keeps the snapped selection in place across relayouts.
        dragLayout.layout(mReleaseLeft, top, right + mReleaseLeft - left, bottom);
    }

    private void setSelectIndex(int startIndex) {
        mReleaseLeft = mScrollBarMarginLeft + mBookTimeWidth * startIndex;
        isViewReleased = false;
        // smoothSlideViewTo only starts the animation; computeScroll carries it on frame by frame.
        if (mDragHelper.smoothSlideViewTo(getDragLayout(), mReleaseLeft, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
            this.postInvalidate();
        }
    }

    public void setSelectTimes(int startIndex, int endIndex) {
        View dragLayout = getDragLayout();
        // Equal indexes mean an empty range and only hide the selection; the listener is not
        // called then.
        if (startIndex == endIndex) {
            dragLayout.setVisibility(INVISIBLE);
        } else {
            dragLayout.setVisibility(VISIBLE);

            setSelectIndex(startIndex);
            // Indexes 2 to 5 with a 100 px slot and 30 px icon give 330 px.
            resetViewWidth(dragLayout, (endIndex - startIndex) * mBookTimeWidth + mIconMarginRight);

            if (listener != null) {
                listener.onSelect(startIndex, endIndex);
            }
        }
    }

    private View getDragLayout() {
        return getChildAt(0);
    }

    private void resetViewWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        View capturedView = mDragHelper.getCapturedView();
        if (capturedView != null && capturedView.getId() == getDragLayout().getId()) { // 捕获到拖动视图时自行处理
            requestDisallowInterceptTouchEvent(true);
            int dragLayoutLeft = capturedView.getLeft();
            int width = capturedView.getWidth();
            mTouchEventX = event.getX();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press near the right edge starts a resize: with left 120, width 330, slot 100
                // and icon 30, a touch at 420 is 30 px from the edge, under 80, so it resizes.
                isPull = (dragLayoutLeft + width - mTouchEventX) < (mHalfBookTimeWidth + mIconMarginRight);
            }
            return true;
        } else {
            requestDisallowInterceptTouchEvent(false);
            return false;
        }
    }

    private ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any child may be captured; onTouchEvent keeps the gesture only when it is the first
            // child.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // While resizing, the left edge stays put and only the width follows the finger,
            // bounded below by mMinWidth and above by the end of the last slot plus the icon.
            if (isPull) {
                mMoveLeft = child.getLeft();
                int selectWidth = (int) Math.max(mTouchEventX - mMoveLeft, mMinWidth);
                selectWidth = Math.min(selectWidth,
                        mScrollBarMarginLeft + mList.size() * mBookTimeWidth + mIconMarginRight - mMoveLeft);
                resetViewWidth(child, selectWidth);
            } else {
                mMoveLeft = Math.min(Math.max(left, 0), getMaxLeft(child));
                // 超出可视区域时减缓移动
                int scrollViewLeft = mScrollView.getScrollX();
                int width = child.getWidth();
                if (mMoveLeft < scrollViewLeft || (mMoveLeft + width) > scrollViewLeft + mDisplayWidth) {
                    // left already includes dx, so taking back 0.2 of it moves the view 80% of the
                    // finger's motion outside the visible window.
                    mMoveLeft = (int) Math.min(Math.max(left - dx * 0.2, 0), getMaxLeft(child));
                }
            }
            return mMoveLeft;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            int selectWidth = releasedChild.getWidth();
            isViewReleased = true;

            if (isPull) {
                isPull = false;
                mReleaseLeft = releasedChild.getLeft();
                // The width past the icon snaps to whole slots, rounding up only when the
                // remainder exceeds half: with icon 30 and slot 100, 390 leaves 60 and becomes
                // 430, while 360 leaves 30 and becomes 330.
                int remainder = (selectWidth - mIconMarginRight) % mBookTimeWidth;
                boolean isAddHalfHour = remainder > mHalfBookTimeWidth;
                selectWidth = selectWidth - remainder + (isAddHalfHour ? mBookTimeWidth : 0);
                resetViewWidth(releasedChild, selectWidth);
            } else {
                mReleaseLeft = getReleaseLeft();
                mDragHelper.settleCapturedViewAt(mReleaseLeft, 0);
                invalidate();
            }
            // 松手时，计算起始和结束index
            int startIndex = (mReleaseLeft - mScrollBarMarginLeft + mBookTimeWidth) / mBookTimeWidth - 1;
            int endIndex = (mReleaseLeft - mScrollBarMarginLeft + selectWidth + mBookTimeWidth) / mBookTimeWidth - 1;
            if (listener != null) {
                listener.onSelect(startIndex, endIndex);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            int scrollViewLeft = mScrollView.getScrollX();
            int width = changedView.getWidth();
            int state = mDragHelper.getViewDragState();
            boolean isOnFinish = isViewReleased && state == ViewDragHelper.STATE_SETTLING;
            boolean isDragging = state == ViewDragHelper.STATE_DRAGGING;
            // While dragging, or settling after a release, a selection that reaches past the
            // visible window scrolls the scroll view by the same dx so it stays in view.
            if ((isOnFinish || isDragging)
                    && (mMoveLeft < scrollViewLeft || (mMoveLeft + width) > scrollViewLeft + mDisplayWidth)) {
                mScrollView.scrollBy(dx, 0);
            }
        }
    };

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances both settleCapturedViewAt and smoothSlideViewTo animations, redrawing until
        // settling ends.
        if (null != mDragHelper && mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public void setMinWidth(int timePeriodCount) {
        // Two periods with a 100 px slot and 30 px icon give 230 px; the new minimum applies to
        // later resizes.
        mMinWidth = mBookTimeWidth * timePeriodCount + mIconMarginRight;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
