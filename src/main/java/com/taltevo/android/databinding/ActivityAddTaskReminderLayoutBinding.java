package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;

/**
 * Binds R.layout.activity_add_task_reminder_layout.
 */
public final class ActivityAddTaskReminderLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZlNavigationBar zlNavigationBar;

    @NonNull
    public final QMUIContinuousNestedScrollLayout coordinator;

    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final RecyclerView bottomRecyclerView;

    private ActivityAddTaskReminderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ZlNavigationBar zlNavigationBar, @NonNull QMUIContinuousNestedScrollLayout coordinator, @NonNull FrameLayout layoutBottom, @NonNull RecyclerView bottomRecyclerView) {
        this.rootView = rootView;
        this.zlNavigationBar = zlNavigationBar;
        this.coordinator = coordinator;
        this.layoutBottom = layoutBottom;
        this.bottomRecyclerView = bottomRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTaskReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTaskReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_task_reminder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTaskReminderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.zl_navigation_bar;
            ZlNavigationBar zlNavigationBar = rootView.findViewById(id);
            if (zlNavigationBar == null) {
                break missingId;
            }

            id = R.id.coordinator;
            QMUIContinuousNestedScrollLayout coordinator = rootView.findViewById(id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            FrameLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.bottom_recycler_view;
            RecyclerView bottomRecyclerView = rootView.findViewById(id);
            if (bottomRecyclerView == null) {
                break missingId;
            }

            return new ActivityAddTaskReminderLayoutBinding((LinearLayout) rootView, zlNavigationBar, coordinator, layoutBottom, bottomRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
