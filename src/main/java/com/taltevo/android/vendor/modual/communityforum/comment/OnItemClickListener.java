package com.taltevo.android.vendor.modual.communityforum.comment;

import com.taltevo.android.vendor.modual.communityforum.bean.CommentVOWrapper;

/** Hears a click on a comment. */
public interface OnItemClickListener {
    void onItemClick(int position, CommentVOWrapper commentVOWrapper);
}
