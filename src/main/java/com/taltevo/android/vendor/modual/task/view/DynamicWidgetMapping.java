package com.taltevo.android.vendor.modual.task.view;

import com.taltevo.rest.issues.IssueOperationType;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocks a task's operation record shows, by its operation type: the record of the task's
 * creation shows the pictures and files it was created with; an edit shows no blocks.
 */
public class DynamicWidgetMapping {

    public static List<Class<? extends BaseDynamicWidget>> getWidgets(int operationType) {
        List<Class<? extends BaseDynamicWidget>> widgets = new ArrayList<>();
        if (IssueOperationType.fromCode((byte) operationType) == IssueOperationType.CREATE) {
            widgets.add(PicsDynamicWidget.class);
            widgets.add(FileDynamicWidget.class);
        }
        return widgets;
    }
}
