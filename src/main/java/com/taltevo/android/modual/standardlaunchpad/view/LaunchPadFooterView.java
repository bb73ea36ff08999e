package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RequestHandler;

/** The space closing the launch pad below its last widget. */
public class LaunchPadFooterView extends LaunchPadBaseView {

    public LaunchPadFooterView(BaseFragment fragment, LayoutInflater inflater, Handler handler, RequestHandler requestHandler) {
        super(fragment, inflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        View view = new View(mActivity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mActivity, 16f)));
        return view;
    }

    @Override
    public void bindView() {
        updateStatus(STATUS_SUCCESS);
    }

    @Override
    public Integer getExposeEventNo() {
        return null;
    }
}
