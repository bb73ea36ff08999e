package com.taltevo.android.vendor.modual.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.keyboard.CodeInputKeyboardUtil;

/**
 * Second page of the reminder time panel: a number pad, handed to the callback whenever the page
 * is shown so that it types into the count field.
 */
public class TaskSelectedRemindTimeKeyboardFragment extends BaseFragment {

    public interface Callback {
        void showKeyboard(CodeInputKeyboardUtil keyboardUtil);
    }

    private Callback callback;
    private CodeInputKeyboardUtil keyboardUtil;

    public static TaskSelectedRemindTimeKeyboardFragment newInstance() {
        return new TaskSelectedRemindTimeKeyboardFragment();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout keyboard = new FrameLayout(inflater.getContext());
        keyboard.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        keyboardUtil = new CodeInputKeyboardUtil(requireActivity(), keyboard);
        return keyboard;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callback != null) {
            callback.showKeyboard(keyboardUtil);
        }
    }
}
