/*
 * Wraps the navigator_tab layout, keeping final references to its FrameLayout root and five child
 * views so callers skip repeated lookups. Both inflate overloads build the tree and pass its root
 * to bind. bind finds each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.widget.NavigatorTab;
import com.taltevo.android.sdk.widget.NoScrollViewPager;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class NavigatorTabBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutTitle;

    @NonNull
    public final NavigatorTab navigatorTab;

    @NonNull
    public final QMUILinearLayout qmuiLl;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NoScrollViewPager viewPager;

    private NavigatorTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutTitle,
            @NonNull NavigatorTab navigatorTab, @NonNull QMUILinearLayout qmuiLl,
            @NonNull TextView tvTitle, @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.navigatorTab = navigatorTab;
        this.qmuiLl = qmuiLl;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigatorTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigatorTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can create layout params for the root. Attaching
        // happens separately, so bind still gets the layout's own root. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.navigator_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigatorTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Because id is set before each lookup, a break leaves it at the view that failed. For
        // example, if navigator_tab is absent, layout_title was already found and id equals
        // R.id.navigator_tab.
        missingId: {
            id = R.id.layout_title;
            FrameLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.navigator_tab;
            NavigatorTab navigatorTab = rootView.findViewById(id);
            if (navigatorTab == null) {
                break missingId;
            }

            id = R.id.qmui_ll;
            QMUILinearLayout qmuiLl = rootView.findViewById(id);
            if (qmuiLl == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException
            // unless the root is a FrameLayout.
            return new NavigatorTabBinding((FrameLayout) rootView, layoutTitle, navigatorTab, qmuiLl,
                    tvTitle, viewPager);
        }
        // Converts the numeric id to its resource name and appends it to the decrypted message
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
