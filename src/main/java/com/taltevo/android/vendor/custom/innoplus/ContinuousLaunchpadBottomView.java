/*
 * Shows a sticky tab strip above a pager of two-column grids, serving as the bottom part of a QMUI
 * continuous nested scroll layout. refresh fetches the tab configuration; its callback refills the
 * shared tabItems list, builds a new pager adapter, rebinds the tabs and hides the whole view when
 * no tabs come back. Each pager page is a ViewHolder that takes its tab's config, builds a request
 * URL once, and loads pages of items by anchor as the user reaches the footer. MyViewPager passes
 * scrolling calls to the page the adapter last marked primary, so the outer layout drives
 * whichever grid is showing. Every request is registered under this view, so onDestroy cancels
 * them together.
 */
package com.taltevo.android.vendor.custom.innoplus;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.comment.adapter.HeaderAndFooterWrapper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.decorator.GridSpacingItemDecoration;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTextTabLayout;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.UrlUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.innoplus.adapter.ContinuousNestedScrollAdapter;
import com.taltevo.android.vendor.custom.innoplus.rest.GetMasonryTabConfigForShuionworkxRequest;
import com.taltevo.android.vendor.custom.innoplus.rest.GetMasonryTabDataForShuionworkxRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetMasonryTabConfigForShuionworkxRestResponse;
import com.taltevo.rest.launchpad.ListMasonryTabDataResponse;
import com.taltevo.rest.launchpad.ListMasonryTabDataRestResponse;
import com.taltevo.rest.launchpad.MasonryTabConfigDTO;
import com.taltevo.rest.launchpad.MasonryTabDataDTO;
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedBottomView;
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomDelegateLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ContinuousLaunchpadBottomView extends QMUIContinuousNestedBottomDelegateLayout {

    /**
     * Request id set on the config request; restCallback switches on it to know which response it
     * is handling.
     */
    private final int REST_GET_MASONRY_TAB_CONFIG = 1;

    /**
     * Pixel spacing between grid cells, also used to trim the empty-state height in each page.
     */
    private int mItemSpacing;
    private ZLTextTabLayout zlTabLayout;
    private MyViewPager mViewPager;
    private ViewpagerAdapter viewpagerAdapter;
    /**
     * One list shared by reference with every ViewpagerAdapter and read by ViewHolder.loadData, so
     * clearing and refilling it changes what all of them see.
     */
    private List<TabItem> tabItems;

    /**
     * Index of the page last made primary, or -1 before any page has been shown; saved with the
     * scroll state.
     */
    private int mCurrentPosition = -1;
    /**
     * Grid of the visible page; MyViewPager passes scrolling to it and falls back to defaults
     * while it is null.
     */
    private QMUIContinuousNestedBottomRecyclerView mCurrentItemView;
    /**
     * Notifier handed in by the outer nested scroll layout, kept so it can be moved to each newly
     * shown page.
     */
    private IQMUIContinuousNestedScrollCommon.OnScrollNotifier mOnScrollNotifier;

    private GetMasonryTabConfigForShuionworkxRequest getMasonryTabConfigRequest;

    /**
     * Number of grid columns, used by both the layout manager and the spacing decoration.
     */
    private int mSpanCount = 2;


    public ContinuousLaunchpadBottomView(Context context) {
        super(context);
        init();
    }

    public ContinuousLaunchpadBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContinuousLaunchpadBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Relies on zlTabLayout and mViewPager already being created by onCreateHeaderView and
     * onCreateContentView before this runs, because it uses both without a null check; it then
     * starts the first config load.
     */
    private void init() {
        mItemSpacing = getContext().getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium);
        zlTabLayout.setupWithViewPager(mViewPager);
        refresh();
    }

    @Override
    protected View onCreateHeaderView() {
        // The tab strip starts hidden, so getHeaderStickyHeight reports 0 until the view is made
        // visible.
        zlTabLayout = new ZLTextTabLayout(getContext());
        zlTabLayout.setDividerVisible(false);
        zlTabLayout.setFocusAdjustMode(false);
        zlTabLayout.removeRightViews();
        zlTabLayout.setVisibility(View.GONE);
        return zlTabLayout;
    }

    @Override
    protected int getHeaderHeightLayoutParam() {
        return QMUIDisplayHelper.dp2px(getContext(), 45);
    }

    @Override
    protected int getHeaderStickyHeight() {
        // A hidden strip must take no sticky space; otherwise 45dp is kept pinned, matching the
        // header height above.
        return zlTabLayout.getVisibility() == View.GONE ? 0 : QMUIDisplayHelper.dp2px(getContext(), 45);
    }

    @Override
    protected View onCreateContentView() {
        // The pager starts with an adapter over the still-empty tabItems list, so it has no pages
        // until the config response fills the list.
        mViewPager = new MyViewPager(getContext());
        tabItems = new ArrayList<>();
        viewpagerAdapter = new ViewpagerAdapter(tabItems);
        mViewPager.setAdapter(viewpagerAdapter);
        return mViewPager;
    }

    public void refresh(){
        getMasonryTabConfig();
    }

    /**
     * Both the config request and every page data request are added with this view as their tag,
     * so this single call cancels all of them.
     */
    public void onDestroy(){
        RestRequestManager.cancelAll(this);
    }

    private void getMasonryTabConfig(){
        // A repeated refresh first cancels the config request still held from the last call, so
        // only the newest one is left with the manager.
        if (getMasonryTabConfigRequest != null){
            RestRequestManager.cancelRequest(getMasonryTabConfigRequest.getRequest());
        }
        getMasonryTabConfigRequest = new GetMasonryTabConfigForShuionworkxRequest(getContext());
        getMasonryTabConfigRequest.setId(REST_GET_MASONRY_TAB_CONFIG);
        getMasonryTabConfigRequest.setRestCallback(restCallback);
        RestRequestManager.addRequest(getMasonryTabConfigRequest.call(), this);
    }

    private RestCallback restCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // Only the config request uses this callback, so one case handles every result; the
            // response is cast to the config response type on that basis.
            int id = request.getId();
            switch (id){
                case REST_GET_MASONRY_TAB_CONFIG:
                    List<MasonryTabConfigDTO> list = ((GetMasonryTabConfigForShuionworkxRestResponse)response).getResponse();
                    if (CollectionUtils.isNotEmpty(list)){
                        // The list is cleared only when the new config is non-empty, so an empty
                        // reply keeps the old tabs but hides the view.
                        tabItems.clear();
                        for (MasonryTabConfigDTO config : list) {
                            // Null entries are skipped, so tab positions follow only the non-null
                            // configs; each tab keeps its config in extras for ViewHolder.loadData
                            // to read back.
                            if (config != null){
                                TabItem tabItem = new TabItem();
                                tabItem.setName(config.getTitle());
                                tabItem.setExtras(config);
                                tabItems.add(tabItem);
                            }
                        }
                        zlTabLayout.setTabItems(tabItems);
                        // A new adapter over the same list is set so the pager recreates its pages
                        // for the new tabs, and the strip is bound again to the pager after the
                        // change.
                        viewpagerAdapter = new ViewpagerAdapter(tabItems);
                        zlTabLayout.setupWithViewPager(mViewPager);
                        mViewPager.setAdapter(viewpagerAdapter);
                        zlTabLayout.setCurrentItem(0);
                        setVisibility(View.VISIBLE);
                    }else {
                        setVisibility(View.GONE);
                    }
                    postInvalidate();
                    break;
            }
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

        }
    };


    /**
     * One page of the pager: owns a grid, its loading footer and an empty/error view, and pages
     * through the tab's data using an anchor returned by the server.
     */
    private class ViewHolder implements UiProgress.Callback{

        private MasonryTabConfigDTO config;
        /**
         * Pager position of this page, used to find its config in tabItems.
         */
        private int position;

        private QMUIContinuousNestedBottomRecyclerView recyclerView;
        private GridLayoutManager gridLayoutManager;
        private LoadingFooter loadingFooter;
        private UiProgress uiProgress;
        private List<MasonryTabDataDTO> data = new ArrayList<>();
        private HeaderAndFooterWrapper adapterWrapper;

        /**
         * Anchor of the next page to request; null asks for the first page and tells the response
         * handler to drop the old data.
         */
        private Long pageAnchor = null;
        /**
         * Request URL built once by initUrl; empty means it has not been built yet.
         */
        private String url = "";

        public ViewHolder(Context context, int position) {

            this.position = position;

            recyclerView = new QMUIContinuousNestedBottomRecyclerView(getContext());
            gridLayoutManager = new GridLayoutManager(getContext(), mSpanCount);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setPadding(DensityUtils.dp2px(getContext(), 6), 0, DensityUtils.dp2px(getContext(), 6), 0);
            recyclerView.setClipToPadding(false);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(mSpanCount, mItemSpacing, true));
            // The adapter works on the same data list that the response handler appends to, so
            // each notifyDataSetChanged on the wrapper shows the new rows.
            ContinuousNestedScrollAdapter adapter = new ContinuousNestedScrollAdapter(getContext(), data);

            loadingFooter = new LoadingFooter(getContext());
            loadingFooter.setState(LoadingFooter.State.Idle);

            // Holds the UiProgress view (loading, empty, error) as a footer row, so those states
            // show inside the grid instead of over it.
            FrameLayout emptyLayout = new FrameLayout(context);
            uiProgress = new UiProgress(context, this);
            uiProgress.attach(emptyLayout, null);
            uiProgress.getView().setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
            uiProgress.setLoadingBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
            ViewTreeObserver vto = recyclerView.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The empty-state view is sized only once the grid has a height, to the grid
                    // height minus twice the spacing; a 900px grid with 24px spacing gives 852px.
                    if (recyclerView.getHeight() > 0){
                        uiProgress.getView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyclerView.getHeight() - mItemSpacing * 2));
                        getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    return true;
                }
            });

            // Footer order matters: items are the real rows, then the state view, then the loading
            // footer, so the last index is the loading footer and the one before it is the state
            // view.
            adapterWrapper = new HeaderAndFooterWrapper(adapter);
            adapterWrapper.addFootView(emptyLayout);
            FrameLayout footer = new FrameLayout(context);
            footer.addView(loadingFooter.getView());
            adapterWrapper.addFootView(footer);
            recyclerView.setAdapter(adapterWrapper);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                private int lastVisibleItem;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Loading more starts only when the last visible row is the loading footer and
                    // it is Idle or Error; switching it to Loading at once stops a second scroll
                    // event from firing a duplicate request.
                    if (lastVisibleItem == adapterWrapper.getItemCount() - 1 && (loadingFooter.getState() == LoadingFooter.State.Idle || loadingFooter.getState() == LoadingFooter.State.Error)) {
                        loadingFooter.setState(LoadingFooter.State.Loading);
                        loadData();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Kept up to date on every scroll so that onScrollStateChanged can test it.
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                }
            });
            // The first page is requested as soon as the page is built, which happens when the
            // pager first creates it.
            loadData();
        }

        /**
         * Builds the URL only while url is empty, so later pages reuse it and only the anchor
         * changes.
         */
        private void initUrl(){
            if (config == null){
                return;
            }
            MasonryTabConfigDTO config = this.config;
            if (Utils.isNullString(url)){
                // 添加请求参数到url
                Map<String, String> params = new HashMap<>(5);
                // Each key in the JSON requestParam becomes a query parameter with its value
                // turned into text, e.g. {"type":1} gives type=1; if parsing fails the error is
                // printed and the URL is built from the keys read before the failure.
                if (!Utils.isNullString(config.getRequestParam())){
                    try {
                        JSONObject requestParamJson = new JSONObject(config.getRequestParam());
                        Iterator<String> keys = requestParamJson.keys();
                        while (keys.hasNext()){
                            String key = keys.next();
                            params.put(key, String.valueOf(requestParamJson.get(key)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                url = UrlUtils.appendParameters(config.getRequest(), params);
            }
        }

        private void loadData(){
            // The config is looked up lazily from tabItems by position and then cached, with the
            // position range checked first so a page outside the list gets no config.
            if (config == null){
                if (CollectionUtils.isNotEmpty(tabItems) && position >= 0 && position < tabItems.size()){
                    config = (MasonryTabConfigDTO)tabItems.get(position).getExtras();
                }
            }
            // Without a config or a request address nothing can be loaded, so the page shows the
            // error state and hides the loading footer.
            if (config == null || Utils.isNullString(config.getRequest())){
                uiProgress.error();
                loadingFooter.getView().setVisibility(View.GONE);
                return;
            }
            initUrl();
            GetMasonryTabDataForShuionworkxRequest request = new GetMasonryTabDataForShuionworkxRequest(getContext(), url, pageAnchor);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    // A request sent without an anchor is a first-page load, so earlier rows are
                    // removed before the new ones are added.
                    if (((GetMasonryTabDataForShuionworkxRequest)request).getPageAnchor() == null){
                        data.clear();
                        adapterWrapper.notifyDataSetChanged();
                    }

                    // Stays null if the response carries no body, which makes the code below treat
                    // the list as finished.
                    Long pageAnchor = null;

                    ListMasonryTabDataResponse response1 = ((ListMasonryTabDataRestResponse)response).getResponse();
                    if (response1 != null){
                        if (response1.getList() != null){
                            data.addAll(response1.getList());
                            adapterWrapper.notifyDataSetChanged();
                        }
                        pageAnchor = response1.getNextPageAnchor();
                    }

                    if (adapterWrapper.getRealItemCount() == 0) {
                        loadingFooter.getView().setVisibility(View.GONE);
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                        uiProgress.setLastLoad(true);
                        uiProgress.loadingSuccessButEmpty(-1, getContext().getString(R.string.form_no_data), getContext().getString(R.string.button_retry));
                    }else {
                        uiProgress.loadingSuccess();
                        loadingFooter.getView().setVisibility(View.VISIBLE);
                        // A null next anchor means no more pages; the no-more hint is set unless
                        // the last fully visible row is the state view just before the loading
                        // footer.
                        if (pageAnchor  == null){
                            if (!(gridLayoutManager.findLastCompletelyVisibleItemPosition() == adapterWrapper.getItemCount() - 2)){
                                loadingFooter.setTheEndHint(getContext().getString(R.string.no_more_content));
                            }
                            loadingFooter.setState(LoadingFooter.State.TheEnd);
                        } else loadingFooter.setState(LoadingFooter.State.Idle);
                    }

                    // Saved last so that the next scroll-triggered load asks for the page after
                    // this one.
                    ViewHolder.this.pageAnchor = pageAnchor;
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                    // With no rows the full error view is shown with its retry; otherwise the
                    // footer goes to Error, which the scroll listener accepts as a state from
                    // which to load again.
                    if (adapterWrapper.getRealItemCount() == 0) {
                        uiProgress.error();
                        loadingFooter.getView().setVisibility(View.GONE);
                    }else {
                        loadingFooter.getView().setVisibility(View.VISIBLE);
                        loadingFooter.setState(LoadingFooter.State.Error);
                    }
                    return true;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                    switch (restState) {
                        // Handles the QUIT state like an error, but an empty page shows the
                        // network-blocked view instead of the generic error.
                        case QUIT: {
                            if (adapterWrapper.getRealItemCount() == 0) {
                                uiProgress.networkblocked();
                                loadingFooter.getView().setVisibility(View.GONE);
                            }else {
                                loadingFooter.getView().setVisibility(View.VISIBLE);
                                loadingFooter.setState(LoadingFooter.State.Error);
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            });
            RestRequestManager.addRequest(request.call(), ContinuousLaunchpadBottomView.this);
        }

        @Override
        public void todoAfterEmpty() {
            uiProgress.loading();
            loadData();
        }

        @Override
        public void todoAfterError() {
            uiProgress.loading();
            loadData();
        }

        @Override
        public void todoAfterNetworkBlocked() {
            uiProgress.loading();
            loadData();
        }
    }


    /**
     * Builds one ViewHolder per page on demand and hands the pager its grid as both the page view
     * and the page key.
     */
    private class ViewpagerAdapter extends QMUIPagerAdapter {

        private List<TabItem> tabItemList;

        public ViewpagerAdapter(List<TabItem> tabItemList) {
            this.tabItemList = tabItemList;
        }

        @Override
        protected Object hydrate(ViewGroup container, int position) {
            // A new ViewHolder is made each time a page is hydrated, so a page that is destroyed
            // and shown again loads its data from the first page once more.
            ViewHolder viewHolder = new ViewHolder(getContext(), position);
            return viewHolder.recyclerView;
        }

        @Override
        protected void populate(ViewGroup container, Object item, int position) {
            container.addView((View) item);
        }

        @Override
        protected void destroy(ViewGroup container, int position, Object item) {
            container.removeView((View) item);
        }

        @Override
        public int getCount() {
            // Reads the shared list live, so its size always matches the current tab count.
            return tabItemList == null ? 0 : tabItemList.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object item) {
            super.setPrimaryItem(container, position, item);
            // The grid the pager marks primary becomes the target for all MyViewPager scrolling
            // calls.
            mCurrentItemView = (QMUIContinuousNestedBottomRecyclerView) item;
            mCurrentPosition = position;
            // If the outer layout has already injected its notifier, it is moved to the new page
            // so scroll updates follow the visible grid.
            if (mOnScrollNotifier != null) {
                // 当切换 view 时，把滚动事件通知切换给 mCurrentItemView
                mCurrentItemView.injectScrollNotifier(mOnScrollNotifier);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, so a view matches only the object hydrate
            // returned for it.
            return view == object;
        }
    }


    /**
     * Pager that serves as the nested scroll bottom view by passing each scrolling call to the
     * current page's grid.
     */
    class MyViewPager extends QMUIViewPager implements IQMUIContinuousNestedBottomView {

        /**
         * Bundle key under which the current page index is saved.
         */
        final String KEY_CURRENT_POSITION = StringFog.decrypt("OBobOAYDBRYaPhsLNAEwPAYdMwEGIwc=");

        public MyViewPager(Context context) {
            super(context);
        }

        @Override
        public void consumeScroll(int dy) {
            if (mCurrentItemView != null) {
                mCurrentItemView.consumeScroll(dy);
            }
        }

        @Override
        public void smoothScrollYBy(int dy, int duration) {
            if (mCurrentItemView != null) {
                mCurrentItemView.smoothScrollYBy(dy, duration);
            }
        }

        @Override
        public void stopScroll() {
            if (mCurrentItemView != null) {
                mCurrentItemView.stopScroll();
            }
        }

        @Override
        public int getContentHeight() {
            if (mCurrentItemView != null) {
                return mCurrentItemView.getContentHeight();
            }
            return 0;
        }

        @Override
        public int getCurrentScroll() {
            if (mCurrentItemView != null) {
                return mCurrentItemView.getCurrentScroll();
            }
            return 0;
        }

        @Override
        public int getScrollOffsetRange() {
            if (mCurrentItemView != null) {
                return mCurrentItemView.getScrollOffsetRange();
            }
            // With no page shown yet the whole pager height is reported as the scroll range; the
            // other getters report 0.
            return getHeight();
        }

        @Override
        public void injectScrollNotifier(IQMUIContinuousNestedScrollCommon.OnScrollNotifier notifier) {
            // Stored as well as passed on, so a page made primary later can receive it in
            // setPrimaryItem.
            mOnScrollNotifier = notifier;
            if (mCurrentItemView != null) {
                // 把滚动事件通知注射给 mCurrentItemView
                mCurrentItemView.injectScrollNotifier(notifier);
            }
        }

        @Override
        public void saveScrollInfo(Bundle bundle) {
            // The page index is saved with the grid's own scroll info so that restore can tell
            // whether the bundle belongs to the page now shown.
            bundle.putInt(KEY_CURRENT_POSITION, mCurrentPosition);
            if (mCurrentItemView != null) {
                mCurrentItemView.saveScrollInfo(bundle);
            }
        }

        @Override
        public void restoreScrollInfo(Bundle bundle) {
            // Scroll state is applied only when the saved index matches the current page; a
            // missing key reads as -1 and so matches only while no page has been shown.
            if (mCurrentItemView != null && bundle.getInt(KEY_CURRENT_POSITION, -1) == mCurrentPosition) {
                mCurrentItemView.restoreScrollInfo(bundle);
            }
        }
    }
    
}
