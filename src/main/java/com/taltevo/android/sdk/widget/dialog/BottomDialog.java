package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet at the bottom of the screen: an optional message, one row per item, and a cancel
 * row. A tap on a row closes the sheet and hands the item to the listener; the cancel row hands
 * over an item with id {@link #ID_CANCEL}.
 */
public class BottomDialog extends Dialog {

    public static final int ID_CANCEL = 65536;

    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);
    }

    /** The same callback under a second name. */
    public interface OnItemClickListener extends OnBottomDialogClickListener {
    }

    protected final List<BottomDialogItem> mItems;
    private OnBottomDialogClickListener mListener;

    private TextView mTvMessage;
    private LinearLayout mLayoutItems;
    private TextView mTvCancel;

    public BottomDialog(Context context, List<BottomDialogItem> items) {
        this(context, items, null);
    }

    public BottomDialog(Context context, List<BottomDialogItem> items, OnBottomDialogClickListener listener) {
        super(context);
        mItems = items == null ? new ArrayList<>() : items;
        mListener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);

        mTvMessage = new TextView(getContext());
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setTextColor(Color.GRAY);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvMessage.setBackgroundColor(Color.WHITE);
        mTvMessage.setPadding(dp(16), dp(14), dp(16), dp(14));
        mTvMessage.setVisibility(View.GONE);
        root.addView(mTvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(getContext());
        mLayoutItems = new LinearLayout(getContext());
        mLayoutItems.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mLayoutItems);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel = newRow(getContext().getString(R.string.cancel), Color.BLACK);
        mTvCancel.setOnClickListener(v -> {
            dismiss();
            onCancelClick();
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
        cancelParams.topMargin = dp(8);
        root.addView(mTvCancel, cancelParams);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        bindItems();
    }

    /** Rebuilds the rows from the item list. */
    protected void bindItems() {
        mLayoutItems.removeAllViews();
        for (BottomDialogItem item : mItems) {
            String title = item.title;
            if (title == null && item.titleResId != 0) {
                title = getContext().getString(item.titleResId);
            }
            int color = item.style == BottomDialogItem.STYLE_WARNING ? 0xFFF25A4B
                    : item.style == BottomDialogItem.STYLE_HINT ? Color.GRAY : Color.BLACK;
            TextView row = newRow(title, color);
            decorateRow(row, item);
            row.setOnClickListener(v -> {
                dismiss();
                onItemClick(item);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
            params.topMargin = mLayoutItems.getChildCount() == 0 ? 0 : 1;
            mLayoutItems.addView(row, params);
        }
    }

    protected void decorateRow(TextView row, BottomDialogItem item) {
    }

    protected void onItemClick(BottomDialogItem item) {
        if (mListener != null) {
            mListener.onClick(item);
        }
    }

    protected void onCancelClick() {
        if (mListener != null) {
            mListener.onClick(new BottomDialogItem(ID_CANCEL, mTvCancel.getText().toString()));
        }
    }

    private TextView newRow(String text, int color) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(color);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mListener = listener;
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** An empty text hides the cancel row. */
    public void setCancelButtonText(String text) {
        mTvCancel.setText(text);
        mTvCancel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }
}
