package com.taltevo.android.vendor.modual.park.event;

/** The user's parking cards changed (a card was added): card lists reload. */
public class MyChargeCardEvent {
}
