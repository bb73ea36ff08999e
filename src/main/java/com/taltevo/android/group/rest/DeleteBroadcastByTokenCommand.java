package com.taltevo.android.group.rest;

/** Names the club broadcast to delete. */
public class DeleteBroadcastByTokenCommand {
    private String broadcastToken;

    public String getBroadcastToken() {
        return broadcastToken;
    }

    public void setBroadcastToken(String broadcastToken) {
        this.broadcastToken = broadcastToken;
    }
}
