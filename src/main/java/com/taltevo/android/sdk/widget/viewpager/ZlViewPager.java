/*
 * Stops the parent view from taking touch gestures away from this pager while a drag is mainly
 * horizontal. dispatchTouchEvent claims the gesture on ACTION_DOWN. On each ACTION_MOVE it
 * compares the horizontal and vertical distance since the previous move and lets the parent
 * intercept again when the vertical one is larger. Calling setIntercept(false) skips all of this
 * and passes events straight to ViewPager.
 */
package com.taltevo.android.sdk.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ZlViewPager extends ViewPager {

    /**
     * Raw screen coordinates of the previous ACTION_MOVE; they are written only in the move
     * branch.
     */
    int lastX = -1;
    int lastY = -1;

    protected boolean isIntercept = true;

    public ZlViewPager(Context context) {
        super(context);
    }

    public ZlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isIntercept) {
            return super.dispatchTouchEvent(ev);
        }

        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        float defaultOffset = 0;

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Claiming the gesture on DOWN keeps the parent from intercepting before any drag
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:

                defaultOffset += Math.abs(x - lastX);
                // Keep the gesture while the move is at least as horizontal as it is vertical
                if (defaultOffset >= Math.abs(y - lastY) + 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = x;
                lastY = y;
                break;

        }

        return super.dispatchTouchEvent(ev);
    }


    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }
}
