package com.taltevo.android.vendor.module.rental.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.customsp.rest.rentalv2.RentalSiteFileDTO;

import java.util.ArrayList;
import java.util.List;

/** A resource's attachments: name and size; a tap opens the file. */
public class ResourceDetailAttachmentAdapter extends RecyclerView.Adapter<ResourceDetailAttachmentAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(RentalSiteFileDTO dto);
    }

    private final List<RentalSiteFileDTO> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public void bindData(List<RentalSiteFileDTO> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resource_detail_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RentalSiteFileDTO dto = mList.get(position);
        holder.name.setText(dto.getName());
        holder.size.setText(dto.getSize());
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
        final TextView name;
        final TextView size;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            size = itemView.findViewById(R.id.tv_size);
        }
    }
}
