package com.taltevo.android.vendor.modual.card.event;

/** The user's startup config (smart card) was fetched again. */
public class UpdateUserConfigEvent {
}
