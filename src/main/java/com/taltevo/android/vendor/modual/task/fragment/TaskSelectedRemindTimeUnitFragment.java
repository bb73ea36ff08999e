package com.taltevo.android.vendor.modual.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.databinding.LayoutTaskReminderSetItemBinding;
import com.taltevo.android.databinding.LayoutTaskReminderSetRecyclerviewBinding;
import com.taltevo.android.vendor.modual.task.TaskRemindUtils;

import java.util.List;

/**
 * Third page of the reminder time panel: the unit of the count (minutes, hours, days); the chosen
 * one is ticked and handed to the callback.
 */
public class TaskSelectedRemindTimeUnitFragment extends BaseFragment {

    public interface Callback {
        void onSelected(String unit);
    }

    private static final String KEY_UNIT = "show_unit";

    private String selected;
    private Callback callback;

    public static TaskSelectedRemindTimeUnitFragment newInstance(String showUnit) {
        TaskSelectedRemindTimeUnitFragment fragment = new TaskSelectedRemindTimeUnitFragment();
        Bundle args = new Bundle();
        args.putString(KEY_UNIT, showUnit);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            selected = getArguments().getString(KEY_UNIT);
        }
        List<String> units = TaskRemindUtils.getUnitList();
        LayoutTaskReminderSetRecyclerviewBinding binding = LayoutTaskReminderSetRecyclerviewBinding.inflate(inflater, container, false);
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutTaskReminderSetItemBinding.inflate(inflater, parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String unit = units.get(position);
                LayoutTaskReminderSetItemBinding item = LayoutTaskReminderSetItemBinding.bind(holder.itemView);
                item.tvTitle.setText(unit);
                item.ivSelected.setVisibility(unit.equals(selected) ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    selected = unit;
                    notifyDataSetChanged();
                    if (callback != null) {
                        callback.onSelected(unit);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return units.size();
            }
        });
        return binding.getRoot();
    }
}
