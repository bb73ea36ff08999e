package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

/** View binding for R.layout.activity_conversation (written by hand in the form of the generated ones). */
public final class ActivityConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView conversationListview;

    @NonNull
    public final TextView tvUnreadCount;

    private ActivityConversationBinding(@NonNull LinearLayout rootView,
            @NonNull ListView conversationListview,
            @NonNull TextView tvUnreadCount) {
        this.rootView = rootView;
        this.conversationListview = conversationListview;
        this.tvUnreadCount = tvUnreadCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.conversation_listview;
            ListView conversationListview = rootView.findViewById(id);
            if (conversationListview == null) {
                break missingId;
            }

            id = R.id.tv_unread_count;
            TextView tvUnreadCount = rootView.findViewById(id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            return new ActivityConversationBinding((LinearLayout) rootView, conversationListview, tvUnreadCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
