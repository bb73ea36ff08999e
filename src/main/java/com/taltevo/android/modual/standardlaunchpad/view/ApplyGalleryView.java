/*
 * Shows the signed-in user's in-progress and suspended flow-case applications as a horizontally
 * paged card gallery on the launch pad. bindView reads the maximum card count from the instance
 * config and starts listTaskRequest. The REST callback refills the shared mDatas list and, when
 * the server returns more tasks than fit, turns on a trailing "more" card. A data observer keeps
 * the stripe indicator's count and visibility in step with the adapter, and a scroll listener
 * moves the indicator to the snapped card. Tapping a card opens its task detail; tapping the
 * "more" card opens the task management screen.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;
import com.taltevo.rest.widget.ApplyGalleryConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 应用画廊
 */
public class ApplyGalleryView extends LaunchPadBaseView {

    /**
     * Shared between the REST callback, which clears and refills it, and the adapter, which reads
     * it for counts and binding; it is never reassigned, so the adapter's null checks never fire.
     */
    private List<GeneralTaskDTO> mDatas = new ArrayList<>();
    /**
     * Upper bound on task cards shown, default 6; bindView may replace it from config and caps it
     * at 50.
     */
    private int mMaxShowNum = 6;
    /**
     * Only assigned here, so card time text and detail screens always use the APPLY relation in
     * this class.
     */
    private GeneralTaskRelationType mGeneralTaskRelationType = GeneralTaskRelationType.APPLY;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Makes a fling stop with exactly one card snapped into place, so each card acts as a page for
     * the indicator.
     */
    private PagerSnapHelper mSnapHelper;
    /**
     * Read by the scroll listener and the data observer; it is looked up after the listener is
     * attached, which works because neither runs before this method returns.
     */
    private HorizontalStripeIndicator mIndicatorView;

