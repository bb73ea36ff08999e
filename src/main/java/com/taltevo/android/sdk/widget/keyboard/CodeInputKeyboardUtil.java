package com.taltevo.android.sdk.widget.keyboard;

import android.app.Activity;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * An in-page number pad for code fields: attachTo shows the pad in its container and sends the
 * digits to that field; the last key deletes one character.
 */
public class CodeInputKeyboardUtil {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};

    private final Activity mActivity;
    private final ViewGroup mContainer;
    private EditText mEditText;
    private boolean mShowKeyboard;

    public CodeInputKeyboardUtil(Activity activity, ViewGroup container) {
        mActivity = activity;
        mContainer = container;
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(3);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                activity.getResources().getDisplayMetrics());
        for (String key : KEYS) {
            TextView keyView = new TextView(activity);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            keyView.setOnClickListener(v -> onKey(key));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = height;
            grid.addView(keyView, params);
        }
        container.removeAllViews();
        container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.GONE);
    }

    private void onKey(String key) {
        if (mEditText == null || key.isEmpty()) {
            return;
        }
        Editable text = mEditText.getText();
        if (text == null) {
            return;
        }
        int start = Math.max(0, mEditText.getSelectionStart());
        if ("\u232B".equals(key)) {
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.insert(start, key);
        }
    }

    public void attachTo(EditText editText) {
        mEditText = editText;
        editText.setShowSoftInputOnFocus(false);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        mContainer.setVisibility(View.VISIBLE);
        mShowKeyboard = true;
    }

    public void hideKeyboard() {
        mContainer.setVisibility(View.GONE);
        mShowKeyboard = false;
    }

    public boolean isShowKeyboard() {
        return mShowKeyboard;
    }
}
