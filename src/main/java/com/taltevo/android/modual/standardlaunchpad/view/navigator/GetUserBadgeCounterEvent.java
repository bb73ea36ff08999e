package com.taltevo.android.modual.standardlaunchpad.view.navigator;

/** Asks the launch pads to fetch the user's badge counts again. */
public class GetUserBadgeCounterEvent {
}
