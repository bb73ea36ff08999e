package com.taltevo.android.vendor.modual.task.event;

/** A task was created; processedByMe: the user himself is to process it. */
public class CreateTaskEvent {

    private final boolean processedByMe;

    public CreateTaskEvent(boolean processedByMe) {
        this.processedByMe = processedByMe;
    }

    public boolean isProcessedByMe() {
        return processedByMe;
    }
}
