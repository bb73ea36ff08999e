package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

/** View binding for R.layout.fragment_message_session (written by hand in the form of the generated ones). */
public final class FragmentMessageSessionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final LinearLayout layoutNetworkUnavailable;

    @NonNull
    public final LinearLayout layoutToolbar;

    @NonNull
    public final ListView listview;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNotificationsDisableTip;

    private FragmentMessageSessionBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout layoutContainer,
            @NonNull LinearLayout layoutNetworkUnavailable,
            @NonNull LinearLayout layoutToolbar,
            @NonNull ListView listview,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvNotificationsDisableTip) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.layoutNetworkUnavailable = layoutNetworkUnavailable;
        this.layoutToolbar = layoutToolbar;
        this.listview = listview;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
        this.tvNotificationsDisableTip = tvNotificationsDisableTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_message_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageSessionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_container;
            FrameLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.layout_network_unavailable;
            LinearLayout layoutNetworkUnavailable = rootView.findViewById(id);
            if (layoutNetworkUnavailable == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            LinearLayout layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = R.id.listview;
            ListView listview = rootView.findViewById(id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_notifications_disable_tip;
            TextView tvNotificationsDisableTip = rootView.findViewById(id);
            if (tvNotificationsDisableTip == null) {
                break missingId;
            }

            return new FragmentMessageSessionBinding((LinearLayout) rootView, layoutContainer, layoutNetworkUnavailable, layoutToolbar, listview, smartRefreshLayout, toolbar, tvNotificationsDisableTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
