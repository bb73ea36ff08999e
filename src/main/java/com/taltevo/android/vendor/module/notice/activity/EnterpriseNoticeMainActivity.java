package com.taltevo.android.vendor.module.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAEnterpriseNoticeCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.notice.R;
import com.taltevo.android.vendor.module.notice.adapter.EnterpriseNoticeListAdapter;
import com.taltevo.android.vendor.module.notice.databinding.ActivityEnterpriseNoticeMainBinding;
import com.taltevo.android.vendor.module.notice.event.EnterpriseNoticeUpdateReadEvent;
import com.taltevo.android.vendor.module.notice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeMarkAsReadCommand;
import com.taltevo.officeauto.rest.notice.ListEnterpriseNoticeCommand;
import com.taltevo.officeauto.rest.notice.ListEnterpriseNoticeResponse;
import com.taltevo.officeauto.rest.notice.MyEnterpriseNoticeDTO;
import com.taltevo.officeauto.rest.officeauto.notice.EnterpriseNoticeListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.officeauto.rest.officeauto.notice.ListEnterpriseNoticeByUserIdRequest;
import com.taltevo.officeauto.rest.officeauto.notice.MarkAsReadRequest;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;

public class EnterpriseNoticeMainActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback, OnRefreshLoadMoreListener {

    private ActivityEnterpriseNoticeMainBinding binding;

    private static final int LIST_ENTERPRISE_NOTICE_BY_USER_ID = 1;
    private static final int MARK_AS_READ = 2;

    private static final int PAGE_SIZE = 20;

    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private EnterpriseNoticeListAdapter mEnterpriseNoticeListAdapter;
    private int mPageOffset = 0;
    private long unReadCount;

    private String apiKey;

