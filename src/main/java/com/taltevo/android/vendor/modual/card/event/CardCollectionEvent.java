package com.taltevo.android.vendor.modual.card.event;

/** The cards of the smart card (their order, their number) changed. */
public class CardCollectionEvent {
}
