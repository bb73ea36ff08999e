package com.taltevo.android.vendor.modual.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseSearchActivity;

/**
 * The search opened from a launch pad's toolbar: the apps of the launch pads whose name holds
 * the keyword, updated as the user types.
 */
@Router("search/index")
public class SearchV2Activity extends BaseSearchActivity {

    private static final String KEY_LAYOUT_ID = "layout_id";
    private static final String KEY_COMMUNITY_ID = "community_id";

    private BaseSearchV2Fragment mResultFragment;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SearchV2Activity.class));
    }

    /** From the launch pad of a layout, in a community. */
    public static void actionActivity(Activity activity, Long layoutId, Long communityId) {
        Intent intent = new Intent(activity, SearchV2Activity.class);
        intent.putExtra(KEY_LAYOUT_ID, layoutId);
        intent.putExtra(KEY_COMMUNITY_ID, communityId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResultFragment = (BaseSearchV2Fragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
        if (mResultFragment == null) {
            mResultFragment = new AppSearchFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_container, mResultFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onActionSearch() {
        mResultFragment.onSearchRequest();
    }

    @Override
    public void afterKeywordChanged() {
        mResultFragment.onEditTextChange(keyword);
    }
}
