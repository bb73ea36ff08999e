package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The "load more" footer of a list: a spinner while {@link State#Loading}, the end hint at
 * {@link State#TheEnd}, an error text at {@link State#Error}, nothing when {@link State#Idle}.
 */
public class LoadingFooter {

    public enum State {
        Idle, TheEnd, Loading, Error
    }

    private final LinearLayout mView;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private State mState = State.Idle;
    private String mTheEndHint;

    public LoadingFooter(Context context) {
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mProgressBar = new ProgressBar(context);
        int size = height / 2;
        mView.addView(mProgressBar, new LinearLayout.LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTextView.setPadding(size / 2, 0, 0, 0);
        mView.addView(mTextView);
        mTheEndHint = context.getString(R.string.no_more_content);
        setState(State.Idle);
    }

    public View getView() {
        return mView;
    }

    public State getState() {
        return mState;
    }

    public void setTheEndHint(String theEndHint) {
        mTheEndHint = theEndHint;
        if (mState == State.TheEnd) {
            mTextView.setText(theEndHint);
        }
    }

    public void setState(State state) {
        mState = state;
        switch (state) {
            case Loading:
                mProgressBar.setVisibility(View.VISIBLE);
                mTextView.setText(R.string.loading);
                mTextView.setVisibility(View.VISIBLE);
                break;
            case TheEnd:
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText(mTheEndHint);
                mTextView.setVisibility(View.VISIBLE);
                break;
            case Error:
                mProgressBar.setVisibility(View.GONE);
                mTextView.setText(R.string.load_error);
                mTextView.setVisibility(View.VISIBLE);
                break;
            case Idle:
            default:
                mProgressBar.setVisibility(View.GONE);
                mTextView.setVisibility(View.GONE);
                break;
        }
    }
}
