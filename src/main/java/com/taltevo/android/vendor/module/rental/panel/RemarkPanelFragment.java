package com.taltevo.android.vendor.module.rental.panel;

import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.module.rental.R;

/** The whole remark of an order, in a half-screen panel. */
public class RemarkPanelFragment extends BasePanelHalfFragment {

    /** The remark's key in the panel arguments (the key the order detail writes it under). */
    private static final String KEY_REMARK = StringFog.decrypt("");

    public static Builder newBuilder(Bundle args) {
        Builder builder = new Builder();
        if (args != null) {
            builder.setPanelArguments(args);
        }
        builder.setPanelClassName(RemarkPanelFragment.class.getName());
        builder.setMaxHeight(DensityUtils.dp2px(TaltevoApp.getContext(), 400));
        return builder;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.rental_panel_remark;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle(getString(R.string.note))
                .createTitleView();
    }

    @Override
    protected void initViews() {
        TextView tvRemark = findViewById(R.id.tv_remark);
        tvRemark.setText(getArguments() == null ? "" : getArguments().getString(KEY_REMARK, ""));
    }

    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }
}
