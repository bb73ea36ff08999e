package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context

/**
 * The "temporary key" button of a row of my keys: opens the temporary-key form for the door
 * (a key without count limit, valid at most the default duration; no custom fields).
 */
class TempAuthorizeActivity {
    companion object {
        @JvmStatic
        fun actionActivity(context: Context, hardwareId: String, doorId: Long, doorName: String, backgroundResId: Int) {
            AuthorizeTempActivity.actionActivity(context, hardwareId, doorId, doorName, false, 0, 0, "")
        }
    }
}
