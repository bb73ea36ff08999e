package com.taltevo.android.vendor.modual.task.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.databinding.TaskCreateComponentReminderBinding;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.task.TaskRemindUtils;
import com.taltevo.rest.issues.IssueRemindDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminders block of the create-task form: one row per reminder (when it goes off, relative to
 * the deadline) with a delete button, and "add reminder". Adding or tapping a row asks the host,
 * through the callback, to open the reminder screen (with null for a new reminder, or the row's
 * reminder); the host hands the result back with {@link #setIssueRemindDTO}.
 */
public class CreateTaskSetReminderView extends BaseCreateTaskView {

    public interface Callback {
        void onEditReminder(IssueRemindDTO dto);
    }

    private TaskCreateComponentReminderBinding binding;
    private final List<IssueRemindDTO> reminders = new ArrayList<>();
    /** The row being edited on the reminder screen, -1 while a new one is added. */
    private int editingIndex = -1;
    private Callback callback;

    public CreateTaskSetReminderView(Fragment fragment, ViewGroup parentView) {
        super(fragment, parentView);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View createView() {
        binding = TaskCreateComponentReminderBinding.inflate(LayoutInflater.from(getContext()), mParent, false);
        binding.btnAddReminder.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                editingIndex = -1;
                if (callback != null) {
                    callback.onEditReminder(null);
                }
            }
        });
        updateList();
        return binding.getRoot();
    }

    /** The reminder screen's answer: the edited row changes, or a new row is added. */
    public void setIssueRemindDTO(IssueRemindDTO dto) {
        if (dto == null) {
            return;
        }
        if (editingIndex >= 0 && editingIndex < reminders.size()) {
            reminders.set(editingIndex, dto);
        } else {
            reminders.add(dto);
        }
        editingIndex = -1;
        updateList();
    }

    public void setList(List<IssueRemindDTO> list) {
        reminders.clear();
        if (list != null) {
            reminders.addAll(list);
        }
        updateList();
    }

    public List<IssueRemindDTO> getInput() {
        return new ArrayList<>(reminders);
    }

    private void updateList() {
        if (binding == null) {
            return;
        }
        binding.layoutReminderList.removeAllViews();
        for (int i = 0; i < reminders.size(); i++) {
            final int index = i;
            IssueRemindDTO dto = reminders.get(i);
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_task_create_reminder, binding.layoutReminderList, false);
            ((TextView) row.findViewById(R.id.tv_reminder_desc)).setText(describe(dto));
            row.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    editingIndex = index;
                    if (callback != null) {
                        callback.onEditReminder(reminders.get(index));
                    }
                }
            });
            row.findViewById(R.id.iv_delete).setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    reminders.remove(index);
                    editingIndex = -1;
                    updateList();
                }
            });
            binding.layoutReminderList.addView(row);
        }
    }

    /** "1 hours, before the deadline" */
    private String describe(IssueRemindDTO dto) {
        long minutes = dto.getOffsetMinutes() == null ? 0 : dto.getOffsetMinutes();
        long count = Math.abs(minutes) / TaskRemindUtils.getUnitDivisor(dto.getShowUnit());
        String when = getContext().getString(minutes < 0 ? R.string.task_reminder_before_deadline : R.string.task_reminder_after_deadline);
        return getContext().getString(R.string.task_reminder_desc_format, String.valueOf(count),
                dto.getShowUnit() == null ? "" : dto.getShowUnit(), when);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
