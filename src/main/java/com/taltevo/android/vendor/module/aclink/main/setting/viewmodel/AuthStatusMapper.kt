package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import androidx.arch.core.util.Function
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthStatus

/** An authorisation's status; one whose end time has passed counts as invalid. */
class AuthStatusMapper : Function<DoorAuthDTO?, Byte> {
    override fun apply(input: DoorAuthDTO?): Byte {
        val status = input?.status ?: DoorAuthStatus.INVALID.code
        val end = input?.validEndMs
        return if (end != null && end < System.currentTimeMillis()) DoorAuthStatus.INVALID.code else status
    }
}
