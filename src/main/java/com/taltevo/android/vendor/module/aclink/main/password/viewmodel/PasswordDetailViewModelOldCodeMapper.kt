package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import androidx.arch.core.util.Function
import com.taltevo.aclink.rest.aclink.DoorAuthDTO

/**
 * Maps a door authorization to its oldCode; a null DTO or a null oldCode gives "".
 */
class PasswordDetailViewModelOldCodeMapper : Function<DoorAuthDTO?, String> {
    override fun apply(input: DoorAuthDTO?): String = input?.oldCode ?: ""
}
