package com.taltevo.android.vendor.modual.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindSearchDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The reminders found, in the order of the comparator; each row shows the reminder's text, time and tag. */
public class RemindSearchAdapter extends RecyclerView.Adapter<RemindSearchAdapter.Holder> {

    private final List<RemindSearchDTO> mList = new ArrayList<>();
    private OnMildItemClickListener mListener;

    public void setOnItemClickListener(OnMildItemClickListener listener) {
        mListener = listener;
    }

    /** Replaces the rows. */
    public void refresh(List<RemindSearchDTO> list, Comparator<RemindSearchDTO> comparator) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        refresh(comparator);
    }

    /** Sorts the rows again and shows them. */
    public void refresh(Comparator<RemindSearchDTO> comparator) {
        if (comparator != null) {
            Collections.sort(mList, comparator);
        }
        notifyDataSetChanged();
    }

    /** Adds the next page. */
    public void loadMore(List<RemindSearchDTO> list, Comparator<RemindSearchDTO> comparator) {
        if (list != null) {
            mList.addAll(list);
        }
        refresh(comparator);
    }

    public RemindSearchDTO get(int position) {
        return mList.get(position);
    }

    public int getCount() {
        return mList.size();
    }

    /** Whether the row starts a new date group (its group differs from the row before). */
    public boolean isGroupStart(int position) {
        if (position <= 0) {
            return position == 0;
        }
        String group = mList.get(position).getRemindGroupDateIdentify();
        String before = mList.get(position - 1).getRemindGroupDateIdentify();
        return group == null ? before != null : !group.equals(before);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remind_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        RemindSearchDTO item = mList.get(position);
        RemindDTO remind = item.getRemindDTO();
        holder.group.setVisibility(isGroupStart(position) ? View.VISIBLE : View.GONE);
        holder.group.setText(item.getRemindGroupDateIdentify());
        holder.title.setText(remind == null ? "" : remind.getPlanDescription());
        holder.time.setText(remind == null ? "" : remind.getRemindTime());
        holder.tag.setText(remind == null || remind.getTagName() == null ? "" : remind.getTagName());
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView group;
        final TextView title;
        final TextView time;
        final TextView tag;

        Holder(View itemView) {
            super(itemView);
            group = itemView.findViewById(R.id.tv_remind_group);
            title = itemView.findViewById(R.id.tv_remind_title);
            time = itemView.findViewById(R.id.tv_remind_time);
            tag = itemView.findViewById(R.id.tv_remind_tag);
        }
    }
}
