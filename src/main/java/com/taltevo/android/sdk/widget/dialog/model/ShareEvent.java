package com.taltevo.android.sdk.widget.dialog.model;

/**
 * Posted on the EventBus when a share target was chosen in a ShareBottomDialog: the dialog's
 * request code and the chosen channel (one of ShareBottomDialog's CHANNEL_ values).
 */
public class ShareEvent {

    private final int requestCode;
    private final int channel;

    public ShareEvent(int requestCode, int channel) {
        this.requestCode = requestCode;
        this.channel = channel;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getChannel() {
        return channel;
    }
}
