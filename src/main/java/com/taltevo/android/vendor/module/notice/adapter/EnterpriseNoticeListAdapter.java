package com.taltevo.android.vendor.module.notice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.notice.R;
import com.taltevo.officeauto.rest.notice.MyEnterpriseNoticeDTO;

import java.util.ArrayList;
import java.util.List;

/** The enterprise notices: unread mark, title, summary, publisher and date; a tap opens one. */
public class EnterpriseNoticeListAdapter extends RecyclerView.Adapter<EnterpriseNoticeListAdapter.Holder> {

    public interface OnEnterpriseNoticeListItemClickListener {
        void onItemClick(MyEnterpriseNoticeDTO dto);
    }

    private final List<MyEnterpriseNoticeDTO> mList = new ArrayList<>();
    private long mUnReadCount;
    private OnEnterpriseNoticeListItemClickListener mListener;

    public void setOnEnterpriseNoticeListItemClickListener(OnEnterpriseNoticeListItemClickListener listener) {
        mListener = listener;
    }

    /** The list's first page and how many notices are unread in all. */
    public void setEnterpriseNoticeData(List<MyEnterpriseNoticeDTO> list, long unReadCount) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mUnReadCount = unReadCount;
        notifyDataSetChanged();
    }

    public void addEnterpriseNoticeData(List<MyEnterpriseNoticeDTO> list) {
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<MyEnterpriseNoticeDTO> getEnterpriseNoticeList() {
        return mList;
    }

    public long getUnReadCount() {
        return mUnReadCount;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyEnterpriseNoticeDTO dto = mList.get(position);
        holder.unread.setVisibility(dto.getReadFlag() != null && dto.getReadFlag() == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.title.setText(dto.getTitle());
        holder.summary.setText(dto.getSummary());
        String date = dto.getCreateTime() == null ? "" : DateUtils.getYearMonthDay(dto.getCreateTime().getTime());
        holder.info.setText((dto.getPublisher() == null ? "" : dto.getPublisher() + "  ") + date);
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(dto);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View unread;
        final TextView title;
        final TextView summary;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            unread = itemView.findViewById(R.id.iv_unread);
            title = itemView.findViewById(R.id.tv_title);
            summary = itemView.findViewById(R.id.tv_summary);
            info = itemView.findViewById(R.id.tv_info);
        }
    }
}
