package com.taltevo.android.modual.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseSearchActivity;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumListTopicsRestResponse;
import com.taltevo.customsp.rest.forum.ListPostCommandResponse;
import com.taltevo.customsp.rest.forum.ListTopicCommand;
import com.taltevo.customsp.rest.forum.PostDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searching the user's posts (0) or favourites (1), from the search menu of "my posts" /
 * "my favourites" (PostAndActivityOfMineFragment). The keyboard's search key goes through the
 * user's published posts page by page (the list "my posts" shows) and lists those whose subject or
 * text holds the keyword. No request of the app lists favourites, so their search finds nothing.
 */
public class PostSearchActivity extends BaseSearchActivity implements RestCallback {

    private static final String KEY_ACTION_TYPE = "action_type";

    private int mActionType;
    private TextView mTvEmpty;
    private ArrayAdapter<String> mAdapter;
    private final List<String> mFound = new ArrayList<>();
    private String mSearching;

    public static void actionActivity(Context context, int actionType) {
        Intent intent = new Intent(context, PostSearchActivity.class);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionType = getIntent().getIntExtra(KEY_ACTION_TYPE, 0);
        editSearch.setHint(mActionType == 1 ? R.string.menu_favotite_of_mine : R.string.menu_share_of_mine);
        ViewGroup container = findViewById(R.id.layout_container);
        getLayoutInflater().inflate(R.layout.fragment_post_of_mine_list, container, true);
        ListView listView = container.findViewById(R.id.list_view);
        mTvEmpty = container.findViewById(R.id.tv_empty);
        mTvEmpty.setVisibility(View.GONE);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onActionSearch() {
        mSearching = keyword.trim().toLowerCase(Locale.ROOT);
        mFound.clear();
        if (mActionType == 1) {
            showFound();
        } else {
            loadPosts(null);
        }
    }

    @Override
    public void afterKeywordChanged() {
        if (Utils.isNullString(keyword) || keyword.trim().isEmpty()) {
            mSearching = null;
            mAdapter.clear();
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    private void loadPosts(Long pageAnchor) {
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setNeedTemporary((byte) 0);
        cmd.setMobileClientFlag((byte) 1);
        cmd.setPageAnchor(pageAnchor);
        ListTopicsRequest request = new ListTopicsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private boolean holds(String text) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(mSearching);
    }

    private void showFound() {
        mAdapter.clear();
        mAdapter.addAll(mFound);
        mTvEmpty.setText(getString(R.string.search_empty_tip, keyword));
        mTvEmpty.setVisibility(mFound.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (mSearching == null) {
            return true;
        }
        ListPostCommandResponse posts = ((ForumListTopicsRestResponse) response).getResponse();
        if (posts != null && posts.getPosts() != null) {
            for (PostDTO post : posts.getPosts()) {
                if (holds(post.getSubject()) || holds(post.getContent())) {
                    mFound.add(!Utils.isNullString(post.getSubject()) ? post.getSubject() : post.getContent());
                }
            }
        }
        if (posts != null && posts.getNextPageAnchor() != null) {
            loadPosts(posts.getNextPageAnchor());
        } else {
            showFound();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
