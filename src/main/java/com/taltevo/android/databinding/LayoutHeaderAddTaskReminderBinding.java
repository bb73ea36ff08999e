package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.expand.ExpandableLayout;

/**
 * Binds R.layout.layout_header_add_task_reminder. The top of the reminder screen: time, in-app message, SMS.
 */
public final class LayoutHeaderAddTaskReminderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutTaskReminderTimeBinding layoutReminderTime;

    @NonNull
    public final SwitchCompat switchCompatMessageInApp;

    @NonNull
    public final ExpandableLayout layoutExpandableMessageInApp;

    @NonNull
    public final FrameLayout layoutEditMessage;

    @NonNull
    public final EditText editMessageInApp;

    @NonNull
    public final TextView tvMessageLeftCount;

    @NonNull
    public final TextView tvErrorEnterContent;

    @NonNull
    public final SwitchCompat switchCompatMessageToMobile;

    @NonNull
    public final View viewDisableSms;

    @NonNull
    public final ExpandableLayout layoutExpandableMessageToMobile;

    @NonNull
    public final LinearLayout layoutSwitchMessageTemplate;

    @NonNull
    public final TextView tvMessageTemplateType;

    @NonNull
    public final TextView tvMessageTemplateContent;

    @NonNull
    public final TextView tvErrorSelectMethod;

    private LayoutHeaderAddTaskReminderBinding(@NonNull LinearLayout rootView, @NonNull LayoutTaskReminderTimeBinding layoutReminderTime, @NonNull SwitchCompat switchCompatMessageInApp, @NonNull ExpandableLayout layoutExpandableMessageInApp, @NonNull FrameLayout layoutEditMessage, @NonNull EditText editMessageInApp, @NonNull TextView tvMessageLeftCount, @NonNull TextView tvErrorEnterContent, @NonNull SwitchCompat switchCompatMessageToMobile, @NonNull View viewDisableSms, @NonNull ExpandableLayout layoutExpandableMessageToMobile, @NonNull LinearLayout layoutSwitchMessageTemplate, @NonNull TextView tvMessageTemplateType, @NonNull TextView tvMessageTemplateContent, @NonNull TextView tvErrorSelectMethod) {
        this.rootView = rootView;
        this.layoutReminderTime = layoutReminderTime;
        this.switchCompatMessageInApp = switchCompatMessageInApp;
        this.layoutExpandableMessageInApp = layoutExpandableMessageInApp;
        this.layoutEditMessage = layoutEditMessage;
        this.editMessageInApp = editMessageInApp;
        this.tvMessageLeftCount = tvMessageLeftCount;
        this.tvErrorEnterContent = tvErrorEnterContent;
        this.switchCompatMessageToMobile = switchCompatMessageToMobile;
        this.viewDisableSms = viewDisableSms;
        this.layoutExpandableMessageToMobile = layoutExpandableMessageToMobile;
        this.layoutSwitchMessageTemplate = layoutSwitchMessageTemplate;
        this.tvMessageTemplateType = tvMessageTemplateType;
        this.tvMessageTemplateContent = tvMessageTemplateContent;
        this.tvErrorSelectMethod = tvErrorSelectMethod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderAddTaskReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderAddTaskReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_header_add_task_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderAddTaskReminderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_reminder_time;
            View layoutReminderTimeView = rootView.findViewById(id);
            if (layoutReminderTimeView == null) {
                break missingId;
            }
            LayoutTaskReminderTimeBinding layoutReminderTime = LayoutTaskReminderTimeBinding.bind(layoutReminderTimeView);

            id = R.id.switch_compat_message_in_app;
            SwitchCompat switchCompatMessageInApp = rootView.findViewById(id);
            if (switchCompatMessageInApp == null) {
                break missingId;
            }

            id = R.id.layout_expandable_message_in_app;
            ExpandableLayout layoutExpandableMessageInApp = rootView.findViewById(id);
            if (layoutExpandableMessageInApp == null) {
                break missingId;
            }

            id = R.id.layout_edit_message;
            FrameLayout layoutEditMessage = rootView.findViewById(id);
            if (layoutEditMessage == null) {
                break missingId;
            }

            id = R.id.edit_message_in_app;
            EditText editMessageInApp = rootView.findViewById(id);
            if (editMessageInApp == null) {
                break missingId;
            }

            id = R.id.tv_message_left_count;
            TextView tvMessageLeftCount = rootView.findViewById(id);
            if (tvMessageLeftCount == null) {
                break missingId;
            }

            id = R.id.tv_error_enter_content;
            TextView tvErrorEnterContent = rootView.findViewById(id);
            if (tvErrorEnterContent == null) {
                break missingId;
            }

            id = R.id.switch_compat_message_to_mobile;
            SwitchCompat switchCompatMessageToMobile = rootView.findViewById(id);
            if (switchCompatMessageToMobile == null) {
                break missingId;
            }

            id = R.id.view_disable_sms;
            View viewDisableSms = rootView.findViewById(id);
            if (viewDisableSms == null) {
                break missingId;
            }

            id = R.id.layout_expandable_message_to_mobile;
            ExpandableLayout layoutExpandableMessageToMobile = rootView.findViewById(id);
            if (layoutExpandableMessageToMobile == null) {
                break missingId;
            }

            id = R.id.layout_switch_message_template;
            LinearLayout layoutSwitchMessageTemplate = rootView.findViewById(id);
            if (layoutSwitchMessageTemplate == null) {
                break missingId;
            }

            id = R.id.tv_message_template_type;
            TextView tvMessageTemplateType = rootView.findViewById(id);
            if (tvMessageTemplateType == null) {
                break missingId;
            }

            id = R.id.tv_message_template_content;
            TextView tvMessageTemplateContent = rootView.findViewById(id);
            if (tvMessageTemplateContent == null) {
                break missingId;
            }

            id = R.id.tv_error_select_method;
            TextView tvErrorSelectMethod = rootView.findViewById(id);
            if (tvErrorSelectMethod == null) {
                break missingId;
            }

            return new LayoutHeaderAddTaskReminderBinding((LinearLayout) rootView, layoutReminderTime, switchCompatMessageInApp, layoutExpandableMessageInApp, layoutEditMessage, editMessageInApp, tvMessageLeftCount, tvErrorEnterContent, switchCompatMessageToMobile, viewDisableSms, layoutExpandableMessageToMobile, layoutSwitchMessageTemplate, tvMessageTemplateType, tvMessageTemplateContent, tvErrorSelectMethod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
