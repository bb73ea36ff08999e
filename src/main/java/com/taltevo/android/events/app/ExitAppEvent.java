package com.taltevo.android.events.app;

/** The app is to close all its screens. */
public class ExitAppEvent {
}
