package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.task.adapter.TaskDetailAdapter;
import com.taltevo.android.vendor.modual.task.rest.ListIssueOperationRecordsRequest;
import com.taltevo.android.vendor.modual.task.rest.GetIssueByIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.issues.GetIssueByIdCommand;
import com.taltevo.rest.issues.GetIssueByIdRestResponse;
import com.taltevo.rest.issues.IssueDTO;
import com.taltevo.rest.issues.ListIssueOperationRecordsCommand;
import com.taltevo.rest.issues.ListIssueOperationRecordsRestResponse;

/**
 * A task: its header (status, parent, title, people, deadline, content, tags, pictures, files,
 * subtasks) and below it its dynamics (who created or edited it, when, with what).
 */
public class TaskDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback, TaskDetailAdapter.Callback {

    private static final String KEY_TASK_ID = "taskId";

    private static final int REST_ID_GET_ISSUE = 1;
    private static final int REST_ID_LIST_RECORDS = 2;

    private Long mTaskId;
    private UiProgress mProgress;
    private TaskDetailAdapter mAdapter;

    public static void actionActivity(Context context, Long taskId) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(KEY_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        mTaskId = getIntent().getLongExtra(KEY_TASK_ID, 0L);

        FrameLayout container = findViewById(R.id.fl_container);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskDetailAdapter(this, this);
        recyclerView.setAdapter(mAdapter);

        mProgress = new UiProgress(this, this);
        mProgress.attach(container, recyclerView);
        loadTask();
    }

    private void loadTask() {
        mProgress.loading();
        GetIssueByIdCommand cmd = new GetIssueByIdCommand();
        cmd.setTaskId(mTaskId);
        GetIssueByIdRequest request = new GetIssueByIdRequest(this, cmd);
        request.setId(REST_ID_GET_ISSUE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void loadRecords() {
        ListIssueOperationRecordsCommand cmd = new ListIssueOperationRecordsCommand();
        cmd.setTaskId(mTaskId);
        ListIssueOperationRecordsRequest request = new ListIssueOperationRecordsRequest(this, cmd);
        request.setId(REST_ID_LIST_RECORDS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onChildTaskClick(IssueDTO childTask) {
        actionActivity(this, childTask.getId());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_GET_ISSUE:
                IssueDTO issue = ((GetIssueByIdRestResponse) response).getResponse();
                mAdapter.setIssue(issue);
                mProgress.loadingSuccess();
                loadRecords();
                break;
            case REST_ID_LIST_RECORDS:
                ListIssueOperationRecordsRestResponse recordsResponse = (ListIssueOperationRecordsRestResponse) response;
                if (recordsResponse.getResponse() != null) {
                    mAdapter.setRecords(recordsResponse.getResponse().getRecords());
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_GET_ISSUE) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
            return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT && request.getId() == REST_ID_GET_ISSUE) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        loadTask();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadTask();
    }
}
