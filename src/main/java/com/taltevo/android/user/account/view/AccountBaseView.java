package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One block of the account page. The subclass makes its view in {@link #newView()} (inflated into
 * {@link #root}) and shows {@link #data} in {@link #update()}; {@link #getView()} makes it once,
 * {@link #bindData} shows new data.
 *
 * @param <T> the data the block shows
 */
public abstract class AccountBaseView<T> {

    protected final Activity activity;
    protected final ViewGroup root;
    /** Whether the account page is a tab of the main screen, and its position there. */
    protected final boolean isIndexTab;
    protected final int indexTabPosition;
    protected View view;
    protected T data;

    public AccountBaseView(Activity activity, ViewGroup parent, boolean isIndexTab, int indexTabPosition) {
        this.activity = activity;
        this.root = parent;
        this.isIndexTab = isIndexTab;
        this.indexTabPosition = indexTabPosition;
    }

    /** Makes {@link #view}. */
    protected abstract void newView();

    /** Shows {@link #data} (and whatever else the block shows) in {@link #view}. */
    protected abstract void update();

    public View getView() {
        if (view == null) {
            newView();
            update();
        }
        return view;
    }

    public void bindData(T data) {
        this.data = data;
        getView();
        update();
    }

    public T getData() {
        return data;
    }
}
