/*
 * Shows a non-editable search bar: a rounded, bordered box holding a hint text, with the whole
 * view acting as one click target. Styling comes from ZlSearchHintView attributes, read either
 * from the inflating XML or later from a style via setStyle. Both paths run initFromStyle, which
 * resolves each value, fills in padding defaults and then rebuilds the border drawable, hint
 * gravity and hint text. Height is fixed to a dimension resource unless the parent imposes an
 * exact size. Clicks are forwarded to an optional OnSearchBarClickListener.
 */
package com.taltevo.android.sdk.widget.searchbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;

public class ZlSearchHintView extends FrameLayout {

    private OnSearchBarClickListener mOnSearchBarClickListener;
    private FrameLayout mLayoutBorder;
    private TextView mTvSearchHint;
    private int mHintBackgroundRadius;
    private int mHintBackgroundColor;
    private int mHintTextBorderColor;
    private int mHintTextBorderWidth;
    /**
     * The four padding fields start at -1, meaning not set; initFromStyle replaces any value of -1
     * or less with spacing resources.
     */
    private int mPaddingStart = -1;
    private int mPaddingTop = -1;
    private int mPaddingEnd = -1;
    private int mPaddingBottom = -1;
    private String mSearchHint;
    private int mHintTextGravity = Gravity.CENTER;
    /**
     * LEFT serves both as the hintTextGravity value for left alignment and as the not-set marker
     * for padding.
     */
    private static final int LEFT = -1;
    private static final int CENTER = 0;

