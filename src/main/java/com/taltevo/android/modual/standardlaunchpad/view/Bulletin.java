/*
 * Shows a launchpad bulletin widget: an icon beside a marquee of bulletin titles, filled from a
 * local cache and from a remote request. bindView reads the network state, applies the instance
 * config, starts the remote request and then starts a background cache read. Both results go
 * through updateUI. A cache result is applied only if the remote load has not finished, or has
 * finished with a failure. Three flags shared by the callbacks decide that order and which status
 * number is set. A network listener reloads when the connection comes back while status 4 is
 * showing.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.StandardBulletinCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.rest.launchpadbase.ListBulletinsCardRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.BulletinsCard;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsCommand;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsResponse;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsRestResponse;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Bulletins;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Receives the bulletin request's callbacks through RestCallback and connectivity changes through
 * NetStateListener.
 */
public class Bulletin extends LaunchPadBaseView implements RestCallback,NetHelper.NetStateListener {
    private static final String TAG = Bulletin.class.getSimpleName();

    private View mDivider;
    private NetworkImageView mImgBulletin;
    private MarqueeView mMarqueeView;

    private ListBulletinsCardRequest mRequest;
    private List<BulletinsCard> mBulletList = new ArrayList<>();
    private int mRowCount = 1; // 公告总行数
    private int mNoticeCount = 1; // 单页显示公告条数
    private byte mStyle = 1; // 组件样式
    private String mIconUrl; // 图标url

    /**
     * The cache result is shown only while the remote load is unfinished or failed;
     * onRestStateChanged(RUNNING) resets the first and third flags for each new request.
     */
    private boolean mFinishLoadFromRemote = false;
    private boolean mFinishLoadFromLocal = false;
    private boolean mRemoteLoadFailure = false;

    /**
     * Last known connectivity, kept so onStateChange reacts only to a change from disconnected to
     * connected.
     */
    private boolean mCurrentNetworkConnected = true;

    /**
     * Filled from LaunchPadMoreActionCache in loadFromCache or from the response in
     * onRestComplete; gotoBulletinList uses its router.
     */
    protected LaunchPadMoreAction mLaunchPadMoreAction;

    public Bulletin(BaseFragment fragment, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(fragment, layoutInflater, handler, requestHandler);
        mHiddenInitial = true;
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_layout_bulletin, null);
        mDivider = mView.findViewById(R.id.divider);
        mImgBulletin = (NetworkImageView) mView.findViewById(R.id.img_bulletin);
        mImgBulletin.setOnClickListener(mOnClickListener);
        mMarqueeView = (MarqueeView) mView.findViewById(R.id.view_marquee);
        mMarqueeView.setOnItemClickListener(mOnBulletinItemClickListener);

        // Status 1 is set before any data has been loaded.
        updateStatus(1);

        // The weak listener registered here is removed in onDestroy.
        TaltevoApp.getNetHelper().addWeakListener(this);

