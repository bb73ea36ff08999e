package com.taltevo.android.sdk.widget.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's title bar: a home-back button, optional left views, a centred title (with subtitle
 * and fold arrow) or a custom view, and menu views on the right. Menu clicks go to the
 * OnMenuClickListeners with the menu id, the home-back click to the OnHomeBackClickListeners,
 * each list in order until one returns true.
 * <p>
 * setSupportActionBarWithActivity hosts the bar: as the custom view of the activity's action bar
 * when it has one, else its own Toolbar becomes the activity's support action bar.
 */
public class ZlNavigationBar extends LinearLayout {

    public enum HomeBackStyle {
        BACK, CLOSE
    }

    public enum NavigationBarStyle {
        NORMAL, TRANSPARENT
    }

    public enum ArrowOrientation {
        NONE, DOWN, UP
    }

    public interface OnMenuClickListener {
        boolean onMenuClick(int menuId);
    }

    public interface OnHomeBackClickListener {
        boolean onHomeBackClick();
    }

    public interface OnTitleClickListener {
        void onTitleClick(String firstPart, String secondPart);
    }

    private Toolbar mToolbar;
    private ImageView mIvHomeBack;
    private LinearLayout mLayoutLeft;
    private LinearLayout mLayoutTitle;
    private TextView mTvTitle;
    private ImageView mIvArrow;
    private TextView mTvSubtitle;
    private FrameLayout mLayoutCustom;
    private LinearLayout mLayoutMenu;
    private View mDivider;

    private View mCustomView;
    private NavigationBarStyle mNavigationBarStyle = NavigationBarStyle.NORMAL;
    private OnTitleClickListener mOnTitleClickListener;

    private final List<OnMenuClickListener> mOnMenuClickListeners = new ArrayList<>();
    private final List<OnHomeBackClickListener> mOnHomeBackClickListeners = new ArrayList<>();

    public ZlNavigationBar(Context context) {
        this(context, null);
    }

