package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceDTO;

import java.util.List;

/**
 * The enterprises of a service category as a text list, with one footer row after them that says
 * whether more are loading or all are shown (so an empty list has one row).
 */
public class ServiceAllianceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final List<ServiceAllianceDTO> mDtos;
    private boolean mStopLoadingMore;

    public ServiceAllianceListAdapter(List<ServiceAllianceDTO> dtos) {
        mDtos = dtos;
    }

    public boolean isStopLoadingMore() {
        return mStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mDtos.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.list_footer_service_alliance, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.list_item_service_alliance, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bind(mDtos.isEmpty(), mStopLoadingMore);
            return;
        }
        ServiceAllianceDTO dto = mDtos.get(position);
        ItemHolder item = (ItemHolder) holder;
        item.tvName.setText(dto.getName());
        item.tvDescription.setText(dto.getDescription());
    }

    @Override
    public int getItemCount() {
        return mDtos.size() + 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDescription;

        ItemHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
        }
    }

    /** The last row: "loading" while more pages may come, "no more" after the last one, nothing when empty. */
    static class FooterHolder extends RecyclerView.ViewHolder {
        final TextView tvFooter;

        FooterHolder(View itemView) {
            super(itemView);
            tvFooter = itemView.findViewById(R.id.tv_footer);
        }

        void bind(boolean empty, boolean stopLoadingMore) {
            tvFooter.setVisibility(empty ? View.GONE : View.VISIBLE);
            tvFooter.setText(stopLoadingMore ? R.string.service_alliance_no_more : R.string.service_alliance_loading);
        }
    }
}
