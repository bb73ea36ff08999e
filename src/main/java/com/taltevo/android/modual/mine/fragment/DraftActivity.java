package com.taltevo.android.modual.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.forum.PostDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's draft box: the drafts "my posts" loaded (their JSON), by subject (or text). The
 * count, forum and next page's anchor come along for loading more.
 */
public class DraftActivity extends BaseFragmentActivity {

    private static final String KEY_TOTAL_COUNT = "total_count";
    private static final String KEY_POST_JSON = "post_json";
    private static final String KEY_FORUM_ID = "forum_id";
    private static final String KEY_NEXT_PAGE_ANCHOR = "next_page_anchor";

    public static void actionActivity(Activity activity, Integer totalCount, String postJson, Long forumId, Long nextPageAnchor) {
        Intent intent = new Intent(activity, DraftActivity.class);
        intent.putExtra(KEY_TOTAL_COUNT, totalCount);
        intent.putExtra(KEY_POST_JSON, postJson);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_NEXT_PAGE_ANCHOR, nextPageAnchor);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        setTitle(R.string.forum_draft_box);
        List<String> lines = new ArrayList<>();
        String postJson = getIntent().getStringExtra(KEY_POST_JSON);
        if (!Utils.isNullString(postJson)) {
            List<PostDTO> posts = GsonHelper.fromJson(postJson, new TypeToken<List<PostDTO>>() {}.getType());
            for (PostDTO post : posts) {
                lines.add(!Utils.isNullString(post.getSubject()) ? post.getSubject() : post.getContent());
            }
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        listView.setEmptyView(findViewById(R.id.tv_empty));
    }
}
