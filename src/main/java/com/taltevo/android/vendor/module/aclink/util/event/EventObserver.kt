package com.taltevo.android.vendor.module.aclink.util.event

import androidx.lifecycle.Observer

/**
 * Observes LiveData of [Event]s and calls [onEventUnhandledContent] only for events not yet
 * consumed.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.consume()?.let { onEventUnhandledContent(it) }
    }
}
