package com.taltevo.android.sdk.widget.picker;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column choice sheet at the bottom of a page: cancel and confirm over a {@link Picker}.
 * The caller adds getView() to its page; show() and the buttons show and hide it, and confirm
 * hands the picked index to the OnPositiveClickListener.
 */
public class PickerView {

    public interface OnPositiveClickListener {
        void onClick(int index);
    }

    private final FrameLayout mView;
    private final Picker mPicker;
    private final TextView mBtnCancel;
    private final TextView mBtnPositive;
    private final List<String> mDataList = new ArrayList<>();
    private OnPositiveClickListener mOnPositiveClickListener;

    public PickerView(Activity activity) {
        mPicker = new Picker(activity);
        mView = new FrameLayout(activity);
        mView.setBackgroundColor(0x66000000);
        mView.setClickable(true);
        mView.setVisibility(View.GONE);
        mView.setOnClickListener(v -> hide());

        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);

        FrameLayout bar = new FrameLayout(activity);
        int padding = dp(activity, 16);
        mBtnCancel = new TextView(activity);
        mBtnCancel.setText(R.string.cancel);
        mBtnCancel.setPadding(padding, padding, padding, padding);
        mBtnCancel.setOnClickListener(v -> hide());
        mBtnCancel.setVisibility(View.GONE);
        bar.addView(mBtnCancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
        mBtnPositive = new TextView(activity);
        mBtnPositive.setText(R.string.confirm);
        mBtnPositive.setPadding(padding, padding, padding, padding);
        mBtnPositive.setOnClickListener(v -> {
            hide();
            if (mOnPositiveClickListener != null) {
                mOnPositiveClickListener.onClick(mPicker.getPosition());
            }
        });
        bar.addView(mBtnPositive, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        sheet.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        sheet.addView(mPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mView.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getView() {
        return mView;
    }

    public void setCancelButtonVisibility(boolean visible) {
        mBtnCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPositiveTextColor(int color) {
        mBtnPositive.setTextColor(color);
    }

    public void setDataList(List<String> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        mPicker.setData(mDataList);
    }

    public String getItem(int index) {
        return index >= 0 && index < mDataList.size() ? mDataList.get(index) : null;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
        mView.bringToFront();
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    private static int dp(Activity activity, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
