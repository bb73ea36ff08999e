package com.taltevo.android.vendor.modual.card.event;

/** The user changed which smart-card functions show. */
public class UpdateSmartCardFuncEvent {
}
