package com.taltevo.android.vendor.modual.communityforum.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.communityforum.adapter.hodler.TopicHolder;
import com.taltevo.customsp.rest.forum.vo.TopicVO;

import java.util.ArrayList;
import java.util.List;

/** The forum's topics, one TopicHolder row each. */
public class TopicListAdapter extends RecyclerView.Adapter<TopicHolder> {

    public interface OnItemClickListener {
        void onItemClick(TopicVO topicVO);

        void onFollowClick(TopicVO topicVO);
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_list, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, int position) {
        holder.bindData(mList.get(position));
        holder.setOnItemClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
