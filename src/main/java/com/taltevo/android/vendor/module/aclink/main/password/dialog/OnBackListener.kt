package com.taltevo.android.vendor.module.aclink.main.password.dialog

/** The two ways out of a code dialog: back (its arrow) and close (its cross). */
interface OnBackListener {
    fun onBack()

    fun onClose()
}
