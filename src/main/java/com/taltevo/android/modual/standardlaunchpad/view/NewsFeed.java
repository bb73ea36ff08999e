package com.taltevo.android.modual.standardlaunchpad.view;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsAdapter;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.customsp.news.UiNewsListNewsBySceneRestResponse;
import com.taltevo.customsp.rest.news.BriefNewsDTO;
import com.taltevo.customsp.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.customsp.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.widget.TimeWidgetStyle;

import java.util.List;

public class NewsFeed extends LaunchPadBaseView implements ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, RestCallback {
    private final int LOADER = this.hashCode();

    private LinearLayout mView;
    private ListView mListView;
    private NewsAdapter mAdapter;
    private ChangeNotifier mObserver;
    private static final String TAG = "NewsFeed";
    private ListNewsBySceneRequest mRequest;
    private String mCacheTag = Widget.NEWS.getCode();
    private Long mCategoryId;
    private TextView mTvMore;
    private static final int LIMIT_COUNT = 10;
    private TimeWidgetStyle mTimeWidgetStyle;

    private String mMoreUrl;
    private boolean mIsMoreUrlEnable;

    public NewsFeed(BaseFragment fragment, LayoutInflater inflater, Handler handler, RequestHandler requestHandler) {
        super(fragment, inflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = (LinearLayout) mLayoutInflater.inflate(R.layout.launchpad_layout_newsfeed, null);
        mListView = (ListView) mView.findViewById(R.id.list_shots);
        mTvMore = (TextView) mView.findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mIsMoreUrlEnable && !TextUtils.isEmpty(mMoreUrl) && Patterns.WEB_URL.matcher(mMoreUrl).matches()){
                    //配置了有效的更多链接时直接跳转该链接
                    UrlHandler.redirect(mActivity,mMoreUrl);
                } else {
                    Router.open(new Route.Builder(mActivity)
                        .path(StringFog.decrypt(""))
                        .withParam(StringFog.decrypt(""), mCategoryId)
                        .withParam(StringFog.decrypt(""), mTimeWidgetStyle == null ? "" : mTimeWidgetStyle.getCode())
                        .build());
                }
            }
        });
        mTvMore.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void bindView() {
        mAdapter = new NewsAdapter(mActivity, mListView);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News news = (News)mListView.getItemAtPosition(position);
                NewsInDetailActivity.actionActivity(mActivity, news.newsToken);
            }
        });

        Loader loader = mActivity.getSupportLoaderManager().getLoader(LOADER);
        if(loader == null){
            mActivity.getSupportLoaderManager().initLoader(LOADER, null, this);
        } else{
            mActivity.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }

        mObserver = new ChangeNotifier(mActivity, CacheProvider.CacheUri.CONTENT_NEWS_CACHE, this).register();

        com.taltevo.rest.launchpadbase.groupinstanceconfig.News instanceConfig = null;
        try {
            instanceConfig = GsonHelper.fromJson(mInstanceConfig, com.taltevo.rest.launchpadbase.groupinstanceconfig.News.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (instanceConfig != null) {
            mCategoryId = instanceConfig.getCategoryId() != null ? Long.valueOf(instanceConfig.getCategoryId().intValue()) : null;
            mTimeWidgetStyle = TimeWidgetStyle.fromCode(instanceConfig.getTimeWidgetStyle());
            mAdapter.setmTimeWidgetStyle(mTimeWidgetStyle);
        }

        updateData();
    }

    @Override
    public void updateData() {
        super.updateData();

        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setPageAnchor(null);
        cmd.setPageSize(LIMIT_COUNT);
        cmd.setCategoryId(mCategoryId);
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());

        cancelUpdateData();
        mRequest = new ListNewsBySceneRequest(mActivity, cmd);
        mRequest.setTag(mCacheTag);
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if(mRequest != null){
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public Integer getExposeEventNo() {
        return 6;
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = StringFog.decrypt("") + apiKey() + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("") + mCacheTag + StringFog.decrypt("");
        String sortOrder = StringFog.decrypt("");
        CursorLoader cursorLoader = new CursorLoader(mActivity, CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                NewsCache.PROJECTION, selection, null, sortOrder);
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if(mAdapter == null){
            return;
        }
        if(cursor != null && cursor.getCount() > 0){
            updateStatus(2);
            if(cursor.getCount() <= LIMIT_COUNT) {
                mTvMore.setVisibility(View.VISIBLE);
            } else {
                mTvMore.setVisibility(View.GONE);
            }
        } else {
            updateStatus(4);
        }
        mAdapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if(mAdapter != null){
            mAdapter.changeCursor(null);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        if(mActivity.isFinishing()){
            return;
        }
        if(uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE){
            if(mActivity.isFinishing()){
                return;
            }
            mActivity.getSupportLoaderManager().restartLoader(LOADER, null, NewsFeed.this);
        }
    }

    @Override
    public void onDestroy() {
        if(mObserver != null){
            mObserver.unregister();
        }
        mView = null;
        super.onDestroy();
    }


    private String apiKey(){
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageSize(LIMIT_COUNT);
        cmd.setGroupId(mItemGroup.getGroupId());
        cmd.setWidget(mItemGroup.getWidget());

        return new ListNewsBySceneRequest(mActivity, cmd).getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        UiNewsListNewsBySceneRestResponse listNewsBySceneRestResponse = (UiNewsListNewsBySceneRestResponse)response;
        ListNewsBySceneResponse listNewsBySceneResponse = listNewsBySceneRestResponse.getResponse();

        mMoreUrl = listNewsBySceneResponse.getRenderUrl();
        mIsMoreUrlEnable = listNewsBySceneResponse.getNeedUseUrl() != null && listNewsBySceneResponse.getNeedUseUrl() == 1;


        List<BriefNewsDTO> list = listNewsBySceneResponse.getNewsList();
        if(((ListNewsBySceneRequest)request).getPreviousCacheCount() == 0 && (list == null || list.size() == 0)){
            updateStatus(4);
        }


        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        if(mAdapter == null || mAdapter.isEmpty()){
            updateStatus(3);
        }
        ELog.logToFile(NewsFeed.class.getSimpleName(), request.getApi() + StringFog.decrypt("") + error + StringFog.decrypt("") + message, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case QUIT:
                if(mAdapter == null || mAdapter.isEmpty()){
                    updateStatus(3);
                }
                ELog.logToFile(NewsFeed.class.getSimpleName(), request.getApi() + StringFog.decrypt(""), null);
                break;
        }
    }
}
