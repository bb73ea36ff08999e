package com.taltevo.android.vendor.module.meeting.bean;

/** Posted when a meeting's state changed (attended, left, cancelled, ended): screens showing it load it again. */
public class MeetingStatusEvent {
}
