package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class ItemTaskRemindVariableFieldBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvName;

    private ItemTaskRemindVariableFieldBinding(TextView rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemTaskRemindVariableFieldBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTaskRemindVariableFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_task_remind_variable_field, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemTaskRemindVariableFieldBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemTaskRemindVariableFieldBinding(textView, textView);
        }
        throw new NullPointerException(StringFog.decrypt(""));
    }
}
