package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;

/**
 * Binds R.layout.activity_add_task_label_layout.
 */
public final class ActivityAddTaskLabelLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZlNavigationBar zlNavigationBar;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final QMUIFloatLayout qmuiFlEditLabel;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final QMUIFloatLayout qmuiFlHistoryLabel;

    private ActivityAddTaskLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull ZlNavigationBar zlNavigationBar, @NonNull FrameLayout flContainer, @NonNull NestedScrollView scrollView, @NonNull QMUIFloatLayout qmuiFlEditLabel, @NonNull LinearLayout llHistory, @NonNull ImageView ivDelete, @NonNull QMUIFloatLayout qmuiFlHistoryLabel) {
        this.rootView = rootView;
        this.zlNavigationBar = zlNavigationBar;
        this.flContainer = flContainer;
        this.scrollView = scrollView;
        this.qmuiFlEditLabel = qmuiFlEditLabel;
        this.llHistory = llHistory;
        this.ivDelete = ivDelete;
        this.qmuiFlHistoryLabel = qmuiFlHistoryLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTaskLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTaskLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_task_label_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTaskLabelLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.zl_navigation_bar;
            ZlNavigationBar zlNavigationBar = rootView.findViewById(id);
            if (zlNavigationBar == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.qmui_fl_edit_label;
            QMUIFloatLayout qmuiFlEditLabel = rootView.findViewById(id);
            if (qmuiFlEditLabel == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.qmui_fl_history_label;
            QMUIFloatLayout qmuiFlHistoryLabel = rootView.findViewById(id);
            if (qmuiFlHistoryLabel == null) {
                break missingId;
            }

            return new ActivityAddTaskLabelLayoutBinding((LinearLayout) rootView, zlNavigationBar, flContainer, scrollView, qmuiFlEditLabel, llHistory, ivDelete, qmuiFlHistoryLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
