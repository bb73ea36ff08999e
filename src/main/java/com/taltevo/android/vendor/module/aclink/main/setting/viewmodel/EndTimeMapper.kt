package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import androidx.arch.core.util.Function
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The authorisation's end time as "yyyy-MM-dd HH:mm" ("" when not set). */
class EndTimeMapper : Function<DoorAuthDTO?, String> {
    override fun apply(input: DoorAuthDTO?): String {
        val time = input?.validEndMs ?: return ""
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
    }
}
