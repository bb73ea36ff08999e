package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** The choices of a multiple-choice form field, listed read-only under the field's name. */
public class FormMultiSelectViewerActivity extends BaseFragmentActivity {
    private static final String KEY_TITLE = "form_multi_select_viewer_title";
    private static final String KEY_ITEMS = "form_multi_select_viewer_items";

    public static void actionActivity(Context context, String title, List<String> displayList) {
        Intent intent = new Intent(context, FormMultiSelectViewerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putStringArrayListExtra(KEY_ITEMS, displayList == null ? new ArrayList<>() : new ArrayList<>(displayList));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_single_select_list);
        setNavigationBarToViewGroup((ViewGroup) findViewById(R.id.layout_toolbar));
        setTitle(getIntent().getStringExtra(KEY_TITLE));
        List<String> items = getIntent().getStringArrayListExtra(KEY_ITEMS);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                items == null ? new ArrayList<String>() : items));
    }
}
