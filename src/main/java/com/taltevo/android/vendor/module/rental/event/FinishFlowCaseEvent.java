package com.taltevo.android.vendor.module.rental.event;

/** Posted when the order detail is left, so that the screens of the booking flow behind it close. */
public class FinishFlowCaseEvent {
}
