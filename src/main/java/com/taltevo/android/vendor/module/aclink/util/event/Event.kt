package com.taltevo.android.vendor.module.aclink.util.event

/**
 * A value that is handled once: consume() hands it out the first time and null after that, so a
 * LiveData that is observed again (rotation, a second observer) does not repeat the action.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun consume(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
