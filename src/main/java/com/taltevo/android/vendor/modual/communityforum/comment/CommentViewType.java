package com.taltevo.android.vendor.modual.communityforum.comment;

/** How a comment row looks: by whether it has text, a picture, both or neither. */
public enum CommentViewType {
    NONE(0), TXT(1), IMG(2), TXT_IMG(3);

    private final int code;

    CommentViewType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
