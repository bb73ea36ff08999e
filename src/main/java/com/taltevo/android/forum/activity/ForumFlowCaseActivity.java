package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/** Tells that a published post waits for the community's review before it is shown. */
public class ForumFlowCaseActivity extends BaseFragmentActivity {

    private static final String KEY_ID = "forum_flow_case_id";

    public static void actionActivity(Context context, Long id) {
        Intent intent = new Intent(context, ForumFlowCaseActivity.class);
        intent.putExtra(KEY_ID, id == null ? 0L : id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_case);
        setTitle(R.string.forum_flow_case_title);
        ((TextView) findViewById(R.id.tv_flow_case)).setText(R.string.forum_flow_case_message);
    }
}
