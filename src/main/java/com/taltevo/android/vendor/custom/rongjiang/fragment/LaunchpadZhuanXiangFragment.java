package com.taltevo.android.vendor.custom.rongjiang.fragment;

/**
 * RongJiang's third tab (when the index has more than four): its "special services" launch pad,
 * shown like the RongJiang launch pad with the layout its tab names.
 */
public class LaunchpadZhuanXiangFragment extends LaunchpadRongjiangFragment {
}
