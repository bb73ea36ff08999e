package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

/** View binding for R.layout.fragment_contact_search_simple_result (written by hand in the form of the generated ones). */
public final class FragmentContactSearchSimpleResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar ivProgressLoading;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvEmptyTip;

    private FragmentContactSearchSimpleResultBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar ivProgressLoading,
            @NonNull LinearLayout layoutEmpty,
            @NonNull RecyclerView recyclerview,
            @NonNull TextView tvEmptyTip) {
        this.rootView = rootView;
        this.ivProgressLoading = ivProgressLoading;
        this.layoutEmpty = layoutEmpty;
        this.recyclerview = recyclerview;
        this.tvEmptyTip = tvEmptyTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactSearchSimpleResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactSearchSimpleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_search_simple_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactSearchSimpleResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_progress_loading;
            ProgressBar ivProgressLoading = rootView.findViewById(id);
            if (ivProgressLoading == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_empty_tip;
            TextView tvEmptyTip = rootView.findViewById(id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            return new FragmentContactSearchSimpleResultBinding((FrameLayout) rootView, ivProgressLoading, layoutEmpty, recyclerview, tvEmptyTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
