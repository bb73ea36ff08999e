package com.taltevo.android.vendor.modual.remind.event;

/** How a reminder notifies was changed: reminder lists search again. */
public class UpdateRemindNoticeTypeEvent {
}
