package com.taltevo.android.vendor.modual.remind.event;

/** A reminder was deleted: reminder lists search again. */
public class DeleteRemindEvent {
}
