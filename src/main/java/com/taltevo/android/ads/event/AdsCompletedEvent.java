package com.taltevo.android.ads.event;

/** The splash advertisement is over (shown to the end, skipped, or none to show). */
public class AdsCompletedEvent {
}
