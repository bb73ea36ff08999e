package com.taltevo.android.vendor.modual.community.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.ListAllCommunitiesResponse;
import com.taltevo.rest.community.ListAllCommunitiesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice of the current community: the namespace's communities in a list; the one tapped is
 * answered (RESULT_OK) as a CommunityModel in the extras, under the key the start's
 * DataInitialFragment reads it with.
 * Joining piece written with the main screen (core-screens) so that the start can go on when it
 * has to ask for the community; the home part (community switching) replaces it with the real one.
 */
public class CommunitySwitchActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_DATA_INIT = "data_init";

    private final List<CommunityInfoDTO> mCommunities = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void dataInitActionActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CommunitySwitchActivity.class);
        intent.putExtra(KEY_DATA_INIT, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(mCommunities.get(position)));
        setContentView(listView);

        ListAllCommunitiesRequest request = new ListAllCommunitiesRequest(this);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void choose(CommunityInfoDTO community) {
        Bundle extras = new Bundle();
        extras.putSerializable(StringFog.decrypt(""), CommunityHelper.wrap(community));
        setResult(RESULT_OK, new Intent().putExtras(extras));
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListAllCommunitiesResponse answer = ((ListAllCommunitiesRestResponse) response).getResponse();
        mCommunities.clear();
        mAdapter.clear();
        if (answer != null && answer.getDtos() != null) {
            for (CommunityInfoDTO community : answer.getDtos()) {
                mCommunities.add(community);
                mAdapter.add(TextUtils.isEmpty(community.getAliasName()) ? community.getName() : community.getAliasName());
            }
        }
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }
}
