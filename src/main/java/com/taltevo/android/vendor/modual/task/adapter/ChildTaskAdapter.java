package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.workflow.MyTaskUtil;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.issues.IssueDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtasks in a task's header: title and status; a tap hands the subtask to the callback.
 */
public class ChildTaskAdapter extends RecyclerView.Adapter<ChildTaskAdapter.Holder> {

    private final Context context;
    private final TaskDetailAdapter.Callback callback;
    private final List<IssueDTO> childTasks = new ArrayList<>();

    public ChildTaskAdapter(Context context, TaskDetailAdapter.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setChildTasks(List<IssueDTO> list) {
        childTasks.clear();
        if (list != null) {
            childTasks.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycler_item_task_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IssueDTO task = childTasks.get(position);
        holder.tvTitle.setText(task.getTitle());
        holder.tvStatus.setText(statusText(task.getStatus()));
        if (task.getStatus() != null) {
            holder.tvStatus.setTextColor(MyTaskUtil.getFlowCaseStatusColor(task.getStatus()));
        }
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (callback != null) {
                    callback.onChildTaskClick(task);
                }
            }
        });
    }

    private int statusText(Byte status) {
        FlowCaseStatus flowCaseStatus = FlowCaseStatus.fromCode(status);
        if (flowCaseStatus == FlowCaseStatus.FINISHED) {
            return R.string.workflow_done;
        } else if (flowCaseStatus == FlowCaseStatus.ABSORTED) {
            return R.string.workflow_canceled;
        } else if (flowCaseStatus == FlowCaseStatus.SUSPEND) {
            return R.string.workflow_postpone;
        }
        return R.string.workflow_processing;
    }

    @Override
    public int getItemCount() {
        return childTasks.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvStatus;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_child_task_title);
            tvStatus = itemView.findViewById(R.id.tv_child_task_status);
        }
    }
}
