package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The search box that screens put into the navigation bar: a search icon, the input field (id
 * search_src_text) and a cancel button on the right.
 */
public class NavigatorSearchView extends LinearLayout {

    private ImageView mIvSearch;
    private EditText mEditText;
    private TextView mBtnCancel;

    public NavigatorSearchView(Context context) {
        this(context, null);
    }

    public NavigatorSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);

        mIvSearch = new ImageView(getContext());
        mIvSearch.setImageResource(android.R.drawable.ic_menu_search);
        addView(mIvSearch, new LayoutParams(dp(24), dp(24)));

        mEditText = new EditText(getContext());
        mEditText.setId(R.id.search_src_text);
        mEditText.setSingleLine(true);
        mEditText.setBackground(null);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setPadding(padding, 0, padding, 0);
        addView(mEditText, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mBtnCancel = new TextView(getContext());
        mBtnCancel.setText(R.string.cancel);
        mBtnCancel.setGravity(Gravity.CENTER);
        mBtnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mBtnCancel.setPadding(dp(12), 0, dp(12), 0);
        addView(mBtnCancel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Tints the search icon. */
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        mIvSearch.setColorFilter(color, mode);
    }

    public void setQueryHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public CharSequence getQueryHint() {
        return mEditText.getHint();
    }

    public void setImeOptions(int imeOptions) {
        mEditText.setImeOptions(imeOptions);
    }

    public int getImeOptions() {
        return mEditText.getImeOptions();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mEditText.setOnEditorActionListener(listener);
    }

    public void setInputText(String text) {
        mEditText.setText(text);
    }

    public String getInputText() {
        return mEditText.getText() == null ? "" : mEditText.getText().toString();
    }

    public void setSelection(int index) {
        mEditText.setSelection(Math.min(index, mEditText.length()));
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setButtonOnClickListener(OnClickListener listener) {
        mBtnCancel.setOnClickListener(listener);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        mEditText.clearFocus();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