    public ZlNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        mToolbar = new Toolbar(getContext());
        mToolbar.setContentInsetsAbsolute(0, 0);
        addView(mToolbar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        FrameLayout bar = new FrameLayout(getContext());
        mToolbar.addView(bar, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout left = new LinearLayout(getContext());
        left.setOrientation(HORIZONTAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        mIvHomeBack = new ImageView(getContext());
        mIvHomeBack.setScaleType(ImageView.ScaleType.CENTER);
        mIvHomeBack.setImageResource(R.drawable.uikit_navigator_back_btn_selector);
        mIvHomeBack.setOnClickListener(v -> performHomeBackClick());
        left.addView(mIvHomeBack, new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
        mLayoutLeft = new LinearLayout(getContext());
        mLayoutLeft.setOrientation(HORIZONTAL);
        mLayoutLeft.setGravity(Gravity.CENTER_VERTICAL);
        left.addView(mLayoutLeft, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(left, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        mLayoutTitle = new LinearLayout(getContext());
        mLayoutTitle.setOrientation(VERTICAL);
        mLayoutTitle.setGravity(Gravity.CENTER);
        LinearLayout titleRow = new LinearLayout(getContext());
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle = new TextView(getContext());
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(Color.BLACK);
        titleRow.addView(mTvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mIvArrow = new ImageView(getContext());
        mIvArrow.setVisibility(GONE);
        titleRow.addView(mIvArrow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mLayoutTitle.addView(titleRow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvSubtitle = new TextView(getContext());
        mTvSubtitle.setSingleLine(true);
        mTvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvSubtitle.setVisibility(GONE);
        mLayoutTitle.addView(mTvSubtitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mLayoutTitle.setOnClickListener(v -> {
            if (mOnTitleClickListener != null) {
                mOnTitleClickListener.onTitleClick(mTvTitle.getText().toString(),
                        mTvSubtitle.getText().toString());
            }
        });
        mLayoutTitle.setClickable(false);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleParams.leftMargin = titleParams.rightMargin = dp(96);
        bar.addView(mLayoutTitle, titleParams);

        mLayoutCustom = new FrameLayout(getContext());
        mLayoutCustom.setVisibility(GONE);
        FrameLayout.LayoutParams customParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        customParams.leftMargin = dp(48);
        bar.addView(mLayoutCustom, customParams);

        mLayoutMenu = new LinearLayout(getContext());
        mLayoutMenu.setOrientation(HORIZONTAL);
        mLayoutMenu.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        bar.addView(mLayoutMenu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        mDivider = new View(getContext());
        mDivider.setBackgroundColor(0x1A000000);
        addView(mDivider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    // ---------------------------------------------------------------- hosting

    public void setSupportActionBarWithActivity(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (getParent() == null && actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(this, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (getParent() instanceof Toolbar) {
                ((Toolbar) getParent()).setContentInsetsAbsolute(0, 0);
            }
        } else if (actionBar == null) {
            activity.setSupportActionBar(mToolbar);
            ActionBar own = activity.getSupportActionBar();
            if (own != null) {
                own.setDisplayShowTitleEnabled(false);
                own.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    /** Puts the bar at the top of viewGroup, then hosts it as above. */
    public void setSupportActionBarWithActivity(AppCompatActivity activity, ViewGroup viewGroup) {
        if (getParent() == null && viewGroup != null) {
            viewGroup.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        } else {
            setSupportActionBarWithActivity(activity);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    // ---------------------------------------------------------------- title

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public String getTitle() {
        return mTvTitle.getText() == null ? "" : mTvTitle.getText().toString();
    }

    public void setSubtitle(String subtitle) {
        mTvSubtitle.setText(subtitle);
        mTvSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public void setTitleEllipsize(TextUtils.TruncateAt where) {
        mTvTitle.setEllipsize(where);
    }

    public void setTitleClickable(boolean clickable) {
        mLayoutTitle.setClickable(clickable);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
    }

    public void setArrowOrientation(ArrowOrientation orientation) {
        if (orientation == null || orientation == ArrowOrientation.NONE) {
            mIvArrow.setVisibility(GONE);
            return;
        }
        mIvArrow.setImageResource(orientation == ArrowOrientation.DOWN
                ? R.drawable.uikit_navigator_fold_btn : R.drawable.uikit_navigator_fold_btn_reverse);
        mIvArrow.setVisibility(VISIBLE);
    }

    /** A custom view replaces the title; null brings the title back. */
    public void setCustomView(View customView) {
        mLayoutCustom.removeAllViews();
        mCustomView = customView;
        if (customView == null) {
            mLayoutCustom.setVisibility(GONE);
            mLayoutTitle.setVisibility(VISIBLE);
            return;
        }
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        mLayoutCustom.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        mLayoutCustom.setVisibility(VISIBLE);
        mLayoutTitle.setVisibility(GONE);
        updateCustomMargins();
    }

    public View getCustomView() {
        return mCustomView;
    }

    private void updateCustomMargins() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLayoutCustom.getLayoutParams();
        params.leftMargin = mIvHomeBack.getVisibility() == VISIBLE ? dp(48) : dp(12);
        params.rightMargin = mLayoutMenu.getChildCount() * dp(48);
        mLayoutCustom.setLayoutParams(params);
    }

    // ---------------------------------------------------------------- style

    public void setShowDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean getShowDivider() {
        return mDivider.getVisibility() == VISIBLE;
    }

    public void setShowHomeBack(boolean show) {
        mIvHomeBack.setVisibility(show ? VISIBLE : GONE);
        if (mCustomView != null) {
            updateCustomMargins();
        }
    }

    public void setHomeBackIcon(Drawable drawable) {
        mIvHomeBack.setImageDrawable(drawable);
    }

    public void setHomeBackIconResId(int resId) {
        mIvHomeBack.setImageResource(resId);
    }

    public void setHomeBackStyle(HomeBackStyle style) {
        mIvHomeBack.setImageResource(style == HomeBackStyle.CLOSE
                ? R.drawable.uikit_navigator_close_btn_selector : R.drawable.uikit_navigator_back_btn_selector);
    }

    public void setNavigationBarStyle(NavigationBarStyle style) {
        mNavigationBarStyle = style == null ? NavigationBarStyle.NORMAL : style;
        if (mNavigationBarStyle == NavigationBarStyle.TRANSPARENT) {
            setBackgroundColor(Color.TRANSPARENT);
            setShowDivider(false);
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

    public NavigationBarStyle getNavigationBarStyle() {
        return mNavigationBarStyle;
    }

    /** alpha 0..255 of the bar's background. */
    public void setBackgroundAlpha(int alpha) {
        if (getBackground() != null) {
            getBackground().mutate().setAlpha(alpha);
        }
        if (mToolbar.getBackground() != null) {
            mToolbar.getBackground().mutate().setAlpha(alpha);
        }
    }

    // ---------------------------------------------------------------- left views

    public void addLeftView(View view) {
        mLayoutLeft.addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void removeAllLeftView() {
        mLayoutLeft.removeAllViews();
    }

    // ---------------------------------------------------------------- menus

    public void clearMenu() {
        mLayoutMenu.removeAllViews();
        if (mCustomView != null) {
            updateCustomMargins();
        }
    }

    public TextView addTextMenuView(int menuId, int textResId) {
        return addTextMenuView(menuId, getContext().getString(textResId));
    }

    public TextView addTextMenuView(int menuId, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(ContextCompat.getColorStateList(getContext(), android.R.color.primary_text_light));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(12), 0, dp(12), 0);
        textView.setOnClickListener(v -> performMenuClick(menuId));
        addMenuChild(textView, ViewGroup.LayoutParams.WRAP_CONTENT);
        return textView;
    }

    public ImageView addIconMenuView(int menuId, int iconResId) {
        return addIconMenuView(menuId, ContextCompat.getDrawable(getContext(), iconResId));
    }

    public ImageView addIconMenuView(int menuId, Drawable icon) {
        ImageView imageView = newMenuIcon(icon);
        imageView.setOnClickListener(v -> performMenuClick(menuId));
        addMenuChild(imageView, dp(48));
        return imageView;
    }

    /** An icon when the item has one, else its title. */
    public View addMenuView(ZlMenuItem item) {
        ZlMenuItem.Icon icon = item.getIcon();
        if (icon == null) {
            return addTextMenuView(item.getId(), item.getTitle());
        }
        if (icon.getDrawable() != null) {
            return addIconMenuView(item.getId(), icon.getDrawable());
        }
        if (icon.getResId() != 0) {
            return addIconMenuView(item.getId(), icon.getResId());
        }
        if (!TextUtils.isEmpty(icon.getIconUrl())) {
            ImageView imageView = addIconMenuView(item.getId(), (Drawable) null);
            Glide.with(getContext()).load(icon.getIconUrl()).into(imageView);
            return imageView;
        }
        return addTextMenuView(item.getId(), item.getTitle());
    }

    public <T extends View> T addCustomMenuView(T view) {
        addMenuChild(view, ViewGroup.LayoutParams.WRAP_CONTENT);
        return view;
    }

    /** An icon that opens a popup list of the items; picking one is a menu click with its id. */
    public ImageView addIconMenuGroupView(int iconResId, List<ZlMenuItem> items) {
        return addIconMenuGroupView(ContextCompat.getDrawable(getContext(), iconResId), items);
    }

    public ImageView addIconMenuGroupView(Drawable icon, List<ZlMenuItem> items) {
        ImageView imageView = newMenuIcon(icon);
        imageView.setOnClickListener(v -> showMenuGroup(v, items));
        addMenuChild(imageView, dp(48));
        return imageView;
    }

    public TextView addTextMenuGroupView(String text, List<ZlMenuItem> items) {
        TextView textView = addTextMenuView(0, text);
        textView.setOnClickListener(v -> showMenuGroup(v, items));
        return textView;
    }

    private void showMenuGroup(View anchor, List<ZlMenuItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            ZlMenuItem item = items.get(i);
            popupMenu.getMenu().add(0, item.getId(), i, item.getTitle());
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> performMenuClick(menuItem.getItemId()));
        popupMenu.show();
    }

    private ImageView newMenuIcon(Drawable icon) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageDrawable(icon);
        return imageView;
    }

    private void addMenuChild(View view, int width) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mLayoutMenu.addView(view, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mCustomView != null) {
            updateCustomMargins();
        }
    }

    // ---------------------------------------------------------------- listeners

    public void addOnMenuClickListener(OnMenuClickListener listener) {
        if (listener != null && !mOnMenuClickListeners.contains(listener)) {
            mOnMenuClickListeners.add(listener);
        }
    }

    public void removeAllOnMenuClickListener() {
        mOnMenuClickListeners.clear();
    }

    public void addOnHomeBackClickListener(OnHomeBackClickListener listener) {
        if (listener != null && !mOnHomeBackClickListeners.contains(listener)) {
            mOnHomeBackClickListeners.add(listener);
        }
    }

    public void removeAllOnHomeBackClickListener() {
        mOnHomeBackClickListeners.clear();
    }

    private boolean performMenuClick(int menuId) {
        for (OnMenuClickListener listener : new ArrayList<>(mOnMenuClickListeners)) {
            if (listener.onMenuClick(menuId)) {
                return true;
            }
        }
        return false;
    }

    private boolean performHomeBackClick() {
        for (OnHomeBackClickListener listener : new ArrayList<>(mOnHomeBackClickListeners)) {
            if (listener.onHomeBackClick()) {
                return true;
            }
        }
        return false;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
