package com.taltevo.android.vendor.modual.communityforum.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;

/**
 * A part of a post editor (vote options 1, link 2): makes its view, checks its input, and starts
 * pickers through the screen that hosts it.
 */
public abstract class BaseEditerView {

    protected final int type;
    protected OnRequest onRequest;

    public BaseEditerView(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOnEditViewRequest(OnRequest onRequest) {
        this.onRequest = onRequest;
    }

    public abstract View getView(LayoutInflater inflater, ViewGroup root);

    /** Whether the input is complete; shows what is missing when not. */
    public abstract boolean checkValid();

    public void destroy() {
        onRequest = null;
    }
}
