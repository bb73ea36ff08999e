package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/** The user's clubs of a type changed (one created, one applied to): club lists load again. */
public class RefreshClubEvent {

    private final ClubType type;

    public RefreshClubEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
