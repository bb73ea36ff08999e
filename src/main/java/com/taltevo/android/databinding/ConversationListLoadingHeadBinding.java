package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

/** View binding for R.layout.conversation_list_loading_head (written by hand in the form of the generated ones). */
public final class ConversationListLoadingHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar conversationNoteHead;

    private ConversationListLoadingHeadBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar conversationNoteHead) {
        this.rootView = rootView;
        this.conversationNoteHead = conversationNoteHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationListLoadingHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationListLoadingHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_list_loading_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationListLoadingHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.conversation_note_head;
            ProgressBar conversationNoteHead = rootView.findViewById(id);
            if (conversationNoteHead == null) {
                break missingId;
            }

            return new ConversationListLoadingHeadBinding((LinearLayout) rootView, conversationNoteHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
