/*
 * Returns the hosting activity's ViewModelStore, so view models created through it outlive the
 * fragment and are shared with the activity and its other fragments.
 */
package com.taltevo.android.vendor.module.aclink.main.face.status

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FaceProcessingActivityViewModelStore(
        private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
