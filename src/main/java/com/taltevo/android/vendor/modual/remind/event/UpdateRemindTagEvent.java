package com.taltevo.android.vendor.modual.remind.event;

/** A reminder's tag was changed: reminder lists search again. */
public class UpdateRemindTagEvent {
}
