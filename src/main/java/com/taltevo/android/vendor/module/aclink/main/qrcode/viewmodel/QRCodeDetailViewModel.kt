/*
 * Holds a door's QR access key and turns it into display state and QR code strings for a detail
 * screen. A single DoorAccessQRKeyDTO, set by the screen, drives every derived value: name, union
 * and temporary-authorization flags, and two Pair<Boolean, String> code outputs built through
 * QrCodeUtil per driver and door type. A reload trigger separately refetches the key, from the
 * user key endpoint or the union key list, and exposes the fetched DTO through refresh(). Callers
 * must set the DTO before refreshing, since the fetch reads its id and door type at trigger time.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.android.app.StringFog
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKey
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeDataRepository
import com.tencent.mmkv.MMKV
import timber.log.Timber

/**
 * Takes its navigation input from SavedStateHandle, so the saved-state value is available again
 * after process recreation.
 */
class QRCodeDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    companion object {
        /**
         * One minute in milliseconds, 60 * 1000 = 60000; used as the default image timeout and as
         * the validity passed to the ZUOLIN_V2 generators in qrCode.
         */
        const val QR_REFRESH_INTERVAL = 60 * 1000L
    }

    /**
     * Read once at construction under the key that StringFog.decrypt returns; falls back to an
     * empty string when the saved state lacks it.
     */
    val data: String = savedStateHandle[StringFog.decrypt("PhQbLQ==")] ?: ""
    /**
     * Opened by ID through StringFog.decrypt; every read goes through a safe call, so a null store
     * leaves the intro null instead of throwing.
     */
    private val kv = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))

    /**
     * Single source for the current key; every map below recomputes whenever this value is
     * replaced.
     */
    private val _doorAccessQRKeyDTO = MutableLiveData<DoorAccessQRKeyDTO?>()

    /**
     * Only the emission matters, not the Boolean: each set re-runs every switchMap below that is
     * currently observed.
     */
    private val reloadTrigger = MutableLiveData<Boolean>()

    private val _qrIntro = MutableLiveData<String?>().apply {
        // Seeded synchronously from the key-value store with an empty default, so observers see
        // the stored intro on first subscription.
        value = kv?.decodeString(StringFog.decrypt("KwcmIh0cNQ=="), "")
    }

    // Union doors read their key from the union key list, all others from the user key info
    private val liveData: LiveData<DoorAccessQRKeyDTO?> = reloadTrigger.switchMap {
        // The door type is read from the current DTO at the moment the trigger fires, not when the
        // DTO is later changed.
        Timber.i(_doorAccessQRKeyDTO.value?.doorType.toString())
        // A switchMap upstream only becomes active when its branch is observed, so only the chosen
        // source's request actually runs.
        when (_doorAccessQRKeyDTO.value?.doorType) {
            DoorAccessType.ZLACLINK_UNION.code -> mixKeyUnionInfo
            DoorAccessType.WEIGEN_UNION.code -> weiGenUnionInfo
            else -> userKeyInfo
        }
    }

    private val dataSourceLiveData = reloadTrigger.switchMap {
        // Built fresh on every trigger so the authId always matches the DTO set at that moment.
        val command = GetUserKeyInfoCommand()
        command.authId = _doorAccessQRKeyDTO.value?.id
        // The repository call is converted to LiveData with asLiveData, so the request is tied to
        // this LiveData being observed.
        QRCodeDataRepository.getUserKeyInfo(
            application,
            command
        ).asLiveData()
    }

    private val unionDataSourceLiveData = reloadTrigger.switchMap {
        QRCodeDataRepository.listDoorAccessQRKeyNew(application, null)
    }

    private val mixKeyUnionInfo = unionDataSourceLiveData.switchMap {
        // Starts at null, so a failed union request pushes null to observers rather than keeping
        // the previous key.
        MutableLiveData<DoorAccessQRKeyDTO?>(null).apply {
            if (it.isSuccess) {
                value = it.getOrNull()?.response?.mixKey
            }
        }
    }

    /**
     * Shares the same union request as mixKeyUnionInfo and picks wgMixKey instead of mixKey.
     */
    private val weiGenUnionInfo = unionDataSourceLiveData.switchMap {
        MutableLiveData<DoorAccessQRKeyDTO?>(null).apply {
            if (it.isSuccess) {
                value = it.getOrNull()?.response?.wgMixKey
            }
        }
    }

    private val userKeyInfo = dataSourceLiveData.switchMap {
        // Created without an initial value, so when both the request and the cache lookup fail
        // nothing is emitted and observers keep their last key.
        MutableLiveData<DoorAccessQRKeyDTO?>().apply {
            if (it.isSuccess) {
                value = it.getOrNull()?.response?.qrInfo
            } else {
                // On failure, falls back to the cached key list and picks the entry whose id
                // matches the current DTO's id, using 0 when the DTO or its id is null.
                val response = CacheAccessControl.loadCacheQRRestResponseBase(application)
                val keyList = response?.response?.keys
                if (!keyList.isNullOrEmpty()) {
                    val first = keyList.find { obj -> obj.id == (_doorAccessQRKeyDTO.value?.id ?: 0L) }
                    if (first != null) {
                        value = first
                    }
                }
            }
        }
    }

    /**
     * Prefers a non-blank display name, then doorName, then an empty string; for example, display
     * name "  " and door name "Gate A" yields "Gate A".
     */
    private val _name = _doorAccessQRKeyDTO.map { accessQRKeyDTO ->
        if (accessQRKeyDTO?.doorDisplayName?.isNotBlank() == true) {
            accessQRKeyDTO.doorDisplayName ?: ""
        } else accessQRKeyDTO?.doorName ?: ""
    }

    private val _isUnion = _doorAccessQRKeyDTO.map { doorAccessQRKeyDTO ->
        doorAccessQRKeyDTO?.doorType?.let {
            it == DoorAccessType.ZLACLINK_UNION.code || it == DoorAccessType.WEIGEN_UNION.code
        } ?: false
    }

    /**
     * Always the complement of _isUnion: a null DTO or null door type gives isUnion false and
     * isNotUnion true.
     */
    private val _isNotUnion = _doorAccessQRKeyDTO.map { doorAccessQRKeyDTO ->
        doorAccessQRKeyDTO == null || doorAccessQRKeyDTO.doorType?.let {
            it != DoorAccessType.ZLACLINK_UNION.code && it != DoorAccessType.WEIGEN_UNION.code
        } ?: true
    }

    /**
     * True only when authType is present and differs from FOREVER; a missing authType counts as
     * not temporary.
     */
    private val _isTempAuth = _doorAccessQRKeyDTO.map { doorAccessQRKeyDTO ->
        doorAccessQRKeyDTO?.authType?.let {
            it != DoorAuthType.FOREVER.code
        } ?: false
    }

    private val _isWeiGenUnion = _doorAccessQRKeyDTO.map { item ->
        item?.doorType == DoorAccessType.WEIGEN_UNION.code
    }

    private val _isZuoLinUnion = _doorAccessQRKeyDTO.map { item ->
        item?.doorType == DoorAccessType.ZLACLINK_UNION.code
    }

    /**
     * The first stage copies DTO fields into a QrKey only when qrDriver is non-empty; the second
     * stage picks a generator from the driver and door type.
     */
    private val _qrCode = _doorAccessQRKeyDTO.map { keyDTO ->
        val qrKey = QrKey()
        keyDTO?.qrDriver?.takeIf {
            it.isNotEmpty()
        }?.let { qrDriver ->
            when (DoorAccessDriverType.fromCode(qrDriver)) {
                // Only ZUOLIN_V2 copies timing: a missing qrImageTimeout becomes 60000, and a
                // missing expireTimeMs then takes that timeout, so both become 60000 when absent.
                DoorAccessDriverType.ZUOLIN_V2 -> {
                    qrKey.id = keyDTO.id ?: 0L
                    qrKey.qrDriver = qrDriver
                    qrKey.doorName = if (Utils.isNullString(keyDTO.doorDisplayName)) keyDTO.doorName else keyDTO.doorDisplayName
                    qrKey.qrCodeKey = keyDTO.qrCodeKey
                    qrKey.currentTime = keyDTO.currentTime ?: 0L
                    qrKey.qrImageTimeout = keyDTO.qrImageTimeout ?: QR_REFRESH_INTERVAL
                    qrKey.expireTimeMs = keyDTO.expireTimeMs ?: qrKey.qrImageTimeout
                    qrKey.doorType = keyDTO.doorType ?: 0.toByte()
                }

                else -> {
                    // Other drivers copy no timing fields, so currentTime and expireTimeMs stay at
                    // whatever QrKey() sets them to.
                    qrKey.id = keyDTO.id ?: 0L
                    qrKey.qrDriver = qrDriver
                    qrKey.doorName = if (Utils.isNullString(keyDTO.doorDisplayName)) keyDTO.doorName else keyDTO.doorDisplayName
                    qrKey.qrCodeKey = keyDTO.qrCodeKey
                    qrKey.doorType = keyDTO.doorType ?: 0.toByte()
                }
            }
        }
        // An unknown driver code, or a null DTO, skips the switch and returns the QrKey's own
        // qrCodeKey with a false flag.
        if (keyDTO != null && DoorAccessDriverType.fromCode(keyDTO.qrDriver) != null) {
            when (DoorAccessDriverType.fromCode(keyDTO.qrDriver)) {
                DoorAccessDriverType.ZUOLIN_V2 -> {
                    // Flap-door types here get QR_REFRESH_INTERVAL as the validity argument, while
                    // qrKey computes its own expiration for the same case.
                    if (qrKey.doorType == DoorAccessType.ZLACLINK_WIFI.code || qrKey.doorType == DoorAccessType.ZLACLINK_NOWIFI.code || qrKey.doorType == DoorAccessType.ACLINK_ZL_GROUP.code) {
                        Pair<Boolean, String>(
                            false,
                            QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.qrCodeKey, QR_REFRESH_INTERVAL)
                        )
                    } else if (qrKey.doorType == DoorAccessType.ZUOLIN_V3.code || qrKey.doorType == DoorAccessType.ZLACLINK_UNION.code) {
                        Pair<Boolean, String>(
                            false,
                            QrCodeUtil.createZlQrCodeForFlapDoorNew(
                                qrKey.qrCodeKey,
                                qrKey.currentTime,
                                QR_REFRESH_INTERVAL
                            )
                        )
                    } else if (qrKey.doorType == DoorAccessType.WEIGEN.code || qrKey.doorType == DoorAccessType.WEIGEN_UNION.code) {
                        Pair<Boolean, String>(
                            false,
                            QrCodeUtil.createWeiGenV2QrCode(
                                qrKey.qrCodeKey ?: "",
                                qrKey.currentTime,
                                qrKey.expireTimeMs
                            )
                        )
                    } else Pair<Boolean, String>(false, "")
                }

                DoorAccessDriverType.ZUOLIN -> {
                    if (qrKey.doorType == DoorAccessType.ZLACLINK_WIFI.code || qrKey.doorType == DoorAccessType.ZLACLINK_NOWIFI.code || qrKey.doorType == DoorAccessType.ACLINK_ZL_GROUP.code) {
                        // The plain ZUOLIN driver wraps only flap-door types; V3, ZLACLINK_UNION
                        // and WEIGEN door types pass the raw key through unchanged.
                        Pair<Boolean, String>(false, QrCodeUtil.createZlQrCode(qrKey.qrCodeKey))
                    } else if (qrKey.doorType == DoorAccessType.ZUOLIN_V3.code || qrKey.doorType == DoorAccessType.ZLACLINK_UNION.code || qrKey.doorType == DoorAccessType.WEIGEN.code) {
                        Pair<Boolean, String>(false, qrKey.qrCodeKey)
                    } else Pair<Boolean, String>(false, "")
                }

                // The Boolean flag is true only for the DAOER and UCLBRT drivers, which pass the
                // raw key.
                DoorAccessDriverType.DAOER, DoorAccessDriverType.UCLBRT -> {
                    Pair<Boolean, String>(true, qrKey.qrCodeKey)
                }

                DoorAccessDriverType.VANZHIHUI -> {
                    // Appends the current milliseconds modulo 10000, a value from 0 to 9999; at a
                    // clock reading ending in 123456 the suffix is 3456, so the string changes
                    // between calls.
                    val second: Int = (System.currentTimeMillis() % 10000).toInt()
                    Pair<Boolean, String>(false, qrKey.qrCodeKey.toString() + second)
                }

                DoorAccessDriverType.WEIGEN -> {
                    Pair<Boolean, String>(
                        false,
                        QrCodeUtil.createWeiGenV2QrCode(
                            qrKey.qrCodeKey ?: "",
                            qrKey.currentTime,
                            qrKey.expireTimeMs
                        )
                    )
                }

                else -> {
                    Pair<Boolean, String>(false, qrKey.qrCodeKey)
                }
            }
        } else Pair<Boolean, String>(false, qrKey.qrCodeKey)
    }

    /**
     * Unlike qrCode, this works straight from the DTO without the non-empty driver check, and
     * derives its own expiration.
     */
    private val _qrKey = _doorAccessQRKeyDTO.map { keyDTO ->
        if (keyDTO == null) {
            Pair<Boolean, String>(false, "")
        } else {
            // Defaults to qrImageTimeout, or else the current time plus 10 * 60 * 1000 = 600000
            // ms.
            var expiration = keyDTO.qrImageTimeout ?: (System.currentTimeMillis() + 10 * 60 * 1000)

            // For a WEIGEN driver or a WEIGEN or WEIGEN_UNION door type, a present expireTimeMs
            // overrides that; for example, qrImageTimeout 30000 and expireTimeMs 5000 on a WEIGEN
            // door gives 5000.
            if (keyDTO.qrDriver == DoorAccessDriverType.WEIGEN.code) expiration = keyDTO.expireTimeMs ?: expiration
            if (keyDTO.doorType == DoorAccessType.WEIGEN.code || keyDTO.doorType == DoorAccessType.WEIGEN_UNION.code)
                expiration = keyDTO.expireTimeMs ?: expiration

            // A null or unknown driver code falls through to the else branch, which returns the
            // raw key.
            when (DoorAccessDriverType.fromCode(keyDTO.qrDriver)) {
                DoorAccessDriverType.ZUOLIN_V2 -> {
                    if (keyDTO.doorType == DoorAccessType.ZLACLINK_WIFI.code || keyDTO.doorType == DoorAccessType.ZLACLINK_NOWIFI.code || keyDTO.doorType == DoorAccessType.ACLINK_ZL_GROUP.code) {
                        Pair<Boolean, String>(
                            false,
                            QrCodeUtil.createZlQrCodeForFlapDoor(keyDTO.qrCodeKey, expiration)
                        )
                    } else if (keyDTO.doorType == DoorAccessType.ZUOLIN_V3.code || keyDTO.doorType == DoorAccessType.ZLACLINK_UNION.code) {
                        Pair<Boolean, String>(
                            false,
                            QrCodeUtil.createZlQrCodeForFlapDoorNew(
                                keyDTO.qrCodeKey,
                                keyDTO.currentTime,
                                expiration
                            )
                        )
                    } else if (keyDTO.doorType == DoorAccessType.WEIGEN.code || keyDTO.doorType == DoorAccessType.WEIGEN_UNION.code) {
                        Pair<Boolean, String>(
                            false,
                            QrCodeUtil.createWeiGenV2QrCode(keyDTO.qrCodeKey ?: "", keyDTO.currentTime, expiration)
                        )
                    } else Pair<Boolean, String>(false, "")
                }

                DoorAccessDriverType.ZUOLIN -> {
                    if (keyDTO.doorType == DoorAccessType.ZLACLINK_WIFI.code || keyDTO.doorType == DoorAccessType.ZLACLINK_NOWIFI.code || keyDTO.doorType == DoorAccessType.ACLINK_ZL_GROUP.code) {
                        Pair<Boolean, String>(false, QrCodeUtil.createZlQrCode(keyDTO.qrCodeKey))
                    } else if (keyDTO.doorType == DoorAccessType.ZUOLIN_V3.code || keyDTO.doorType == DoorAccessType.ZLACLINK_UNION.code || keyDTO.doorType == DoorAccessType.WEIGEN.code) {
                        Pair<Boolean, String>(false, keyDTO.qrCodeKey)
                    } else Pair<Boolean, String>(false, "")
                }

                DoorAccessDriverType.DAOER, DoorAccessDriverType.UCLBRT -> {
                    Pair<Boolean, String>(true, keyDTO.qrCodeKey)
                }

                DoorAccessDriverType.VANZHIHUI -> {
                    Pair<Boolean, String>(
                        false,
                        keyDTO.qrCodeKey.toString() + (System.currentTimeMillis() % 10000).toInt()
                    )
                }

                DoorAccessDriverType.WEIGEN -> {
                    val code = keyDTO.qrCodeKey ?: ""
                    Pair<Boolean, String>(
                        false,
                        QrCodeUtil.createWeiGenV2QrCode(code, keyDTO.currentTime, expiration)
                    )
                }

                else -> {
                    Pair<Boolean, String>(false, keyDTO.qrCodeKey)
                }
            }

        }
    }

    /**
     * Read-only views of the private LiveData, so only this class can change them.
     */
    val name: LiveData<String> get() = _name

    val QRIntro: LiveData<String?> get() = _qrIntro

    val isUnion: LiveData<Boolean> get() = _isUnion

    val isNotUnion: LiveData<Boolean> get() = _isNotUnion

    val isTempAuth: LiveData<Boolean> get() = _isTempAuth

    val isWeiGenUnion: LiveData<Boolean> get() = _isWeiGenUnion

    val isZuoLinUnion: LiveData<Boolean> get() = _isZuoLinUnion

    val qrCode: LiveData<Pair<Boolean, String>> get() = _qrCode

    val qrKey: LiveData<Pair<Boolean, String>> get() = _qrKey

    /**
     * A call with no arguments resolves to the other refresh overload, so this one runs only when
     * given an argument; setting the value must happen on the main thread.
     */
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }

    /**
     * Returns the fetched-key LiveData without firing the trigger; a fetch starts only after
     * refresh(Boolean) sets the trigger and this result is observed.
     */
    fun refresh() = liveData

    fun setDoorAccessQRKeyDTO(doorAccessQRKeyDTO: DoorAccessQRKeyDTO) {
        // Uses setValue, so callers must be on the main thread; name, flags and both code outputs
        // recompute immediately for active observers.
        _doorAccessQRKeyDTO.value = doorAccessQRKeyDTO
    }

    // The smart card key page sets it as a property.
    var doorAccessQRKeyDTO: DoorAccessQRKeyDTO?
        @JvmName("doorAccessQRKeyDTOProperty") get() = _doorAccessQRKeyDTO.value
        /**
         * The JvmName on both accessors keeps the property setter's JVM signature from clashing
         * with setDoorAccessQRKeyDTO; both write the same LiveData.
         */
        @JvmName("doorAccessQRKeyDTOProperty") set(value) { _doorAccessQRKeyDTO.value = value }


}
