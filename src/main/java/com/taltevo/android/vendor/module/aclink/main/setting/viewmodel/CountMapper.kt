package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import androidx.arch.core.util.Function
import com.taltevo.aclink.rest.aclink.DoorAuthDTO

/** How many openings an authorisation by count has left (0 when not by count). */
class CountMapper : Function<DoorAuthDTO?, Int> {
    override fun apply(input: DoorAuthDTO?): Int = input?.validAuthAmount ?: 0
}
