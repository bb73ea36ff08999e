package com.taltevo.android.vendor.modual.communityforum.bean;

/** Names the comment of a post to delete. */
public class DeleteCommentCommand {
    private long postsId;
    private long commentId;

    public long getPostsId() {
        return postsId;
    }

    public void setPostsId(long postsId) {
        this.postsId = postsId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }
}
