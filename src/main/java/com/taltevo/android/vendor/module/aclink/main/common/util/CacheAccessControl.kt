package com.taltevo.android.vendor.module.aclink.main.common.util

import android.content.Context
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.tencent.mmkv.MMKV

/**
 * What the door module keeps on the phone: the capabilities of the last opened entry, and the
 * last key lists (Bluetooth, QR, password, IC card) of the signed-in user so the screens can show
 * them without the network.
 */
object CacheAccessControl {

    private const val STORE = "aclink_cache"
    private const val KEY_CAPABILITY = "access_capability"
    private const val KEY_BLUETOOTH = "bluetooth_keys"
    private const val KEY_QR = "qr_keys"
    private const val KEY_PASSWORD = "password_keys"
    private const val KEY_ICCARD = "iccard_keys"
    private const val KEY_TEMP_AUTH_TIP = "temp_auth_tip_shown"

    private fun kv(): MMKV = MMKV.mmkvWithID(STORE)

    /** Key lists belong to one user: the key is prefixed with the user's id. */
    private fun userKey(key: String) = "${UserInfoCache.getUid()}_$key"

    private fun <T> load(key: String, clazz: Class<T>): T? {
        val json = kv().decodeString(userKey(key), null)
        if (json.isNullOrEmpty()) return null
        return try {
            GsonHelper.fromJson(json, clazz)
        } catch (e: RuntimeException) {
            null
        }
    }

    private fun save(key: String, value: Any?) {
        if (value == null) {
            kv().encode(userKey(key), "")
        } else {
            kv().encode(userKey(key), GsonHelper.toJson(value))
        }
    }

    @JvmStatic
    fun cacheAccessCapability(accessCapability: AccessCapability) {
        kv().encode(KEY_CAPABILITY, GsonHelper.toJson(accessCapability))
    }

    /** The last cached capabilities, or none at all when nothing was opened yet. */
    @JvmStatic
    fun loadAccessCapability(): AccessCapability {
        val json = kv().decodeString(KEY_CAPABILITY, null)
        return json?.let { GsonHelper.fromJson(it, AccessCapability::class.java) }
            ?: AccessCapability(0, 0, 0, 0, 0, 0, 0, 0, 0L, "", 0)
    }

    @JvmStatic
    fun cacheBluetoothResponse(context: Context, response: ListAesUserKeyRestResponse?) = save(KEY_BLUETOOTH, response)

    @JvmStatic
    fun loadBluetoothResponse(context: Context): ListAesUserKeyRestResponse? = load(KEY_BLUETOOTH, ListAesUserKeyRestResponse::class.java)

    @JvmStatic
    fun clearBluetoothResponse() = save(KEY_BLUETOOTH, null)

    @JvmStatic
    fun cacheQRRestResponseBase(context: Context, response: ListDoorAccessQRKeyNewRestResponse?) = save(KEY_QR, response)

    @JvmStatic
    fun loadCacheQRRestResponseBase(context: Context): ListDoorAccessQRKeyNewRestResponse? = load(KEY_QR, ListDoorAccessQRKeyNewRestResponse::class.java)

    @JvmStatic
    fun cachePasswordResponse(context: Context, response: ListDoorAccessPasswordsRestResponse?) = save(KEY_PASSWORD, response)

    @JvmStatic
    fun loadPasswordsCache(context: Context): ListDoorAccessPasswordsRestResponse? = load(KEY_PASSWORD, ListDoorAccessPasswordsRestResponse::class.java)

    @JvmStatic
    fun cacheICCardResponse(context: Context, response: ListDoorAccessCardsRestResponse?) = save(KEY_ICCARD, response)

    @JvmStatic
    fun loadICCardCache(context: Context): ListDoorAccessCardsRestResponse? = load(KEY_ICCARD, ListDoorAccessCardsRestResponse::class.java)

    /** Whether the warning before the first temporary authorisation was shown already. */
    @JvmStatic
    fun loadTempAuthTipHaveShow(): Boolean = kv().decodeBool(userKey(KEY_TEMP_AUTH_TIP), false)

    @JvmStatic
    fun cacheTempAuthTipHaveShow(shown: Boolean) {
        kv().encode(userKey(KEY_TEMP_AUTH_TIP), shown)
    }
}
