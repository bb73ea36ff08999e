package com.taltevo.android.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's fragments, the fragment side of {@link BaseFragmentActivity}: REST requests
 * tied to the fragment's life, progress dialog and top tips, title and navigation-bar menu
 * (the fragment's {@link #onMenuClick}/{@link #onHomeBackClick} are asked first, then those of the
 * fragments that hold it, then the activity's),
 * back handling for {@link FragmentLaunch}, and EventBus registration of its @Subscribe methods.
 */
public class BaseFragment extends Fragment implements ZlNavigationBar.OnMenuClickListener,
        ZlNavigationBar.OnHomeBackClickListener {

    protected ProgressDialog mProgressDialog;
    private boolean isForeground;
    /** The title its launcher put in the arguments (under the same key as BaseFragmentActivity's extra). */
    protected String mActionBarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mActionBarTitle = getArguments().getString(StringFog.decrypt(""));
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // the fragment has no @Subscribe method
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        hideProgress();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RestRequestManager.cancelAll(this);
        mProgressDialog = null;
        super.onDestroy();
    }

    // ==================================== navigation bar ====================================

    /** The host activity's action bar, or null. */
    public ActionBar getSupportActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

    public ZlNavigationBar getNavigationBar() {
        if (getActivity() instanceof BaseFragmentActivity) {
            return ((BaseFragmentActivity) getActivity()).getNavigationBar();
        }
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ZlNavigationBar navigationBar = getNavigationBar();
        if (navigationBar == null) {
            return;
        }
        // the activity has registered itself already: put this fragment in front of it, and the
        // fragments that hold it (which made their menus before) between the two, the nearest first,
        // so that a page's parent still gets the taps of the menus it added
        Activity activity = getActivity();
        navigationBar.removeAllOnMenuClickListener();
        navigationBar.removeAllOnHomeBackClickListener();
        for (Fragment fragment = this; fragment != null; fragment = fragment.getParentFragment()) {
            if (fragment instanceof ZlNavigationBar.OnMenuClickListener) {
                navigationBar.addOnMenuClickListener((ZlNavigationBar.OnMenuClickListener) fragment);
            }
            if (fragment instanceof ZlNavigationBar.OnHomeBackClickListener) {
                navigationBar.addOnHomeBackClickListener((ZlNavigationBar.OnHomeBackClickListener) fragment);
            }
        }
        if (activity instanceof ZlNavigationBar.OnMenuClickListener) {
            navigationBar.addOnMenuClickListener((ZlNavigationBar.OnMenuClickListener) activity);
        }
        if (activity instanceof ZlNavigationBar.OnHomeBackClickListener) {
            navigationBar.addOnHomeBackClickListener((ZlNavigationBar.OnHomeBackClickListener) activity);
        }
        onInitZlNavigation(navigationBar);
    }

    /** Adds the fragment's menus to the activity's navigation bar. */
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
    }

    /** A menu of the navigation bar was tapped; true when the fragment handled it. */
    @Override
    public boolean onMenuClick(int menuId) {
        return false;
    }

    /** The bar's back arrow was tapped; true when the fragment handled it (else the activity does). */
    @Override
    public boolean onHomeBackClick() {
        return false;
    }

    /** The back key in {@link FragmentLaunch}; true when the fragment handled it. */
    public boolean onBackPressed() {
        return false;
    }

    public void invalidateOptionsMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    public void setTitle(String title) {
        Activity activity = getActivity();
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).setTitle(title);
        } else if (activity != null) {
            activity.setTitle(title);
        }
    }

    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    // ==================================== state ====================================

    public boolean isFinishing() {
        return getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached();
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : (T) view.findViewById(id);
    }

    /** A string of the app's resources; works before the fragment is attached. */
    public String getStaticString(int resId, Object... formatArgs) {
        return ModuleApplication.getContext().getString(resId, formatArgs);
    }

    public void hideSoftInputFromWindow() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (manager != null && focus != null && focus.getWindowToken() != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // ==================================== requests ====================================

    /** Runs the request; it is cancelled when the fragment is destroyed. */
    public void executeRequest(Request request) {
        RestRequestManager.addRequest(request, this);
    }

    public void executeCancel(Request request) {
        RestRequestManager.cancelRequest(request);
    }

    // ==================================== progress and tips ====================================

    public void showProgress() {
        showProgress(getString(R.string.utils_progress_waiting));
    }

    /** The progress dialog with the message of a kind of work (see {@link Utils#getProgressDialogMsg}). */
    public void showProgress(int msgType) {
        if (getContext() != null) {
            showProgress(Utils.getProgressDialogMsg(getContext(), msgType));
        }
    }

    public void showProgress(String message) {
        if (message == null || isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
            // the back key does not close it
            mProgressDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showTopTip(String message) {
        showTopTip(message, TopTip.STYLE_NORMAL);
    }

    public void showWarningTopTip(String message) {
        showTopTip(message, TopTip.STYLE_WARNING);
    }

    private void showTopTip(String message, int style) {
        if (isFinishing() || Utils.isNullString(message)) {
            return;
        }
        TopTip.Param param = new TopTip.Param();
        param.message = message;
        param.style = style;
        TopTip.show(getActivity(), param);
    }
}
