package com.taltevo.android.user.account;

import com.taltevo.rest.user.GetUserTreasureNewResponse;

/** The user's member level and points have been loaded (the response may be null: none to show). */
public class GetUserTreasureEvent {

    private final GetUserTreasureNewResponse treasureResponse;

    public GetUserTreasureEvent(GetUserTreasureNewResponse treasureResponse) {
        this.treasureResponse = treasureResponse;
    }

    public GetUserTreasureNewResponse getTreasureResponse() {
        return treasureResponse;
    }
}
