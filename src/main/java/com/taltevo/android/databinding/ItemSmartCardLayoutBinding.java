package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.modual.card.RoundRelativeLayout;
import com.google.android.material.button.MaterialButton;

public final class ItemSmartCardLayoutBinding implements ViewBinding {
    public final MaterialButton btnTest;
    public final ImageView ivRefresh;
    public final FrameLayout layoutContent;
    private final RoundRelativeLayout rootView;
    public final ViewStub smartCardCloseTipViewStub;
    public final TextView tvSmartTitle;

    private ItemSmartCardLayoutBinding(RoundRelativeLayout rootView, MaterialButton btnTest, ImageView ivRefresh, FrameLayout layoutContent, ViewStub smartCardCloseTipViewStub, TextView tvSmartTitle) {
        this.rootView = rootView;
        this.btnTest = btnTest;
        this.ivRefresh = ivRefresh;
        this.layoutContent = layoutContent;
        this.smartCardCloseTipViewStub = smartCardCloseTipViewStub;
        this.tvSmartTitle = tvSmartTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RoundRelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemSmartCardLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemSmartCardLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_smart_card_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSmartCardLayoutBinding bind(View view) {
        int id = R.id.btn_test;
        MaterialButton materialButton = (MaterialButton) view.findViewById(id);
        if (materialButton != null) {
            id = R.id.iv_refresh;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.layout_content;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                if (frameLayout != null) {
                    id = R.id.smart_card_close_tip_view_stub;
                    ViewStub viewStub = (ViewStub) view.findViewById(id);
                    if (viewStub != null) {
                        id = R.id.tv_smart_title;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            return new ItemSmartCardLayoutBinding((RoundRelativeLayout) view, materialButton, imageView, frameLayout, viewStub, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringFog.decrypt("") + view.getResources().getResourceName(id));
    }
}
