/*
 * Shows a looping ViewPager of banner images with a stripe indicator, automatic advancing and a
 * theme colour taken from each image. getView must run before bindData: it inflates the layout,
 * attaches the page listener and applies the Banners config. bindData then installs an adapter
 * whose page count is a large multiple of the banner count and starts in its middle, so swiping
 * seems endless both ways. A Handler message advances one page after three seconds, and
 * scroll-state changes cancel or restart that timer. Each loaded image fills one slot of mColorBg,
 * and page selection and scrolling turn those colours into a shared BannerEvent posted on EventBus
 * when isFirstIndex() holds.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner.view;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerEvent;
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.michaelevans.colorart.library.ColorArt;

/**
 * mInflater, mActivity, mConfig, mBanners, mLaunchPadTitleViewController and isFirstIndex() are
 * not declared here and come from the superclass chain.
 */
public class GangWanGalleryBannerView extends BaseBannerView{

    /**
     * 当前页滑动的时间
     */
    private final int DEFAULT_DURATION = 250;
    /**
     * 自动轮播滚动时间
     */
    private final int AUTOSCROLL_DURATION = 450;
    /**
     * 自动刷新的间隙
     */
    private final int MESSAGE_DELAY_MILLIS = 3 * 1000;

    private AspectRatioViewPager mViewPager;
    private HorizontalStripeIndicator mIndicator;

    /**
     * Starts true and is changed only by the config's showDots value; it decides both the
     * indicator's visibility in bindData and whether configViews hides the footer view.
     */
    private boolean mIndicatorVisible = true;
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    /**
     * Uses the looper of the thread that builds this view, and only ever carries
     * MSG_CODE_AUTO_SCROLL.
     */
    private final Handler mHandler = new MainHandler();
    private BannerAdapter mAdapter;
    /**
     * True while the pager is dragging or settling; startRefreshBanner then drops the pending
     * auto-scroll message instead of rescheduling it.
     */
    private boolean isBannerMoved;
    private boolean mAutoRefresh = true;
    // mColorBg 为 banner 广场平滑过渡的颜色辅助数组，mArgbEvaluator 为颜色渐变工具
    private int[] mColorBg;
    @SuppressLint("NewApi")
    ArgbEvaluator mArgbEvaluator;
    /**
     * Created lazily by onPageSelected, then mutated and re-posted by onPageScrolled on every
     * scroll frame; it is set back to null by onDestroy and after a failed post.
     */
    BannerEvent mBannerEvent;

    public GangWanGalleryBannerView(Activity activity, LayoutInflater inflater, Banners config, LaunchPadTitleViewController launchPadTitleViewController) {
        super(activity, inflater, config, launchPadTitleViewController);
    }

    /**
     * Virtual page count used to fake an endless loop; bindData overwrites it with a rounded
     * value, so each later bind starts from the previous result rather than from 2000.
     */
    private int mAdapterCount = 2000;

