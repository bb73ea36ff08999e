package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.issues.IssueFileValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The files attached to a task or to one of its records: name and size, one row each.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {

    private final Context context;
    private final List<IssueFileValue> items = new ArrayList<>();

    public FileAdapter(Context context) {
        this.context = context;
    }

    public void setFileValueItems(List<IssueFileValue> files) {
        items.clear();
        if (files != null) {
            items.addAll(files);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycler_item_task_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IssueFileValue file = items.get(position);
        holder.name.setText(file.getFileName());
        holder.size.setText(file.getSize() == null ? "" : Formatter.formatFileSize(context, file.getSize()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView size;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_file_name);
            size = itemView.findViewById(R.id.tv_file_size);
        }
    }
}
