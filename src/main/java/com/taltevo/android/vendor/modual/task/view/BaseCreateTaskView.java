package com.taltevo.android.vendor.modual.task.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One block of the create-task form (pictures, files, reminders), living in a fragment's or an
 * activity's container. The screens it opens answer to its host: a fragment host receives the
 * results and permission answers itself and hands them on.
 */
public abstract class BaseCreateTaskView {

    protected final ViewGroup mParent;
    private final Fragment mFragment;
    private final Activity mActivity;

    public BaseCreateTaskView(Fragment fragment, ViewGroup parentView) {
        mFragment = fragment;
        mActivity = null;
        mParent = parentView;
    }

    public BaseCreateTaskView(Activity activity, ViewGroup parentView) {
        mFragment = null;
        mActivity = activity;
        mParent = parentView;
    }

    public abstract View createView();

    public abstract void onDestroy();

    /** The host activity, when the block lives in an activity (null in a fragment). */
    public Activity getActivity() {
        return mActivity;
    }

    /** The host fragment, when the block lives in a fragment (null in an activity). */
    public Fragment getFragment() {
        return mFragment;
    }

    public Context getContext() {
        return mFragment != null ? mFragment.getContext() : mActivity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else if (mActivity != null) {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
