package com.taltevo.android.vendor.module.rental.event;

/** Posted when an order changed (paid, cancelled) so that the order lists load again. */
public class OrderListRefreshEvent {
}
