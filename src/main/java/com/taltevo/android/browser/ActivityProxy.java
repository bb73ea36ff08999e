package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;

/** What a web page may ask of the screen that shows it. */
public interface ActivityProxy {

    Activity getActivity();

    Context getContext();

    void startActivityForResult(RequestProxy.RequestResult requestResult);

    void startActivity(Intent intent);

    void setDataForResult(int resultCode, Intent data);

    void finish();

    void onBackPressed();

    void setTitle(String title);

    void showTitleBar(boolean show);

    void showWaitingDialog(String message);

    void dismissWaitingDialog();

    void invalidateOptionsMenu(MenuFeature menuFeature);

    <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean isCallbackOnUiThread, int priority);
}
