package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/** A text shown alone on a page, large, to be read or selected (a double-tapped message). */
public class TextReviewFragment extends BaseFragment {

    private static final String KEY_TEXT = "text";

    public static void action(Context context, String text) {
        Bundle args = new Bundle();
        args.putString(KEY_TEXT, text);
        FragmentLaunch.launch(context, TextReviewFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        TextView textView = new TextView(getContext());
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(22);
        textView.setTextIsSelectable(true);
        textView.setText(getArguments() == null ? "" : getArguments().getString(KEY_TEXT));
        scrollView.addView(textView);
        return scrollView;
    }
}
