package com.taltevo.android.vendor.modual.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.databinding.LayoutTaskReminderSetItemBinding;
import com.taltevo.android.databinding.LayoutTaskReminderSetRecyclerviewBinding;
import com.taltevo.android.vendor.modual.task.TaskRemindUtils;

/**
 * First page of the reminder time panel: before or after the deadline; the chosen one is ticked
 * and handed to the callback.
 */
public class TaskSelectedRemindTimeTypeFragment extends BaseFragment {

    public interface Callback {
        void onSelected(TaskRemindUtils.OffsetTimeType type);
    }

    private static final String KEY_TYPE = "offset_time_type";

    private TaskRemindUtils.OffsetTimeType selected = TaskRemindUtils.OffsetTimeType.BEFORE;
    private Callback callback;

    public static TaskSelectedRemindTimeTypeFragment newInstance(TaskRemindUtils.OffsetTimeType type) {
        TaskSelectedRemindTimeTypeFragment fragment = new TaskSelectedRemindTimeTypeFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type.getType());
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
            selected = TaskRemindUtils.getOffsetTimeType(getArguments().getInt(KEY_TYPE));
        }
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
                TaskRemindUtils.OffsetTimeType type = TaskRemindUtils.OffsetTimeType.values()[position];
                LayoutTaskReminderSetItemBinding item = LayoutTaskReminderSetItemBinding.bind(holder.itemView);
                item.tvTitle.setText(type == TaskRemindUtils.OffsetTimeType.BEFORE
                        ? R.string.task_reminder_before_deadline : R.string.task_reminder_after_deadline);
                item.ivSelected.setVisibility(type == selected ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    selected = type;
                    notifyDataSetChanged();
                    if (callback != null) {
                        callback.onSelected(type);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return TaskRemindUtils.OffsetTimeType.values().length;
            }
        });
        return binding.getRoot();
    }
}
