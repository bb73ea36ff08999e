package com.taltevo.android.vendor.modual.communityforum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.communityforum.utils.ForumUtils;
import com.taltevo.customsp.rest.forum.vo.TopicVO;

import java.util.ArrayList;
import java.util.List;

/** Topics to choose from: name and number of posts; a click chooses the topic. */
public class TopicChooseHotAdapter extends RecyclerView.Adapter<TopicChooseHotAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(TopicVO topicVO);
    }

    private final List<TopicVO> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setList(List<TopicVO> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<TopicVO> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public boolean isEmptyData() {
        return mList.isEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TopicVO topic = mList.get(position);
        holder.name.setText(holder.itemView.getContext().getString(R.string.community_forum_topic_title_format, topic.getName()));
        holder.num.setText(holder.itemView.getContext().getString(R.string.community_forum_discuss_num_format,
                ForumUtils.parseTopicNum(topic.getPostsCount())));
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(topic);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView num;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_topic_name);
            num = itemView.findViewById(R.id.tv_discuss_num);
        }
    }
}
