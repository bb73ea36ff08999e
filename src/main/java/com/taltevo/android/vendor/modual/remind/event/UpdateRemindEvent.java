package com.taltevo.android.vendor.modual.remind.event;

/** A reminder was changed: reminder lists search again. */
public class UpdateRemindEvent {
}
