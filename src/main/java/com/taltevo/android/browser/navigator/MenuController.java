/*
 * Keeps the menu items a web page asks for and draws them onto the navigation bar when the
 * activity rebuilds its options menu. There are two lists: replaceMenus sets items for the bar
 * itself with a visible count, and configMenus sets items for the "more" group only. Each setter
 * clears the other list and calls invalidateOptionsMenu, so createOptionsMenu draws whichever was
 * set last. Icon choice depends on the transparency flag and tint color, which take effect at the
 * next rebuild. Clicks go out as a local broadcast carrying the item's position.
 */
package com.taltevo.android.browser.navigator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.sdk.widget.navigation.ZlMenuItem;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MenuController {

    private Activity mActivity;

    /**
     * Sets how many bar items show directly; the rest go under the "more" button. It defaults to
     * 2, and createOptionsMenu resets any value outside 0..2 back to 2.
     */
    private int mMaxShowCount = 2;

    private List<MenuConfig> mMenuConfigs = new ArrayList<>();

    private List<MenuConfig> mOverflowMenuConfigs = new ArrayList<>();

    private boolean mIsToolbarTransparent = false;
    /**
     * A value of 0 means the "more" icon is left untinted.
     */
    private int mToolbarTextIconTintColor = 0;

    public MenuController(Activity activity) {
        mActivity = activity;
    }

    public void setToolbarTransparent(boolean transparent) {
        mIsToolbarTransparent = transparent;
    }

    public void setToolbarTextIconTintColor(int color) {
        mToolbarTextIconTintColor = color;
    }

    /**
     * A null list is ignored and the current menus stay. Lists are kept by reference, not copied,
     * so clearing empties the list object a caller passed in earlier.
     */
    public void configMenus(List<MenuConfig> menuConfigs) {
        if (menuConfigs == null) {
            return;
        }

        mMenuConfigs.clear();
        mOverflowMenuConfigs = menuConfigs;
        mActivity.invalidateOptionsMenu();
    }

    public void replaceMenus(List<MenuConfig> menuConfigs, Integer maxCount) {
        if (menuConfigs == null) {
            return;
        }

        mOverflowMenuConfigs.clear();
        // A null count means 2. For example, replaceMenus(list, 5) stores 5, which
        // createOptionsMenu then resets to 2.
        mMaxShowCount = maxCount == null? 2 : maxCount.intValue();
        mMenuConfigs = menuConfigs;
        mActivity.invalidateOptionsMenu();
    }

    public boolean createOptionsMenu(ZlNavigationBar navigationBar) {
        if (mMaxShowCount < 0 || mMaxShowCount > 2) {
            mMaxShowCount = 2;
        }
        // 优先取顶部显示菜单，即 `replaceMenus' 方法传递过来的菜单
        List<MenuConfig> menuConfigs = mMenuConfigs;
        if (null != menuConfigs && menuConfigs.size() > 0) {
            // 若仅有三个按钮, 控制显示到 TopBar 最多只显示 3 个按钮
            if (menuConfigs.size() == 3 && (mMaxShowCount+1) == 3) {
                mMaxShowCount = 3;
            }

            List<ZlMenuItem> ios = null;
            // The item's position serves both to split bar items from "more" items and as the menu
            // id that onMenuClick later broadcasts.
            int id = 0;
            for (MenuConfig menuConfig : menuConfigs) {
                ZlMenuItem.Icon icon = new ZlMenuItem.Icon();
                MenuDefaultIcon menuDefaultIcon = MenuDefaultIcon.fromMenuCode(menuConfig.image);
                if (null != menuDefaultIcon) {
                    // A known code on a transparent bar uses the alpha-toolbar icon when that id
                    // is non-zero, otherwise the normal one. An opaque bar always gets the normal
                    // icon. An unknown code is treated as an icon URL, and alphaImage is used for
                    // a transparent bar.
                    int resId = menuDefaultIcon.getResIdForAlphaToolbar() == 0 ? menuDefaultIcon.getResId() : menuDefaultIcon.getResIdForAlphaToolbar();
                    if (mIsToolbarTransparent) {
                        icon.setResId(resId);
                    } else {
                        icon.setResId(menuDefaultIcon.getResId());
                    }
                } else {
                    icon.setIconUrl(mIsToolbarTransparent ? menuConfig.alphaImage : menuConfig.image);
                }

                ZlMenuItem zlMenuItem = new ZlMenuItem(id, menuConfig.title, icon);
                if (id < mMaxShowCount) {
                    // 添加到 TopBar 上
                    navigationBar.addMenuView(zlMenuItem);
                } else {
                    // 添加到 "..." 上
                    if (ios == null) {
                        ios = new ArrayList<ZlMenuItem>();
                    }
                    ios.add(zlMenuItem);
                }
                id++;
            }

            if (CollectionUtils.isNotEmpty(ios)) {
                Drawable icon = ContextCompat.getDrawable(mActivity, mIsToolbarTransparent ? R.drawable.uikit_navigator_more_black_btn_normal : R.drawable.uikit_navigator_more_btn_normal);
                // The "more" icon is tinted only if the drawable loaded and a non-zero tint color
                // was set.
                if (icon != null && mToolbarTextIconTintColor != 0) {
                    icon = TintUtils.tintDrawable(icon, mToolbarTextIconTintColor);
                }
                navigationBar.addIconMenuGroupView(icon, ios);
            }

            return true;
        } else {

            // 其次取溢出菜单，即 `configMenus' 方法传递过来的菜单

            List<MenuConfig> overflowMenuConfigs = mOverflowMenuConfigs;
            if (null != overflowMenuConfigs && overflowMenuConfigs.size() > 0) {

                List<ZlMenuItem> ios = new ArrayList<>();
                int id = 0;
                // In this branch every item goes into the "more" group and none goes onto the bar.
                // A code whose resource id is not positive falls back to using the image as a URL.
                for (MenuConfig menuConfig : overflowMenuConfigs) {
                    ZlMenuItem.Icon icon = new ZlMenuItem.Icon();
                    OverflowMenuDefaultIcon overflowMenuDefaultIcon = OverflowMenuDefaultIcon.fromOverflowMenuCode(menuConfig.image);
                    if (null != overflowMenuDefaultIcon && overflowMenuDefaultIcon.getResId() > 0) {
                        icon.setResId(overflowMenuDefaultIcon.getResId());
                    } else {
                        icon.setIconUrl(menuConfig.image);
                    }

                    ios.add(new ZlMenuItem(id, menuConfig.title, icon));
                    id++;
                }

                if (CollectionUtils.isNotEmpty(ios)) {
                    Drawable icon = ContextCompat.getDrawable(mActivity, mIsToolbarTransparent ? R.drawable.uikit_navigator_more_black_btn_normal : R.drawable.uikit_navigator_more_btn_normal);
                    if (icon != null && mToolbarTextIconTintColor != 0) {
                        icon = TintUtils.tintDrawable(icon, mToolbarTextIconTintColor);
                    }
                    navigationBar.addIconMenuGroupView(icon, ios);
                }

                addDefaultMenu(navigationBar);

                return true;
            }
        }

        // Returns false only when both lists are empty, so the bar gets no menu views.
        return false;
    }

    private void addDefaultMenu(ZlNavigationBar navigationBar) {
    }

    public void onDestroy() {
        mActivity = null;
    }

    /**
     * <p>接收到了 JavaScript 设置的菜单中的一项的点击时，要做的事情</p>
     *
     * @param id 菜单项id
     */
    public boolean onMenuClick(int id) {
        // Sent through LocalBroadcastManager with the application context, so it stays within the
        // app and still works after onDestroy clears mActivity. The id is the item's list
        // position; the method always returns true.
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK);
        intent.putExtra(StringFog.decrypt(""), id);
        LocalBroadcastManager.getInstance(TaltevoApp.getContext()).sendBroadcast(intent);
        return true;
    }
}
