package com.taltevo.android.events.main;

/** The user has a workbench for the first time: the main screen tells them. */
public class ShowWorkBenchOpenAlertEvent {
}
