package com.taltevo.android.events.hotline;

/** The hotline conversation was closed by the service side: no more messages can be sent. */
public class CloseMsgFunctionEvent {
}
