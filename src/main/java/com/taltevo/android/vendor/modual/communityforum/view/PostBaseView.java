package com.taltevo.android.vendor.modual.communityforum.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.customsp.rest.forum.vo.PostsVO;

/** The type's own part of a post's detail page (the dynamic's pictures, the vote's options). */
public abstract class PostBaseView {

    protected final Activity context;

    public PostBaseView(Activity context) {
        this.context = context;
    }

    public abstract View getView();

    public abstract void bindData(PostsVO post);
}
