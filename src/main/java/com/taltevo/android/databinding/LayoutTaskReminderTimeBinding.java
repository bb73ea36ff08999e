package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;

/**
 * Binds R.layout.layout_task_reminder_time. The reminder time row of the reminder screen (an include).
 */
public final class LayoutTaskReminderTimeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutReminderType;

    @NonNull
    public final TextView tvReminderType;

    @NonNull
    public final LinearLayout layoutReminderTime;

    @NonNull
    public final TextView tvReminderTime;

    @NonNull
    public final LinearLayout layoutReminderTimeUnit;

    @NonNull
    public final TextView tvReminderTimeUnit;

    private LayoutTaskReminderTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutReminderType, @NonNull TextView tvReminderType, @NonNull LinearLayout layoutReminderTime, @NonNull TextView tvReminderTime, @NonNull LinearLayout layoutReminderTimeUnit, @NonNull TextView tvReminderTimeUnit) {
        this.rootView = rootView;
        this.layoutReminderType = layoutReminderType;
        this.tvReminderType = tvReminderType;
        this.layoutReminderTime = layoutReminderTime;
        this.tvReminderTime = tvReminderTime;
        this.layoutReminderTimeUnit = layoutReminderTimeUnit;
        this.tvReminderTimeUnit = tvReminderTimeUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTaskReminderTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTaskReminderTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_task_reminder_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTaskReminderTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_reminder_type;
            LinearLayout layoutReminderType = findChildViewById(rootView, id);
            if (layoutReminderType == null) {
                break missingId;
            }

            id = R.id.tv_reminder_type;
            TextView tvReminderType = findChildViewById(rootView, id);
            if (tvReminderType == null) {
                break missingId;
            }

            id = R.id.layout_reminder_time;
            LinearLayout layoutReminderTime = findChildViewById(rootView, id);
            if (layoutReminderTime == null) {
                break missingId;
            }

            id = R.id.tv_reminder_time;
            TextView tvReminderTime = findChildViewById(rootView, id);
            if (tvReminderTime == null) {
                break missingId;
            }

            id = R.id.layout_reminder_time_unit;
            LinearLayout layoutReminderTimeUnit = findChildViewById(rootView, id);
            if (layoutReminderTimeUnit == null) {
                break missingId;
            }

            id = R.id.tv_reminder_time_unit;
            TextView tvReminderTimeUnit = findChildViewById(rootView, id);
            if (tvReminderTimeUnit == null) {
                break missingId;
            }

            return new LayoutTaskReminderTimeBinding((LinearLayout) rootView, layoutReminderType, tvReminderType, layoutReminderTime, tvReminderTime, layoutReminderTimeUnit, tvReminderTimeUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

    /** A view with that id below rootView (not rootView itself, which may carry the same id from its include). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
