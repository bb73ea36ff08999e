package com.taltevo.android.sdk.widget.picker.wheel;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts of a {@link WheelView}; setting new ones redraws the wheel that uses this adapter.
 */
public class WheelAdapter {

    private final List<String> mTitleList = new ArrayList<>();
    private WheelView mWheelView;

    public void setTitleList(List<String> titleList) {
        mTitleList.clear();
        if (titleList != null) {
            mTitleList.addAll(titleList);
        }
        if (mWheelView != null) {
            mWheelView.notifyDataChanged();
        }
    }

    public int getCount() {
        return mTitleList.size();
    }

    public String getTitle(int position) {
        return mTitleList.get(position);
    }

    List<String> getTitleList() {
        return mTitleList;
    }

    void attach(WheelView wheelView) {
        mWheelView = wheelView;
    }
}
