package com.taltevo.android.vendor.modual.card.event;

/** The smart card page was closed. */
public class SmartCardCloseEvent {
}
