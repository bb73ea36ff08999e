package com.taltevo.android.vendor.modual.communityforum.bean;

import com.taltevo.customsp.rest.forum.vo.CommentVO;

/**
 * A comment as the list shows it: the comment, how it looks and, for one the user is sending,
 * its local id (until the server's copy replaces it) and whether sending it is running or failed.
 */
public class CommentVOWrapper {

    public enum SendStatus {
        PROCESSING, SUCCESS, FAIL
    }

    private final CommentVO commentVO;
    private int localId;
    private SendStatus sendStatus = SendStatus.SUCCESS;
    private int commentViewType;

    public CommentVOWrapper(CommentVO commentVO) {
        this.commentVO = commentVO;
    }

    public CommentVO getCommentVO() {
        return commentVO;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public SendStatus getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(SendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getCommentViewType() {
        return commentViewType;
    }

    public void setCommentViewType(int commentViewType) {
        this.commentViewType = commentViewType;
    }
}
