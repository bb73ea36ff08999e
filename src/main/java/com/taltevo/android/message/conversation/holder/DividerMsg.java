package com.taltevo.android.message.conversation.holder;

/** A line of text between messages (a notice, or where the new messages begin). */
public class DividerMsg {
    private final CharSequence text;
    private final Integer backgroundId;
    private final Integer textColor;

    public DividerMsg(CharSequence text) {
        this(text, null, null);
    }

    public DividerMsg(CharSequence text, Integer backgroundId, Integer textColor) {
        this.text = text;
        this.backgroundId = backgroundId;
        this.textColor = textColor;
    }

    public CharSequence getText() {
        return text;
    }

    public Integer getBackgroundId() {
        return backgroundId;
    }

    public Integer getTextColor() {
        return textColor;
    }
}
