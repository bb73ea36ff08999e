package com.taltevo.android.events.main;

/** The main screen's tabs are to be built again. */
public class RefreshMainComboEvent {
}