    public ZlSearchHintView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ZlSearchHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ZlSearchHintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height spec is rewritten; the width is measured as the parent requested.
        super.onMeasure(widthMeasureSpec, getHeightByMeasureSpec(heightMeasureSpec));
    }

    private int getHeightByMeasureSpec(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return heightMeasureSpec;
        }
        // For AT_MOST or UNSPECIFIED, for example wrap_content, the height becomes exactly
        // searchbar_height regardless of content or the parent's limit.
        return MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.searchbar_height), MeasureSpec.EXACTLY);
    }

    private void init(final AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zl_searchhintview, this, true);
        // This array is handed to initFromStyle, which recycles it.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ZlSearchHintView);
        initFromStyle(ta);
        // The listener is looked up at click time, so it can be set or cleared after construction,
        // and a click with no listener does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSearchBarClickListener != null) {
                    mOnSearchBarClickListener.onSearchBarClick(v);
                }
            }
        });
    }

    private void initFromStyle(TypedArray ta) {
        // Each attribute is first read as a resource reference and, when it is one, resolved
        // through Resources; otherwise it is read as an inline value with a default, here a 4dp
        // radius.
        int resHintBackgroundRadius = ta.getResourceId(R.styleable.ZlSearchHintView_hintBackgroundRadius, 0);
        if (resHintBackgroundRadius > 0) {
            mHintBackgroundRadius = getResources().getDimensionPixelOffset(resHintBackgroundRadius);
        } else {
            mHintBackgroundRadius = ta.getDimensionPixelOffset(R.styleable.ZlSearchHintView_hintBackgroundRadius, DensityUtils.dp2px(getContext(), 4.0f));
        }

        int resHintBackgroundColor = ta.getResourceId(R.styleable.ZlSearchHintView_hintBackgroundColor, 0);
        if (resHintBackgroundColor > 0) {
            mHintBackgroundColor = getResources().getColor(resHintBackgroundColor);
        } else {
            mHintBackgroundColor = ta.getColor(R.styleable.ZlSearchHintView_hintBackgroundColor, ContextCompat.getColor(getContext(), R.color.sdk_color_002));
        }

        int resHintTextBorderColor = ta.getResourceId(R.styleable.ZlSearchHintView_hintTextBorderColor, 0);
        if (resHintTextBorderColor > 0) {
            mHintTextBorderColor = getResources().getColor(resHintTextBorderColor);
        } else {
            mHintTextBorderColor = ta.getColor(R.styleable.ZlSearchHintView_hintTextBorderColor, ContextCompat.getColor(getContext(), R.color.sdk_color_divider));
        }

        int resHintTextBorderWidth = ta.getResourceId(R.styleable.ZlSearchHintView_hintTextBorderWidth, 0);
        if (resHintTextBorderWidth > 0) {
            mHintTextBorderWidth = getResources().getDimensionPixelOffset(resHintTextBorderWidth);
        } else {
            // A missing border width gives 0, which means no visible stroke and no inner padding
            // on the border box.
            mHintTextBorderWidth = ta.getDimensionPixelOffset(R.styleable.ZlSearchHintView_hintTextBorderWidth, 0);
        }

        int resPaddingStart = ta.getResourceId(R.styleable.ZlSearchHintView_paddingStart, 0);
        if (resPaddingStart > 0) {
            mPaddingStart = getResources().getDimensionPixelOffset(resPaddingStart);
        } else {
            // Falling back to -1 keeps the field marked unset, while an explicit 0 is kept as zero
            // padding.
            mPaddingStart = ta.getDimensionPixelOffset(R.styleable.ZlSearchHintView_paddingStart, -1);
        }

        int resPaddingTop = ta.getResourceId(R.styleable.ZlSearchHintView_paddingTop, 0);
        if (resPaddingTop > 0) {
            mPaddingTop = getResources().getDimensionPixelOffset(resPaddingTop);
        } else {
            mPaddingTop = ta.getDimensionPixelOffset(R.styleable.ZlSearchHintView_paddingTop, -1);
        }

        int resPaddingEnd = ta.getResourceId(R.styleable.ZlSearchHintView_paddingEnd, 0);
        if (resPaddingEnd > 0) {
            mPaddingEnd = getResources().getDimensionPixelOffset(resPaddingEnd);
        } else {
            mPaddingEnd = ta.getDimensionPixelOffset(R.styleable.ZlSearchHintView_paddingEnd, -1);
        }

        int resPaddingBottom = ta.getResourceId(R.styleable.ZlSearchHintView_paddingBottom, 0);
        if (resPaddingBottom > 0) {
            mPaddingBottom = getResources().getDimensionPixelOffset(resPaddingBottom);
        } else {
            mPaddingBottom = ta.getDimensionPixelOffset(R.styleable.ZlSearchHintView_paddingBottom, -1);
        }

        /* 输入框hint文字对齐方式 */
        mHintTextGravity = ta.getInt(R.styleable.ZlSearchHintView_hintTextGravity, CENTER);

        // The hint may be a string resource or literal text; with neither, mSearchHint is null.
        int hintText = ta.getResourceId(R.styleable.ZlSearchHintView_searchHint, 0);
        if (hintText > 0) {
            mSearchHint = getResources().getText(hintText).toString();
        } else {
            mSearchHint = ta.getString(R.styleable.ZlSearchHintView_searchHint);
        }
        // Recycled here, so callers must not read the array after initFromStyle returns.
        ta.recycle();

        // get view
        mLayoutBorder = (FrameLayout) findViewById(R.id.layout_border);
        mTvSearchHint = (TextView) findViewById(R.id.tv_search_hint);

        // init param
        if (mPaddingStart <= LEFT) {
            // Start and end fall back to sdk_spacing_xl, top and bottom to sdk_spacing_small.
            mPaddingStart = getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_xl);
        }
        if (mPaddingTop <= LEFT) {
            mPaddingTop = getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small);
        }
        if (mPaddingEnd <= LEFT) {
            mPaddingEnd = getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_xl);
        }
        if (mPaddingBottom <= LEFT) {
            mPaddingBottom = getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small);
        }

        // apply param
        setPadding(mPaddingStart, mPaddingTop, mPaddingEnd, mPaddingBottom);
        // White is applied only when no background exists yet, so a background from XML or from
        // setStyle is kept.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mHintBackgroundColor);
        drawable.setCornerRadius(mHintBackgroundRadius);
        drawable.setStroke(mHintTextBorderWidth, mHintTextBorderColor);
        mLayoutBorder.setBackground(drawable);
        // Insetting the border box by the stroke width keeps the hint from drawing over the
        // stroke; a 2 px border gives 2 px of padding on each side.
        mLayoutBorder.setPadding(mHintTextBorderWidth, mHintTextBorderWidth, mHintTextBorderWidth, mHintTextBorderWidth);

        FrameLayout.LayoutParams layoutParams = (LayoutParams) mTvSearchHint.getLayoutParams();
        // Only -1 selects left alignment with vertical centring; 0 or any other value centres the
        // hint both ways.
        if (mHintTextGravity != -1) {
            layoutParams.gravity = Gravity.CENTER;
        } else {
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
        mTvSearchHint.setLayoutParams(layoutParams);

        // A hint that Utils.isNullString treats as empty leaves the hint already on the TextView
        // in place.
        if (!Utils.isNullString(mSearchHint)) {
            mTvSearchHint.setHint(mSearchHint);
        }
    }

    /**
     * 设置样式
     * @param styleRes
     */
    public void setStyle(@StyleRes int styleRes) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Reads android:background from the style as a colour and applies it, with white as the
        // fallback, before the style's other attributes.
        TypedArray ta = context.obtainStyledAttributes(styleRes, new int[]{
                android.R.attr.background,
        });
        setBackgroundColor(ta.getColor(0, ContextCompat.getColor(context, android.R.color.white)));
        ta.recycle();

        TypedArray taStyle = context.obtainStyledAttributes(styleRes, R.styleable.ZlSearchHintView);
        // Re-runs the full attribute pass, so each styling attribute the style omits falls back to
        // its default instead of keeping the current value. A missing hint leaves the current one,
        // and the white default background is not reapplied because a background was just set.
        initFromStyle(taStyle);
    }

    /**
     * 设置搜索栏hint
     * @param hint
     */
    public void setSearchHint(String hint) {
        mTvSearchHint.setHint(hint);
    }

    /**
     * 设置搜索栏hint
     * @param hintRes
     */
    public void setSearchHint(int hintRes) {
        mTvSearchHint.setHint(hintRes);
    }

    /**
     * 隐藏
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 显示
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 是否显示
     * @return 是否显示
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener onSearchBarClickListener) {
        mOnSearchBarClickListener = onSearchBarClickListener;
    }

    public interface OnSearchBarClickListener {
        void onSearchBarClick(View v);
    }
}
