package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bulletin ticker: the items are laid out rowCount to a page and the pages flip up every
 * 3 seconds when there is more than one. A tap on a row hands its item to the listener.
 */
public class MarqueeView extends ViewFlipper {

    public static class ItemModule {
        private final int position;
        private final String title;

        public ItemModule(int position, String title) {
            this.position = position;
            this.title = title;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemModule itemModule);
    }

    private int mRowCount = 1;
    private int mNoticeCount;
    private OnItemClickListener mOnItemClickListener;
    private Integer mTextColor;
    private Float mTextSizeSp;

    public MarqueeView(Context context) {
        super(context);
        init();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
    }

    /** rowCount rows to a page; at most noticeCount items in all (0: no limit). */
    public void setConfig(int rowCount, int noticeCount) {
        mRowCount = Math.max(1, rowCount);
        mNoticeCount = noticeCount;
    }

    /** The rows' text colour (for rows made from now on). */
    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** The rows' text size in sp (for rows made from now on). */
    public void setTextSize(float sizeSp) {
        mTextSizeSp = sizeSp;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void startWithList(List<ItemModule> items) {
        startWithList(items, BulletinItemViewType.DEFAULT);
    }

    public void startWithList(List<ItemModule> items, BulletinItemViewType viewType) {
        stopFlipping();
        removeAllViews();
        if (items == null || items.isEmpty()) {
            return;
        }
        List<ItemModule> shown = new ArrayList<>(items);
        if (mNoticeCount > 0 && shown.size() > mNoticeCount) {
            shown = shown.subList(0, mNoticeCount);
        }
        LinearLayout page = null;
        for (int i = 0; i < shown.size(); i++) {
            if (i % mRowCount == 0) {
                page = new LinearLayout(getContext());
                page.setOrientation(LinearLayout.VERTICAL);
                page.setGravity(Gravity.CENTER_VERTICAL);
                addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final ItemModule item = shown.get(i);
            TextView row = new TextView(getContext());
            row.setSingleLine(true);
            row.setEllipsize(TextUtils.TruncateAt.END);
            boolean oa = viewType == BulletinItemViewType.OA_BULLETIN_ITEM_VIEW;
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp != null ? mTextSizeSp : oa ? 13 : 14);
            if (mTextColor != null) {
                row.setTextColor(mTextColor);
            }
            row.setText(oa ? "\u2022 " + item.getTitle() : item.getTitle());
            row.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            });
            page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
