package com.taltevo.android.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the tag of an activity or post: one of the user's own tags used before, or a new one
 * typed in. The tag goes back as JSON (extra KEY_TAG).
 */
public class AddActivityTagActivity extends BaseFragmentActivity {

    public static final String KEY_TAG = StringFog.decrypt("");
    private static final String ARG_CUSTOM_TAGS = "activity_tag_custom_tags";

    public static void actionActivityForResult(Activity activity, String customTagsJson, String serviceType, Long key,
                                               Byte forumModuleType, int requestCode) {
        Intent intent = new Intent(activity, AddActivityTagActivity.class);
        intent.putExtra(ARG_CUSTOM_TAGS, customTagsJson);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_activity_tag);
        setTitle(R.string.activity_tag_title);
        List<TagDTO> tags = GsonHelper.fromJson(getIntent().getStringExtra(ARG_CUSTOM_TAGS), new TypeToken<List<TagDTO>>() {
        }.getType());
        final List<TagDTO> custom = tags == null ? new ArrayList<>() : tags;
        List<String> names = new ArrayList<>();
        for (TagDTO tag : custom) {
            names.add(tag.getName());
        }
        ListView list = findViewById(R.id.list_view);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> giveBack(custom.get(position)));
        final EditText input = findViewById(R.id.et_tag);
        findViewById(R.id.btn_tag_done).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                String name = input.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastManager.show(AddActivityTagActivity.this, getString(R.string.activity_tag_cannot_empty));
                    return;
                }
                TagDTO tag = new TagDTO();
                tag.setName(name);
                giveBack(tag);
            }
        });
    }

    private void giveBack(TagDTO tag) {
        Intent data = new Intent();
        data.putExtra(KEY_TAG, GsonHelper.toJson(tag));
        setResult(RESULT_OK, data);
        finish();
    }
}
