package com.taltevo.android.vendor.custom.innoplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.databinding.RecyclerItemContinuousNestedScrollBinding;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.launchpad.MasonryTabDataDTO;

import java.util.List;

/** The cards of one tab of the InnoPlus launch pad's bottom list: title, description, tag, date and poster. */
public class ContinuousNestedScrollAdapter extends RecyclerView.Adapter<ContinuousNestedScrollAdapter.Holder> {

    private final Context mContext;
    private final List<MasonryTabDataDTO> mData;

    public ContinuousNestedScrollAdapter(Context context, List<MasonryTabDataDTO> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(RecyclerItemContinuousNestedScrollBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MasonryTabDataDTO dto = mData.get(position);
        RecyclerItemContinuousNestedScrollBinding binding = holder.binding;
        show(binding.tvTitle, dto.getTitle());
        show(binding.tvDescription, dto.getDescription());
        show(binding.tvTag, dto.getTag());
        binding.cardView2.setVisibility(Utils.isNullString(dto.getTag()) ? View.GONE : View.VISIBLE);
        show(binding.tvDate, dto.getDate());
        binding.cardView.setVisibility(Utils.isNullString(dto.getPosterUrl()) ? View.GONE : View.VISIBLE);
        RequestManager.applyPortrait(binding.networkAspectRatioImageView, R.drawable.default_bg, dto.getPosterUrl());
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(Utils.isNullString(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RecyclerItemContinuousNestedScrollBinding binding;

        Holder(RecyclerItemContinuousNestedScrollBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
