package com.taltevo.android.vendor.modual.park.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;

/**
 * A parking page's frame with the plate keyboard at its bottom. Its touch listener sees every
 * touch on the page before the page's views do, so a touch outside the plate boxes can close the
 * keyboard (and is then used up).
 */
public class KeyboardView extends FrameLayout {

    private NumberKeyboardView mKeyboardView;
    private OnTouchListener mOnTouchListener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_park_keyboard, this, true);
        mKeyboardView = findViewById(R.id.number_keyboard);
    }

    public NumberKeyboardView getKeyboardView() {
        return mKeyboardView;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        mOnTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnTouchListener != null && mOnTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
