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

/** View binding for R.layout.layout_conversation_msg_operation (written by hand in the form of the generated ones). */
public final class LayoutConversationMsgOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutCopy;

    @NonNull
    public final LinearLayout layoutDelete;

    private LayoutConversationMsgOperationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutCopy,
            @NonNull LinearLayout layoutDelete) {
        this.rootView = rootView;
        this.layoutCopy = layoutCopy;
        this.layoutDelete = layoutDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConversationMsgOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConversationMsgOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_conversation_msg_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConversationMsgOperationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_copy;
            LinearLayout layoutCopy = rootView.findViewById(id);
            if (layoutCopy == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            LinearLayout layoutDelete = rootView.findViewById(id);
            if (layoutDelete == null) {
                break missingId;
            }

            return new LayoutConversationMsgOperationBinding((LinearLayout) rootView, layoutCopy, layoutDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
