/*
 * Wraps an AlertDialog.Builder around an inflated layout that holds a TextInputLayout and an edit
 * text, so callers can set the title, hint, starting text, length limit, counter and buttons
 * through chained setters and then call show(). Each constructor stores its fields before calling
 * init(), because init() reads them to inflate the views and apply the hint, limit, counter and
 * content. The watcher registered in init() and the button fetched in show() share mPositiveBtn,
 * which keeps the positive button enabled only while the text is non-empty. show() also asks for
 * the soft keyboard after a short delay. setDecimalPoint(true) adds a second watcher that rewrites
 * the text as it is typed.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.utils.DensityUtils;
import com.google.android.material.textfield.TextInputLayout;

/**
 * zl 输入弹框
 */
public class ZlInputDialog {
    private final Context mContext;
    private AlertDialog.Builder mAlertDialogBuilder;
    private TextInputLayout mTextInputLayout;
    private AppCompatEditText mEditText;
    private Button mPositiveBtn;

    private String mTitle;
    private String mHint;
    private String mContent;
    //是否启用计数器
    private boolean mCounterEnable;
    //计数器最大文本数
    private int mMaxLength;
    //是否使用小数点
    private boolean mIsDecimal;

    /**
     * Title, hint and content stay null here, so init() applies a null hint and null content, and
     * there is no length filter or counter limit.
     */
    public ZlInputDialog(Context mContext) {
        this.mContext = mContext;
        init();
    }

    public ZlInputDialog(Context mContext, String mTitle, String mHint, String mContent) {
        this.mContext = mContext;
        this.mTitle = mTitle;
        this.mHint = mHint;
        this.mContent = mContent;
        init();
    }

    public ZlInputDialog(Context mContext, String mTitle, String mHint, String mContent, boolean mCounterEnable, int mMaxLength) {
        this.mContext = mContext;
        this.mTitle = mTitle;
        this.mHint = mHint;
        this.mContent = mContent;
        this.mCounterEnable = mCounterEnable;
        this.mMaxLength = mMaxLength;
        init();
    }

    /**
     * setDecimalPoint runs after init() because its watcher is attached to mEditText, which init()
     * creates.
     */
    public ZlInputDialog(Context mContext, String mTitle, String mHint, String mContent, boolean mCounterEnable, int mMaxLength,boolean mIsDecimal) {
        this.mContext = mContext;
        this.mTitle = mTitle;
        this.mHint = mHint;
        this.mContent = mContent;
        this.mCounterEnable = mCounterEnable;
        this.mMaxLength = mMaxLength;
        this.mIsDecimal=mIsDecimal;
        init();
        setDecimalPoint(mIsDecimal);
    }

    /**
     * init() runs with every field unset, so no length filter applies, and the resource setters
     * then replace the title, hint and text.
     */
    public ZlInputDialog(Context mContext, int titleResId, int hintResId, int contentResId) {
        this.mContext = mContext;
        init();
        setTitle(titleResId);
        setHint(hintResId);
        setContent(contentResId);
    }

