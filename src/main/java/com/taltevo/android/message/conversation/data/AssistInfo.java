package com.taltevo.android.message.conversation.data;

/** One fact that helps show a session (a name, an avatar, a mute flag), kept under a key per session. */
public class AssistInfo {
    public String sessionIdentifier;
    public String tagKey;
    public String tagValue;
}