        return mView;
    }

    @Override
    protected boolean isUnifiedSettingWidgetCorner() {
        return true;
    }

    @Override
    public void bindView() {
        // Takes a snapshot of connectivity so a later onStateChange can detect a reconnection.
        mCurrentNetworkConnected = NetHelper.isNetworkConnected(mActivity);

        // The config is applied first so the marquee has its row and notice counts before any
        // items reach it.
        setConfig();
        updateData();
        loadFromCache();
    }

    @Override
    public Integer getExposeEventNo() {
        return 4;
    }

    @Override
    public void onDestroy() {
        mView = null;
        TaltevoApp.getNetHelper().removeWeakListener(this);
        super.onDestroy();
    }

    @Override
    public void updateData() {
        // Cancels the previous request first so only the newest request can report results.
        cancelUpdateData();
        requestBulletin();
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // Detaches this view before cancelling, so the old request has no callback left to
            // report to.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }


    private void setConfig() {

        Bulletins bulletins = null;
        try {
            // A parse failure is only printed, and the previous or default values stay in use.
            bulletins = GsonHelper.fromJson(mInstanceConfig, Bulletins.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bulletins != null) {
            if (bulletins.getRowCount() != null) {
                mRowCount = bulletins.getRowCount();
            }
            if (bulletins.getNoticeCount() != null) {
                mNoticeCount = bulletins.getNoticeCount();
            }
            if (bulletins.getStyle() != null) {
                mStyle = bulletins.getStyle();
            }
            if (bulletins.getIconUrl() != null) {
                mIconUrl = bulletins.getIconUrl();
            }
            //如果mNoticeCount == 2 && mRowCount == 1, 则mNoticeCount = 1
            mNoticeCount = Math.min(mRowCount, mNoticeCount);
        }

        ViewGroup.LayoutParams lp = mImgBulletin.getLayoutParams();
        int iconRes;
        int iconWidth;
        // Styles other than 2 use a built-in icon, 29dp for one notice per page and 40dp for more,
        // and show the divider. Style 2 loads mIconUrl over a custom default icon at 29dp and
        // hides the divider.
        if (mStyle != 2) {
            iconRes = mNoticeCount <= 1 ? R.drawable.component_launchpad_bulletin_announcement_default_single_words_icon : R.drawable.component_launchpad_bulletin_announcement_default_double_words_icon;
            iconWidth = mNoticeCount <= 1 ? StaticUtils.dpToPixel(29) : StaticUtils.dpToPixel(40);
            RequestManager.applyPortrait(mImgBulletin, iconRes, null);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            iconWidth = StaticUtils.dpToPixel(29);
            iconRes = R.drawable.component_launchpad_bulletin_announcement_custom_default_icon;
            RequestManager.applyPortrait(mImgBulletin, iconRes, mIconUrl);
            mDivider.setVisibility(View.GONE);
        }

        // The icon is always square.
        lp.width = iconWidth;
        lp.height = iconWidth;
        mImgBulletin.setLayoutParams(lp);

        mMarqueeView.setConfig(mRowCount,mNoticeCount);

    }

    /**
     * The marquee is stopped and cleared before the empty check, so an empty list leaves it blank.
     */
    private synchronized void addBulletinItemViews() {
        mMarqueeView.stopFlipping();
        mMarqueeView.removeAllViews();
        if (mBulletList == null || mBulletList.size() == 0) {
            return;
        }

        List<MarqueeView.ItemModule> itemModules = new ArrayList<>();
        //把list中的数据设置到ItemModule中；
        for (int i = 0; i < mBulletList.size(); i++) {
            BulletinsCard card = mBulletList.get(i);
            // Null cards and blank titles are skipped, but each item keeps its index i, so a click
            // maps back to the right entry in mBulletList.
            if(card != null && !Utils.isNullString(card.getTitle()))
                itemModules.add(new MarqueeView.ItemModule(i, card.getTitle()));
        }
        //把ItemModule集合设置到MarqueeView中
         mMarqueeView.startWithList(itemModules);
    }

    private void loadFromCache() {

        // Reads the cache off the main thread, then posts the result through mHandler so the flags
        // and views are touched on the handler's thread.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                final List<BulletinsCard> bulletinsCards = StandardBulletinCache.get(mActivity, getApiKey());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mFinishLoadFromLocal = true;
                        // Equivalent to !mFinishLoadFromRemote || mRemoteLoadFailure. A successful
                        // remote result that arrived first is not overwritten by the cached one.
                        if (!mFinishLoadFromRemote || (mFinishLoadFromRemote && mRemoteLoadFailure)) {
                            mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mActivity, getApiKey());
                            updateUI(bulletinsCards, false);
                        }
                    }
                });
            }
        };

        Thread thread = new Thread(task);
        thread.start();
    }

    private void requestBulletin() {
        // Kept in mRequest so cancelUpdateData can cancel it.
        mRequest = new ListBulletinsCardRequest(mActivity, getCommand());
        mRequest.setRestCallback(Bulletin.this);
        mRequestHandler.call(mRequest.call());
    }

    private ListBulletinsCardsCommand getCommand() {
        ListBulletinsCardsCommand cmd = new ListBulletinsCardsCommand();
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));

        cmd.setLayoutId(mLayoutId);
        cmd.setInstanceConfig(mInstanceConfig);
        return cmd;
    }

    //用于查找本地缓存的key
    private String getApiKey() {
        // Built from the same getCommand() as requestBulletin, so the cache key follows the same
        // layout, context and instance config.
        ListBulletinsCardRequest request = new ListBulletinsCardRequest(mActivity, getCommand());
        return  request.getApiKey();
    }

    private synchronized void updateUI(List<BulletinsCard> bulletList, boolean fromRemote) {
        // Compares lists by their JSON form. An identical non-empty list only sets status 2 and
        // does not restart the marquee. An empty incoming list skips this check.
        if (CollectionUtils.isNotEmpty(bulletList) && GsonHelper.toJson(bulletList).equals(GsonHelper.toJson(mBulletList))) {
            updateStatus(2);
            return;
        }

        mBulletList.clear();
        if (bulletList != null) {
            mBulletList.addAll(bulletList);
        }

        // For an empty list: offline gives status 4, and a remote failure gives status 3. An empty
        // remote result also gives 4, while an empty cache result that is online and not failed
        // leaves the status unchanged.
        if (mBulletList.size() == 0) {
            if (!TaltevoApp.getNetHelper().isConnected()) {
                updateStatus(4);
            } else if (mRemoteLoadFailure) {
                updateStatus(3);
            } else {
                if (fromRemote) {
                    updateStatus(4);
                }
            }

        } else {
            addBulletinItemViews();
            updateStatus(2);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Set before updateUI, so a cache read that finishes later is ignored.
        mFinishLoadFromRemote = true;

        ListBulletinsCardsRestResponse restResponse = (ListBulletinsCardsRestResponse) response;
        ListBulletinsCardsResponse bulletinsCardResponse = restResponse.getResponse();
        List<BulletinsCard> bulletsList = bulletinsCardResponse.getCards();

        // An object already loaded from the cache is reused and its four fields are overwritten.
        if(mLaunchPadMoreAction == null){
            mLaunchPadMoreAction = new LaunchPadMoreAction();
        }
        mLaunchPadMoreAction.setAppId(bulletinsCardResponse.getAppId());
        mLaunchPadMoreAction.setClientHandlerType(bulletinsCardResponse.getClientHandlerType());
        mLaunchPadMoreAction.setModuleId(bulletinsCardResponse.getModuleId());
        mLaunchPadMoreAction.setRouter(bulletinsCardResponse.getRouter());
        updateUI(bulletsList, true);

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String desc) {
        onRequestBulletinFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING clears the flags for a fresh load. DONE sets status 2 or 4 from the current list
        // size. QUIT is handled as a failed request.
        switch (state) {
            case RUNNING:
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                mFinishLoadFromRemote = true;
                if (mBulletList.size() == 0) {
                    updateStatus(4);
                } else {
                    updateStatus(2);
                }
                break;
            case QUIT:
                onRequestBulletinFailed();
                break;
            case READY:
            default:
                break;
        }
    }

    /**
     * If the cache has already been applied, the status follows what it showed: 2 with items, 3
     * without. Otherwise the flag lets the later cache result still be applied, and updateUI then
     * sets status 3 if that result is empty.
     */
    private void onRequestBulletinFailed() {
        mFinishLoadFromRemote = true;

        if (mFinishLoadFromLocal) {
            if (mBulletList != null && mBulletList.size() > 0) {
                updateStatus(2);
            } else {
                updateStatus(3);
            }

        } else {
            mRemoteLoadFailure = true;
        }
    }

    private void gotoBulletinList() {

        // With no bulletins shown, a tap neither navigates nor logs.
        if (CollectionUtils.isEmpty(mBulletList)) {
            return;
        }
        if(mLaunchPadMoreAction !=null) {
            ModuleDispatchingController.forward(mActivity,null,mLaunchPadMoreAction.getRouter());
        }
        logClickEvent();

    }

    private MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.img_bulletin) {
                gotoBulletinList();
            }
        }
    };
    private MarqueeView.OnItemClickListener mOnBulletinItemClickListener = new MarqueeView.OnItemClickListener() {
        @Override
        public void onItemClick(MarqueeView.ItemModule view) {
            if(view != null) {
                int position = view.getPosition();
                // Guards against a position that no longer matches mBulletList, for example after
                // updateUI replaced the list.
                if(!CollectionUtils.isNotEmpty(mBulletList) || position < 0 || position >= mBulletList.size()) {
                    return;
                }
                BulletinsCard card = mBulletList.get(view.getPosition());

                if(card == null) {
                    return;
                }

                //跳转到公告
                ModuleDispatchingController.forward(mActivity, null, card.getRouter());
            }
        }
    };

    @Override
    public void onStateChange(boolean isNetworkConnected) {
        // Reloads only when status 4 is showing and the connection has just returned; the stored
        // state is updated after the check.
        if(mCurrentStatus == 4 && !mCurrentNetworkConnected && isNetworkConnected){
            updateData();
        }
        mCurrentNetworkConnected = isNetworkConnected;
    }

    private void logClickEvent() {
    }
}