    public ApplyGalleryView(BaseFragment fragment, LayoutInflater inflater, Handler handler, RequestHandler requestHandler) {
        super(fragment, inflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_apply_gallery, null);
        mRecyclerView = mView.findViewById(R.id.recyclerview);
        // A horizontal, non-reversed list; the snap helper below needs this LinearLayoutManager to
        // find the centred card.
        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ApplyGalleryAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Sizes each card to almost the full screen width, which together with the snap helper
        // gives one card per page.
        mRecyclerView.addItemDecoration(new GalleryItemDecoration());
        mRecyclerView.setHasFixedSize(false);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        //画廊翻页
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only once scrolling settles is the snapped card final, so the indicator is
                // updated here rather than during the drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns the child closest to the snap point; null when the list has no
                    // children, in which case the indicator keeps its index.
                    View centerView = mSnapHelper.findSnapView(mLayoutManager);
                    if (centerView != null) {
                        int position = mRecyclerView.getChildLayoutPosition(centerView);
                        mIndicatorView.setCurrentIndex(position);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mIndicatorView = mView.findViewById(R.id.indicator);
        mIndicatorView.setCurrentIndex(0);
        // Registered last, after mIndicatorView is set, because the observer's onChanged writes to
        // the indicator.
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        return mView;
    }

    @Override
    public Integer getExposeEventNo() {
        return 10;
    }

    @Override
    public void bindView() {
        // Signed-out users get status 4 with no request, the same status used when the list comes
        // back empty.
        if (!LogonHelper.isLoggedIn()) {
            updateStatus(4);
            return;
        }
        // A parse failure or null config leaves mMaxShowNum at its previous value, which is 6 on
        // first bind.
        if (null != mInstanceConfig) {
            try {
                ApplyGalleryConfig applyGalleryConfig = GsonHelper.fromJson(mInstanceConfig, ApplyGalleryConfig.class);
                if (null != applyGalleryConfig) {
                    mMaxShowNum = applyGalleryConfig.getMaxShowNum();
                }
            } catch (Exception ignored) {
            }
        }
        // The cap keeps the request page size at most 51, since listTaskRequest asks for one more
        // than this value.
        if (mMaxShowNum > 50) {
            mMaxShowNum = 50;
        }
        updateData();
    }

    @Override
    public void updateData() {
        super.updateData();
        listTaskRequest();
    }

    @Override
    public void onDestroy() {
        // The callback is cleared before cancelling so a late response cannot touch views after
        // destruction.
        if (null != mListGeneralTasksRequest) {
            mListGeneralTasksRequest.setRestCallback(null);
            mListGeneralTasksRequest.cancel();
        }
        // Paired with the registration in newView; without it the adapter would keep calling into
        // this destroyed view's indicator.
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        super.onDestroy();
    }

    private ApplyGalleryAdapter mAdapter;
    private ListGeneralTasksRequest mListGeneralTasksRequest;

    private void listTaskRequest() {
        // Cancelling the previous request keeps an older, slower response from overwriting the
        // newer list.
        if (null != mListGeneralTasksRequest) {
            mListGeneralTasksRequest.cancel();
        }
        ListGeneralTasksCommand command = new ListGeneralTasksCommand();
        // First page only: no search text and no page anchor, ordered by most recent update.
        command.setSearchText(null);
        command.setRelationType(mGeneralTaskRelationType.getCode());
        command.setTaskType(GeneralTaskType.FLOW_CASE.getCode());
        command.setOrderType(TaskConstants.TaskOrderFilter.RECENT_UPDATE.getCode());
        command.setPageAnchor(null);
        // One extra task is requested to learn whether more exist: with mMaxShowNum 6, a reply of
        // 7 tasks shows 6 cards plus the "more" card, while a reply of 6 shows 6 cards and no
        // "more" card.
        command.setPageSize(mMaxShowNum + 1);
        command.setProjectId(CommunityHelper.getCommunityId());
        List<Byte> statusList = new ArrayList<>();
        // Only processing and suspended cases are listed, though bindData's status text also
        // handles finished and aborted cases.
        statusList.add(FlowCaseStatus.PROCESS.getCode());
        statusList.add(FlowCaseStatus.SUSPEND.getCode());
        command.setStatusList(statusList);
        command.setLocationType(StringFog.decrypt("KhAdPwYAOxkwLwwALhAd"));

        mListGeneralTasksRequest = new ListGeneralTasksRequest(mActivity, command);
        mListGeneralTasksRequest.setRestCallback(mRestCallback);
        // The result arrives in mRestCallback, which replaces mDatas and refreshes the adapter.
        mRequestHandler.call(mListGeneralTasksRequest.call());
    }

    /**
     * notifyDataSetChanged triggers onChanged, so the indicator is resized after every data
     * refresh and after each settled scroll.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // The count includes the "more" card when present, so it gets its own indicator
            // position; one card or none hides the indicator.
            mIndicatorView.setCount(mAdapter.getItemCount());
            mIndicatorView.setVisibility(mAdapter.getItemCount() <= 1 ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Renders mDatas as task cards and can append one extra "more" card after them.
     */
    private class ApplyGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TYPE_ITEM = 0;
        private final int TYPE_MORE = 1;
        /**
         * Set by the REST callback before notifyDataSetChanged; when true, getItemCount reports
         * one slot past the end of mDatas.
         */
        private boolean mMoreItemEnable = false;

        public void setMoreItemEnable(boolean moreItemEnable) {
            mMoreItemEnable = moreItemEnable;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case TYPE_MORE:
                    viewHolder = new MoreViewHolder(mLayoutInflater.inflate(R.layout.recycler_item_launchpad_apply_gallery_more, parent, false));
                    break;
                default:
                    viewHolder = new ItemViewHolder(mLayoutInflater.inflate(R.layout.recycler_item_launchpad_apply_gallery, parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The "more" card has nothing to bind; its click handler is set once when its holder
            // is created.
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).bindData(getItem(position));
            }
        }

        @Override
        public int getItemCount() {
            if (null != mDatas) {
                if (mMoreItemEnable) {
                    return mDatas.size() + 1;
                }
                return mDatas.size();
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            int size = mDatas == null ? 0 : mDatas.size();
            // Equal counts mean the "more" card is off, so every position is a task card;
            // otherwise only the last position is the "more" card.
            if (size == getItemCount()) {
                return TYPE_ITEM;
            }
            if (position == getItemCount() - 1) {
                return TYPE_MORE;
            }
            return TYPE_ITEM;
        }

        /**
         * Returns null for any position outside mDatas, such as the "more" card's slot.
         */
        public GeneralTaskDTO getItem(int position) {
            if (null != mDatas
                    && position >= 0
                    && position < mDatas.size()) {
                return mDatas.get(position);
            }
            return null;
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {

            private TextView mTvTitle;
            private TextView mTvTime;
            private TextView mTvStatus;
            private TextView mTvContent;

            public ItemViewHolder(View itemView) {
                super(itemView);
                mTvTitle = itemView.findViewById(R.id.tv_title);
                mTvTime = itemView.findViewById(R.id.tv_time);
                mTvStatus = itemView.findViewById(R.id.tv_status);
                mTvContent = itemView.findViewById(R.id.tv_content);
                //虚线不支持硬件加速，否则不能显示
                if (itemView.findViewById(R.id.dotline) != null) {
                    itemView.findViewById(R.id.dotline).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }

            private GeneralTaskDTO taskDTO;

            @SuppressLint("SetTextI18n")
            public void bindData(GeneralTaskDTO dto) {
                // Kept so the click listener, shared across rebinds of this holder, opens the task
                // currently shown.
                taskDTO = dto;

                mTvTitle.setText(dto.getTitle());

                //内容
                mTvContent.setText(dto.getContent());

                mTvTime.setText("");
                mTvStatus.setText("");
                // Each relation type shows a different timestamp: creation for APPLY, receipt for
                // to-do, supervise and carbon-copy, operation time for done items.
                switch (mGeneralTaskRelationType) {
                    case APPLY:
                        mTvTime.setText(
                                mActivity.getResources().getString(R.string.task_create_time,
                                        DateUtils.formatTimeForTask(dto.getCreateTime(), mActivity)));
                        break;
                    case TODO_LIST:
                        if (dto.getReceiveTime() != null)
                            mTvTime.setText(
                                    mActivity.getResources().getString(R.string.task_receiver_time,
                                            DateUtils.formatTimeForTask(dto.getReceiveTime(), mActivity)));
                        break;
                    case SUPERVISE:
                    case CARBON_COPY:
                        mTvTime.setText(
                                mActivity.getResources().getString(R.string.task_receiver_time,
                                        DateUtils.formatTimeForTask(dto.getReceiveTime(), mActivity)));
                        break;
                    case DONE_LIST:
                        mTvTime.setText(
                                mActivity.getResources().getString(R.string.task_operation_time,
                                        DateUtils.formatTimeForTask(dto.getOperationTime(), mActivity)));
                        break;
                }

                // Done items show their log text; all others derive a label from the flow-case
                // status, with processing as the fallback for any status not matched.
                if (mGeneralTaskRelationType == GeneralTaskRelationType.DONE_LIST) {
                    mTvStatus.setText(dto.getLogContent());
                } else if (FlowCaseStatus.fromCode(dto.getStatus()) == FlowCaseStatus.FINISHED) {
                    mTvStatus.setText(R.string.task_be_done);
                } else if (FlowCaseStatus.fromCode(dto.getStatus()) == FlowCaseStatus.ABSORTED) {
                    mTvStatus.setText(R.string.task_be_canceled);
                } else if (FlowCaseStatus.fromCode(dto.getStatus()) == FlowCaseStatus.SUSPEND) {
                    // For suspended cases the current lane name, when not null or empty, is
                    // appended between two fixed strings after the stopped label.
                    StringBuilder sb = new StringBuilder(mActivity.getString(R.string.task_stop));
                    if (!Utils.isNullString(dto.getCurrentLane())) {
                        sb.append(StringFog.decrypt("tcnn"));
                        sb.append(dto.getCurrentLane());
                        sb.append(StringFog.decrypt("tcnm"));
                    }
                    mTvStatus.setText(sb);
                } else {
                    StringBuilder sb = new StringBuilder(mActivity.getString(R.string.my_task_process));
                    if (!Utils.isNullString(dto.getCurrentLane())) {
                        sb.append(StringFog.decrypt("tcnn"));
                        sb.append(dto.getCurrentLane());
                        sb.append(StringFog.decrypt("tcnm"));
                    }
                    mTvStatus.setText(sb);
                }

                itemView.setOnClickListener(mildClickListener);
            }

            /**
             * MildClickListener is the click type used here; the handler runs nothing unless both
             * a relation type and a bound task are present.
             */
            private MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (null != mGeneralTaskRelationType
                            && taskDTO != null) {
                        // A missing or unknown task type code is treated as a flow case.
                        GeneralTaskType taskType = GeneralTaskType.fromCode(taskDTO.getTaskType());
                        if (null == taskType) {
                            taskType = GeneralTaskType.FLOW_CASE;
                        }
                        switch (taskType) {
                            case FLOW_CASE:
                                String routeUri = taskDTO.getRouteUri();
                                // A non-empty route URI from the server takes precedence over the
                                // built-in flow-case detail screen.
                                if (!TextUtils.isEmpty(routeUri)) {
                                    Router.open(mActivity, routeUri);
                                } else {

                                    // Null module id and status become 0, and the evaluation flag
                                    // is TRUE only when the task's value equals TRUE's code; any
                                    // other value, null included, becomes FALSE.
                                    FlowCaseDetailActivity.actionActivity(mActivity,
                                            taskDTO.getId(),
                                            mGeneralTaskRelationType.getCode(),
                                            taskDTO.getModuleId() == null ? 0 : taskDTO.getModuleId(),
                                            taskDTO.getStatus() == null ? 0 : taskDTO.getStatus(),
                                            (TrueOrFalseFlag.TRUE.getCode().equals(taskDTO.getNeedEvaluate()) ? TrueOrFalseFlag.TRUE : TrueOrFalseFlag.FALSE).getCode()
                                    );
                                }
                                break;
                            case CUSTOM:
                                // Custom tasks open the generic task detail by id only; task types
                                // other than flow case and custom do nothing on tap.
                                TaskDetailActivity.actionActivity(mActivity,
                                        taskDTO.getId()
                                );
                                break;
                        }
                    }
                }
            };
        }

        private class MoreViewHolder extends RecyclerView.ViewHolder {
            public MoreViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(v -> {
                    if (null != mActivity) {
                        //组织认证
                        if (!AccessController.verify(mActivity, Access.AUTH)) {
                            return;
                        }
                        // Reached only after the organisation-auth check passes; opens task
                        // management with a 0 id in the personal-centre location, titled with the
                        // service-application string.
                        TaskManageActivity.actionActivity(
                                mActivity,
                                0L,
                                FlowCaseLocationType.PERSONAL_CENTER,
                                mActivity.getString(R.string.account_service_application)
                        );
                    }
                });
            }
        }
    }

