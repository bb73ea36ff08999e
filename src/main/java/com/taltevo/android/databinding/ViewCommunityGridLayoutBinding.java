package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class ViewCommunityGridLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CardView cardviewCaseinfo;
    public final TextView caseCreateTime;
    public final TextView caseSponsor;
    public final TextView caseTitle;
    public final LinearLayout contentContainer;
    public final View statusBackground;

    private ViewCommunityGridLayoutBinding(FrameLayout rootView, CardView cardviewCaseinfo, TextView caseCreateTime, TextView caseSponsor, TextView caseTitle, LinearLayout contentContainer, View statusBackground) {
        this.rootView = rootView;
        this.cardviewCaseinfo = cardviewCaseinfo;
        this.caseCreateTime = caseCreateTime;
        this.caseSponsor = caseSponsor;
        this.caseTitle = caseTitle;
        this.contentContainer = contentContainer;
        this.statusBackground = statusBackground;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewCommunityGridLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewCommunityGridLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_community_grid_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewCommunityGridLayoutBinding bind(View view) {
        CardView cardviewCaseinfo = view.findViewById(R.id.cardview_caseinfo);
        if (cardviewCaseinfo == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.cardview_caseinfo)));
        }
        TextView caseCreateTime = view.findViewById(R.id.case_create_time);
        if (caseCreateTime == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.case_create_time)));
        }
        TextView caseSponsor = view.findViewById(R.id.case_sponsor);
        if (caseSponsor == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.case_sponsor)));
        }
        TextView caseTitle = view.findViewById(R.id.case_title);
        if (caseTitle == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.case_title)));
        }
        LinearLayout contentContainer = view.findViewById(R.id.content_container);
        if (contentContainer == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.content_container)));
        }
        View statusBackground = view.findViewById(R.id.status_background);
        if (statusBackground == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.status_background)));
        }
        return new ViewCommunityGridLayoutBinding((FrameLayout) view, cardviewCaseinfo, caseCreateTime, caseSponsor, caseTitle, contentContainer, statusBackground);
    }
}
