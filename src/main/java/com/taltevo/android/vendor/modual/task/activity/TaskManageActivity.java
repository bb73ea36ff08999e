package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks the user has applied for (created), most recently updated first; a custom task opens
 * its detail, a workflow case its route or else the case's detail.
 */
public class TaskManageActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private static final String KEY_PROJECT_ID = "projectId";
    private static final String KEY_LOCATION_TYPE = "locationType";
    private static final String KEY_TITLE = "title";
    private static final int MENU_CREATE = 1;

    private Long mProjectId;
    private String mLocationType;
    private UiProgress mProgress;
    private final List<GeneralTaskDTO> mTasks = new ArrayList<>();
    private TaskAdapter mAdapter;

    public static void actionActivity(Context context, Long projectId, FlowCaseLocationType locationType, String title) {
        Intent intent = new Intent(context, TaskManageActivity.class);
        intent.putExtra(KEY_PROJECT_ID, projectId);
        intent.putExtra(KEY_LOCATION_TYPE, locationType == null ? null : locationType.getCode());
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage);
        mProjectId = getIntent().getLongExtra(KEY_PROJECT_ID, 0L);
        mLocationType = getIntent().getStringExtra(KEY_LOCATION_TYPE);
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        FrameLayout container = findViewById(R.id.fl_container);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskAdapter();
        recyclerView.setAdapter(mAdapter);

        mProgress = new UiProgress(this, this);
        mProgress.attach(container, recyclerView);
        listTasks();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        navigationBar.addTextMenuView(MENU_CREATE, R.string.create_task);
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId == MENU_CREATE) {
            new PanelFullDialog.Builder(this)
                    .setPanelFragmentBuilder(CreateTaskFragment.createTask(null, null, null))
                    .show();
            return true;
        }
        return super.onMenuClick(menuId);
    }

    /** A task created in the panel: the list shows it. */
    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event) {
        listTasks();
    }

    private void listTasks() {
        mProgress.loading();
        ListGeneralTasksCommand command = new ListGeneralTasksCommand();
        command.setRelationType(GeneralTaskRelationType.APPLY.getCode());
        command.setOrderType(TaskConstants.TaskOrderFilter.RECENT_UPDATE.getCode());
        command.setProjectId(mProjectId);
        command.setLocationType(mLocationType);
        ListGeneralTasksRequest request = new ListGeneralTasksRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListGeneralTasksRestResponse restResponse = (ListGeneralTasksRestResponse) response;
        mTasks.clear();
        if (restResponse.getResponse() != null && restResponse.getResponse().getTasks() != null) {
            mTasks.addAll(restResponse.getResponse().getTasks());
        }
        mAdapter.notifyDataSetChanged();
        if (mTasks.isEmpty()) {
            mProgress.loadingSuccessButEmpty(getString(R.string.task_manage_empty));
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {
        listTasks();
    }

    @Override
    public void todoAfterError() {
        listTasks();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listTasks();
    }

    private class TaskAdapter extends RecyclerView.Adapter<TaskHolder> {

        @NonNull
        @Override
        public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TaskHolder(LayoutInflater.from(TaskManageActivity.this).inflate(R.layout.recycler_item_task_manage, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
            holder.bindData(mTasks.get(position));
        }

        @Override
        public int getItemCount() {
            return mTasks.size();
        }
    }

    private class TaskHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvContent;
        private final TextView tvTime;
        private final TextView tvStatus;

        TaskHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }

        void bindData(GeneralTaskDTO dto) {
            tvTitle.setText(dto.getTitle());
            tvContent.setText(dto.getContent());
            tvTime.setText(dto.getCreateTime() == null ? "" : getString(R.string.task_create_time,
                    DateUtils.formatTimeForTask(dto.getCreateTime(), TaskManageActivity.this)));
            FlowCaseStatus status = FlowCaseStatus.fromCode(dto.getStatus());
            if (status == FlowCaseStatus.FINISHED) {
                tvStatus.setText(R.string.task_be_done);
            } else if (status == FlowCaseStatus.ABSORTED) {
                tvStatus.setText(R.string.task_be_canceled);
            } else if (status == FlowCaseStatus.SUSPEND) {
                tvStatus.setText(R.string.task_stop);
            } else {
                tvStatus.setText(R.string.my_task_process);
            }
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (GeneralTaskType.fromCode(dto.getTaskType()) == GeneralTaskType.CUSTOM) {
                        TaskDetailActivity.actionActivity(TaskManageActivity.this, dto.getId());
                    } else if (!TextUtils.isEmpty(dto.getRouteUri())) {
                        Router.open(TaskManageActivity.this, dto.getRouteUri());
                    } else {
                        FlowCaseDetailActivity.actionActivity(TaskManageActivity.this, dto.getId(),
                                GeneralTaskRelationType.APPLY.getCode(),
                                dto.getModuleId() == null ? 0 : dto.getModuleId(),
                                dto.getStatus() == null ? 0 : dto.getStatus(),
                                (TrueOrFalseFlag.TRUE.getCode().equals(dto.getNeedEvaluate()) ? TrueOrFalseFlag.TRUE : TrueOrFalseFlag.FALSE).getCode());
                    }
                }
            });
        }
    }
}
