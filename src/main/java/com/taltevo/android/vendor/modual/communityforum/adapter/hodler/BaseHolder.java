package com.taltevo.android.vendor.modual.communityforum.adapter.hodler;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.communityforum.fragment.ArticleDetailFragment;
import com.taltevo.android.vendor.modual.communityforum.fragment.DynamicDetailFragment;
import com.taltevo.android.vendor.modual.communityforum.fragment.VoteDetailFragment;
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler;
import com.taltevo.customsp.rest.forum.enums.PostsTypeEnum;
import com.taltevo.customsp.rest.forum.vo.PostsVO;

/**
 * One post row of the forum list. The row's common parts (author, time, like and comment counts)
 * are bound here, the type's own part by bindView. A click on the row opens the post; a click on
 * the like count likes the post or takes the like back.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    protected final Activity mActivity;
    protected final ForumHandler mHandler;
    protected PostsVO mPost;
    protected int mPosition;

    private final TextView mTvName;
    private final TextView mTvTime;
    private final TextView mTvLike;
    private final TextView mTvComment;

    public BaseHolder(View itemView, Activity activity, ForumHandler handler) {
        super(itemView);
        mActivity = activity;
        mHandler = handler;
        mTvName = itemView.findViewById(R.id.tv_post_user_name);
        mTvTime = itemView.findViewById(R.id.tv_post_time);
        mTvLike = itemView.findViewById(R.id.tv_post_like);
        mTvComment = itemView.findViewById(R.id.tv_post_comment);
        itemView.setOnClickListener(mClickListener);
        if (mTvLike != null) {
            mTvLike.setOnClickListener(mClickListener);
        }
    }

    public void bindData(PostsVO post, int position) {
        mPost = post;
        mPosition = position;
        if (mTvName != null) {
            mTvName.setText(post.getCreateUserInfo() == null ? "" : post.getCreateUserInfo().getNickName());
        }
        if (mTvTime != null) {
            mTvTime.setText(post.getCreateTime() == null ? "" : DateUtils.getTimeWithOutYearAndMillis(post.getCreateTime().getTime()));
        }
        if (mTvLike != null) {
            mTvLike.setText(String.valueOf(post.getLikeCount() == null ? 0 : post.getLikeCount()));
            mTvLike.setSelected(post.getIsLike() != null && post.getIsLike() == 1);
        }
        if (mTvComment != null) {
            mTvComment.setText(String.valueOf(post.getCommentCount() == null ? 0 : post.getCommentCount()));
        }
        bindView();
    }

    protected abstract void bindView();

    private final MildClickListener mClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (mPost == null || mPost.getId() == null) {
                return;
            }
            if (view.getId() == R.id.tv_post_like) {
                if (!AccessController.verify(mActivity, Access.AUTH)) {
                    return;
                }
                if (mPost.getIsLike() != null && mPost.getIsLike() == 1) {
                    mHandler.postsCancelLike(mPost);
                } else {
                    mHandler.postsLike(mPost);
                }
                return;
            }
            Integer type = mPost.getType();
            if (PostsTypeEnum.ARTICLE.getType().equals(type)) {
                ArticleDetailFragment.actionActivity(mActivity, mPost.getId());
            } else if (PostsTypeEnum.VOTE.getType().equals(type)) {
                VoteDetailFragment.actionActivity(mActivity, mPost.getId());
            } else {
                DynamicDetailFragment.actionActivity(mActivity, mPost.getId());
            }
        }
    };
}
