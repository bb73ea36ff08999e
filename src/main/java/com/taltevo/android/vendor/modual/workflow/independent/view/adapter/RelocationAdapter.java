package com.taltevo.android.vendor.modual.workflow.independent.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.glide.GlideApp;
import com.taltevo.customsp.rest.relocation.RelocationRequestItemDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the goods of a relocation request, one thumbnail each; a tap reports the goods
 * item and its position.
 */
public class RelocationAdapter extends RecyclerView.Adapter<RelocationAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(RelocationRequestItemDTO item, int position);
    }

    private final List<RelocationRequestItemDTO> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setList(List<RelocationRequestItemDTO> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<RelocationRequestItemDTO> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.relocation_recycler_item_simple_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RelocationRequestItemDTO item = list.get(position);
        GlideApp.with(holder.itemView.getContext())
                .load(item.getAttachment() == null ? null : item.getAttachment().getContentUrl())
                .into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
