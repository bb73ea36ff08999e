package com.taltevo.android.modual.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Searching the user's posts (0) or favourites (1). Joining piece written from its one caller
 * (PostAndActivityOfMineFragment's search menu): the search page is in no file present, so it
 * shows only its title.
 */
public class PostSearchActivity extends BaseFragmentActivity {

    private static final String KEY_ACTION_TYPE = "action_type";

    public static void actionActivity(Context context, int actionType) {
        Intent intent = new Intent(context, PostSearchActivity.class);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_search);
    }
}
