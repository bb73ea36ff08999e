package com.taltevo.android.vendor.module.aclink.main.bluetooth.model

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R

/**
 * Outcome of a Bluetooth opening, by the code the view models post; [result] is the text shown
 * to the user.
 */
enum class OpenDoorResult(val code: Byte, private val resId: Int) {
    SUCCESS(1, R.string.aclink_open_door_result_success),
    SUCCESS2(2, R.string.aclink_open_door_result_success),
    NOT_SUPPORT(-1, R.string.aclink_open_door_result_fail),
    INACTIVATED(-2, R.string.aclink_open_door_result_inactivated),
    BLUETOOTH_CONNECT_FAIL(-3, R.string.aclink_bluetooth_error_connect_fail),
    BLUETOOTH_DISCONNECTED(-4, R.string.aclink_open_door_result_disconnected),
    ERROR_CMD_INVALID_EXPIRED_TIME(-5, R.string.aclink_open_door_result_expired),
    ERROR_USER_KEY_INVALID(-6, R.string.aclink_open_door_result_key_invalid),
    ERROR_USER_KEY_INVALID_TYPE(-7, R.string.aclink_open_door_result_key_invalid),
    ERROR_USER_KEY_INVALID_KID(-8, R.string.aclink_open_door_result_key_invalid),
    ERROR_USER_KEY_INVALID_CHECKSUM(-9, R.string.aclink_open_door_result_key_invalid);

    val result: String
        get() = TaltevoApp.getContext().getString(resId)

    companion object {
        @JvmStatic
        fun fromCode(code: Byte?): OpenDoorResult? = values().firstOrNull { it.code == code }
    }
}
