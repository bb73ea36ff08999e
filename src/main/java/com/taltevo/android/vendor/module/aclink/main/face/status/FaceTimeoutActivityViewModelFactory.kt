/*
 * Supplies, on each call, the default ViewModel factory of the activity hosting the given
 * fragment; requireActivity throws IllegalStateException if the fragment is not attached.
 */
package com.taltevo.android.vendor.module.aclink.main.face.status

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FaceTimeoutActivityViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
