package com.taltevo.android.vendor.modual.park.util;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;

import java.util.List;

/**
 * The plate keyboard of the parking screens: it types into the boxes of a VerificationCodeView,
 * one character a box, with the province keys for the first box and the letter and digit keys for
 * the others. Every change tells the listener the plate typed so far.
 */
public class KeyboardNumberUtil {

    public interface OnCodeFinishListener {
        void onCodeFinishComplete(String code);
    }

    private final KeyboardView mKeyboardView;
    private final List<KeyBoardEdtiText> mEditTexts;
    private final Keyboard mProvinceKeyboard;
    private final Keyboard mCharacterKeyboard;
    private final StringBuilder mText = new StringBuilder();
    private OnCodeFinishListener mListener;

    public KeyboardNumberUtil(Activity activity, KeyboardView keyboardView, List<KeyBoardEdtiText> editTexts,
                              VerificationCodeView codeView) {
        mKeyboardView = keyboardView;
        mEditTexts = editTexts;
        mProvinceKeyboard = new Keyboard(activity, R.xml.keyboard_park_province);
        mCharacterKeyboard = new Keyboard(activity, R.xml.keyboard_park_character);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (mText.length() > 0) {
                        mText.deleteCharAt(mText.length() - 1);
                    }
                } else if (mText.length() < mEditTexts.size()) {
                    mText.append((char) primaryCode);
                }
                update();
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        for (KeyBoardEdtiText editText : mEditTexts) {
            editText.setOnClickListener(v -> showKeyboard());
        }
        codeView.setOnClickListener(v -> showKeyboard());
        update();
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    /** Puts a whole plate (or its beginning) into the boxes. */
    public void setText(String text) {
        mText.setLength(0);
        if (text != null) {
            mText.append(text, 0, Math.min(text.length(), mEditTexts.size()));
        }
        update();
    }

    public boolean isShow() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    public void showKeyboard() {
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /** The plate typed so far. */
    @Override
    public String toString() {
        return mText.toString();
    }

    private void update() {
        for (int i = 0; i < mEditTexts.size(); i++) {
            mEditTexts.get(i).setText(i < mText.length() ? String.valueOf(mText.charAt(i)) : "");
        }
        // the first box takes a province, the others letters and digits
        mKeyboardView.setKeyboard(mText.length() == 0 ? mProvinceKeyboard : mCharacterKeyboard);
        if (mListener != null) {
            mListener.onCodeFinishComplete(mText.toString());
        }
    }
}
