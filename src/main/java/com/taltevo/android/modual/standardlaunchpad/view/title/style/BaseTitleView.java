package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;

/** A title style: the view above a widget and the footer below it, both built by the subclass. */
public abstract class BaseTitleView {

    protected TitleModel mTitleModel;
    protected LayoutInflater mLayoutInflater;
    protected View mTitleView;
    protected View mFooterView;
    protected OnClickListener mOnClickListener;

    public BaseTitleView(TitleModel titleModel, LayoutInflater layoutInflater) {
        mTitleModel = titleModel;
        mLayoutInflater = layoutInflater;
    }

    public View getTitleView() {
        return mTitleView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setTitleBackgroundColor(int color) {
        if (mTitleView != null) {
            mTitleView.setBackgroundColor(color);
        }
    }

    public abstract void setTitleTextColor(int color);

    public abstract void setFooterTextColor(int color);

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onViewMoreClicked();
    }
}
