package com.taltevo.android.vendor.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DensityUtils;

/**
 * Shows a long text on a page of its own, under a title.
 */
public class TextPreviewActivity extends BaseFragmentActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_TEXT = "text";

    public static void actionActivity(Context context, String title, String text) {
        Intent intent = new Intent(context, TextPreviewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TEXT, text);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        TextView textView = new TextView(this);
        int padding = DensityUtils.dp2px(this, 16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(15);
        textView.setText(getIntent().getStringExtra(KEY_TEXT));
        scrollView.addView(textView);
        setContentView(scrollView);
        setTitle(getIntent().getStringExtra(KEY_TITLE));
    }
}
