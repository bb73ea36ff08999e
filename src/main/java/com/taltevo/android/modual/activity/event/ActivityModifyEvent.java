package com.taltevo.android.modual.activity.event;

/** A community activity was changed: its pages load again. */
public class ActivityModifyEvent {
}
