package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import androidx.arch.core.util.Function
import com.taltevo.aclink.rest.aclink.DoorAuthDTO

/**
 * Maps a door authorization to its ownerName; a null DTO or a null ownerName gives "".
 */
class PasswordDetailViewModelOwnerNameMapper : Function<DoorAuthDTO?, String> {
    override fun apply(input: DoorAuthDTO?): String = input?.ownerName ?: ""
}
