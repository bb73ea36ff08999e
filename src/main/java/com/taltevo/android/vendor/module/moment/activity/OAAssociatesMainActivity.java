package com.taltevo.android.vendor.module.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAAssociatesCache;
import com.taltevo.android.common.navigationbar.AppBarLayoutHelper;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.mmkv.OAAssociatesHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlMenuItem;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.zlimageview.GlideIgnoreParametersUrl;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.ViewUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.moment.R;
import com.taltevo.android.vendor.module.moment.adapter.OAAssociatesMainAdapter;
import com.taltevo.android.vendor.module.moment.bean.DebugPic;
import com.taltevo.android.vendor.module.moment.event.OAAssociateToDetailEvent;
import com.taltevo.android.vendor.module.moment.event.OAAssociatesMomentEvent;
import com.taltevo.android.vendor.module.moment.utils.DebugPicList;
import com.taltevo.android.vendor.module.moment.utils.OAAssociateUtils;
import com.taltevo.android.vendor.module.moment.view.ProgressHolder;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.officeauto.rest.enterprisemoment.CheckAdminCommand;
import com.taltevo.officeauto.rest.enterprisemoment.CheckAdminResponse;
import com.taltevo.officeauto.rest.enterprisemoment.GetBannerCommand;
import com.taltevo.officeauto.rest.enterprisemoment.ListMomentsCommand;
import com.taltevo.officeauto.rest.enterprisemoment.ListMomentsResponse;
import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;
import com.taltevo.officeauto.rest.enterprisemoment.MomentTagDTO;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.CheckAdminRequest;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.EnterprisemomentCheckAdminRestResponse;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.EnterprisemomentGetBannerRestResponse;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.EnterprisemomentListMomentsRestResponse;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.GetBannerRequest;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.ListMomentsRequest;
import com.taltevo.rest.RestResponseBase;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 同事圈首页
 */
public class OAAssociatesMainActivity extends BaseFragmentActivity implements RestCallback, ProgressHolder.Callback, OnRefreshLoadMoreListener {
    private static final int LIST_MOMENTS_REQEUST = 1;
    private static final int CHECK_ADMIN_REQUEST = 2;
    private static final int GET_BANNER_REQUEST = 3;

    private static final int PAGE_SIZE = 10;

    private LinearLayout mllTitleContainer;
    private TextView mTvTagName;
    private ImageView mIvMainAdd;
    private RecyclerView mRvList;
    private ZlNavigationBar mNavigationBar;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LinearLayout mllHeadParent;

    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mAppId;

    private long mTagId;
    private MomentTagDTO mSelectedTag;
    private boolean isAdmin;
    private boolean isShowEdit;

    private String mApiKey;
    private String mBannerUrl;
    private OAAssociatesMainAdapter mAdapter;

    private Long mNextPageAnchor;

    private LinearLayoutManager linearLayoutManager;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    private boolean isResume;

    private String tagStr;

