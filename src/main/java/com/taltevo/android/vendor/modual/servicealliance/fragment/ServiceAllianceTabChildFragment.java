package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.OnRecyclerItemClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceImageAdapter;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceListAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.customsp.yellowPage.YellowPageListServiceAllianceEnterpriseRestResponse;
import com.taltevo.customsp.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceCategoryDisplayMode;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceListResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ServiceAllianceTabChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String KEY_PARENT_ID = StringFog.decrypt("");
    public static final String KEY_CATEGORY_ID = StringFog.decrypt("");
    public static final String KEY_TYPE = StringFog.decrypt("");
    //显示模式
    public static final String KEY_DISPLAY_MODE = StringFog.decrypt("");
    public static final String KEY_IS_ENABLE_REFRESH = StringFog.decrypt("");
    public static final String KEY_IS_SHOW_FIRST_PADDING_TOP = StringFog.decrypt("");
    private static final String TAG = ServiceAllianceTabChildFragment.class.getSimpleName();

    public static Fragment newInstance(Bundle arguments) {
        Fragment fragment = new ServiceAllianceTabChildFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private View view;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private long parentId;
    private long categoryId;
    private long type;
    private boolean isEnableRefresh = true;
    private boolean isShowFirstPaddingTop = true;
    private byte displayMode;
    private Long mPageAnchor;

    private int lastVisibleItem;
    private boolean isLoading;
    private LinearLayoutManager mLinearLayoutManager;
    private ServiceAllianceCategoryDisplayMode mMode;

    private LinearLayout mEmptyContainer;
    private TextView mTvHint;//无内容提示

    private ServiceAllianceHandler mHandler;

    private List<ServiceAllianceDTO> dtos = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;

    private boolean isLoadData;//是否已经加载过数据
    private boolean isCreateView;

    //viewpager缓存加载策略
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            lazyLoad();
        }
    }
    //加载数据
    private void lazyLoad() {
        if (!isLoadData) {
            loadData();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_service_alliance_list, container, false);
            initView(view);
            initListener();
            initHandler();
        }
        isCreateView = true;
        return view;
    }
    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void call(Request request) {
                ServiceAllianceTabChildFragment.this.executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case DONE:
                        isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case QUIT:
                        isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (mAdapter.getItemCount() <= 1) {
                            mTvHint.setText(R.string.activity_shots_loading_failed);
                            mTvHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    loadData();
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                isLoading = false;
                isLoadData = true;
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (mAdapter != null && mAdapter.getItemCount() <= 1) {
                    mTvHint.setText(R.string.activity_shots_loading_failed);
                    mTvHint.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            loadData();
                        }
                    });
                    return true;
                }
                return false;
            }
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        parentId = bundle.getLong(KEY_PARENT_ID, 0);
        categoryId = bundle.getLong(KEY_CATEGORY_ID, 0);
        type = bundle.getLong(KEY_TYPE, 0);
        isEnableRefresh = bundle.getBoolean(KEY_IS_ENABLE_REFRESH, true);
        isShowFirstPaddingTop = bundle.getBoolean(KEY_IS_SHOW_FIRST_PADDING_TOP, true);
        displayMode = bundle.getByte(KEY_DISPLAY_MODE, ServiceAllianceCategoryDisplayMode.LIST.getCode().byteValue());
    }

    private void initView(View view) {
        //recyclerview的设置
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mSwipeRefreshLayout.setEnabled(isEnableRefresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        int paddingTop = 0;
        if(isShowFirstPaddingTop){
            paddingTop = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_small);
        }
        mRecyclerView.setPadding(0, paddingTop, 0, 0);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);


        // 分割线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                1,new ColorDrawable(0));
        if(displayMode != 0) {
            mMode = ServiceAllianceCategoryDisplayMode.fromCode(displayMode);
            mMode = (mMode == null) ? ServiceAllianceCategoryDisplayMode.LIST : mMode;
            switch (mMode) {
                case LIST:
                    divider = new DividerItemDecoration(getContext(),
                            1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl));
                    divider.setHeight(1);
                    mAdapter = new ServiceAllianceListAdapter(dtos);
                    break;
                case IMAGE:
                    divider = new DividerItemDecoration(getContext(),
                            1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin));
                    divider.setHeight(1);
                    mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos,type);
                    ((ServiceAllianceImageAdapter)mAdapter).setIsShowButton(false);
                    break;
                case IMAGE_APPLY:
                    divider.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                    mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos,type);
                    ((ServiceAllianceImageAdapter)mAdapter).setIsShowButton(true);
                    break;
            }
        }
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);

        //初始化一些储存的变量
        mEmptyContainer = (LinearLayout) view.findViewById(R.id.layout_empty);
        mTvHint = (TextView) view.findViewById(R.id.tv_hint);

    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        if(mMode != ServiceAllianceCategoryDisplayMode.IMAGE_APPLY && mMode != ServiceAllianceCategoryDisplayMode.IMAGE) {
            mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder) {
                    int position = holder.getLayoutPosition();
                    ServiceAllianceDTO dto = dtos.get(position);
                    ServiceAllianceDetailFragment.actionActivity(getContext(), GsonHelper.toJson(dto), type);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder holder) {

                }
            });
        }


        //recyclerview scroll
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // -1 (end of the list)
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!isLoading) {
                        if(mAdapter instanceof ServiceAllianceListAdapter) {
                            if(!((ServiceAllianceListAdapter) mAdapter).isStopLoadingMore()) {
                                isLoading = true;
                                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), StringFog.decrypt(""), parentId, categoryId, type, mPageAnchor, null);
                            }
                        }else{
                            if(!((ServiceAllianceImageAdapter) mAdapter).isStopLoadingMore()) {
                                isLoading = true;
                                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), StringFog.decrypt(""), parentId, categoryId, type, mPageAnchor, null);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void loadData() {
        // 首次进入，显示请求进度
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        });

    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.postDelayed(() -> {
            mPageAnchor = null;
            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), StringFog.decrypt(""), parentId, categoryId, type, mPageAnchor, null);
        }, 500);
    }


    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ServiceAllianceListResponse restResponse = ((YellowPageListServiceAllianceEnterpriseRestResponse) response).getResponse();

        if (((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor() == null) {
            dtos.clear();
        }

        if (restResponse != null) {
            mPageAnchor = restResponse.getNextPageAnchor();
            if(CollectionUtils.isNotEmpty(restResponse.getDtos())) {
                dtos.addAll(restResponse.getDtos());
            }

            if(mAdapter instanceof ServiceAllianceListAdapter) {
                ((ServiceAllianceListAdapter)mAdapter).setStopLoadingMore(mPageAnchor == null ? true : false);
            }else{
                ((ServiceAllianceImageAdapter)mAdapter).setStopLoadingMore(mPageAnchor == null ? true : false);
            }

        }

        if (((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor() == null && mAdapter.getItemCount() == 1) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mTvHint.setText(StringFog.decrypt(""));
        }


        isLoading = false;
        isLoadData = true;
    }



}
