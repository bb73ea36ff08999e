package com.taltevo.android.vendor.modual.communityforum.adapter.hodler;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler;
import com.taltevo.android.vendor.modual.communityforum.utils.ForumUtils;
import com.taltevo.customsp.rest.forum.vo.PostAttachmentVO;

import java.util.ArrayList;
import java.util.List;

/** A dynamic: its text and up to nine pictures in a grid of three. */
public class DynamicHolder extends BaseHolder {

    private final TextView mTvContent;
    private final RecyclerView mRvImages;

    public DynamicHolder(View itemView, Activity activity, ForumHandler handler) {
        super(itemView, activity, handler);
        mTvContent = itemView.findViewById(R.id.tv_post_content);
        mRvImages = itemView.findViewById(R.id.recycler_view);
        mRvImages.setLayoutManager(new GridLayoutManager(activity, 3));
    }

    @Override
    protected void bindView() {
        mTvContent.setText(mPost.getContent());
        mTvContent.setVisibility(mPost.getContent() == null || mPost.getContent().isEmpty() ? View.GONE : View.VISIBLE);
        List<String> urls = new ArrayList<>();
        if (mPost.getAttachmentList() != null) {
            for (PostAttachmentVO attachment : mPost.getAttachmentList()) {
                if (attachment.getUrl() != null && urls.size() < 9) {
                    urls.add(attachment.getUrl());
                }
            }
        }
        mRvImages.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        int width = ForumUtils.getImageViewWidth(mActivity, 3);
        mRvImages.setAdapter(new ImagesAdapter(mActivity, urls, width, width));
    }
}
