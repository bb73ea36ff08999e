package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * Edits one line or a few lines of text (a name, a nickname, a description) for the screen that
 * opened it, which gets the text back as the result ({@link #KEY_RESULT}). The caller gives the
 * title, a hint, the message shown when the text is too long, the text to start from, the length
 * allowed and how the field looks (lines, word count, line breaks, a description under it). With
 * saveToStorage an unsaved text is kept as a draft of that title and offered again next time.
 */
public class TextEditorActivity extends BaseFragmentActivity {

    /** The edited text in the result. */
    public static final String KEY_RESULT = StringFog.decrypt("KBAcOQUa");
    /** The same text under the key the group chat reads. */
    private static final String KEY_RESULT_GROUP_CHAT = StringFog.decrypt("");

    private static final String KEY_REQUEST_CODE = "request_code";
    private static final String KEY_TITLE = "title";
    private static final String KEY_HINT = "hint";
    private static final String KEY_ERROR = "error";
    private static final String KEY_TEXT = "text";
    private static final String KEY_MAX_LENGTH = "max_length";
    private static final String KEY_MIN_LINES = "min_lines";
    private static final String KEY_SHOW_WORD_COUNT = "show_word_count";
    private static final String KEY_SAVE_TO_STORAGE = "save_to_storage";
    private static final String KEY_SUPPORT_WRAP = "support_wrap";
    private static final String KEY_DESCRIPTION = "description";
    private static final String DRAFTS = "text_editor_drafts";
    private static final int MENU_SAVE = 1;

    private EditText mEtContent;
    private TextView mTvWordCount;
    private int mMaxLength;
    private int mErrorRes;
    private boolean mSaveToStorage;
    private boolean mSaved;
    private String mDraftKey;

    /** A one-line editor. */
    public static Intent buildIntent(Activity activity, int requestCode, int titleRes, int hintRes, int errorRes,
                                     String text, int maxLength, boolean showWordCount, boolean saveToStorage) {
        return buildIntent(activity, requestCode, titleRes, hintRes, errorRes, text, maxLength, 1, showWordCount,
                saveToStorage, false, 0);
    }

    /**
     * @param minLines      lines the field shows at least
     * @param supportWrap   whether line breaks may be typed
     * @param descriptionRes a text shown under the field, 0 for none
     */
    public static Intent buildIntent(Activity activity, int requestCode, int titleRes, int hintRes, int errorRes,
                                     String text, int maxLength, int minLines, boolean showWordCount,
                                     boolean saveToStorage, boolean supportWrap, int descriptionRes) {
        Intent intent = new Intent(activity, TextEditorActivity.class);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        intent.putExtra(KEY_TITLE, titleRes);
        intent.putExtra(KEY_HINT, hintRes);
        intent.putExtra(KEY_ERROR, errorRes);
        intent.putExtra(KEY_TEXT, text);
        intent.putExtra(KEY_MAX_LENGTH, maxLength);
        intent.putExtra(KEY_MIN_LINES, minLines);
        intent.putExtra(KEY_SHOW_WORD_COUNT, showWordCount);
        intent.putExtra(KEY_SAVE_TO_STORAGE, saveToStorage);
        intent.putExtra(KEY_SUPPORT_WRAP, supportWrap);
        intent.putExtra(KEY_DESCRIPTION, descriptionRes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        Intent intent = getIntent();
        int titleRes = intent.getIntExtra(KEY_TITLE, 0);
        int hintRes = intent.getIntExtra(KEY_HINT, 0);
        int descriptionRes = intent.getIntExtra(KEY_DESCRIPTION, 0);
        String text = intent.getStringExtra(KEY_TEXT);
        mErrorRes = intent.getIntExtra(KEY_ERROR, 0);
        mMaxLength = intent.getIntExtra(KEY_MAX_LENGTH, 0);
        mSaveToStorage = intent.getBooleanExtra(KEY_SAVE_TO_STORAGE, false);
        boolean supportWrap = intent.getBooleanExtra(KEY_SUPPORT_WRAP, false);
        int minLines = Math.max(1, intent.getIntExtra(KEY_MIN_LINES, 1));

        if (titleRes != 0) {
            setTitle(titleRes);
        }
        mEtContent = findViewById(R.id.et_content);
        mTvWordCount = findViewById(R.id.tv_word_count);
        TextView tvDescription = findViewById(R.id.tv_description);
        if (hintRes != 0) {
            mEtContent.setHint(hintRes);
        }
        if (descriptionRes != 0) {
            tvDescription.setText(descriptionRes);
            tvDescription.setVisibility(View.VISIBLE);
        } else {
            tvDescription.setVisibility(View.GONE);
        }
        if (supportWrap) {
            mEtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mEtContent.setSingleLine(false);
            mEtContent.setMinLines(minLines);
        } else {
            mEtContent.setSingleLine(true);
        }
        if (mMaxLength > 0) {
            // one character more than allowed may be typed, so that the user sees why it can't be saved
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength + 1)});
        }
        mTvWordCount.setVisibility(intent.getBooleanExtra(KEY_SHOW_WORD_COUNT, false) && mMaxLength > 0 ? View.VISIBLE : View.GONE);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateWordCount();
            }
        });

        mDraftKey = intent.getIntExtra(KEY_REQUEST_CODE, 0) + ":" + titleRes + ":" + (text == null ? "" : text);
        String draft = mSaveToStorage ? drafts().getString(mDraftKey, null) : null;
        mEtContent.setText(draft != null ? draft : text);
        mEtContent.setSelection(mEtContent.length());
        updateWordCount();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        navigationBar.addTextMenuView(MENU_SAVE, R.string.button_save);
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId == MENU_SAVE) {
            save();
            return true;
        }
        return super.onMenuClick(menuId);
    }

    /** Gives the text back, unless it is longer than allowed. */
    public void save() {
        String text = mEtContent.getText().toString().trim();
        if (mMaxLength > 0 && text.length() > mMaxLength) {
            if (mErrorRes != 0) {
                ToastManager.showToastShort(this, mErrorRes);
            }
            return;
        }
        mSaved = true;
        if (mSaveToStorage) {
            drafts().edit().remove(mDraftKey).apply();
        }
        Intent data = new Intent();
        data.putExtra(KEY_RESULT, text);
        data.putExtra(KEY_RESULT_GROUP_CHAT, text);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSaveToStorage && !mSaved) {
            drafts().edit().putString(mDraftKey, mEtContent.getText().toString()).apply();
        }
    }

    private void updateWordCount() {
        if (mMaxLength > 0) {
            mTvWordCount.setText(getString(R.string.account_word_count, mEtContent.length(), mMaxLength));
        }
    }

    private SharedPreferences drafts() {
        return getSharedPreferences(DRAFTS, Context.MODE_PRIVATE);
    }
}
