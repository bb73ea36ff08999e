/*
 * Shows a list of recommender users passed in as a JSON string and hands the tapped user back to
 * the caller as an activity result. The caller starts it through actionActivity, which serializes
 * nothing itself: the JSON text is put under one extra key, and onCreate reads that same key,
 * parses it with Gson into the user list and binds it to the adapter. A tap puts the user's id and
 * name on the launching intent, sets RESULT_OK and finishes.
 */
package com.taltevo.android.vendor.module.rental.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.adapter.RecommenderAdapter;
import com.taltevo.android.vendor.module.rental.databinding.ActivityRecommenderBinding;
import com.taltevo.customsp.rest.rentalv2.RentalRecommendUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class RecommenderActivity extends BaseFragmentActivity {
    private RecommenderAdapter mAdapter;
    private ActivityRecommenderBinding binding;
    private List<RentalRecommendUser> rentalRecommendUsers = new ArrayList<>();

    /**
     * The context must be an Activity because of the cast below, and the caller receives the
     * choice in onActivityResult under request code 10.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, RecommenderActivity.class);
        intent.putExtra(StringFog.decrypt("MAYAIg=="), json);
        ((Activity) context).startActivityForResult(intent, 10);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecommenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        String data = getIntent().getStringExtra(StringFog.decrypt("MAYAIg=="));
        Gson gson = new Gson();

        // The parsed list replaces the empty list the field starts with, and the adapter is built
        // from whatever Gson returns here.
        rentalRecommendUsers = gson.fromJson(data, new TypeToken<List<RentalRecommendUser>>() {
        }.getType());
        mAdapter = new RecommenderAdapter(rentalRecommendUsers);
        binding.list.setAdapter(mAdapter);
        binding.list.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds only while the adapter's items are RentalRecommendUser objects.
                RentalRecommendUser recommendUser = (RentalRecommendUser) parent.getItemAtPosition(position);
                // The launching intent is reused as the result, so the original JSON extra travels
                // back alongside the id and user name.
                Intent intent = getIntent();
                intent.putExtra(StringFog.decrypt("MxE="), recommendUser.getId());
                intent.putExtra(StringFog.decrypt("LwYKPjYAOxgK"), recommendUser.getUserName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
