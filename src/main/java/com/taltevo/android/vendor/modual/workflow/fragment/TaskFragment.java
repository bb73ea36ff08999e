package com.taltevo.android.vendor.modual.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.rest.flow.SearchFlowCasesRequest;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.SearchFlowCasesCommand;
import com.taltevo.rest.flow.SearchFlowCasesResponse;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

import java.util.ArrayList;

/**
 * A list of the user's workflow tasks: the flow cases of a search type (to do or done) of a module
 * and owner type, page by page from the server (pull to refresh, load more at the end).
 */
public class TaskFragment extends BaseFragment implements RestCallback {

    private static final String KEY_SEARCH_TYPE = StringFog.decrypt("");
    private static final String KEY_MODULE_ID = StringFog.decrypt("");
    private static final String KEY_OWNER_TYPE = StringFog.decrypt("");

    private SmartRefreshLayout mRefreshLayout;
    private final FlowCaseAdapter mAdapter = new FlowCaseAdapter();
    private Long mNextPageAnchor;

    public static TaskFragment newInstance(Bundle args) {
        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.workflow_fragment_task_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(null));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(mNextPageAnchor));
        load(null);
    }

    private void load(Long pageAnchor) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        SearchFlowCasesCommand cmd = new SearchFlowCasesCommand();
        cmd.setFlowCaseSearchType(args.getByte(KEY_SEARCH_TYPE, FlowCaseSearchType.TODO_LIST.getCode()));
        long moduleId = args.getLong(KEY_MODULE_ID, 0L);
        if (moduleId != 0L) {
            cmd.setModuleId(moduleId);
        }
        cmd.setOwnerType(args.getString(KEY_OWNER_TYPE));
        cmd.setPageAnchor(pageAnchor);
        SearchFlowCasesRequest request = new SearchFlowCasesRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SearchFlowCasesResponse page = ((SearchFlowCasesRestResponse) response).getResponse();
        boolean firstPage = ((SearchFlowCasesCommand) request.getCommand()).getPageAnchor() == null;
        ArrayList<FlowCaseBriefDTO> cases = new ArrayList<>();
        if (page != null && page.getFlowCases() != null) {
            cases.addAll(page.getFlowCases());
        }
        if (firstPage) {
            mAdapter.setList(cases);
        } else {
            mAdapter.addData(cases);
        }
        mNextPageAnchor = page == null ? null : page.getNextPageAnchor();
        mRefreshLayout.finishRefresh();
        if (mNextPageAnchor == null) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    /** A flow case: its title, who applied, when. */
    private static class FlowCaseAdapter extends BaseQuickAdapter<FlowCaseBriefDTO, BaseViewHolder> {

        FlowCaseAdapter() {
            super(R.layout.workflow_item_task);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, FlowCaseBriefDTO item) {
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_name, item.getApplyUserName());
            holder.setText(R.id.tv_time, item.getCreateTime() == null ? "" : DateUtils.changeDate2StringDateTime(item.getCreateTime()));
        }
    }
}
