package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.adapter.MediaAdapter;
import com.taltevo.rest.issues.IssueOperationRecordDTO;

import org.apache.commons.collections4.CollectionUtils;

public class PicsDynamicWidget extends BaseDynamicWidget {

    private RecyclerView recyclerView;
    private MediaAdapter mediaAdapter;

    public PicsDynamicWidget(Context context, ViewGroup parent) {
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
        DividerItemDecoration horizontalItemDecoration = new DividerItemDecoration(
                context, 0,
                ContextCompat.getDrawable(context, R.drawable.shape_transparent), true);
        horizontalItemDecoration.setWidth(DensityUtils.dp2px(context, 4));
        DividerItemDecoration verticalItemDecoration = new DividerItemDecoration(
                context, 1,
                ContextCompat.getDrawable(context, R.drawable.shape_transparent), true);
        verticalItemDecoration.setHeight(DensityUtils.dp2px(context, 4));
        recyclerView.addItemDecoration(horizontalItemDecoration);
        recyclerView.addItemDecoration(verticalItemDecoration);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mediaAdapter = new MediaAdapter(context);
        recyclerView.setAdapter(mediaAdapter);
    }

    @Override
    public void bindData(IssueOperationRecordDTO dto) {
        if (null == dto) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        if (CollectionUtils.isEmpty(dto.getImages())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mediaAdapter.setImageValueItems(dto.getImages());
        }
    }
}
