package com.taltevo.android.editor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * A page to write a longer text (a title, a description): opened for a result, it hands the text
 * back when the user taps "Done".
 */
public class DefaultMultiLineInputFragment extends BaseFragment {

    /**
     * The key the callers read the text from. It is hidden in the callers (StringFog), which makes
     * it the empty string; see GUIDE.md.
     */
    public static final String KEY_RESULT = "";

    private static final String KEY_TITLE = "input_title";
    private static final String KEY_MAX_LENGTH = "input_max_length";
    private static final String KEY_HINT = "input_hint";
    private static final String KEY_CONTENT = "input_content";
    private static final String KEY_ALLOW_EMPTY = "input_allow_empty";

    private static final int MENU_DONE = 0;

    private EditText mInput;
    private TextView mCount;
    private int mMaxLength;
    private boolean mAllowEmpty;

    /**
     * @param maxLength  most characters (Integer.MAX_VALUE: no limit, no counter)
     * @param allowEmpty whether an empty text may be handed back
     */
    public static Intent buildIntent(Context context, String title, int maxLength, String hint, String content,
                                     boolean allowEmpty) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putInt(KEY_MAX_LENGTH, maxLength);
        args.putString(KEY_HINT, hint);
        args.putString(KEY_CONTENT, content);
        args.putBoolean(KEY_ALLOW_EMPTY, allowEmpty);
        return FragmentLaunch.newIntent(context, DefaultMultiLineInputFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.editor_fragment_multi_line_input, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mMaxLength = args.getInt(KEY_MAX_LENGTH, Integer.MAX_VALUE);
        mAllowEmpty = args.getBoolean(KEY_ALLOW_EMPTY, true);
        setTitle(args.getString(KEY_TITLE, ""));
        mInput = view.findViewById(R.id.editor_et_input);
        mCount = view.findViewById(R.id.editor_tv_count);
        mInput.setHint(args.getString(KEY_HINT));
        if (mMaxLength > 0 && mMaxLength < Integer.MAX_VALUE) {
            mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
            mInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateCount();
                }
            });
        } else {
            mCount.setVisibility(View.GONE);
        }
        String content = args.getString(KEY_CONTENT);
        if (content != null) {
            mInput.setText(content);
            mInput.setSelection(mInput.getText().length());
        }
        updateCount();
    }

    private void updateCount() {
        if (mMaxLength > 0 && mMaxLength < Integer.MAX_VALUE) {
            mCount.setText(mInput.getText().length() + "/" + mMaxLength);
        }
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        navigationBar.addTextMenuView(MENU_DONE, R.string.utils_input_done);
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId != MENU_DONE) {
            return super.onMenuClick(menuId);
        }
        String text = mInput.getText().toString().trim();
        if (!mAllowEmpty && Utils.isNullString(text)) {
            ToastManager.showToastShort(getContext(), R.string.utils_input_empty);
            return true;
        }
        hideSoftInputFromWindow();
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_RESULT, text));
        finish();
        return true;
    }
}
