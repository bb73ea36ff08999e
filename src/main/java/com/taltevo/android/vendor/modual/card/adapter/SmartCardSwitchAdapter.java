package com.taltevo.android.vendor.modual.card.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.card.SmartCardDisplayConfigModel;

import java.util.List;

/** A switch per function of the smart card: whether it shows on the card (kept at once). */
public class SmartCardSwitchAdapter extends RecyclerView.Adapter<SmartCardSwitchAdapter.ViewHolder> {

    public interface Callback {
        void onItemClick();
    }

    private final List<SmartCardDisplayConfigModel> mModels;
    private Callback mCallback;

    public SmartCardSwitchAdapter(List<SmartCardDisplayConfigModel> models) {
        mModels = models;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mModels == null ? 0 : mModels.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smart_card_switch, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SmartCardDisplayConfigModel model = mModels.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.switchDisplay.setChecked(model.isDisplay());
        holder.itemView.setOnClickListener(v -> {
            model.setDisplay(!model.isDisplay());
            holder.switchDisplay.setChecked(model.isDisplay());
            if (mCallback != null) {
                mCallback.onItemClick();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final SwitchCompat switchDisplay;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            switchDisplay = itemView.findViewById(R.id.switch_display);
        }
    }
}
