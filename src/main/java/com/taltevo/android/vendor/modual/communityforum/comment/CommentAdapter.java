package com.taltevo.android.vendor.modual.communityforum.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.communityforum.bean.CommentVOWrapper;
import com.taltevo.customsp.rest.forum.vo.CommentVO;

/**
 * The comments of a post as the presenter keeps them: author, text, picture, time, and for one
 * being sent whether it is running or failed. Clicks go to the presenter's listeners.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {

    private final ICommentPresent mPresent;

    public CommentAdapter(ICommentPresent present) {
        mPresent = present;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forum_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final CommentVOWrapper wrapper = mPresent.getList().get(position);
        CommentVO comment = wrapper.getCommentVO();
        holder.user.setText(comment.getCommentUserInfo() == null ? "" : comment.getCommentUserInfo().getNickName());
        holder.content.setText(comment.getContent());
        holder.content.setVisibility(comment.getContent() == null || comment.getContent().trim().isEmpty() ? View.GONE : View.VISIBLE);
        holder.time.setText(comment.getCreateTime() == null ? "" : DateUtils.getTimeWithOutYearAndMillis(comment.getCreateTime().getTime()));
        if (comment.getImgUrl() == null || comment.getImgUrl().isEmpty()) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(holder.image.getContext()).load(comment.getImgUrl()).into(holder.image);
        }
        if (wrapper.getSendStatus() == CommentVOWrapper.SendStatus.PROCESSING) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(R.string.sending);
        } else if (wrapper.getSendStatus() == CommentVOWrapper.SendStatus.FAIL) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(R.string.send_failed);
        } else {
            holder.status.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mPresent.getItemClickListener() != null) {
                mPresent.getItemClickListener().onItemClick(holder.getAdapterPosition(), wrapper);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mPresent.getItemLongClickListener() != null) {
                mPresent.getItemLongClickListener().onItemLongClick(holder.getAdapterPosition(), wrapper);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mPresent.getList().size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView user;
        final TextView content;
        final TextView time;
        final TextView status;
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            user = itemView.findViewById(R.id.tv_comment_user);
            content = itemView.findViewById(R.id.tv_comment_content);
            time = itemView.findViewById(R.id.tv_comment_time);
            status = itemView.findViewById(R.id.tv_comment_status);
            image = itemView.findViewById(R.id.iv_comment_image);
        }
    }
}
