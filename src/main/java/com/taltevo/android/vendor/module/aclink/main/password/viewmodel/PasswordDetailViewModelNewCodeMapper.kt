package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import androidx.arch.core.util.Function
import com.taltevo.aclink.rest.aclink.DoorAuthDTO

/**
 * Maps a door authorization to its newCode; a null DTO or a null newCode gives "".
 */
class PasswordDetailViewModelNewCodeMapper : Function<DoorAuthDTO?, String> {
    override fun apply(input: DoorAuthDTO?): String = input?.newCode ?: ""
}
