/*
 * Runs a keyword search over reminds and shows the results in a paged list that loads more rows
 * when the user pulls up. The keyword is sent in a SearchRemindsCommand along with the
 * organization and target user read from the arguments. onRestComplete then replaces or appends
 * the adapter rows, ordered by RemindDateIdentifyComparator, and switches between the list, the
 * empty tips and the UiProgress states. pageAnchor is the shared paging cursor: null asks for the
 * first page, and each response's anchor is sent with the next load-more request. Remind change
 * events only set isNeedSearch, so the search reruns on the next onResume. restSearchRequest must
 * not run before onViewCreated, because the request path uses uiProgress and the views set up in
 * initViews.
 */
package com.taltevo.android.vendor.modual.remind.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSearchAdapter;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSearchItemDecoration;
import com.taltevo.android.vendor.modual.remind.event.DeleteRemindEvent;
import com.taltevo.android.vendor.modual.remind.event.QuitRemindEvent;
import com.taltevo.android.vendor.modual.remind.event.UpdateRemindEvent;
import com.taltevo.android.vendor.modual.remind.event.UpdateRemindNoticeTypeEvent;
import com.taltevo.android.vendor.modual.remind.event.UpdateRemindSharedMembersEvent;
import com.taltevo.android.vendor.modual.remind.event.UpdateRemindTagEvent;
import com.taltevo.android.vendor.modual.remind.request.SearchSelfRemindsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindSearchDTO;
import com.taltevo.rest.remind.SearchSelfRemindsRestResponse;
import com.taltevo.rest.remind.command.SearchRemindsCommand;
import com.taltevo.rest.remind.response.SearchSelfRemindsResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemindSearchFragment extends BaseFragment implements RestCallback {

    /**
     * Defaults to the workbench organization, which is used when the arguments are absent or lack
     * this key.
     */
    private Long organizationId = WorkbenchHelper.getOrgId();
    /**
     * Stays null when the fragment has no arguments; otherwise parseData sets it to the argument
     * or, without one, to the cached user id.
     */
    private Long targetUserId;
    /**
     * Set by the remind change events and cleared by restSearchRequest; a true value makes
     * onResume search again.
     */
    private boolean isNeedSearch;
    /**
     * True until the first onResume after each view creation, so change events that arrive before
     * the initial search do not queue a second one.
     */
    private boolean isFirst = true;
    private String keyword;
    /**
     * Paging cursor. It is null for a first-page request and afterwards holds the anchor returned
     * by the last successful response.
     */
    private Long pageAnchor;

    private RemindSearchAdapter adapter;
    private UiProgress uiProgress;
    private RecyclerView recyclerView;
    private FrameLayout layoutTips;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayoutManager linearLayoutManager;

    // 时间排序
    private Comparator<RemindSearchDTO> comparator;

    /**
     * One comparator instance is created here and passed to every adapter refresh and loadMore
     * call.
     */
    public RemindSearchFragment() {
        comparator = new RemindDateIdentifyComparator();
    }

    /**
     * Returns only the argument Bundle, not a fragment. A null id is left out, so parseData falls
     * back to its defaults; the keys must match the ones read in parseData.
     */
    public static Bundle newInstance(Long organizationId, Long targetUserId) {
        Bundle bundle = new Bundle();
        if (organizationId != null) {
            bundle.putLong(StringFog.decrypt("NQcILQcHIBQbJQYAExE="), organizationId);
        }
        if (targetUserId!=null) {
            bundle.putLong(StringFog.decrypt("LhQdKwwaDwYKPiAK"), targetUserId);
        }
        return bundle;
    }

    /**
     * Each change handler below only marks the results as stale once the first search has been
     * issued; the new request is sent from onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteRemindEvent(DeleteRemindEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (!isFirst) {
            isNeedSearch = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitRemindEvent(QuitRemindEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (!isFirst) {
            isNeedSearch = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemindEvent(UpdateRemindEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (!isFirst) {
            isNeedSearch = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemindNoticeTypeEvent(UpdateRemindNoticeTypeEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (!isFirst) {
            isNeedSearch = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemindSharedMembersEvent(UpdateRemindSharedMembersEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (!isFirst) {
            isNeedSearch = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemindTagEvent(UpdateRemindTagEvent event) {
        if (!isFragmentValid()) {
            return;
        }
        if (!isFirst) {
            isNeedSearch = true;
        }
    }

    /**
     * Guards the event handlers against running after the fragment has lost its activity, its
     * context or its attachment, or while BaseFragment reports it finishing.
     */
    private boolean isFragmentValid() {
        if (getActivity() == null || getContext() == null || !isAdded() || isFinishing()) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_remind_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on every view creation so that the next onResume issues a fresh search into the
        // new views.
        isFirst = true;
        parseData();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume searches for the current keyword. restSearchRequest clears
        // isNeedSearch, so the check below cannot send a second request in the same resume.
        if (isFirst) {
            isFirst = false;
            restSearchRequest(keyword);
        }
        if (isNeedSearch) {
            restSearchRequest(keyword);
        }
    }

    @Override
    public void onDestroyView() {
        // The subscription lives from onCreate to onDestroy, so a fragment whose view is
        // recreated keeps receiving change events.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy to match the registration in onCreate, which ends the event
        // delivery described above.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void parseData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // The cached user id is only a fallback, and args.getLong below replaces it when the
        // target user key is present.
        targetUserId = UserInfoCache.getUid();
        organizationId = args.getLong(StringFog.decrypt("NQcILQcHIBQbJQYAExE="), organizationId);
        targetUserId = args.getLong(StringFog.decrypt("LhQdKwwaDwYKPiAK"), targetUserId);
    }

    /**
     * Uses findViewById, so it must run after the layout has been inflated, as it does from
     * onViewCreated.
     */
    private void initViews() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        // Pulling up requests the next page with the current pageAnchor and does not reset the
        // list.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                listSearchRemindRequest(keyword);
            }
        });

        // Each retry from the empty, error or network-blocked screen starts again from the first
        // page.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                restSearchRequest(keyword);
            }

            @Override
            public void todoAfterError() {
                restSearchRequest(keyword);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                restSearchRequest(keyword);
            }
        });
        uiProgress.setThemeColor(R.color.bg_white);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), findViewById(R.id.layout_content));
        // The content is shown at first; the full loading state only appears once a first-page
        // request starts.
        uiProgress.loadingSuccess();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RemindSearchAdapter();
        adapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                RemindDTO remindDTO = null;
                // A position that the adapter cannot resolve, or a row without a RemindDTO, is
                // ignored instead of crashing the click handler.
                try {
                    remindDTO = adapter.get(position).getRemindDTO();
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(remindDTO == null){
                    return;
                }

                // Opens the remind through its router string with the LOGON access code.
                ModuleDispatchingController.forward(getContext(), AccessControlType.LOGON.getCode(),
                        remindDTO.getRemindRouter());
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Gives every row a 7 dp top gap, converted to pixels for the current screen
                // density.
                outRect.set(0, DensityUtils.dp2px(getContext(), 7.0F), 0, 0);
            }
        });
        recyclerView.addItemDecoration(new RemindSearchItemDecoration(adapter));
        recyclerView.setAdapter(adapter);

        layoutTips = (FrameLayout) findViewById(R.id.layout_tips);
    }

    public void setNeedSearch(boolean needSearch) {
        this.isNeedSearch = needSearch;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Starts a new search: it drops the paging cursor, scrolls to the top and re-enables
     * load-more, which an earlier last page may have switched off.
     */
    public void restSearchRequest(String keyword) {
        this.keyword = keyword;
        pageAnchor = null;
        isNeedSearch = false;

        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.resetNoMoreData();
            smartRefreshLayout.closeHeaderOrFooter();
        }
        listSearchRemindRequest(keyword);
    }

    private void listSearchRemindRequest(String keyword) {
        // A null or blank keyword sends no request and leaves the views as they are.
        if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
            return;
        }

        // Only a first-page request shows the full-screen loading state; a load-more request
        // relies on the refresh footer.
        if (pageAnchor == null) {
            uiProgress.loading();
        }

        this.keyword = keyword;
        SearchRemindsCommand cmd = new SearchRemindsCommand();
        cmd.setOwnerId(organizationId);
        cmd.setPageAnchor(pageAnchor);
        // Each page asks for 20 reminds.
        cmd.setPageSize(20L);
        cmd.setRemindKeyWords(keyword);
        cmd.setTargetId(targetUserId);

        SearchSelfRemindsRequest request = new SearchSelfRemindsRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        SearchSelfRemindsRestResponse response = (SearchSelfRemindsRestResponse) restResponse;
        // A response without a body is treated like an empty first page: the cursor resets and the
        // empty tips are shown.
        if (response.getResponse() == null) {
            pageAnchor = null;
            recyclerView.setVisibility(View.GONE);
            layoutTips.setVisibility(View.VISIBLE);
            smartRefreshLayout.closeHeaderOrFooter();
            uiProgress.loadingSuccess();
            return true;
        }

        SearchSelfRemindsResponse remindResponse = response.getResponse();
        List<RemindSearchDTO> list = remindResponse.getRemindSearchDTOS();
        // The anchor that was sent is kept to tell a first page from a later one. For example, a
        // first request sends null and gets back 42, so the list is replaced and the footer stays
        // enabled. The next load-more sends 42 and gets back null, so rows are appended and the
        // footer shows that no more data remains.
        Long oldPageAnchor = pageAnchor;
        pageAnchor = remindResponse.getAnchor();

        // A null anchor in the response means there are no further pages.
        if (pageAnchor == null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        if (oldPageAnchor == null) {
            //如果为空
            if (CollectionUtils.isEmpty(list)) {
                recyclerView.setVisibility(View.GONE);
                layoutTips.setVisibility(View.VISIBLE);
                smartRefreshLayout.closeHeaderOrFooter();
                uiProgress.loadingSuccess();

            } else {
                adapter.refresh(list, comparator);
                recyclerView.setVisibility(View.VISIBLE);
                layoutTips.setVisibility(View.GONE);
                uiProgress.loadingSuccess();
            }
        }
        //非第一页
        else {
            if (CollectionUtils.isNotEmpty(list)) {
                adapter.loadMore(list, comparator);
            } else {
                // An empty later page adds no rows, and the existing rows are passed to the
                // adapter again with the comparator.
                adapter.refresh(comparator);
            }
            recyclerView.setVisibility(View.VISIBLE);
            layoutTips.setVisibility(View.GONE);
            uiProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restMessage) {
        // pageAnchor only changes on success, so a non-null value here means a load-more request
        // failed. The loaded rows stay visible and the message is shown as a toast; a failed first
        // page shows the error screen, whose retry restarts the search.
        if (pageAnchor != null) {
            uiProgress.loadingSuccess();
            smartRefreshLayout.finishLoadMore();
            ToastManager.show(getContext(), restMessage);

        } else {
            uiProgress.apiError();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // On QUIT, rows that are already loaded stay on screen. With no rows, the screen shows
        // either no connection or a blocked network, depending on the connectivity check.
        if (state == RestRequestBase.RestState.QUIT) {
            if (adapter.getCount() > 0) {
                uiProgress.loadingSuccess();
            } else {
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    uiProgress.networkNo();
                } else {
                    uiProgress.networkblocked();
                }
            }
        }
    }
}
