package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PanelTitleView {

    public static final int NAVIGATOR_ICON = 0;
    public static final int NAVIGATOR_TEXT = 1;

    private static final int MAX_MENU_COUNT = 3;

    private Builder builder;
    private View titleView;

    private View layoutNavigator;
    private ImageView ivDownArrow;
    private ImageView icNavigator;
    private TextView tvNavigator;
    private LinearLayout layoutMenu;
    private FrameLayout layoutTitleContainer;

    private LinearLayout layoutDefaultTitle;
    private TextView tvTitle;
    private TextView tvSubTitle;

    private FrameLayout layoutCustomView;
    private View customView;

    private View divider;

    private Activity activity;
    private boolean isFirst = true;

    private boolean isTopLevelPanel;
    private boolean isFullPanel;
    private boolean draggable;

    private int navigatorType;

    private PanelTitleView(Builder builder) {
        isFirst = true;
        activity = builder.activity;
        this.builder = builder;
        titleView = LayoutInflater.from(activity).inflate(R.layout.layout_panel_title, null, false);
        customView = builder.customView;
    }

    private void initView() {
        if (!isFirst) {
            return;
        }

        isFirst = false;

        divider = titleView.findViewById(R.id.title_divider);
        divider.setVisibility(builder.showDivider ? View.VISIBLE : View.GONE);

        layoutNavigator = titleView.findViewById(R.id.layout_navigator);
        ivDownArrow = (ImageView) titleView.findViewById(R.id.iv_down_arrow);
        icNavigator = (ImageView) titleView.findViewById(R.id.ic_navigator);
        tvNavigator = (TextView) titleView.findViewById(R.id.tv_navigator);
        icNavigator.setOnClickListener(mildClickListener);
        tvNavigator.setOnClickListener(mildClickListener);

        navigatorType = builder.navigatorType;
        if (builder.navigatorType != NAVIGATOR_TEXT) {
            icNavigator.setVisibility(View.VISIBLE);
            tvNavigator.setVisibility(View.GONE);
        } else {
            icNavigator.setVisibility(View.GONE);
            tvNavigator.setVisibility(View.VISIBLE);
        }

        layoutTitleContainer = (FrameLayout) titleView.findViewById(R.id.layout_title_container);

        layoutDefaultTitle = (LinearLayout) titleView.findViewById(R.id.layout_default_title);
        tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
        tvSubTitle = (TextView) titleView.findViewById(R.id.tv_sub_title);

        layoutCustomView = (FrameLayout) titleView.findViewById(R.id.layout_custom_view);

        if (customView != null) {
            layoutDefaultTitle.setVisibility(View.GONE);
            layoutCustomView.setVisibility(View.VISIBLE);
            layoutCustomView.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutDefaultTitle.setVisibility(View.VISIBLE);
            layoutCustomView.setVisibility(View.GONE);

            tvTitle.setText(builder.title);

            if (Utils.isNullString(builder.subTitle)) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(builder.subTitle);
            }
        }

        layoutMenu = (LinearLayout) titleView.findViewById(R.id.layout_menu);

        updateMenu(builder.menus);
    }

    public void removeAllMenu() {
        builder.menus.clear();
        if (layoutMenu == null) {
            return;
        }
        layoutMenu.removeAllViews();
        updateMenu(builder.menus);
    }

    public void addMenuItem(View view, MildClickListener clickListener) {
        Menu menu = new Menu(view, clickListener);
        if (builder.menus.size() < MAX_MENU_COUNT) {
            builder.menus.add(menu);
        }
        if (layoutMenu == null) {
            return;
        }
        layoutMenu.removeAllViews();
        updateMenu(builder.menus);
    }

    private void updateMenu(List<Menu> menus) {
        int i = 0;
        builder.menus = menus;
        if (CollectionUtils.isNotEmpty(menus)) {
            layoutMenu.setVisibility(View.VISIBLE);
            for (Menu menu : menus) {
                if (i >= MAX_MENU_COUNT) {
                    break;
                }
                i++;
                if (menu == null) {
                    continue;
                }
                if (menu.menuIconRes != 0) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(menu.menuIconRes);
                    imageView.setOnClickListener(menu.clickListener);
                    layoutMenu.addView(imageView, new LinearLayout.LayoutParams(StaticUtils.dpToPixel(35), StaticUtils.dpToPixel(35)));
                } else if (menu.menuView != null) {
                    layoutMenu.addView(menu.menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    menu.menuView.setOnClickListener(menu.clickListener);
                }
            }
        } else {
            layoutMenu.setVisibility(View.GONE);
        }

        titleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //只执行一次
                titleView.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutTitleContainer.getLayoutParams();
                if (customView != null) {
                    layoutParams.leftMargin = layoutNavigator.getWidth() + DensityUtils.dp2px(activity, 8.0F);
                    layoutParams.rightMargin = layoutMenu.getWidth() + DensityUtils.dp2px(activity, 8.0F);
                } else {
                    layoutParams.leftMargin = layoutParams.rightMargin =
                            Math.max(layoutMenu.getWidth(), layoutNavigator.getWidth()) + DensityUtils.dp2px(activity, 8.0F);
                }
                layoutTitleContainer.setLayoutParams(layoutParams);
                return true;
            }
        });
    }

    public void destroy() {
        activity = null;
    }

    public void setFullPanel(boolean fullPanel) {
        isFullPanel = fullPanel;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setTopLevelPanel(boolean topLevelPanel) {
        isTopLevelPanel = topLevelPanel;
    }

    public void updateView() {
        initView();
        if (isTopLevelPanel) {
            if (navigatorType == PanelTitleView.NAVIGATOR_ICON) {
                if (isFullPanel) {
                    if (draggable) {
                        icNavigator.setImageResource(R.drawable.sheet_arrow_down);
                    } else {
                        icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                    }
                } else {
                    icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                }
            }
        } else {
            tvNavigator.setVisibility(View.GONE);
            icNavigator.setVisibility(View.VISIBLE);
            icNavigator.setImageResource(R.drawable.uikit_navigator_back_btn_selector);
        }
    }

    public View getView() {
        return titleView;
    }

    public void setTitle(String title) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(title);
    }

    public void setTypeface(Typeface typeface) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setTypeface(typeface);
    }

    public void setTitleViewOnClickListener(View.OnClickListener l) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setOnClickListener(l);
    }

    public void setDropDownBox(boolean show) {
        if (ivDownArrow == null) {
            return;
        }
        ivDownArrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setDropDownBoxArrow(boolean reverse) {
        if (ivDownArrow == null) {
            return;
        }
        int resId = (reverse ? R.drawable.uikit_navigator_fold_btn_reverse : R.drawable.uikit_navigator_fold_btn);
        ivDownArrow.setImageResource(resId);
    }

    private OnClickNavigatorListener onClickNavigatorListener;
    public void setOnClickNavigatorListener(OnClickNavigatorListener l) {
        onClickNavigatorListener = l;
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (onClickNavigatorListener != null) {
                onClickNavigatorListener.onClick();
            }
        }
    };

    private static class Menu {
        private int menuIconRes;
        private View menuView;
        private MildClickListener clickListener;

        public Menu(int menuIconRes, MildClickListener clickListener) {
            this.menuIconRes = menuIconRes;
            this.clickListener = clickListener;
        }

        private Menu(View menuView, MildClickListener clickListener) {
            this.menuView = menuView;
            this.clickListener = clickListener;
        }

        public int getMenuIconRes() {
            return menuIconRes;
        }

        public View getMenuView() {
            return menuView;
        }

        public MildClickListener getClickListener() {
            return clickListener;
        }
    }

    public static class Builder {

        private Activity activity;

        @NavigatorType
        private int navigatorType = NAVIGATOR_ICON;

        private String title;
        private String subTitle;

        private View customView;

        private List<Menu> menus;

        private boolean showDivider = true;

        public Builder(Activity activity) {
            this.activity = activity;
            this.menus = new ArrayList<>();
        }

        public Builder setNavigatorType(@NavigatorType int navigatorType) {
            this.navigatorType = navigatorType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder addMenuItem(int menuIconRes, MildClickListener clickListener) {
            Menu menu = new Menu(menuIconRes, clickListener);
            if (menus.size() < MAX_MENU_COUNT) {
                menus.add(menu);
            }
            return this;
        }

        public Builder addMenuItem(View menuView, MildClickListener clickListener) {
            Menu menu = new Menu(menuView, clickListener);
            if (menus.size() < MAX_MENU_COUNT) {
                menus.add(menu);
            }
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public PanelTitleView createTitleView() {
            return new PanelTitleView(this);
        }

    }

    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorType {

    }

    public interface OnClickNavigatorListener {
        void onClick();
    }

}
