package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.adapter.FileAdapter;
import com.taltevo.rest.issues.IssueOperationRecordDTO;

import org.apache.commons.collections4.CollectionUtils;

public class FileDynamicWidget extends BaseDynamicWidget {

    private RecyclerView recyclerView;
    private FileAdapter fileAdapter;

    public FileDynamicWidget(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int layoutView() {
        return R.layout.recycler_view_task_details_dynamics;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) view;
        recyclerView.setNestedScrollingEnabled(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                context, 1,
                ContextCompat.getDrawable(context, R.drawable.shape_transparent), false);
        itemDecoration.setHeight(DensityUtils.dp2px(context, 4));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        fileAdapter = new FileAdapter(context);
        recyclerView.setAdapter(fileAdapter);
    }

    @Override
    public void bindData(IssueOperationRecordDTO dto) {
        if (dto == null) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        if (CollectionUtils.isEmpty(dto.getFiles())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            fileAdapter.setFileValueItems(dto.getFiles());
        }
    }

}
