package com.taltevo.android.vendor.module.aclink.main.shake.util

import android.content.Context
import com.taltevo.android.app.TaltevoApp

/** Whether shaking the phone opens a door, and which door device (its address). */
data class ShakeConfig(val isShake: Boolean, val macAddress: String?)

/** Keeps the shake-to-open setting in the app's preferences. */
object SharedPreferenceManager {

    private const val PREFS = "aclink_shake"
    private const val KEY_SHAKE = "shake"
    private const val KEY_MAC = "macAddress"

    @JvmStatic
    fun saveShakeConfig(isShake: Boolean, macAddress: String?): ShakeConfig {
        prefs().edit().putBoolean(KEY_SHAKE, isShake).putString(KEY_MAC, macAddress).apply()
        return ShakeConfig(isShake, macAddress)
    }

    /** The stored setting, or null when it was never set. */
    @JvmStatic
    fun getShakeConfig(): ShakeConfig? {
        val prefs = prefs()
        if (!prefs.contains(KEY_SHAKE)) return null
        return ShakeConfig(prefs.getBoolean(KEY_SHAKE, false), prefs.getString(KEY_MAC, null))
    }

    private fun prefs() = TaltevoApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
