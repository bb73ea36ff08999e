package com.taltevo.android.vendor.modual.communityforum.adapter.hodler;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler;

/** An article: its title and the start of its text. */
public class ArticleHolder extends BaseHolder {

    private final TextView mTvTitle;
    private final TextView mTvContent;

    public ArticleHolder(View itemView, Activity activity, ForumHandler handler) {
        super(itemView, activity, handler);
        mTvTitle = itemView.findViewById(R.id.tv_post_title);
        mTvContent = itemView.findViewById(R.id.tv_post_content);
    }

    @Override
    protected void bindView() {
        mTvTitle.setText(mPost.getTitle());
        mTvContent.setText(mPost.getContent());
    }
}