    public static void actionActivity(Context context, long organizationId, long appId) {
        Intent intent = new Intent(context, OAAssociatesMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(StringFog.decrypt(""), organizationId);
        bundle.putLong(StringFog.decrypt(""), appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.tv_tag_name) {
                OAAssociatesFilterActivity.actionActivityForResult(OAAssociatesMainActivity.this, 10003, mOrganizationId, mTagId);
            } else if (view.getId() == R.id.iv_oa_associates_main_add) {
                OAAssociatesEditDynamicActivity.actionActivityForResult(OAAssociatesMainActivity.this, 10001, mOrganizationId, mAppId);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_main);
        initialize();
    }

    private void initialize(){
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument(){
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            mAppId = bundle.getLong(StringFog.decrypt(""), 0);
            mOrganizationId = bundle.getLong(StringFog.decrypt(""), mOrganizationId);
        }
        mApiKey = OAAssociateUtils.getListMomentsApiKey(this, mOrganizationId, mAppId);
        mBannerUrl = BasePreferences.getString(OAAssociatesMainActivity.this, StringFog.decrypt("")+mOrganizationId,"");
    }

    private void initView(){
        initCollapsingToolbar();
        mSmartRefreshLayout = findViewById(R.id.srl_oa_associates_main);
        mRvList = findViewById(R.id.rv_oa_associates_main);

        mllTitleContainer = findViewById(R.id.ll_title_container);
        mTvTagName = findViewById(R.id.tv_tag_name);
        mIvMainAdd = findViewById(R.id.iv_oa_associates_main_add);
        mIvMainAdd.setImageDrawable(getEditDrawable());

        linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        mAdapter = new OAAssociatesMainAdapter(this,this);
        mRvList.setAdapter(mAdapter);
        mAdapter.setAppId(mAppId);
        mAdapter.setApiKey(OAAssociateUtils.getListMomentsApiKey(this, mOrganizationId, mAppId));
        updateTagUI();
    }

    private void initStatusBackground() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(OAAssociatesMainActivity.this);
            ViewUtils.setMargins(mNavigationBar.getToolbar(), 0, statusBarHeight, 0, 0);
        }
    }

    private void initListener(){
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter.setOnMsgRecordListenter(()-> toRecordMsgActivity(true));
        mTvTagName.setOnClickListener(mildClickListener);
        mIvMainAdd.setOnClickListener(mildClickListener);

        mNavigationBar.getToolbar().setOnClickListener(new View.OnClickListener() {
            private long lastTimes = 0;
            @Override
            public void onClick(View v) {
               long currentTimes = System.currentTimeMillis();
               toDoubleClickOnTop(lastTimes, currentTimes);
               lastTimes = currentTimes;
            }
        });

        mNavigationBar.setOnTitleClickListener(
                (firstPart, secondPart) -> OAAssociatesFilterActivity.actionActivityForResult(this, 10003, mOrganizationId, mTagId));
    }

    private void toDoubleClickOnTop(long mLastClickTime, long mLastClickTime2) {
        if (mLastClickTime > 0 && Math.abs(mLastClickTime2 - mLastClickTime) < 500){
             mRvList.smoothScrollToPosition(0);
             appBarLayout.postDelayed(()-> appBarLayout.setExpanded(true), 300);
        }
    }

    private void toRecordMsgActivity(boolean isShowColor) {
        OAAssociatesRecordMsgActivity.actionActivity(OAAssociatesMainActivity.this, mOrganizationId, isShowColor, mAppId);
        mAdapter.setMsgCount(0);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode){
            case 10001:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String dtoJson = bundle.getString(StringFog.decrypt(""));
                        if (!TextUtils.isEmpty(dtoJson)) {
                            MomentDTO momentDTO = GsonHelper.newGson().fromJson(dtoJson, MomentDTO.class);
                            Long tagId1 = momentDTO.getTagId() == null ? 0 : momentDTO.getTagId();
                            Long tagId2 = (mSelectedTag == null || mSelectedTag.getId() == null) ? 0 : mSelectedTag.getId();

                            if (tagId2 == -1 || tagId2 == 0 || tagId1.equals(tagId2)) {
                                List<MomentDTO> list = mAdapter.getList() == null ? new ArrayList<>() : mAdapter.getList();
                                if (list.isEmpty()) {
                                    loadingSuccess();
                                }
                                list.add(0, momentDTO);
                                mAdapter.setData(list);

                                mRvList.postDelayed(() -> mRvList.smoothScrollToPosition(0), 300);
                            }
                        } else {
                            onRefresh();
                        }
                    } else {
                        onRefresh();
                    }
                }
                break;
            case 10003:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String dtoJson = bundle.getString(StringFog.decrypt(""));
                        if (!TextUtils.isEmpty(dtoJson)) {
                            mSelectedTag = GsonHelper.fromJson(dtoJson, MomentTagDTO.class);
                            if(mSelectedTag!= null) {
                                mTagId = (mSelectedTag.getId() != null) ? mSelectedTag.getId() : 0;
                            }else {
                                mTagId = 0;
                            }
                            updateTagUI();
                            mSmartRefreshLayout.resetNoMoreData();
                            onRefresh();
                        }
                    }
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     *更新标签UI
     */
    private void updateTagUI(){
        mTvTagName.post(() -> {
            if (mSelectedTag == null || mSelectedTag.getId() == null || mSelectedTag.getId() == 0) {
                tagStr = getString(R.string.oa_associates_association);
            }else {
                tagStr = TextUtils.isEmpty(mSelectedTag.getName()) ? getString(R.string.oa_associates_association) : mSelectedTag.getName();
            }

            mTvTagName.setTextSize(25.0f);
            mTvTagName.setText(tagStr);
            if (isShowEdit) {
                mNavigationBar.setTitle(tagStr);
            }

            TextPaint textPaint = mTvTagName.getPaint();
            float textWidth = textPaint.measureText(tagStr);
            int maxWidth = mllTitleContainer.getWidth();

            if (textWidth > maxWidth) {
                mTvTagName.setTextSize(20.0f);
            } else {
                mTvTagName.setTextSize(25.0f);
            }
            mTvTagName.setMaxLines(2);
            mTvTagName.setEllipsize(TextUtils.TruncateAt.END);
        });
    }

    /**
     * 初始化数据加载
     */
    private void initData(){
        List<MomentDTO> list = getCachedDtos();
        if(list!=null && !list.isEmpty()){
            mRvList.scrollToPosition(0);
            loadingSuccess();
            mAdapter.setData(list);
        }else {
            mAdapter.updateProgressStatus(1);
        }

        if(!TextUtils.isEmpty(mBannerUrl)){
            updateHeadImg(mBannerUrl);
        }

        listMomentsRequest();
        checkAdminRequest();
    }

    private List<MomentDTO> getCachedDtos(){
        return OAAssociatesCache.queryAll(this, mApiKey);
    }

    /**
     * 获取banner图
     */
    private void getBannerRequest(){
        GetBannerCommand getBannerCommand = new GetBannerCommand();
        getBannerCommand.setOrganizationId(mOrganizationId);

        GetBannerRequest getBannerRequest = new GetBannerRequest(this, getBannerCommand);
        getBannerRequest.setId(GET_BANNER_REQUEST);
        getBannerRequest.setRestCallback(this);
        executeRequest(getBannerRequest.call());
    }

    /**
     * 获取用户权限
     */
    private void checkAdminRequest(){
        CheckAdminCommand checkAdminCommand = new CheckAdminCommand();
        checkAdminCommand.setAppId(mAppId);
        checkAdminCommand.setOrganizationId(mOrganizationId);

        CheckAdminRequest checkAdminRequest = new CheckAdminRequest(this, checkAdminCommand);
        checkAdminRequest.setRestCallback(this);
        checkAdminRequest.setId(CHECK_ADMIN_REQUEST);
        executeRequest(checkAdminRequest.call());
    }

    /**
     * 获取列表
     */
    private void listMomentsRequest(){
        ListMomentsCommand command = new ListMomentsCommand();
        command.setOrganizationId(mOrganizationId);
        command.setAppId(mAppId);
        command.setTagId(mTagId);
        command.setPageSize(PAGE_SIZE);
        command.setPageAnchor(mNextPageAnchor);

        ListMomentsRequest request = new ListMomentsRequest(this, command);
        request.setRestCallback(this);
        request.setId(LIST_MOMENTS_REQEUST);
        executeRequest(request.call());
    }

    /**
     * 初始化toolBar
     */
    private void initCollapsingToolbar(){
        mllHeadParent = findViewById(R.id.ll_head_parent_container);
        appBarLayout = findViewById(R.id.abl_oa_associates_main);
        collapsingToolbarLayout = findViewById(R.id.ctl_oa_associates_main);
        initToolbar();
        new AppBarLayoutHelper(mNavigationBar.getToolbar(),mllHeadParent ,appBarLayout)
                .addOnOffsetChangedListener((appBarLayout1, maxScroll, afterScroll) -> {
                    int i_maxScroll  = appBarLayout1.getTotalScrollRange();
                    if (Math.abs(afterScroll) == i_maxScroll) {
                        if (!isShowEdit) {
                            isShowEdit = true;
                            mNavigationBar.setTitle(TextUtils.isEmpty(tagStr)?getString(R.string.oa_associates_association):tagStr);
                            mNavigationBar.setArrowOrientation(ZlNavigationBar.ArrowOrientation.DOWN);
                            mNavigationBar.setTitleClickable(true);
                            invalidateOptionsMenu();
                        }
                    } else {
                        if (isShowEdit) {
                            mNavigationBar.setTitle("");
                            mNavigationBar.setArrowOrientation(ZlNavigationBar.ArrowOrientation.NONE);
                            mNavigationBar.setTitleClickable(false);
                            isShowEdit = false;
                            invalidateOptionsMenu();
                        }

                    }
                    double info = Math.abs(afterScroll);
                    float alpha = 1.0f - (info >= maxScroll?1.0f:(float)(info / maxScroll));
                    mllHeadParent.setAlpha(alpha);
                });
        initStatusBackground();
        collapsingToolbarLayout.setContentScrimColor(this.getResources().getColor(R.color.sdk_color_008));
        collapsingToolbarLayout.setBackgroundColor(this.getResources().getColor(R.color.sdk_color_008));
    }

    private void initToolbar(){
        mNavigationBar = findViewById(R.id.zl_navigation_bar);
        setNavigationBar(mNavigationBar);
        mNavigationBar.setTitleClickable(false);
    }

    public int changeAlpha(int color, float fraction){
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int newAlpha = (int)(Color.alpha(color) * fraction);
        return Color.argb(newAlpha, red, green, blue);
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        if (isShowEdit) {
            navigationBar.addIconMenuView(0, getEditDrawable());
        }
        if (isAdmin) {
            ZlMenuItem item1 = new ZlMenuItem(1, getString(R.string.oa_associates_history),new ZlMenuItem.Icon(R.drawable.colleague_circle_management_message_icon));
            ZlMenuItem item2 = new ZlMenuItem(2, getString(R.string.oa_associates_tags_manage),new ZlMenuItem.Icon(R.drawable.colleague_circle_management_tag_icon));
            //批量添加
            List<ZlMenuItem> items = new ArrayList<ZlMenuItem>();
            items.add(item1);
            items.add(item2);
            navigationBar.addIconMenuGroupView(R.drawable.uikit_navigator_more_black_btn_normal, items);
        }else {
            navigationBar.addMenuView(new ZlMenuItem(1, getString(R.string.oa_associates_history), new ZlMenuItem.Icon(R.drawable.colleague_circle_message_btn)));
        }
    }

    @Override
    public boolean onMenuClick(int menuId) {
        boolean result = false;
        switch (menuId){
            case 0:
                OAAssociatesEditDynamicActivity.actionActivityForResult(this, 10001, mOrganizationId, mAppId);
                result = true;
                break;
            case 1:
                toRecordMsgActivity(false);
                result = true;
                break;
            case 2:
                OAAssociatesTagManageActivity.actionActivityForResult(this, 10002, mOrganizationId, mAppId);
                result = true;
                break;
            default:
                result = super.onMenuClick(menuId);
                break;
        }
        return result;
    }

    @Override
    public boolean onHomeBackClick() {
        onBackPressed();
        return true;
    }


    /**
     *更新列表数据
     */
    private void onRefresh(){
        mNextPageAnchor = null;
        if(mAdapter.getDataCount() == 0){
            mAdapter.updateProgressStatus(1);
        }
        listMomentsRequest();
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(response instanceof  EnterprisemomentListMomentsRestResponse){
            ListMomentsResponse restResponse = ((EnterprisemomentListMomentsRestResponse) response).getResponse();
            List<MomentDTO> list = restResponse.getMoments();
            int msgCount = (restResponse.getNewMessageCount() == null) ? 0 :restResponse.getNewMessageCount();
            if (mNextPageAnchor == null) {
                mAdapter.setMsgCount(msgCount);
                OAAssociatesCache.updateAll(this, mApiKey, list);
            }else {
                OAAssociatesCache.incrementUpdate(this, mApiKey, list);
            }

            if (list == null || list.isEmpty()) {
                if (mNextPageAnchor == null){
                    loadingSuccessButEmpty();
                    mAdapter.setData(null);
                }else {
                    loadingSuccess();
                }
            }else {
                if (mNextPageAnchor == null){
                    loadingSuccess();
                    mAdapter.setData(list);
                }else {
                    mAdapter.addData(list);
                }
            }
            mNextPageAnchor = restResponse.getNextPageAnchor();
            if(mNextPageAnchor == null){
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }else if(response instanceof EnterprisemomentCheckAdminRestResponse){
            CheckAdminResponse restResponse = ((EnterprisemomentCheckAdminRestResponse) response).getResponse();
            this.isAdmin = (restResponse.getIsAdmin()!=null && restResponse.getIsAdmin() == 1);
            mAdapter.setIsAdmin(isAdmin);
            getBannerRequest();
            invalidateOptionsMenu();
        }else if(response instanceof  EnterprisemomentGetBannerRestResponse){
            mBannerUrl = ((EnterprisemomentGetBannerRestResponse) response).getResponse().getBannerUrl();
            if(!TextUtils.isEmpty(mBannerUrl)){
                BasePreferences.saveString(OAAssociatesMainActivity.this, StringFog.decrypt("")+mOrganizationId, mBannerUrl);
            }
            updateHeadImg(mBannerUrl);
        }
        return true;
    }

    private void updateHeadImg(String bannerUrl){
        int headWidth = DensityUtils.displayWidth(OAAssociatesMainActivity.this);
        int headHeight = DensityUtils.dp2px(OAAssociatesMainActivity.this, 235);
        String bannerUrlStr = OAAssociateUtils.getLoadUrl(bannerUrl, headWidth, headHeight);

        Glide.with(OAAssociatesMainActivity.this)
                .asBitmap()
                .load(new GlideIgnoreParametersUrl(this, bannerUrlStr))
                .apply(new RequestOptions()
                        .override(headWidth, headHeight)
                        .priority(Priority.IMMEDIATE)
                        .dontAnimate()
                        .dontTransform())
                .into(new Target<Bitmap>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onStop() {
                    }
                    @Override
                    public void onDestroy() {
                    }
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) new BitmapDrawable(bitmap).mutate();
                        BitmapDrawable bitmapDrawable2 = (BitmapDrawable) new BitmapDrawable(bitmap).mutate();
                        collapsingToolbarLayout.setBackgroundDrawable(bitmapDrawable);
                        collapsingToolbarLayout.setContentScrim(bitmapDrawable2);
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                    @Override
                    public void getSize(@NonNull SizeReadyCallback cb) {
                    }
                    @Override
                    public void removeCallback(@NonNull SizeReadyCallback cb) {
                    }
                    @Override
                    public void setRequest(@Nullable Request request) {
                    }
                    @Nullable
                    @Override
                    public Request getRequest() {
                        return null;
                    }
                });
    }
    private void loadingSuccess(){
        mAdapter.updateProgressStatus(2);
        mSmartRefreshLayout.finishRefresh();
    }
    private void error(){
        mAdapter.updateProgressStatus(4);
        mSmartRefreshLayout.finishRefresh();
    }
    private void loadingSuccessButEmpty(){
        mAdapter.updateProgressStatus(3);
        mSmartRefreshLayout.finishRefresh();
    }
    public void netwrokBlock(){
        mAdapter.updateProgressStatus(5);
        mSmartRefreshLayout.finishRefresh();
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        if(request.getId() == LIST_MOMENTS_REQEUST){
            if(mNextPageAnchor == null && mAdapter.getDataCount() == 0){
                error();
            }else {
                mSmartRefreshLayout.finishLoadMore();
                ToastManager.showToastShort(this, message);
                loadingSuccess();
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case QUIT:
                if(request.getId() == LIST_MOMENTS_REQEUST){
                    if(mNextPageAnchor == null && mAdapter.getDataCount() == 0){
                        netwrokBlock();
                    }else {
                        ToastManager.showToastShort(this, R.string.no_network_dialog);
                        loadingSuccess();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Subscribe
    public void getOAAssociatesMomentEvent(OAAssociatesMomentEvent event){
        int flag = event.getFlag();
        MomentDTO momentDTO = event.getDto();
        if(flag == 1){
            deleteMomentDto(momentDTO);
        }else if(flag == 0){
            onRefresh();
        }
    }

    @Subscribe
    public void getOAAssociateToDetailEvent(OAAssociateToDetailEvent event){
        if (isResume) {
            MomentDTO momentDTO = event.getDto();
            int momentFlag = event.getFlag();
            OAAssociatesDetailActivity.actionActivity(this, momentDTO.getId(), mOrganizationId, isAdmin, mAppId, momentFlag);
        }
    }

    /**
     * 删除适配器中的的Dto
     */
    private void deleteMomentDto(MomentDTO dto){
        // 删除消息
        List<MomentDTO> list = mAdapter.getList();
        OAAssociatesCache.delete(this,dto.getId());
        if(list == null || list.isEmpty()){
            return;
        }

        int index = OAAssociateUtils.indexOf(list, dto);
        if(index != -1){
            list.remove(index);
            mAdapter.removePosition(index,list);
            if(list.isEmpty()){
                loadingSuccessButEmpty();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume=true;
    }

    @Override
    protected void onPause() {
        isResume = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        try {
            List<DebugPic> debugPicList = DebugPicList.getDebugPicList();
            if (CollectionUtils.isNotEmpty(debugPicList)) {
                String json = GsonHelper.toJson(debugPicList);
                OAAssociatesHelper.saveString(StringFog.decrypt(""), json);
                DebugPicList.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        super.finish();
    }

    public Drawable getEditDrawable(){
        Drawable drawableBg = getResources().getDrawable(R.drawable.colleague_circle_edit_bg_btn);
        Drawable outDrawable = drawableBg.mutate();

        Drawable drawableContent = getResources().getDrawable(R.drawable.colleague_circle_edit_btn);
        Drawable inDrawable = drawableContent.mutate();
        int color = getResources().getColor(R.color.sdk_color_theme);
        TintUtils.tintDrawable(inDrawable, color);
        Drawable[] arrayDrawable = new Drawable[2];
        arrayDrawable[0] = outDrawable;
        arrayDrawable[1] = inDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
        return layerDrawable;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        listMomentsRequest();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }
}
