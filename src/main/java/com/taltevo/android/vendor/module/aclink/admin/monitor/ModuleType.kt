package com.taltevo.android.vendor.module.aclink.admin.monitor

/**
 * What the door admin chose the project for: managing the doors or watching the cameras
 * (carried in the scene screen's extras).
 */
enum class ModuleType(val code: Int) {
    MANAGE(1),
    MONITOR(2);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): ModuleType? = values().firstOrNull { it.code == code }
    }
}
