/*
 * Maps a door authorization to whether it is temporary. The result is true only when authType is
 * set and differs from the FOREVER code, and false otherwise, including for a null DTO.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import androidx.arch.core.util.Function
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType

class PasswordDetailViewModelAuthTypeMapper : Function<DoorAuthDTO?, Boolean> {
    override fun apply(input: DoorAuthDTO?): Boolean {
        return input?.authType?.let { it != DoorAuthType.FOREVER.code } ?: false
    }
}
