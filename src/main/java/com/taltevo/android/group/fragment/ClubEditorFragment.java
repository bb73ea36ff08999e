package com.taltevo.android.group.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * Edits one text of a club (its name, its introduction, a company name): a field with a hint and
 * a length limit; "done" hands the text back (RESULT_OK, extra KEY_TEXT). A text shorter than
 * its minimum is refused.
 */
public class ClubEditorFragment extends BaseFragment {

    public static final String KEY_TEXT = StringFog.decrypt("");
    private static final String ARG_TITLE = "club_editor_title";
    private static final String ARG_HINT = "club_editor_hint";
    private static final String ARG_TEXT = "club_editor_text";
    private static final String ARG_MIN = "club_editor_min";
    private static final String ARG_MAX = "club_editor_max";
    private static final String ARG_MULTI_LINE = "club_editor_multi_line";

    private EditText mEditText;

    public static Intent buildNameIntent(Context context, String title, String hint, String text, int maxLength) {
        return build(context, title, hint, text, 0, maxLength, false);
    }

    public static Intent buildDescIntent(Context context, String title, String text, String hint, int maxLength) {
        return build(context, title, hint, text, 0, maxLength, true);
    }

    public static Intent buildDescIntent(Context context, String title, String text, String hint, int minLength, int maxLength) {
        return build(context, title, hint, text, minLength, maxLength, true);
    }

    private static Intent build(Context context, String title, String hint, String text, int min, int max, boolean multiLine) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, hint);
        args.putString(ARG_TEXT, text);
        args.putInt(ARG_MIN, min);
        args.putInt(ARG_MAX, max);
        args.putBoolean(ARG_MULTI_LINE, multiLine);
        return FragmentLaunch.newIntent(context, ClubEditorFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        setTitle(args.getString(ARG_TITLE));
        mEditText = view.findViewById(R.id.et_club_text);
        mEditText.setHint(args.getString(ARG_HINT));
        mEditText.setText(args.getString(ARG_TEXT));
        int max = args.getInt(ARG_MAX);
        if (max > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
        if (!args.getBoolean(ARG_MULTI_LINE)) {
            mEditText.setSingleLine(true);
        }
        final int min = args.getInt(ARG_MIN);
        view.findViewById(R.id.btn_club_text_done).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String text = mEditText.getText().toString().trim();
                if (text.isEmpty() || text.length() < min) {
                    ToastManager.show(getActivity(), mEditText.getHint() == null ? "" : mEditText.getHint().toString());
                    return;
                }
                Intent data = new Intent();
                data.putExtra(KEY_TEXT, text);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
    }
}
