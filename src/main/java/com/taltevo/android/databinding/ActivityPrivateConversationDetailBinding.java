package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.message.widget.TimePeriodSettingView;

/** View binding for R.layout.activity_private_conversation_detail (written by hand in the form of the generated ones). */
public final class ActivityPrivateConversationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutBlacklist;

    @NonNull
    public final LinearLayout layoutClearConversation;

    @NonNull
    public final LinearLayout layoutReport;

    @NonNull
    public final SwitchCompat switchBlacklist;

    @NonNull
    public final TimePeriodSettingView timeperiodSettingView;

    private ActivityPrivateConversationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutBlacklist,
            @NonNull LinearLayout layoutClearConversation,
            @NonNull LinearLayout layoutReport,
            @NonNull SwitchCompat switchBlacklist,
            @NonNull TimePeriodSettingView timeperiodSettingView) {
        this.rootView = rootView;
        this.layoutBlacklist = layoutBlacklist;
        this.layoutClearConversation = layoutClearConversation;
        this.layoutReport = layoutReport;
        this.switchBlacklist = switchBlacklist;
        this.timeperiodSettingView = timeperiodSettingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateConversationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_private_conversation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateConversationDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_blacklist;
            LinearLayout layoutBlacklist = rootView.findViewById(id);
            if (layoutBlacklist == null) {
                break missingId;
            }

            id = R.id.layout_clear_conversation;
            LinearLayout layoutClearConversation = rootView.findViewById(id);
            if (layoutClearConversation == null) {
                break missingId;
            }

            id = R.id.layout_report;
            LinearLayout layoutReport = rootView.findViewById(id);
            if (layoutReport == null) {
                break missingId;
            }

            id = R.id.switch_blacklist;
            SwitchCompat switchBlacklist = rootView.findViewById(id);
            if (switchBlacklist == null) {
                break missingId;
            }

            id = R.id.timeperiod_setting_view;
            TimePeriodSettingView timeperiodSettingView = rootView.findViewById(id);
            if (timeperiodSettingView == null) {
                break missingId;
            }

            return new ActivityPrivateConversationDetailBinding((LinearLayout) rootView, layoutBlacklist, layoutClearConversation, layoutReport, switchBlacklist, timeperiodSettingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
