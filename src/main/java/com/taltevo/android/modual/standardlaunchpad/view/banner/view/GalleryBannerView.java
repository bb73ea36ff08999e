/*
 * Shows a list of banners as an endlessly looping, auto-advancing gallery. getView builds the
 * pager, indicator, page transformer and listeners. bindData, which needs getView to have run
 * first because it uses the pager and indicator, installs an adapter with a large virtual page
 * count and starts in its middle. A MainHandler message moves the pager one page forward every
 * 3000 ms. The page-change listener cancels that message while a page is moving, reschedules it
 * once the pager is idle again, and maps each virtual page back to a real banner index for the
 * indicator.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerUtils;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioRelativeLayout;
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioViewPager;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.ViewPagerUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;
import com.taltevo.rest.promotion.banner.BannerDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Endless looping works by a virtual page count: page p shows banner p % size, so swiping either
 * way from the middle rarely reaches an end.
 */
public class GalleryBannerView extends BaseBannerView {

    private final int DEFAULT_DURATION = 250;
    /**
     * Scroll duration for automatic and programmatic page changes; DEFAULT_DURATION is used
     * instead while a page change started by a user drag is settling.
     */
    private final int AUTOSCROLL_DURATION = 450;
    private final int MESSAGE_DELAY_MILLIS = 3000;
    private final static int MSG_CODE_AUTO_SCROLL = 10;
    /**
     * Set by the page-change listener: true in any scroll state other than idle. While it is true,
     * startRefreshBanner cancels the pending auto-scroll message.
     */
    private boolean isBannerMoved;
    private boolean mAutoScrollEnabled;
    private AspectRatioViewPager mViewPager;
    private HorizontalStripeIndicator mIndicator;
    private BannerAdapter mAdapter;
    private boolean mIndicatorVisible = true;
    /**
     * Virtual page count for lists of more than one banner; bindData rounds it down to a multiple
     * of the banner count.
     */
    private int mAdapterCount = 2000;

    public GalleryBannerView(Activity activity, LayoutInflater inflater, Banners banners, LaunchPadTitleViewController titleViewController){
        super(activity, inflater, banners, titleViewController);
    }