    private UiProgress mProgress;

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EnterpriseNoticeMainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, long organizationId) {
        Intent intent = new Intent(context, EnterpriseNoticeMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(StringFog.decrypt(""), organizationId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnterpriseNoticeMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar
                .with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        parseArgument();
        initViews();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        RestRequestManager.cancelAll(toString());
        super.onDestroy();
    }

    private void parseArgument() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString(StringFog.decrypt(""));
            mOrganizationId = extras.getLong(StringFog.decrypt(""), mOrganizationId);
            if (!Utils.isNullString(title)) {
                setTitle(title);
            }
        }
        apiKey = EnterpriseNoticeUtil.getEnterpriseNoticeApiKey(this, mOrganizationId);
    }

    private void initViews() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.rvEnterpriseNoticeList.setLayoutManager(llm);
        mEnterpriseNoticeListAdapter = new EnterpriseNoticeListAdapter();
        binding.rvEnterpriseNoticeList.setAdapter(mEnterpriseNoticeListAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach(binding.enterpriseNoticeContainer, binding.enterpriseNoticeContent);
    }

    private void initListener() {
        binding.enterpriseNoticeContent.setOnRefreshLoadMoreListener(this);
        mEnterpriseNoticeListAdapter.setOnEnterpriseNoticeListItemClickListener((myEnterpriseNoticeDTO) -> {
            Bundle bundle = new Bundle();
            boolean isUnread = myEnterpriseNoticeDTO.getReadFlag() != null && myEnterpriseNoticeDTO.getReadFlag().byteValue() == (byte) 0;
            bundle.putLong(StringFog.decrypt(""), myEnterpriseNoticeDTO.getId());
            bundle.putString(StringFog.decrypt(""), myEnterpriseNoticeDTO.getTitle());
            bundle.putBoolean(StringFog.decrypt(""), isUnread);
            EnterpriseNoticeDetailActivity.actionActivity(EnterpriseNoticeMainActivity.this, bundle);
        });
    }

    private void initData() {
        List<MyEnterpriseNoticeDTO> list = OAEnterpriseNoticeCache.queryAll(this, apiKey);
        if (!list.isEmpty()) {
            long localUnReadCount = OAEnterpriseNoticeCache.queryUnReadCount(this, apiKey);
            mEnterpriseNoticeListAdapter.setEnterpriseNoticeData(list, localUnReadCount);
            binding.enterpriseNoticeContent.autoRefresh();
            binding.flEnterpriseNoticeOfficial.setVisibility(View.GONE);
            binding.enterpriseNoticeContainer.setVisibility(View.VISIBLE);
        } else {
            mProgress.loading();
        }
        listEnterpriseNoticeByUserId();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        zlNavigationBar.addTextMenuView(0, R.string.mark_all_as_read).setEnabled(unReadCount > 0);
    }

    @Override
    public boolean onMenuClick(int menuId) {
        boolean resolved = true;
        switch (menuId) {
            case 0:
                markAsReadRequest();
                break;
            default:
                resolved = super.onMenuClick(menuId);
                break;
        }
        return resolved;
    }

    private void markAsReadRequest() {
        EnterpriseNoticeMarkAsReadCommand command = new EnterpriseNoticeMarkAsReadCommand();
        command.setOrganizationId(mOrganizationId);
        MarkAsReadRequest request = new MarkAsReadRequest(this, command);
        request.setId(MARK_AS_READ);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listEnterpriseNoticeByUserId() {
        if (mPageOffset < 0) {
            return;
        }
        ListEnterpriseNoticeCommand command = new ListEnterpriseNoticeCommand();
        command.setOrganizationId(mOrganizationId);
        command.setPageOffset(mPageOffset <= 0 ? null : mPageOffset);
        command.setPageSize(PAGE_SIZE);
        ListEnterpriseNoticeByUserIdRequest request = new ListEnterpriseNoticeByUserIdRequest(TaltevoApp.getContext(), command);
        request.setRestCallback(this);
        request.setId(LIST_ENTERPRISE_NOTICE_BY_USER_ID);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == LIST_ENTERPRISE_NOTICE_BY_USER_ID) {
            binding.enterpriseNoticeContent.finishRefresh();
            showContent();
            ListEnterpriseNoticeResponse listEnterpriseNoticeResponse = ((EnterpriseNoticeListEnterpriseNoticeByUserIdRestResponse) response).getResponse();
            if (null != listEnterpriseNoticeResponse) {
                List<MyEnterpriseNoticeDTO> items = listEnterpriseNoticeResponse.getDtos();
                if (mPageOffset == 0) {
                    OAEnterpriseNoticeCache.updateAll(this, apiKey, items);
                } else {
                    OAEnterpriseNoticeCache.incrementUpdate(this, apiKey, items);
                }
                parseResponse(listEnterpriseNoticeResponse);
            } else {
                mProgress.loadingSuccessButEmpty();
            }
        } else if (request.getId() == MARK_AS_READ) {
            onRefresh(binding.enterpriseNoticeContent);
        }
        return true;
    }

    private void parseResponse(ListEnterpriseNoticeResponse response) {
        if (response == null) {
            return;
        }
        List<MyEnterpriseNoticeDTO> items = response.getDtos();
        if (mPageOffset == 0) {
            unReadCount = response.getUnReadCount() == null ? 0 : response.getUnReadCount().intValue();
            invalidateOptionsMenu();
            mEnterpriseNoticeListAdapter.setEnterpriseNoticeData(items, unReadCount);
        } else {
            if (CollectionUtils.isNotEmpty(items)) {
                mEnterpriseNoticeListAdapter.addEnterpriseNoticeData(items);
            }
        }
        if (mEnterpriseNoticeListAdapter.getItemCount() == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        Integer nextPageOffset = response.getNextPageOffset();
        if (nextPageOffset == null) {
            mPageOffset = -1;
            binding.enterpriseNoticeContent.finishLoadMoreWithNoMoreData();
        } else {
            mPageOffset = nextPageOffset;
            binding.enterpriseNoticeContent.finishLoadMore();
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        if (request.getId() == LIST_ENTERPRISE_NOTICE_BY_USER_ID) {
            binding.enterpriseNoticeContent.finishRefresh();
            binding.enterpriseNoticeContent.finishLoadMore();
            showContent();
            if (mPageOffset == -1) {
                mProgress.loadingSuccess();
            } else if (mPageOffset == 0) {
                if (mEnterpriseNoticeListAdapter.getItemCount() > 0) {
                    mProgress.loadingSuccess();
                    ToastManager.show(this, errorDescription);
                } else {
                    mProgress.error();
                }
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if (request.getId() == LIST_ENTERPRISE_NOTICE_BY_USER_ID) {
                    binding.enterpriseNoticeContent.finishRefresh();
                    binding.enterpriseNoticeContent.finishLoadMore();
                    showContent();
                    if (mPageOffset == -1) {
                        mProgress.loadingSuccess();
                    } else if (mEnterpriseNoticeListAdapter.getItemCount() > 0) {
                        mProgress.loadingSuccess();
                    } else {
                        mProgress.networkblocked();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showContent() {
        if (binding.flEnterpriseNoticeOfficial.getVisibility() == View.VISIBLE) {
            binding.flEnterpriseNoticeOfficial.postDelayed(() -> {
                binding.flEnterpriseNoticeOfficial.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(500);
                binding.enterpriseNoticeContainer.setVisibility(View.VISIBLE);
                binding.enterpriseNoticeContainer.startAnimation(alphaAnimation);
            }, 1000);
        }
    }

    @Override
    public void todoAfterEmpty() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void todoAfterError() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Subscribe
    public void getUpdateReadEvent(EnterpriseNoticeUpdateReadEvent event) {
        long id = event.getId();
        List<MyEnterpriseNoticeDTO> myEnterpriseNoticeList = mEnterpriseNoticeListAdapter.getEnterpriseNoticeList();
        if (myEnterpriseNoticeList == null) {
            return;
        }
        int size = myEnterpriseNoticeList.size();
        for (int i = 0; i < size; i++) {
            MyEnterpriseNoticeDTO myEnterpriseNoticeDTO = myEnterpriseNoticeList.get(i);
            if (myEnterpriseNoticeDTO == null || myEnterpriseNoticeDTO.getId() == null) {
                continue;
            }
            if (myEnterpriseNoticeDTO.getId().longValue() == id) {
                myEnterpriseNoticeDTO.setReadFlag((byte) 1);
                mEnterpriseNoticeListAdapter.notifyItemChanged(i);
                unReadCount -= 1;
                if (unReadCount <= 0) {
                    invalidateOptionsMenu();
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageOffset = 0;
        listEnterpriseNoticeByUserId();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listEnterpriseNoticeByUserId();
    }
}
