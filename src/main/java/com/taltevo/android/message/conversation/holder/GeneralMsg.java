package com.taltevo.android.message.conversation.holder;

import com.taltevo.message.rest.messaging.MessageDTO;

/** A message as one row shows it: who sent it, how far it got, its body read from the DTO. */
public class GeneralMsg {
    public int conversationMessageId;
    public boolean myself;
    public boolean isRemote;
    /** 1 sending, 2 failed, 3 sent. */
    public int state;
    public MessageDTO messageDTO;
    /** The text, or the ImageBody / AudioBody / InnerLinkBody of the message. */
    public Object body;
}