    /**
     * Handles the list reply and drives the view status: 1 while loading with nothing shown, 2
     * when tasks are shown, 3 on failure with nothing shown, 4 when the reply leaves no tasks.
     */
    private RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            ListGeneralTasksRestResponse restResponse = (ListGeneralTasksRestResponse) response;
            ListGeneralTasksResponse listGeneralTasksResponse = restResponse.getResponse();
            // The old list is cleared before the null check, so a reply without a body also ends
            // with no tasks and status 4.
            mDatas.clear();

            if (null != listGeneralTasksResponse) {
                // More tasks than mMaxShowNum means the server has extra ones, so the list is cut
                // to mMaxShowNum and the "more" card is enabled.
                if (listGeneralTasksResponse.getTasks() != null
                        && listGeneralTasksResponse.getTasks().size() > mMaxShowNum) {
                    List<GeneralTaskDTO> generalTaskDTOS = listGeneralTasksResponse.getTasks().subList(0, mMaxShowNum);
                    mDatas.addAll(generalTaskDTOS);
                    mAdapter.setMoreItemEnable(true);
                } else if (listGeneralTasksResponse.getTasks() != null) {
                    mDatas.addAll(listGeneralTasksResponse.getTasks());
                    mAdapter.setMoreItemEnable(false);
                }
                // Triggers the data observer, which resizes and shows or hides the indicator.
                mAdapter.notifyDataSetChanged();
                // Resets to the first card so a refreshed list never opens on a page that may no
                // longer exist.
                if (mAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                    mIndicatorView.setCurrentIndex(0);
                }
            }
            // Decided from mDatas rather than the reply, so a null reply body and an empty task
            // list both give status 4.
            if (CollectionUtils.isEmpty(mDatas)) {
                updateStatus(4);
            } else {
                updateStatus(2);
            }
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
            // A failed refresh keeps any tasks already shown on screen; the error status is used
            // only when there is nothing to show.
            if (CollectionUtils.isEmpty(mDatas)) {
                updateStatus(3);
            }
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    // Only an empty gallery shows status 1, so a refresh over existing cards does
                    // not replace them.
                    if (CollectionUtils.isEmpty(mDatas)) {
                        updateStatus(1);
                    }
                    break;
                case QUIT:
                    if (CollectionUtils.isEmpty(mDatas)) {
                        updateStatus(3);
                    }
                    break;
            }
        }
    };

    /**
     * Lays out full-width pages: each card is the screen width minus 22dp, with an 11dp margin
     * before the first card and after the last.
     */
    private class GalleryItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Computed once when the decoration is created; for example a 1080px-wide screen at
         * density 3 gives 1080 - 66 = 1014px.
         */
        private int itemWidth = DensityUtils.displayWidth(mActivity) - DensityUtils.dp2px(mActivity, 22);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The adapter position decides which card gets the edge margin; a middle card gets 0
            // on both sides.
            int itemPosition = parent.getChildAdapterPosition(view);
            int left = itemPosition == 0 ?
                    DensityUtils.dp2px(mActivity, 11) : 0;
            int right = itemPosition == mAdapter.getItemCount() - 1 ?
                    DensityUtils.dp2px(mActivity, 11) : 0;

            // Margins and width are written to the child's layout params instead of outRect, so
            // the card is resized rather than only offset.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(left, 0, right, 0);

            // 控制 Item 宽度
            layoutParams.width = itemWidth;

            view.setLayoutParams(layoutParams);
        }
    }
}