    private void init() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_input_alertdialog, null);
        // The title is read from mTitle once, at build time; the view gets 20 dp spacing on the
        // left, top and right and 25 dp at the bottom, converted to pixels.
        mAlertDialogBuilder = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(view, DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 25));
        mEditText = view.findViewById(R.id.edit_text);
        mTextInputLayout = view.findViewById(R.id.text_input_layout);
        if(mMaxLength >0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //监听内容变化，是否为空刷新按钮状态
                if(mPositiveBtn != null){
                    mPositiveBtn.setEnabled(!TextUtils.isEmpty(s));
                }
            }
        });

        setHint(mHint);
        mTextInputLayout.setCounterEnabled(mCounterEnable);
        mTextInputLayout.setCounterMaxLength(mMaxLength);
        setContent(mContent);
    }

    public ZlInputDialog setTitle(String title) {
        mAlertDialogBuilder.setTitle(title);
        return this;
    }

    public ZlInputDialog setTitle(@StringRes int titleId) {
        mAlertDialogBuilder.setTitle(titleId);
        return this;
    }

    public ZlInputDialog setHint(String hint) {
        mTextInputLayout.setHint(hint);
        return this;
    }

    public ZlInputDialog setHint(@StringRes int hintId) {
        mTextInputLayout.setHint(mContext.getResources().getString(hintId));
        return this;
    }

    public ZlInputDialog setContent(String content) {
        // With null content the cursor is not moved; otherwise the cursor goes to the end, e.g.
        // content "abc" puts it at index 3.
        mEditText.setText(content);
        if (content != null)
            mEditText.setSelection(content.length());
        return this;
    }

    public ZlInputDialog setContent(@StringRes int contentId) {
        // Unlike the String overload, this one leaves the cursor where setText puts it.
        mEditText.setText(contentId);
        return this;
    }

    public ZlInputDialog setInputType(int inputType) {
        mEditText.setInputType(inputType);
        return this;
    }

    public String getContent() {
        return mEditText.getText().toString();
    }

    /**
     * The button setters only configure the builder, so they must be called before show() to
     * appear on the dialog it builds.
     */
    public ZlInputDialog setPositiveButton(int textId, final OnButtonClickListener listener) {
        if (mAlertDialogBuilder != null) {
            mAlertDialogBuilder.setPositiveButton(textId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (listener != null) {
                        // The int passed on is the button id from DialogInterface, and the
                        // listener receives this wrapper so it can read getContent().
                        listener.onClick(ZlInputDialog.this, i);
                    }
                }
            });
        }
        return this;
    }

    public ZlInputDialog setPositiveButton(CharSequence text, final OnButtonClickListener listener) {
        if (mAlertDialogBuilder != null) {
            mAlertDialogBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (listener != null) {
                        listener.onClick(ZlInputDialog.this, i);
                    }
                }
            });
        }
        return this;
    }

    public ZlInputDialog setNegativeButton(int textId, final OnButtonClickListener listener) {
        if (mAlertDialogBuilder != null) {
            mAlertDialogBuilder.setNegativeButton(textId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (listener != null) {
                        listener.onClick(ZlInputDialog.this, i);
                    }
                }
            });
        }
        return this;
    }

    public ZlInputDialog setNegativeButton(CharSequence text, final OnButtonClickListener listener) {
        if (mAlertDialogBuilder != null) {
            mAlertDialogBuilder.setNegativeButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (listener != null) {
                        listener.onClick(ZlInputDialog.this, i);
                    }
                }
            });
        }
        return this;
    }

    public void show() {
        if (mAlertDialogBuilder != null) {
            // Each call builds a new dialog from the builder and replaces mPositiveBtn with that
            // dialog's button.
            AlertDialog alertDialog = mAlertDialogBuilder.show();
            // getButton returns null if no positive button was set before show().
            mPositiveBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (mPositiveBtn != null) {
                // The watcher fires only on changes, so the starting state is set here: empty
                // starting text leaves the button disabled.
                mPositiveBtn.setEnabled(!TextUtils.isEmpty(getContent()));
            }
            // The keyboard is requested 100 ms after the dialog is shown, with flags 0.
            mEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The service name is decrypted at run time, and the result is cast to
                    // InputMethodManager.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(StringFog.decrypt("MxsfOR0xNxAbJAYK"));
                    imm.showSoftInput(mEditText, 0);
                }
            }, 100);
        }
    }

    public interface OnButtonClickListener {
        void onClick(ZlInputDialog inputDialog, int i);
    }

    /**
     * 设置是否使用小数点
     * @param isDecimal
     */
    public void setDecimalPoint(boolean isDecimal) {

       // Passing false only records the flag; a watcher added by an earlier call is not removed.
       // Each call with true adds one more watcher.
       this.mIsDecimal=isDecimal;

        if (isDecimal) {
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Cuts the text when more than two characters follow the first marker.
                    // Example: marker at index 4 in a 9-character text gives 9-1-4=4, which is
                    // over 2, so the first 7 characters are kept.
                    if (s.toString().contains(StringFog.decrypt("dA==")) && s.length() - 1 - s.toString().indexOf(StringFog.decrypt("dA=="))
                            > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(StringFog.decrypt("dA==")) + 3);
                        // setText here fires the watchers again; on that pass at most two
                        // characters follow the marker, so the cut does not repeat.
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }

                    // When the trimmed text is the marker alone, the other decrypted string is put
                    // in front of it and the cursor is placed at index 2.
                    if (StringFog.decrypt("dA==").equals(s.toString().trim())) {
                        s = StringFog.decrypt("ag==") + s;
                        mEditText.setText(s);
                        mEditText.setSelection(2);
                    }
                    // When the text starts with that prefix string, has a trimmed length over 1,
                    // and its second character is not the marker, the text is cut back to its
                    // first character. For example, a two-character text whose second character
                    // differs from the marker becomes one character, with the cursor at 1.
                    if (s.toString().startsWith(StringFog.decrypt("ag=="))) {
                        if (s.toString().trim().length() > 1) {
                            if (!StringFog.decrypt("dA==").equals(s.toString().substring(1, 2))) {
                                mEditText.setText(s.subSequence(0, 1));
                                mEditText.setSelection(1);
                            }
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }
}
