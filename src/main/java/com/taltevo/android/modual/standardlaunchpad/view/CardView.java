package com.taltevo.android.modual.standardlaunchpad.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.rest.launchpadbase.ListLaunchPadAppsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * 类CARD
 *
 * 展示系统/业务模块应用
 */
public class CardView extends LaunchPadBaseView implements LoaderManager.LoaderCallbacks<Cursor>,RestCallback, ChangeNotifier.ContentListener {

    private Card mCard;

    private final int LOADER = hashCode();
    private final static int mPageSize = 8;//每页应该展示的图标
    private final static int mMaxRowSize = 2;//最多展示多少行
    private final static int mMaxColumnSize = 4;//最多展示多少列
    private int mCurrentRowCount = mMaxRowSize;//当前应该展示多少行的数字
    private int mViewPagerHeight;//viewpager 高度


    private TextView mTvTitle;
    private ViewPager mViewPager;
    private HorizontalStripeIndicator mIndicator;
    private ViewPagerAdapter mAdapter;
    private View mLayoutContent;
    private ChangeNotifier mObserver;


    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private Cursor mCursor;
    private View mCoverHolder;


    public CardView(BaseFragment activity, LayoutInflater layoutInflater, Handler mHandler, RequestHandler mRequestHandler) {
        super(activity, layoutInflater, mHandler, mRequestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_card, null);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mViewPager = mView.findViewById(R.id.viewpager);
        mIndicator = mView.findViewById(R.id.indicator);
        mCoverHolder = mView.findViewById(R.id.cover_holder);
        mLayoutContent = mView.findViewById(R.id.layout_content);
        mLayoutContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int width = 0;
            @Override
            public void onGlobalLayout() {
                width = mLayoutContent.getWidth();
                if (width> 0){
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLayoutContent.getWidth(), mLayoutContent.getHeight());
                    mCoverHolder.setLayoutParams(params);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mLayoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mLayoutContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return mView;
    }

    @Override
    public void bindView() {
        // 解析instanceconfig 进行定制化配置

        try {
            mCard = GsonHelper.fromJson(mInstanceConfig, Card.class);
           configView();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (Utils.isNullString(mItemGroup.getGroupName())) {
            //title
            mTvTitle.setVisibility(View.GONE);
        } else {
            //title
            mTvTitle.setText(mItemGroup.getGroupName());
            mTvTitle.setVisibility(View.VISIBLE);
        }
        Loader<Object> loader = mActivity.getSupportLoaderManager().getLoader(LOADER);
        if (loader == null) {
            mActivity.getSupportLoaderManager().initLoader(LOADER, null, this);
        } else {
            mActivity.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }

        mObserver = new ChangeNotifier(mActivity, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, this).register();

        updateStatus(1);
        loadDatas();

    }

    @Override
    public void onDestroy() {
        mRoot = null;
        mObserver.unregister();
        super.onDestroy();
    }

    @Override
    public void updateData() {
        loadDatas();
    }




    private void configView() {
        if (mCard != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLayoutContent.getWidth(), mLayoutContent.getHeight());
            mCoverHolder.setLayoutParams(params);

            //获得行列间距
            mHorizontalSpacing = mCard.getColumnSpacing()==null?0:mCard.getColumnSpacing();
            mVerticalSpacing = mCard.getLineSpacing()==null?0:mCard.getLineSpacing();


            mHorizontalSpacing = DensityUtils.dp2px(mActivity, mHorizontalSpacing/2);
            mVerticalSpacing = DensityUtils.dp2px(mActivity, mVerticalSpacing/2);


            //设置背景
            try {
                String color = mCard.getBackgroundColor();
                if(color== null || StringFog.decrypt("").equalsIgnoreCase(color)){
                    return;
                }
                if(!color.startsWith(StringFog.decrypt(""))){
                    color = StringFog.decrypt("") + color;
                }
                mView.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
               mView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.bg_white));
            }
        }

    }

    /**
     * 取对应网络数据
     */
    private void loadDatas() {
        ListLaunchPadAppsRequest request = new ListLaunchPadAppsRequest(mActivity, getCommand());
        request.setRestCallback(this);
        mRequestHandler.call(request.call());
    }

    /**
     * 设置请求参数
     */
    private ListLaunchPadAppsCommand getCommand() {
        ListLaunchPadAppsCommand cmd = new ListLaunchPadAppsCommand();
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        cmd.setInstanceConfig(mInstanceConfig);
        cmd.setWidget(Widget.CARD.getCode());
        cmd.setLayoutId(mLayoutId);
        return cmd;
    }


    /**
     * 获取请求标志，把命令转化为标志，用作存储
     */
    private String getApiKey() {
        String apiKey = new ListLaunchPadAppsRequest(mActivity, getCommand()).getApiKey();
        return apiKey;
    }



    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String Message) {
        onLoadFailed();
        ELog.logToFile(CardView.class.getSimpleName(), request.getApi() + StringFog.decrypt("") + errorCode + StringFog.decrypt("") + Message, null);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        //数据接口层回调
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                onLoadFailed();
                ELog.logToFile(CardView.class.getSimpleName(), request.getApi() + StringFog.decrypt(""), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (mActivity.isFinishing())
            return;
        if (uri == CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE) {
            // 如果是当前列表缓存内容改变，重新加载本地缓存
            if (!mActivity.isFinishing()) {
                mActivity.getSupportLoaderManager().restartLoader(LOADER, null, this);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////LoaderCallbacks///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String where = StringFog.decrypt("") + getApiKey() + StringFog.decrypt("");
        CursorLoader loader = new CursorLoader(mActivity, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, LaunchPadAppsCache.PROJECTION, where, null, null);

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        //接口层入库完成，回调该方法，此后可以从db获取数据，在cursor中
        mCursor = cursor;
        synchronized (this) {
            mCurrentRowCount = cursor == null?0:cursor.getCount()/mMaxColumnSize+((cursor.getCount() % mMaxColumnSize > 0) ? 1 : 0);
            if (mCurrentRowCount>mMaxRowSize){ //如果图片超过指定最大行数，展示最大行数
                mCurrentRowCount = mMaxRowSize;
            }
            mViewPagerHeight = 0;//使 高度重新计算
            mAdapter = new ViewPagerAdapter(mActivity, cursor);
            mViewPager.setAdapter(mAdapter);
        }
        mIndicator.setCount(mAdapter.getCount());
        mIndicator.setCurrentIndex(0);
        mIndicator.setVisibility(mAdapter.getCount() <= 1?View.GONE:View.VISIBLE);
        if (cursor!=null && cursor.getCount()!=0) {
            updateStatus(2);
        } else {
            updateStatus(4);
        }
    }


    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mCursor = null;
        mAdapter = new ViewPagerAdapter(mActivity, mCursor);
        mViewPager.setAdapter(mAdapter);
    }

    private void onLoadFailed() {
        if (mCursor != null && mCursor.getCount() != 0) {
            updateStatus(2);
        } else {
            updateStatus(3);
        }
    }

    private void  updateViewHeight(int height){
        if (mViewPagerHeight==0) {
            mViewPagerHeight = height*mCurrentRowCount+(mCurrentRowCount-1)*mVerticalSpacing ;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,mViewPagerHeight);
            mViewPager.setLayoutParams(layoutParams);
            //遮挡区域大小随内容变动
            mLayoutContent.measure(0,0);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mCoverHolder.getLayoutParams();
            layoutParams1.height = mLayoutContent.getMeasuredHeight();
            mCoverHolder.setLayoutParams(layoutParams1);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////Adapter///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////


    private class ViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<LaunchPadApp> launchPadApps = new ArrayList<>();
        public ViewPagerAdapter(Context context, Cursor cursor) {
            mContext = context;
            if (cursor!=null && cursor.moveToFirst()){
                do{
                    LaunchPadApp launchPadApp = LaunchPadAppsCache.build(cursor);
                    launchPadApps.add(launchPadApp);
                }while (cursor.moveToNext());

            }

        }


        @Override
        public int getCount() {
            int size = 0;
            if (launchPadApps!=null){
                size = launchPadApps.size()/mPageSize+(launchPadApps.size()%mPageSize==0?0:1);
            }
            return size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            GridView gridView = (GridView) View.inflate(container.getContext(), R.layout.layout_cardview_page, null);
            gridView.setNumColumns(mMaxColumnSize);
            gridView.setHorizontalSpacing(mHorizontalSpacing);
            gridView.setVerticalSpacing(mVerticalSpacing);
            gridView.setAdapter(new GridAdapter(mContext, launchPadApps, position * mPageSize));
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        private class GridAdapter extends BaseAdapter {
            private List<LaunchPadApp> mLaunchPadApps;
            private int mStartIndex;
            public GridAdapter(Context context, List<LaunchPadApp> launchPadApps, int startIndex) {
                mLaunchPadApps = launchPadApps;
                mStartIndex = startIndex;
            }

            @Override
            public int getCount() {
                if (mLaunchPadApps==null){
                    return 0;
                }
                return mStartIndex+mPageSize>=mLaunchPadApps.size()?mLaunchPadApps.size()-mStartIndex:mPageSize;
            }

            @Override
            public LaunchPadApp getItem(int position) {
                return mLaunchPadApps.get(position + mStartIndex);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                if (convertView == null){
                    convertView = mLayoutInflater.inflate(R.layout.cardview_item, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.bindView(getItem(position));
                return convertView;
            }

            private class ViewHolder {
                public ViewHolder(View rootView){
                    ivIcon = (NetworkImageView) rootView.findViewById(R.id.img);
                    tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
                    rootView.setOnClickListener(mildClickListener);
                    rootView.measure(0,0);
                    updateViewHeight(rootView.getMeasuredHeight());
                }
                private NetworkImageView ivIcon;
                private TextView tvDesc;
                private LaunchPadApp launchPadApp;
                public void bindView(LaunchPadApp launchPadApp){
                    this.launchPadApp = launchPadApp;
                    //资源图片
                    RequestManager.applyPortrait(ivIcon, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
                    //设置标题
                    tvDesc.setText(launchPadApp.getName());
                }





                //点击事件
                private MildClickListener mildClickListener = new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (launchPadApp!=null) {
                            ModuleDispatchingController.forward(mContext, launchPadApp.getAccessControlType(), launchPadApp.getRouter());
                        }
                    }
                };
            }
        }
    }

    @Override
    public Integer getExposeEventNo() {
        return null;
    }
}
