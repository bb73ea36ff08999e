package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.parking.rest.parking.ParkingLotDTO;

/**
 * A section of a parking lot's page: builds its view once (getView) and shows the lot it is
 * given (setData), hiding itself when the lot does not offer it.
 */
public abstract class BaseParkView {

    protected Activity mActivity;
    protected LayoutInflater mLayoutInflater;
    protected View mView;

    public BaseParkView(Activity activity) {
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public abstract View getView();

    public abstract void setData(ParkingLotDTO parkingLotDTO);

    protected void showView() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideView() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }
}
