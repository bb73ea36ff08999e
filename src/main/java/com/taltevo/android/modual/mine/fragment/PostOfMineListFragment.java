package com.taltevo.android.modual.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumListTopicsRestResponse;
import com.taltevo.customsp.rest.forum.ListPostCommandResponse;
import com.taltevo.customsp.rest.forum.ListTopicCommand;
import com.taltevo.customsp.rest.forum.PostDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of "my posts" (PostAndActivityOfMineFragment's pager): the user's published posts,
 * newest first, by their subject (or text).
 */
public class PostOfMineListFragment extends BaseFragment implements RestCallback {

    private ListView mListView;
    private TextView mTvEmpty;
    private ArrayAdapter<String> mAdapter;

    public static PostOfMineListFragment newInstance() {
        return new PostOfMineListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_of_mine_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = view.findViewById(R.id.list_view);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mTvEmpty);
        loadPosts();
    }

    private void loadPosts() {
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setNeedTemporary((byte) 0);
        cmd.setMobileClientFlag((byte) 1);
        ListTopicsRequest request = new ListTopicsRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListPostCommandResponse posts = ((ForumListTopicsRestResponse) response).getResponse();
        List<String> lines = new ArrayList<>();
        if (posts != null && posts.getPosts() != null) {
            for (PostDTO post : posts.getPosts()) {
                lines.add(post.getSubject() != null && !post.getSubject().isEmpty() ? post.getSubject() : post.getContent());
            }
        }
        mAdapter.clear();
        mAdapter.addAll(lines);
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
