package com.taltevo.android.message.conversation.data;

import java.util.Objects;

/** Takes new values field by field and remembers whether any differed from the old one. */
public class UpdateHelper {
    private boolean mUpdated;

    public int update(int original, int update) {
        mUpdated |= original != update;
        return update;
    }

    public long update(long original, long update) {
        mUpdated |= original != update;
        return update;
    }

    public <T> T update(T original, T update) {
        mUpdated |= !Objects.equals(original, update);
        return update;
    }

    public boolean isUpdated() {
        return mUpdated;
    }
}
