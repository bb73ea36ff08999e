package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.widget.CountdownTimerView;
import com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.widget.TextBeanView;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;

/** Binds the views of R.layout.launchpad_service_horizontal_slide_countdown_layout (written by hand in the form of the generated bindings). */
public final class LaunchpadServiceHorizontalSlideCountdownLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextBeanView tvTitle;

    @NonNull
    public final CountdownTimerView timerWidget;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HorizontalStripeIndicator indicator;

    private LaunchpadServiceHorizontalSlideCountdownLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextBeanView tvTitle, @NonNull CountdownTimerView timerWidget, @NonNull RecyclerView recyclerView, @NonNull HorizontalStripeIndicator indicator) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.timerWidget = timerWidget;
        this.recyclerView = recyclerView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LaunchpadServiceHorizontalSlideCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LaunchpadServiceHorizontalSlideCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.launchpad_service_horizontal_slide_countdown_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LaunchpadServiceHorizontalSlideCountdownLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            TextBeanView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.timer_widget;
            CountdownTimerView timerWidget = rootView.findViewById(id);
            if (timerWidget == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.indicator;
            HorizontalStripeIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            return new LaunchpadServiceHorizontalSlideCountdownLayoutBinding((LinearLayout) rootView, tvTitle, timerWidget, recyclerView, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