    @Override
    public View getView() {

        View contentView = mInflater.inflate(R.layout.launchpad_layout_banner_gallery_style, null, false);
        mViewPager = contentView.findViewById(R.id.viewpager);
        mIndicator = contentView.findViewById(R.id.indicator);
        // Pages are inflated with a null parent in instantiateItem, so ViewPager lays them out
        // with its own default layout params.
        mViewPager.setIntercept(false);

        mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_large));
        mViewPager.setPageTransformer(false, new DepthPageTransformer());
        ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);

        // Listeners come before configViews so the attach listener is registered before
        // auto-scroll is first scheduled.
        initListener();
        configViews();
        return contentView;
    }

    @Override
    public void bindData(List<BannerDTO> mBanners) {

        this.mBanners = mBanners;

        final int size = mBanners == null ? 0:this.mBanners.size();

        if (size > 0) {
            // Rounds down so that every banner occupies the same number of virtual pages, e.g.
            // size 3: 2000 / 3 = 666, times 3 = 1998. The field keeps the rounded value, so each
            // later bind rounds down from it again.
            mAdapterCount = mAdapterCount / size * size;
            mAdapter = new BannerAdapter(mActivity, this.mBanners);
            this.mViewPager.setAdapter(mAdapter);
            this.mViewPager.setOffscreenPageLimit(mBanners == null || mBanners.size() <= 1 ? 0 : 2);
            // Picks a middle page that is a multiple of size, so it shows banner 0. For size 3 and
            // count 1998: 1998 / 3 / 2 = 333, ceil 333, times 3 = 999, and 999 % 3 = 0. For size 7
            // and count 1995: 142.5 rounds up to 143, times 7 = 1001, and 1001 % 7 = 0.
            int initItem = (int) java.lang.Math.ceil(1.0f * mAdapterCount / size / 2) * size;
            this.mViewPager.setCurrentItem(initItem, false);
            this.mIndicator.setCount(this.mBanners.size());
            // The indicator is hidden for a single banner or when configViews turned dots off.
            this.mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount() > 1 ? View.VISIBLE: View.GONE);
        }

        // An empty or null list leaves the pager INVISIBLE rather than GONE, so it keeps its place
        // in the layout. In that case the earlier adapter, if any, stays installed.
        this.mViewPager.setVisibility(CollectionUtils.isEmpty(this.mBanners) ? View.INVISIBLE : View.VISIBLE);
    }

    private void configViews(){

        // Enables auto-scroll by default. The config below may turn it off with any AutoScroll
        // value other than 1.
        autoRefreshBanner(true);
        if (null != mConfig) {
            //设置长宽比
            if (null != mConfig.getWidthRatio() && mConfig.getWidthRatio() > 0
                    && null != mConfig.getHeightRatio() && mConfig.getHeightRatio() > 0) {
                mViewPager.setWidthRatio(mConfig.getWidthRatio());
                mViewPager.setHeightRatio(mConfig.getHeightRatio());
            }
            //设置自动滚动
            if(null != mConfig.getAutoScroll()){
                autoRefreshBanner(mConfig.getAutoScroll() == 1);
            }
            //指示小圆点
            if(null != mConfig.getShowDots()){
                // Changes here only affect the indicator's visibility when bindData runs, so this
                // must happen before binding.
                mIndicatorVisible = mConfig.getShowDots() == (byte)1;
            }

            //轮播显示，隐藏下面的"查看更多"布局
            if(mIndicatorVisible && mLaunchPadTitleViewController.getFooterView() != null) {
                mLaunchPadTitleViewController.getFooterView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancels any pending tick first, so repeated calls never leave two auto-scroll messages
     * queued.
     */
    private void autoRefreshBanner(boolean isEnable) {
        mAutoScrollEnabled = isEnable;
        if (null != mHandler) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }

        if (isEnable) {
            if (null != mHandler) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
            }
        }
    }

    /**
     * Called on every scroll state change. A move in progress or disabled auto-scroll cancels the
     * tick, and reaching idle restarts the full 3000 ms wait. This way a user swipe postpones the
     * next automatic move instead of racing with it.
     */
    private void startRefreshBanner(Handler handler, int msgCode, int delayMillis){
        if (isBannerMoved || !mAutoScrollEnabled) {
            handler.removeMessages(msgCode);
        } else {
            if (handler.hasMessages(msgCode)) {
                handler.removeMessages(msgCode);
            }
            handler.sendEmptyMessageDelayed(msgCode, delayMillis);
        }
    }

    private void initListener(){
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Re-posts the tick when the pager is attached again, but only if auto-scroll is
                // still enabled.
                autoRefreshBanner(mAutoScrollEnabled);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Becomes true on DRAGGING and stays true through the following SETTLING state until
            // IDLE. As a result, the fling after a drag uses the shorter 250 ms duration.
            private boolean mDragByUser = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(CollectionUtils.isNotEmpty(mBanners)) {
                    // Converts the virtual page back to a real index, e.g. page 1000 with 3
                    // banners gives indicator dot 1.
                    mIndicator.setCurrentIndex(position % mBanners.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                isBannerMoved = state != ViewPager.SCROLL_STATE_IDLE;
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        mDragByUser = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mDragByUser = true;
                        break;
                    default:
                        break;
                }

                if(mDragByUser) {
                    ViewPagerUtils.setDuration(mViewPager, DEFAULT_DURATION);
                } else {
                    ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
                }

                startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
            }

        });
    }

    private class BannerAdapter extends PagerAdapter {

        private final Context mContext;
        private final List<BannerDTO> mBannerDTOList;

        public BannerAdapter(Context context, List<BannerDTO> bannerDTOList) {
            this.mContext = context;
            this.mBannerDTOList = bannerDTOList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A single banner gets exactly one page, so it cannot be swiped or looped. Otherwise
            // the count is the shared virtual count, not the list size.
            return this.mBannerDTOList == null ? 0 : this.mBannerDTOList.size() == 1 ? 1 : mAdapterCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup parent, int position, Object object) {
            parent.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged discard and re-create all
            // live pages.
            return POSITION_NONE;
        }

        private BannerDTO getItem(int position) {
            // Modulo maps any virtual position onto the real list, e.g. position 1001 with 7
            // banners gives index 0.
            return CollectionUtils.isEmpty(mBannerDTOList) ? null : mBannerDTOList.get(position % mBannerDTOList.size());
        }

        @Override
        public View instantiateItem(ViewGroup parent, int position) {
            View convertView = View.inflate(mContext, R.layout.banner_gallery_page_view, null);
            AspectRatioRelativeLayout aspectRatioLayout = convertView.findViewById(R.id.layout_aspect_ratio);
            //设置长宽比
            if (null != mConfig && null != mConfig.getWidthRatio() && mConfig.getWidthRatio() > 0
                    && null != mConfig.getHeightRatio() && mConfig.getHeightRatio() > 0) {
                aspectRatioLayout.setWidthRatio(mConfig.getWidthRatio());
                aspectRatioLayout.setHeightRatio(mConfig.getHeightRatio());
            }

            NetworkImageView imageView = convertView.findViewById(R.id.imageView);
            imageView.setImageMaxHeight(0);
            imageView.setImageMaxWidth(0);

            BannerDTO bannerDTO = getItem(position);

            // A missing banner or poster path is passed to the loader as an empty string.
            RequestManager.applyPortrait(imageView, null == bannerDTO || null == bannerDTO.getPosterPath() ? "" : bannerDTO.getPosterPath());
            convertView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if(mContext != null){
                        // The click handler keeps this page's banner, so it opens the banner shown
                        // on that page even after the adapter moves on.
                        BannerUtils.gotoBannerDetail(mContext, bannerDTO);
                    }
                }
            });
            if(null != convertView.getParent()){
                ((ViewGroup) (convertView.getParent())).removeView(convertView);
            }
            parent.addView(convertView);
            return convertView;
        }
    }

    private class DepthPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.84f;
        private static final float MIN_ALPHA = 0.55f;

        @Override
        public void transformPage(View view, float position) {

            // Only the vertical scale and the alpha change. Pages more than one page width away
            // from center are held at the minimums.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setScaleY(MIN_SCALE);
                view.setAlpha(MIN_ALPHA);

            } else if (position <= 0) { // [-1,0]
                // Interpolates linearly from the minimum at distance 1 to full size at distance 0,
                // e.g. position -0.5 gives scale 0.84 + 0.16 * 0.5 = 0.92 and alpha 0.55 + 0.45 *
                // 0.5 = 0.775.
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleY(scaleFactor);

                float alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
                view.setAlpha(alpha);

            } else if (position <= 1) { // (0,1]
                // Mirrors the left-side branch, so the effect is symmetric around the centered
                // page.
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleY(scaleFactor);

                float alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
                view.setAlpha(alpha);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setScaleY(MIN_SCALE);
                view.setAlpha(MIN_ALPHA);
            }

        }
    }
    /**
     * Field initializers run after the base constructor, so mHandler is null during it. This is
     * the reason autoRefreshBanner checks for null.
     */
    private final Handler mHandler = new MainHandler();

    /**
     * 处理主线程回调信息，比如：Handler
     */
    private class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL: {
                    if(null != mViewPager && null != mAdapter) {
                        // Steps one virtual page forward and wraps to 0 at the end of the count.
                        // With a single banner (count 1) this always goes to page 0, and no
                        // further tick is posted.
                        int index = mViewPager.getCurrentItem() + 1;
                        if (index >= mAdapter.getCount()) {
                            index = 0;
                        }
                        mViewPager.setCurrentItem(index, true);
                        // Reschedules the next tick; the pager's scroll state changes that follow
                        // cancel it and then post it again when they reach idle. The tick stops
                        // for good once one banner or none is left.
                        if(null != mHandler && mBanners.size() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
                        }
                    }

                }
                break;

                default:
                    break;
            }
        }
    }
}
