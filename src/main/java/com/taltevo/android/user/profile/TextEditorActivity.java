package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * Edits one line of text (a name, a nickname): the text comes in, the edited text goes back as
 * the result when confirmed. Joining piece of the profile part.
 */
public class TextEditorActivity extends BaseFragmentActivity {

    /** The result keys the callers read (hidden keys: one empty, one still encoded). */
    private static final String[] KEYS_RESULT = {"", StringFog.decrypt("KBAcOQUa")};

    private static final String KEY_TITLE = "title";
    private static final String KEY_HINT = "hint";
    private static final String KEY_ERROR = "error";
    private static final String KEY_TEXT = "text";
    private static final String KEY_MAX_LENGTH = "max_length";
    private static final String KEY_NOT_EMPTY = "not_empty";

    private EditText mEditText;

    public static Intent buildIntent(Context context, int requestCode, int titleResId, int hintResId, int errorResId,
                                     String text, int maxLength, boolean notEmpty, boolean multiLine) {
        Intent intent = new Intent(context, TextEditorActivity.class);
        intent.putExtra(KEY_TITLE, titleResId);
        intent.putExtra(KEY_HINT, hintResId);
        intent.putExtra(KEY_ERROR, errorResId);
        intent.putExtra(KEY_TEXT, text);
        intent.putExtra(KEY_MAX_LENGTH, maxLength);
        intent.putExtra(KEY_NOT_EMPTY, notEmpty);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mEditText = new EditText(this);
        mEditText.setSingleLine(true);
        mEditText.setText(intent.getStringExtra(KEY_TEXT));
        int maxLength = intent.getIntExtra(KEY_MAX_LENGTH, 0);
        if (maxLength > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        int hint = intent.getIntExtra(KEY_HINT, 0);
        if (hint != 0) {
            mEditText.setHint(hint);
        }
        layout.addView(mEditText);
        int error = intent.getIntExtra(KEY_ERROR, 0);
        if (error != 0) {
            TextView tvError = new TextView(this);
            tvError.setText(error);
            layout.addView(tvError);
        }
        setContentView(layout);
        int title = intent.getIntExtra(KEY_TITLE, 0);
        if (title != 0) {
            setTitle(title);
        }
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        zlNavigationBar.addTextMenuView(0, R.string.confirm);
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId == 0) {
            String text = mEditText.getText().toString().trim();
            if (text.isEmpty() && getIntent().getBooleanExtra(KEY_NOT_EMPTY, false)) {
                ToastManager.showToastShort(this, R.string.toast_input_null_content);
                return true;
            }
            Intent data = new Intent();
            for (String key : KEYS_RESULT) {
                data.putExtra(key, text);
            }
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onMenuClick(menuId);
    }
}
