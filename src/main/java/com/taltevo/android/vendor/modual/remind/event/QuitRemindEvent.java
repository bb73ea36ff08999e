package com.taltevo.android.vendor.modual.remind.event;

/** The user left a shared reminder: reminder lists search again. */
public class QuitRemindEvent {
}
