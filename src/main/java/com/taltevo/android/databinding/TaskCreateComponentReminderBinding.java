/*
 * Wraps the task_create_component_reminder layout, a LinearLayout root holding a MaterialButton
 * under btn_add_reminder and a LinearLayout under layout_reminder_list. inflate creates the tree
 * and hands it to bind. bind resolves both views in that order and throws on the first one absent.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.google.android.material.button.MaterialButton;

public final class TaskCreateComponentReminderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnAddReminder;

    @NonNull
    public final LinearLayout layoutReminderList;

    private TaskCreateComponentReminderBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnAddReminder, @NonNull LinearLayout layoutReminderList) {
        this.rootView = rootView;
        this.btnAddReminder = btnAddReminder;
        this.layoutReminderList = layoutReminderList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskCreateComponentReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskCreateComponentReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the layout root that bind expects. Attaching is
        // left to addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.task_create_component_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskCreateComponentReminderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If btn_add_reminder is missing, the first break exits with id at R.id.btn_add_reminder,
        // and layout_reminder_list is never searched.
        missingId: {
            id = R.id.btn_add_reminder;
            MaterialButton btnAddReminder = rootView.findViewById(id);
            if (btnAddReminder == null) {
                break missingId;
            }

            id = R.id.layout_reminder_list;
            LinearLayout layoutReminderList = rootView.findViewById(id);
            if (layoutReminderList == null) {
                break missingId;
            }

            // Both views were found; rootView must be a LinearLayout for this cast.
            return new TaskCreateComponentReminderBinding((LinearLayout) rootView, btnAddReminder,
                    layoutReminderList);
        }
        // Appends the failing id's resource name to the decrypted prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
