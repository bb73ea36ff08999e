package com.taltevo.android.comment;

import com.taltevo.android.gallery.module.Image;

import java.util.List;

/**
 * The screen side of a comment list: what the comment presenter asks the screen to show.
 */
public interface ICommentView {

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void setHasMore(boolean hasMore);

    void showProgressMsg(String message);

    void dismissProgress();

    void notifyDataSetChanged();

    void showEmptyView(boolean show);

    void updateCommentCount(long count);

    /** Puts the input in reply mode with the hint, e.g. "Reply to Ann". */
    void focusReplyComment(String hint);

    /** Clears the input after a comment was sent. */
    void inputReset();

    /** Where the picture just taken with the camera was saved. */
    String getCameraPicturePath();

    /** Shows the pictures chosen for the next comment. */
    void showPreviewImg(List<Image> images);
}
