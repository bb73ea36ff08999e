package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.issues.IssueDTO;
import com.taltevo.rest.issues.IssueOperationRecordDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The task detail list: the task's header first, then its operation records (dynamics), each
 * record's view type being its operation type so its holder gets that type's blocks.
 */
public class TaskDetailAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    private static final int TYPE_HEADER = -1;

    public interface Callback {
        void onChildTaskClick(IssueDTO childTask);
    }

    private final Context context;
    private final Callback callback;
    private IssueDTO issueDTO;
    private final List<IssueOperationRecordDTO> records = new ArrayList<>();

    public TaskDetailAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setIssue(IssueDTO issueDTO) {
        this.issueDTO = issueDTO;
        notifyDataSetChanged();
    }

    public void setRecords(List<IssueOperationRecordDTO> list) {
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        Byte operationType = records.get(position - 1).getOperationType();
        return operationType == null ? 0 : operationType;
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return TaskDetailHeaderHolder.createViewHolder(context, parent, callback);
        }
        return TaskDetailDynamicHolder.createViewHolder(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        if (holder instanceof TaskDetailHeaderHolder) {
            ((TaskDetailHeaderHolder) holder).bindData(issueDTO);
        } else if (holder instanceof TaskDetailDynamicHolder) {
            ((TaskDetailDynamicHolder) holder).bindData(records.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        return issueDTO == null ? 0 : records.size() + 1;
    }
}
