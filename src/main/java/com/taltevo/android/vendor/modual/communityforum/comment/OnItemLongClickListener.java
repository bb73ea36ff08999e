package com.taltevo.android.vendor.modual.communityforum.comment;

import com.taltevo.android.vendor.modual.communityforum.bean.CommentVOWrapper;

/** Hears a long click on a comment. */
public interface OnItemLongClickListener {
    void onItemLongClick(int position, CommentVOWrapper commentVOWrapper);
}
