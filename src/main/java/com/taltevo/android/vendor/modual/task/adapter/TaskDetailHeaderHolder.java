/*
 * Shows the header card of a task detail list: status banner, parent-task link, title, assignee,
 * deadline, copied users, supervisors, content, tags, images, attachments and subtasks, all taken
 * from one IssueDTO. The constructor finds the views and wires three nested RecyclerViews to their
 * adapters once. bindData stores the issue in issueDTO, fills each section and finishes with
 * updateStatusView. The parent-task click handler and updateStatusView read only that stored
 * field, so they act on whatever bindData stored last.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.workflow.MyTaskUtil;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskUserDTO;
import com.taltevo.rest.issues.IssueDTO;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskDetailHeaderHolder extends SimpleRcvViewHolder {
    private final Context context;
    private final FrameLayout layoutTop;
    private final ViewGroup layoutShadowLayout;
    private final View viewStatusBg;

    private final View layoutStatusSign;
    private final ImageView imgStatus;
    private final TextView tvStatus;
    private final LottieAnimationView ivProgressLoad;
    private final TextView tvParentTask;
    private final TextView tvTaskTitle;
    private final TextView tvTaskPerson;
    private final TextView tvTaskDeadline;
    private final TextView tvTaskCopy;
    private final TextView tvTaskSupervisor;
    private final TextView tvTaskContent;
    private final QMUIFloatLayout flLabel;
    private final LinearLayout layoutTaskPics;
    private final LinearLayout layoutTaskAttachment;
    /**
     * These adapters live as long as the holder; bindData only hands them new lists and never
     * replaces them.
     */
    private final MediaAdapter mediaAdapter;
    private final FileAdapter fileAdapter;
    private final LinearLayout layoutChildTasks;
    private final ChildTaskAdapter childTaskAdapter;

    /**
     * Last bound issue, null until bindData runs or after it is given null; read by the
     * parent-task click handler and updateStatusView.
     */
    private IssueDTO issueDTO;

    public static TaskDetailHeaderHolder createViewHolder(Context context, ViewGroup parent, TaskDetailAdapter.Callback callback) {
        return new TaskDetailHeaderHolder(LayoutInflater.from(context).inflate(R.layout.list_item_task_details_header, parent, false), callback);
    }

    public TaskDetailHeaderHolder(View view, TaskDetailAdapter.Callback callback) {
        super(view);
        context = view.getContext();
        layoutTop = (FrameLayout) getView(R.id.layout_top);
        layoutShadowLayout =(ViewGroup) getView(R.id.layout_shadowLayout);
        viewStatusBg = (View) getView(R.id.view_status_bg);

        layoutStatusSign = (View) getView(R.id.layout_status_sign);
        imgStatus = (ImageView) getView(R.id.img_status);
        tvStatus = (TextView) getView(R.id.tv_status);
        ivProgressLoad = (LottieAnimationView) getView(R.id.iv_progress_load);
        tvParentTask = (TextView) getView(R.id.tv_parent_task);
        tvParentTask.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Open the parent task
                if(issueDTO != null){
                    // Reads issueDTO when the click happens, so after a rebind it opens the newly
                    // bound parent; does nothing while no issue is bound.
                    TaskDetailActivity.actionActivity(TaskDetailHeaderHolder.this.context ,issueDTO.getParentId());
                }
            }
        });
        tvTaskTitle = (TextView) getView(R.id.tv_task_title);
        tvTaskPerson = (TextView) getView(R.id.tv_task_person);
        tvTaskDeadline = (TextView) getView(R.id.tv_task_deadline);
        tvTaskCopy = (TextView) getView(R.id.tv_task_copy);
        tvTaskSupervisor = (TextView) getView(R.id.tv_task_supervisor);
        tvTaskContent = (TextView) getView(R.id.tv_task_content);

        flLabel = (QMUIFloatLayout) getView(R.id.qmui_fl_label);

        layoutTaskPics = (LinearLayout) getView(R.id.layout_task_pics);
        layoutTaskAttachment = (LinearLayout) getView(R.id.layout_task_attachment);

        RecyclerView recyclerViewImage = (RecyclerView) getView(R.id.recycler_view_task_pics);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        recyclerViewImage.setNestedScrollingEnabled(false);

        // The two transparent decorations differ only in orientation argument (0 and 1) and in
        // sizing width versus height, both 4dp, giving gaps around cells of the 4-column grid.
        DividerItemDecoration itemVDecoration = new DividerItemDecoration(context, 0, ContextCompat.getDrawable(context, R.drawable.shape_transparent), true);
        itemVDecoration.setWidth(DensityUtils.dp2px(context, 4));

        DividerItemDecoration itemHDecoration = new DividerItemDecoration(context, 1, ContextCompat.getDrawable(context, R.drawable.shape_transparent), true);
        itemHDecoration.setHeight(DensityUtils.dp2px(context, 4));

        recyclerViewImage.addItemDecoration(itemVDecoration);
        recyclerViewImage.addItemDecoration(itemHDecoration);
        recyclerViewImage.setLayoutManager(new GridLayoutManager(context, 4));

        mediaAdapter = new MediaAdapter(context);
        recyclerViewImage.setAdapter(mediaAdapter);

        RecyclerView recyclerViewFile = (RecyclerView) getView(R.id.recycler_view_task_attachment);
        recyclerViewFile.setNestedScrollingEnabled(false);
        // Attachments are a vertical list separated by a 4dp transparent decoration.
        DividerItemDecoration itemVDecoration2 = new DividerItemDecoration(context, 1, ContextCompat.getDrawable(context, R.drawable.shape_transparent), false);
        itemVDecoration2.setHeight(DensityUtils.dp2px(context, 4));
        recyclerViewFile.addItemDecoration(itemVDecoration2);
        recyclerViewFile.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new FileAdapter(context);
        recyclerViewFile.setAdapter(fileAdapter);

        layoutChildTasks = (LinearLayout)getView(R.id.layout_child_tasks);
        RecyclerView recyclerView = (RecyclerView) getView(R.id.recycler_view_child_tasks);
        recyclerView.setNestedScrollingEnabled(false);
        DividerItemDecoration itemHVDecoration = new DividerItemDecoration(context, 1, ContextCompat.getDrawable(context, R.drawable.divider_vertical), false);
        // The divider size here is the raw value 1, not converted with dp2px like the other
        // decorations.
        itemHVDecoration.setHeight(1);
        recyclerView.addItemDecoration(itemHVDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The callback from TaskDetailAdapter is handed to the child-task adapter only.
        childTaskAdapter = new ChildTaskAdapter(context, callback);
        recyclerView.setAdapter(childTaskAdapter);
    }


    private void updateStatusView() {
        // Without an issue or status the method returns early, leaving the status sign and
        // background as an earlier bind set them.
        if (issueDTO == null || issueDTO.getStatus() == null) {
            return;
        }
        byte flowCaseStatus = issueDTO.getStatus();

        // Made visible first because the unknown-status branch below may have hidden it on an
        // earlier bind.
        layoutStatusSign.setVisibility(View.VISIBLE);
        int color = MyTaskUtil.getFlowCaseStatusColor(flowCaseStatus);
        // The background colour comes from MyTaskUtil for any status code, including codes that
        // hide the sign below.
        viewStatusBg.setBackgroundColor(color);

        if (flowCaseStatus == FlowCaseStatus.PROCESS.getCode()) {
            tvStatus.setText(R.string.workflow_processing);
            imgStatus.setBackgroundResource(R.drawable.task_management_details_processing_icon);
        } else if (flowCaseStatus == FlowCaseStatus.FINISHED.getCode()) {
            tvStatus.setText(R.string.workflow_done);
            imgStatus.setBackgroundResource(R.drawable.task_management_details_completed_icon);
        } else if (flowCaseStatus == FlowCaseStatus.ABSORTED.getCode()) {
            tvStatus.setText(R.string.workflow_canceled);
            imgStatus.setBackgroundResource(R.drawable.task_management_details_cancelled_icon);
        } else if (flowCaseStatus == FlowCaseStatus.SUSPEND.getCode()) {
            tvStatus.setText(R.string.workflow_postpone);
            imgStatus.setBackgroundResource(R.drawable.task_management_details_hold_icon);
        } else {
            // Any code other than the four handled states hides the status sign.
            layoutStatusSign.setVisibility(View.GONE);
        }

    }

    public void bindData(IssueDTO data) {
        if(context == null){
            return;
        }
        issueDTO = data;
        // A null issue hides only the deadline, copy, supervisor, image, attachment and child-task
        // sections; title, assignee, parent link, content, tags and status keep the values from
        // the previous bind.
        if(data == null){
            tvTaskDeadline.setVisibility(View.GONE);
            tvTaskCopy.setVisibility(View.GONE);
            tvTaskSupervisor.setVisibility(View.GONE);
            layoutTaskPics.setVisibility(View.GONE);
            layoutTaskAttachment.setVisibility(View.GONE);
            layoutChildTasks.setVisibility(View.GONE);
            return;
        }

        tvTaskTitle.setText(data.getTitle());

        // Parent task: show a loading animation until its title is available
        if (data.getParentId() != null && data.getParentId() != 0) {
            if (TextUtils.isEmpty(data.getParentTitle())) {
                tvParentTask.setVisibility(View.GONE);
                ivProgressLoad.setVisibility(View.VISIBLE);
                ivProgressLoad.playAnimation();
            } else {
                ivProgressLoad.setVisibility(View.GONE);
                // When the title is present, the loader gets the view_load_out animation and its
                // Lottie playback is stopped, and the title fades in with view_load_in; this runs
                // on every bind that has a title, so the fade-in replays on each rebind.
                ivProgressLoad.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_load_out));
                ivProgressLoad.cancelAnimation();

                tvParentTask.setVisibility(View.VISIBLE);
                tvParentTask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_load_in));
                tvParentTask.setText(data.getParentTitle());
            }

        } else {
            ivProgressLoad.setVisibility(View.GONE);
            ivProgressLoad.cancelAnimation();
            tvParentTask.setVisibility(View.GONE);
        }

        if (data.getProcessUser() != null && data.getProcessUser().getUserName() != null) {
            tvTaskPerson.setVisibility(View.VISIBLE);
            String resignStr = "";
            // A user whose quit flag maps to TRUE gets the resignation label, wrapped between two
            // decrypted strings, appended after the formatted assignee text.
            if (TrueOrFalseFlag.fromCode(data.getProcessUser().getQuitFlag()) == TrueOrFalseFlag.TRUE) {
                resignStr = StringFog.decrypt("tcnn") + context.getString(R.string.resignation) + StringFog.decrypt("tcnm");
            }
            tvTaskPerson.setText(context.getString(R.string.task_detail_person, data.getProcessUser().getUserName()) + resignStr);
        } else {
            tvTaskPerson.setVisibility(View.GONE);
        }

        if (data.getDeadline() != null) {
            // The deadline is read as epoch milliseconds and formatted with a decrypted pattern in
            // the default locale; a new formatter is built on each bind.
            Date date = new Date(data.getDeadline());
            SimpleDateFormat sdf = new SimpleDateFormat(StringFog.decrypt("IwwWNUQjF1gLKEkmEk8CIQ=="));
            String deadlineStr = context.getResources().getString(R.string.task_detail_deadline, sdf.format(date));
            tvTaskDeadline.setText(deadlineStr);
            tvTaskDeadline.setVisibility(View.VISIBLE);
        } else {
            tvTaskDeadline.setVisibility(View.GONE);
        }

        List<GeneralTaskUserDTO> copyUsers = data.getCarbonCopyUsers();
        if (CollectionUtils.isNotEmpty(copyUsers)) {
            // getUserListText shortens long lists, so the copy line shows at most two names.
            String copyUserStr = getUserListText(copyUsers);
            tvTaskCopy.setText(context.getString(R.string.task_detail_copy, copyUserStr));
            tvTaskCopy.setVisibility(View.VISIBLE);
        } else {
            tvTaskCopy.setVisibility(View.GONE);
        }

        List<GeneralTaskUserDTO> supervisors = data.getSupervisors();
        if (CollectionUtils.isNotEmpty(supervisors)) {
            String supervisorStr = getUserListText(supervisors);
            tvTaskSupervisor.setText(context.getString(R.string.task_detail_supervisor, supervisorStr));
            tvTaskSupervisor.setVisibility(View.VISIBLE);
        } else {
            tvTaskSupervisor.setVisibility(View.GONE);
        }

        // Status background reaches down to the middle of the shadow card
        layoutShadowLayout.post(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewStatusBg.getLayoutParams();
            layoutParams.height = layoutTop.getHeight() - layoutShadowLayout.getHeight() / 2;
            viewStatusBg.setLayoutParams(layoutParams);
        });


        String content = data.getContent();
        if (TextUtils.isEmpty(content)) {
            tvTaskContent.setVisibility(View.GONE);
        } else {
            tvTaskContent.setText(content);
            tvTaskContent.setVisibility(View.VISIBLE);
        }

        // The combined empty check only shortcuts hiding both sections; images and files are then
        // decided separately.
        if (CollectionUtils.isEmpty(data.getImages()) && CollectionUtils.isEmpty(data.getFiles())) {
            layoutTaskPics.setVisibility(View.GONE);
            layoutTaskAttachment.setVisibility(View.GONE);
        } else {
            if (CollectionUtils.isNotEmpty(data.getImages())) {
                layoutTaskPics.setVisibility(View.VISIBLE);
                // Adapters are updated only for non-empty lists; a hidden section keeps its
                // previous items inside its adapter.
                mediaAdapter.setImageValueItems(data.getImages());
            } else {
                layoutTaskPics.setVisibility(View.GONE);
            }

            if (CollectionUtils.isNotEmpty(data.getFiles())) {
                layoutTaskAttachment.setVisibility(View.VISIBLE);
                fileAdapter.setFileValueItems(data.getFiles());
            } else {
                layoutTaskAttachment.setVisibility(View.GONE);
            }
        }

        if (CollectionUtils.isNotEmpty(data.getSubTasks())) {
            layoutChildTasks.setVisibility(View.VISIBLE);
            childTaskAdapter.setChildTasks(data.getSubTasks());
        } else {
            layoutChildTasks.setVisibility(View.GONE);
        }

        List<String> tags = data.getTags();
        layoutLabel(tags);

        // Runs last and reads issueDTO, which was set at the start of this method.
        updateStatusView();
    }

    private void layoutLabel(List<String> tagData) {
        // All chips are removed first so rebinding replaces the tags instead of adding to them.
        flLabel.removeAllViews();
        if(CollectionUtils.isEmpty(tagData)){
            flLabel.setVisibility(View.GONE);
            return;
        }

        flLabel.setVisibility(View.VISIBLE);
        for (String str : tagData) {
            // Each tag becomes its own single-line, end-ellipsized TextView of 11sp with 4dp
            // horizontal and 2dp vertical padding.
            TextView textView = new TextView(context);
            textView.setTextSize(11);
            textView.setPadding(DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 2),
                    DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 2));
            textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_125));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_task_detail_label));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            textView.setText(str);
            flLabel.addView(textView);
        }
    }

    /**
     * More than two users: the first name plus the total count; otherwise all names joined.
     */
    private String getUserListText(List<GeneralTaskUserDTO> copyUsers) {
        // Null or empty input gives "". For five users the first name, with a resignation label if
        // that user quit, and the full count 5 fill task_create_copy_user_num.
        if (CollectionUtils.isNotEmpty(copyUsers)) {
            StringBuilder copyUserStr = new StringBuilder();
            if (copyUsers.size() > 2) {
                copyUserStr.append(copyUsers.get(0).getUserName());
                if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(copyUsers.get(0).getQuitFlag())) {
                    copyUserStr.append(StringFog.decrypt("tcnn")).append(context.getString(R.string.resignation)).append(StringFog.decrypt("tcnm"));
                }
                return context.getString(R.string.task_create_copy_user_num, copyUserStr.toString(), copyUsers.size());
            } else {
                // Here the size is 1 or 2, so len equals the list size: one user gives just the
                // name, and two give both names with a decrypted separator between them.
                for (int i = 0, len = Math.min(2, copyUsers.size()); i < len; i++) {
                    GeneralTaskUserDTO data = copyUsers.get(i);
                    copyUserStr.append(data.getUserName());
                    if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(data.getQuitFlag())) {
                        copyUserStr.append(StringFog.decrypt("tcnn")).append(context.getString(R.string.resignation)).append(StringFog.decrypt("tcnm"));
                    }
                    if (i < len - 1) {
                        // The separator goes only between names, never after the last.
                        copyUserStr.append(StringFog.decrypt("ufXu"));
                    }
                }
            }
            return copyUserStr.toString();
        } else {
            return "";
        }
    }
}
