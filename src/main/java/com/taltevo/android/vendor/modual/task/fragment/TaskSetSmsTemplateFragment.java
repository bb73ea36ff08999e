package com.taltevo.android.vendor.modual.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.databinding.LayoutTaskReminderSetItemBinding;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.vendor.modual.task.TaskRemindUtils;
import com.taltevo.android.vendor.modual.task.event.UpdateSmsTemplateEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowSMSTemplateDTO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMS templates a reminder can be sent with, the one in use ticked; a tap picks one (posted as
 * {@link UpdateSmsTemplateEvent} with its code) and closes the panel.
 */
public class TaskSetSmsTemplateFragment extends BasePanelHalfFragment {

    private static final String KEY_SELECTED = "selected_template";
    private static final String KEY_TEMPLATES = "templates";

    private int selected;
    private List<FlowSMSTemplateDTO> templates = new ArrayList<>();

    public static BasePanelHalfFragment.Builder newBuilder(int selectedTemplateId, List<FlowSMSTemplateDTO> templates) {
        Bundle args = new Bundle();
        args.putInt(KEY_SELECTED, selectedTemplateId);
        args.putString(KEY_TEMPLATES, GsonHelper.toJson(templates));
        return new BasePanelHalfFragment.Builder()
                .setPanelArguments(args)
                .setPanelClassName(TaskSetSmsTemplateFragment.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.layout_task_reminder_set_recyclerview;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setNavigatorType(1)
                .setTitle(getStaticString(R.string.task_reminder_sms_template))
                .setShowDivider(true)
                .createTitleView();
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            selected = args.getInt(KEY_SELECTED);
            List<FlowSMSTemplateDTO> list = GsonHelper.fromJson(args.getString(KEY_TEMPLATES),
                    new TypeToken<List<FlowSMSTemplateDTO>>() {
                    }.getType());
            if (list != null) {
                templates = list;
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutTaskReminderSetItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FlowSMSTemplateDTO template = templates.get(position);
                LayoutTaskReminderSetItemBinding item = LayoutTaskReminderSetItemBinding.bind(holder.itemView);
                item.tvTitle.setText(template.getDescription() + ": " + TaskRemindUtils.transformName(template.getText()));
                item.ivSelected.setVisibility(template.getCode() != null && template.getCode() == selected ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    EventBus.getDefault().post(new UpdateSmsTemplateEvent(template.getCode()));
                    closeDialog();
                });
            }

            @Override
            public int getItemCount() {
                return templates.size();
            }
        });
    }

    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }
}