    @Override
    public View getView() {
        // bindData uses mViewPager and mIndicator, so this must run first or bindData fails on
        // null fields.
        View view = mInflater.inflate(R.layout.launchpad_layout_banner_gallery_style, null, false);
        mViewPager = (AspectRatioViewPager) view.findViewById(R.id.viewpager);
        mIndicator = (HorizontalStripeIndicator) view.findViewById(R.id.indicator);
        mViewPager.setPageMargin((int) mActivity.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_large));
        mViewPager.setPageTransformer(false, new DepthPageTransformer());
        ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);

        // Created before the listener is attached because onPageScrolled calls it for every scroll
        // frame.
        mArgbEvaluator = new ArgbEvaluator();
        initListener();
        configViews();
        return view;
    }


    @SuppressLint("NewApi")
    @Override
    public void bindData(List<BannerDTO> banners) {
        this.mBanners = banners;
        int count = this.mBanners == null ? 0 : this.mBanners.size();
        // Extracted colours are cached by banner index. The array is recreated on every bind, so
        // colours from an earlier list are never reused. A slot holding 0 means "not computed
        // yet"; it is ready before setCurrentItem selects the first page.
        mColorBg = new int[count];
        if (count > 0) {//to avoid divide by zero bug
            // Rounds down to a multiple of the banner count so that page % count cycles evenly;
            // for 3 banners, 2000 / 3 * 3 gives 1998.
            mAdapterCount = mAdapterCount / count * count;
            mAdapter = new BannerAdapter(mActivity, mBanners);
            mViewPager.setAdapter(mAdapter);

            mViewPager.setOffscreenPageLimit(mBanners != null && mBanners.size() > 1 ? 2 : 0);
            // Starts halfway through the virtual pages on a page that maps to banner 0; for 3
            // banners and 1998 pages, ceil(1998 / 3 / 2) * 3 = 333 * 3 = 999, and 999 % 3 = 0.
            mViewPager.setCurrentItem((int) Math.ceil((float) (1.0f * mAdapterCount / count / 2)) * count, false);
            mIndicator.setCount(mBanners.size());
            // A single banner shows no indicator, even when showDots asks for one.
            mIndicator.setVisibility(mIndicatorVisible && mIndicator.getCount() > 1 ? View.VISIBLE : View.GONE);
        }
        // INVISIBLE rather than GONE keeps the pager's space in the layout when there are no
        // banners.
        mViewPager.setVisibility(CollectionUtils.isEmpty(mBanners) ? View.INVISIBLE : View.VISIBLE);

        // banner 数量为 0 时，view 的可见性事件为隐藏
        if (isFirstIndex() && count == 0) {
            EventBus.getDefault().post(new BannerEvent(false));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBannerEvent = null;
        mColorBg = null;
        // mBanners may be null here if bindData never ran or was given a null list.
        if (mBanners != null) {
            // This is the caller's list, which the adapter also holds, so the adapter sees it
            // empty afterwards.
            mBanners.clear();
        }
    }

    private void configViews(){
        // Auto-scroll is switched on by default, and the config's autoScroll value below replaces
        // that only when it is present.
        autoRefreshBanner(true);
        if (mConfig != null){
            // Both ratios must be present and positive, or the pager keeps its own aspect ratio;
            // the floats are truncated to int.
            if (mConfig.getWidthRatio() != null && mConfig.getWidthRatio() > 0
                    && mConfig.getHeightRatio() != null && mConfig.getHeightRatio() > 0){
                mViewPager.setWidthRatio((int)mConfig.getWidthRatio());
                mViewPager.setHeightRatio((int)mConfig.getHeightRatio());
            }

            Byte scroll = mConfig.getAutoScroll();
            if (scroll != null) {
                autoRefreshBanner(scroll == 1 ? true : false);
            }

            Byte showDots = mConfig.getShowDots();
            if (showDots != null){
                mIndicatorVisible = showDots == 1 ? true : false;
            }
            // 显示 indicator 时隐藏底部视图
            if (mIndicatorVisible){
                if (mLaunchPadTitleViewController.getFooterView() != null){
                    mLaunchPadTitleViewController.getFooterView().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 通过 Handler 消息实现自动滚动
     */
    private void autoRefreshBanner(boolean autoRefresh) {
        // Removing the pending message first keeps repeated calls from queuing a second
        // auto-scroll chain.
        mAutoRefresh = autoRefresh;
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (autoRefresh) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
            }
        }
    }

    /**
     * 是否需要刷新Banner广告条
     *
     * @param handler 刷新消息控制器
     * @param msgId   刷新消息的ID
     * @param timeout 刷新的时间间隔
     */
    @SuppressLint("NewApi")
    private void startRefreshBanner(Handler handler, int msgId, int timeout) {
        // Called on every scroll-state change: during a drag or settle, or with auto-refresh off,
        // the pending tick is dropped; when idle, it is re-sent with a full delay, so a manual
        // swipe postpones the next auto-advance.
        if (isBannerMoved || !mAutoRefresh) {
            handler.removeMessages(msgId);
        } else {
            if (handler.hasMessages(msgId)) {
                handler.removeMessages(msgId);
            }
            handler.sendEmptyMessageDelayed(msgId, timeout);
        }
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    // 对 RGB 调整的范数
    private int setRGBShift(int rgb) {
        // Clamps one colour channel into [25, 225]; 240 becomes 225, 10 becomes 25, and 100 is
        // unchanged, so no channel of the theme colour is fully dark or fully bright.
        if (rgb > 225) {
            rgb = 225;
        } else if (rgb < 25) {
            rgb = 25;
        }
        return rgb;
    }

    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (mViewPager != null && mAdapter != null) {
                        // Wraps to the first virtual page past the end; with one banner the count
                        // is 1, so this stays on page 0.
                        int current = mViewPager.getCurrentItem() + 1;
                        if (current >= mAdapter.getCount()) {
                            current = 0;
                        }
                        mViewPager.setCurrentItem(current, true);
                        // With one banner the chain is not rescheduled, so auto-scroll stops after
                        // this tick.
                        if (mHandler != null && mBanners != null && mBanners.size() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
                        }
                    }
                    break;
            }
        }
    }

    private int mCurrentPosition = 0;

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        private boolean mDragByUser = false;

        @SuppressLint("NewApi")
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // banner 平滑过度
            if (CollectionUtils.isNotEmpty(mBanners)) {
                // Turns the virtual page into a banner index; with 3 banners, page 1000 becomes 1.
                position = position % mBanners.size();
                // Blends the colour of this banner with the next by the scroll offset; at banner 2
                // of 3 the next index wraps to 0, and an offset of 0.5 gives the halfway colour.
                int colorUpdate = (Integer) mArgbEvaluator.evaluate(positionOffset, mColorBg[position % mColorBg.length], mColorBg[(position + 1) % mColorBg.length]);
                // Nothing is posted until onPageSelected has built mBannerEvent.
                if (isFirstIndex() && mBannerEvent != null) {
                    mBannerEvent.setThemeColor(colorUpdate);
                    mBannerEvent.setHeight(mViewPager.getHeight());
                    mBannerEvent.setAutoTint(true);
                    EventBus.getDefault().post(mBannerEvent);
                }
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onPageSelected(int position) {
            // 刷新 banner ，同时 post 当前页对应的主题色
            if (CollectionUtils.isNotEmpty(mBanners)) {
                position = position % mBanners.size();
                mCurrentPosition = position;
                mIndicator.setCurrentIndex(position);
                // The event is built only once, and only when the pager is taller than 30 px, so
                // an unlaid-out pager does not report a zero height.
                if (isFirstIndex() && mBannerEvent == null && mViewPager.getHeight() > 30) {
                    mBannerEvent = new BannerEvent();
                    if (mColorBg.length > position) {
                        mBannerEvent.setThemeColor(mColorBg[position]);
                    }
                    mBannerEvent.setHeight(mViewPager.getHeight());
                    try {
                        EventBus.getDefault().post(mBannerEvent);
                    } catch (EventBusException e) {
                        // Clearing the event lets a later selection build and post it again.
                        mBannerEvent = null;
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Both DRAGGING and SETTLING count as moving.
            isBannerMoved = state == ViewPager.SCROLL_STATE_IDLE ? false : true;
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    mDragByUser = false;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    mDragByUser = true;
                    break;
            }

            //enable duration
            if (mDragByUser) {
                // mDragByUser stays true through the settle that follows a drag, so a user fling
                // uses the shorter duration, while handler-driven scrolls start from IDLE and use
                // AUTOSCROLL_DURATION.
                ViewPagerUtils.setDuration(mViewPager, DEFAULT_DURATION);
            } else {
                ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
            }
            // Runs after isBannerMoved is updated, so the idle state re-arms the timer and the
            // other states cancel it.
            startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, MESSAGE_DELAY_MILLIS);
        }
    };


    private class DepthPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_ALPHA = 0.55f;
        private static final float MIN_SCALE = 0.84f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1) { // [-Infinity,-1)
                page.setScaleY(MIN_SCALE);
                page.setAlpha(MIN_ALPHA);
            } else if (position <= 0) { // [-1,0]
                // Scale and alpha fall linearly from 1 at the centre to the minimum one page away;
                // at position -0.5 the scale is 0.84 + 0.16 * 0.5 = 0.92 and the alpha is 0.55 +
                // 0.45 * 0.5 = 0.775. Only the height is scaled.
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE)
                        * (1 - Math.abs(position));
                float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA)
                        * (1 - Math.abs(position));
                page.setScaleY(scaleFactor);
                page.setAlpha(alphaFactor);

            } else if (position <= 1) { // (0,1]
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE)
                        * (1 - Math.abs(position));
                float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA)
                        * (1 - Math.abs(position));
                page.setScaleY(scaleFactor);
                page.setAlpha(alphaFactor);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.setScaleY(MIN_SCALE);
                page.setAlpha(MIN_ALPHA);
            }
        }
    }

    /**
     * Adapter for the banner list
     */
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
            // A null list gives 0, one banner gives 1 so it does not loop, and any other size,
            // empty included, gives the virtual count.
            int count = mBannerDTOList == null ? 0 : mBannerDTOList.size() == 1 ? 1 : mAdapterCount;
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on each
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private BannerDTO getItem(int position) {
            BannerDTO bannerDTO = null;
            if (CollectionUtils.isEmpty(mBannerDTOList)) {
                bannerDTO = null;
            } else {
                // Maps the virtual page to its banner; an empty list yields null, and
                // instantiateItem then loads an empty path.
                position = position % mBannerDTOList.size();
                bannerDTO = mBannerDTOList.get(position);
            }
            return bannerDTO;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new view is inflated for every page; nothing is recycled, and destroyItem simply
            // removes it.
            @SuppressLint("InflateParams") final View view = View.inflate(mContext, R.layout.banner_gallery_page_view, null);
            AspectRatioRelativeLayout layout_aspect_ratio = (AspectRatioRelativeLayout) view.findViewById(R.id.layout_aspect_ratio);
            if (mConfig != null){
                if (mConfig.getWidthRatio() != null && mConfig.getWidthRatio() > 0
                        && mConfig.getHeightRatio() != null && mConfig.getHeightRatio() > 0){
                    layout_aspect_ratio.setWidthRatio((int)mConfig.getWidthRatio());
                    layout_aspect_ratio.setHeightRatio((int)mConfig.getHeightRatio());
                }
            }
            NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.imageView);
            imageView.setImageMaxHeight(0);
            imageView.setImageMaxWidth(0);
            final BannerDTO bannerDTO = getItem(position);
            // A null banner or a null poster path is passed as an empty string.
            RequestManager.applyPortrait(imageView,  bannerDTO != null ? bannerDTO.getPosterPath() != null ? bannerDTO.getPosterPath() : "" : "");
            // view-click : banner link
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mContext != null) {
                        // The banner captured for this page is passed on and may be null.
                        BannerUtils.gotoBannerDetail(mContext, bannerDTO);
                    }
                }
            });

            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            // The banner index this page's colour belongs to; with 3 banners, page 1000 gives 1.
            final int finalPosition = CollectionUtils.isNotEmpty(mBannerDTOList) ? position % mBannerDTOList.size() : 0;
            // 图片加载结束后回调，目前主要完成对颜色的处理
            imageView.setOnImageLoadListener(bitmap -> {
                // Computes a colour only while the slot is still 0, and checks bounds because
                // onDestroy nulls the array and a new bind can replace it with a shorter one.
                if (mColorBg != null && finalPosition >= 0 && finalPosition < mColorBg.length && mColorBg[finalPosition] == 0) {
                    // 使用开源库 ColorArt 获取背景色
                    ColorArt colorArt = new ColorArt(bitmap);
                    int bkgColor = colorArt.getBackgroundColor();
                    float[] hsv = new float[3];
                    Color.colorToHSV(bkgColor, hsv);
                    int r = Color.red(bkgColor);
                    int g = Color.green(bkgColor);
                    int b = Color.blue(bkgColor);
                    r = setRGBShift(r);
                    g = setRGBShift(g);
                    b = setRGBShift(b);
                    // Color.rgb sets full alpha, so a computed colour is never 0 and its slot is
                    // not computed twice.
                    int colorAfter = Color.rgb(r, g, b);
                    mColorBg[finalPosition] = colorAfter;
                    // When the current page's colour arrives, the selection handling runs again,
                    // but it builds and posts an event only if none exists yet.
                    if (finalPosition == mCurrentPosition) {
                        mOnPageChangeListener.onPageSelected(finalPosition);
                    }
                }
            });
            return view;
        }

    }
}
