package com.taltevo.android.ads.event;

/**
 * Posted (EventBus) when the splash advertisement is over, so that the main screen goes on starting.
 */
public class AdsCompletedEvent {
}
