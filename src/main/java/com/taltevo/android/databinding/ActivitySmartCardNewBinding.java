package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/** Binds the views of R.layout.activity_smart_card_new (written by hand in the form of the generated bindings). */
public final class ActivitySmartCardNewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NetworkImageView background;

    @NonNull
    public final MarqueeView bulletinViewMarquee;

    @NonNull
    public final LinearLayout layoutBulletin;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RecyclerView recyclerViewBtn;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final HorizontalStripeIndicator smartCardIndicator;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final ZlNavigationBar zlNavigationBar;

    private ActivitySmartCardNewBinding(@NonNull FrameLayout rootView, @NonNull NetworkImageView background, @NonNull MarqueeView bulletinViewMarquee, @NonNull LinearLayout layoutBulletin, @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerViewBtn, @NonNull FrameLayout root, @NonNull NestedScrollView scrollView, @NonNull HorizontalStripeIndicator smartCardIndicator, @NonNull ViewPager2 viewPager2, @NonNull ZlNavigationBar zlNavigationBar) {
        this.rootView = rootView;
        this.background = background;
        this.bulletinViewMarquee = bulletinViewMarquee;
        this.layoutBulletin = layoutBulletin;
        this.layoutContent = layoutContent;
        this.recyclerViewBtn = recyclerViewBtn;
        this.root = root;
        this.scrollView = scrollView;
        this.smartCardIndicator = smartCardIndicator;
        this.viewPager2 = viewPager2;
        this.zlNavigationBar = zlNavigationBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmartCardNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmartCardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_smart_card_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmartCardNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.background;
            NetworkImageView background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bulletin_view_marquee;
            MarqueeView bulletinViewMarquee = rootView.findViewById(id);
            if (bulletinViewMarquee == null) {
                break missingId;
            }

            id = R.id.layout_bulletin;
            LinearLayout layoutBulletin = rootView.findViewById(id);
            if (layoutBulletin == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.recycler_view_btn;
            RecyclerView recyclerViewBtn = rootView.findViewById(id);
            if (recyclerViewBtn == null) {
                break missingId;
            }

            id = R.id.root;
            FrameLayout root = rootView.findViewById(id);
            if (root == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.smart_card_indicator;
            HorizontalStripeIndicator smartCardIndicator = rootView.findViewById(id);
            if (smartCardIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            id = R.id.zl_navigation_bar;
            ZlNavigationBar zlNavigationBar = rootView.findViewById(id);
            if (zlNavigationBar == null) {
                break missingId;
            }

            return new ActivitySmartCardNewBinding((FrameLayout) rootView, background, bulletinViewMarquee, layoutBulletin, layoutContent, recyclerViewBtn, root, scrollView, smartCardIndicator, viewPager2, zlNavigationBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
