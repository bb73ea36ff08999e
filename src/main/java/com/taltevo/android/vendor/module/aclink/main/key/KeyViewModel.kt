/*
 * Turns a selected door key into observable screen data and also pages through the user's key
 * list. The key detail chain runs in order: setting a DoorAuthLiteDTO feeds data, its authId
 * triggers a KeyDataRepository.getUserKeyInfo request, and the successful response is split into
 * per-field LiveData plus a display model. The list chain starts independently: setting pageAnchor
 * triggers listAesUserKeyByUser, and the result is flattened into keys while nextPageAnchor is
 * recorded for the next call. The LiveData built with map and switchMap are only recomputed while
 * observed, so the plain getters return stale or null values until a UI observes them.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import kotlin.Result

class KeyViewModel(application: Application) : AndroidViewModel(application) {

    private val _data = MutableLiveData<DoorAuthLiteDTO>()
    /**
     * Exposed as mutable, so callers can also write the key straight into the source of the whole
     * detail chain.
     */
    val data: MutableLiveData<DoorAuthLiteDTO> = _data

    /**
     * Must run on the main thread, because it assigns value; a new key cascades through authId
     * into a fresh server request.
     */
    fun setDoorAuthLiteDTO(doorAuthLiteDTO: DoorAuthLiteDTO) {
        _data.value = doorAuthLiteDTO
    }

    fun getDoorAuthLiteDTO(): DoorAuthLiteDTO? {
        return _data.value
    }

    private val _doorName = data.map { it?.doorName }
    val doorName: LiveData<String?> = _doorName

    private val _ownerName = data.map { it?.ownerName }
    val ownerName: LiveData<String?> = _ownerName

    private val _authType = data.map { it?.authType }
    val authType: LiveData<Byte?> = _authType

    /**
     * A null key maps to 0, so setting doorAuthLiteDTO to null still triggers a request with
     * authId 0.
     */
    private val _authId = data.map { it?.authId ?: 0L }
    val authId: LiveData<Long> = _authId

    /**
     * switchMap drops the previous request's LiveData whenever authId emits again, so only the
     * latest key's result reaches restResult.
     */
    private val _restResponse = authId.switchMap { authId ->
        KeyDataRepository.getUserKeyInfo(application, authId).asLiveData()
    }
    val restResult: LiveData<Result<GetUserKeyInfoRestResponse>> get() = _restResponse

    /**
     * Each result is wrapped in a new LiveData starting at null; a failure or a missing response
     * body leaves it null, and all the mapped fields below then report their null or empty
     * defaults.
     */
    private val _response = _restResponse.switchMap { restResult ->
        MutableLiveData<GetUserKeyInfoResponse>(null).apply {
            if (restResult.isSuccess) {
                val restResponse = restResult.getOrNull()
                value = restResponse?.response
            }
        }
    }
    val response: LiveData<GetUserKeyInfoResponse> = _response

    /**
     * Returns null if response has never been observed, because the switchMap chain does not
     * evaluate without an active observer.
     */
    fun getUserKeyInfo(): GetUserKeyInfoResponse? {
        return _response.value
    }

    /**
     * False both before a response arrives and after a failed request, since either case leaves
     * response null.
     */
    private val _isSupport = response.map { it != null }
    val isSupport: LiveData<Boolean> = _isSupport

    private val _isSupportQR = response.map { it?.isSupportQR }
    val isSupportQR: LiveData<Byte?> = _isSupportQR

    fun getIsSupportQR(): Byte? {
        return _isSupportQR.value
    }

    private val _isSupportICCard = response.map { it?.isSupportCard }
    val isSupportICCard: LiveData<Byte?> = _isSupportICCard

    private val _isSupportBt = response.map { it?.isSupportBt }
    val isSupportBt: LiveData<Byte?> = _isSupportBt

    private val _isSupportRemote = response.map { it?.isSupportRemote }
    val isSupportRemote: LiveData<Byte?> = _isSupportRemote

    private val _isSupportCodeOpen = response.map { it?.isSupportCodeOpen }
    val isSupportCodeOpen: LiveData<Byte?> = _isSupportCodeOpen

    private val _isSupportTempAuth = response.map { it?.isSupportTempAuth }
    val isSupportTempAuth: LiveData<Byte?> = _isSupportTempAuth

    private val _isSupportFaceOpen = response.map { it?.isSupportFaceOpen }
    val isSupportFaceOpen: LiveData<Byte?> = _isSupportFaceOpen

    private val _openRemainCount = response.map { it?.openRemainCount }
    val openRemainCount: LiveData<Int?> = _openRemainCount

    private val _isAuthByCount = response.map { it?.isAuthByCount }
    val isAuthByCount: LiveData<Byte?> = _isAuthByCount

    private val _authInfo = response.map {
        it?.authInfo ?: emptyList()
    }
    val authInfo: LiveData<List<KeyAuthInfoDTO>> = _authInfo

    /**
     * Not exposed as LiveData; only getCustomFields and customFields read it, so it updates only
     * while something else keeps response active.
     */
    private val _customFields = response.map {
        it?.customFields ?: emptyList()
    }

    fun getCustomFields(): List<AclinkFormTitlesDTO>? {
        return _customFields.value
    }

    private val _extraActions = response.map {
        it?.extraActions ?: emptyList()
    }
    val extraActions: LiveData<List<AclinkKeyExtraActionsDTO>> = _extraActions

    private val _qrInfo = response.map { it?.qrInfo }
    val qrInfo: LiveData<DoorAccessQRKeyDTO?> = _qrInfo

    // Uses the server-provided auth info if present, otherwise builds it from the support flags
    private val _extraModel = response.map {
        // For example, a response whose authInfo holds three entries passes those three through
        // unchanged, and none of the flag checks below run.
        val extra = ExtraKeyAuthInfoModel()
        val objects: MutableList<KeyAuthInfoDTO> = ArrayList()
        val authInfo = it?.authInfo
        if (authInfo?.isNotEmpty() == true) {
            extra.setObject(authInfo)
        } else {
            // Collects the names of each open mode whose flag equals 1, each followed by the
            // separator, in the fixed order QR, IC card, password, Bluetooth, remote, face.
            var openMode = ""
            if (it?.isSupportQR == 1.toByte()) {
                openMode += TaltevoApp.getContext()
                    .getString(R.string.aclink_title_qr) + StringFog.decrypt("dQ==")
            }
            if (it?.isSupportCard == 1.toByte()) {
                openMode += TaltevoApp.getContext()
                    .getString(R.string.aclink_title_iccard) + StringFog.decrypt("dQ==")
            }
            if (it?.isSupportCodeOpen == 1.toByte()) {
                openMode += TaltevoApp.getContext()
                    .getString(R.string.aclink_title_password) + StringFog.decrypt("dQ==")
            }
            if (it?.isSupportBt == 1.toByte()) {
                openMode += TaltevoApp.getContext()
                    .getString(R.string.aclink_title_bluetooth) + StringFog.decrypt("dQ==")
            }
            if (it?.isSupportRemote == 1.toByte()) {
                openMode += TaltevoApp.getContext()
                    .getString(R.string.aclink_title_remote) + StringFog.decrypt("dQ==")
            }
            if (it?.isSupportFaceOpen == 1.toByte()) {
                openMode += TaltevoApp.getContext()
                    .getString(R.string.aclink_title_face) + StringFog.decrypt("dQ==")
            }
            // Removes the last character when the text ends with the separator; if no flag is 1,
            // openMode stays empty and is shown as such.
            if (openMode.endsWith(StringFog.decrypt("dQ=="))) {
                openMode = openMode.dropLast(1)
            }
            // The fallback always yields exactly four rows: authorized door, allowed open modes,
            // temporary auth and remote opening; a missing qrInfo gives an empty door name.
            objects.add(
                    KeyAuthInfoDTO(
                            application.getString(R.string.aclink_authorized),
                            it?.qrInfo?.doorDisplayName ?: ""
                    )
            )
            objects.add(
                    KeyAuthInfoDTO(
                            application.getString(R.string.aclink_door_open_mode_allowed),
                            openMode
                    )
            )
            // Any flag value other than 1, including null, selects the aclink_now_allow string.
            objects.add(
                    KeyAuthInfoDTO(
                            application.getString(R.string.aclink_temp_auth),
                            application.getString(
                                    if (it?.isSupportTempAuth == 1.toByte()) R.string.aclink_allow else R.string.aclink_now_allow
                            )
                    )
            )
            objects.add(
                    KeyAuthInfoDTO(
                            application.getString(R.string.aclink_open_by_remote),
                            application.getString(
                                    if (it?.isSupportRemote == 1.toByte()) R.string.aclink_allow else R.string.aclink_now_allow
                            )
                    )
            )
            extra.setObject(objects)
        }
        extra
    }
    val extraModel: LiveData<ExtraKeyAuthInfoModel> = _extraModel

    /**
     * Held only for callers; nothing in this class derives data from it.
     */
    private val _hotline = MutableLiveData<String?>()

    fun setHotline(hotline: String) {
        _hotline.value = hotline
    }

    fun getHotline(): String? {
        return _hotline.value
    }

    /**
     * null means the first page; the anchor drives the request and also decides whether top keys
     * are included.
     */
    private val _pageAnchor = MutableLiveData<Long?>()
    /**
     * Written only as a side effect inside _keys, so it updates only while keys is observed.
     */
    private val _nextPageAnchor = MutableLiveData<Long?>()
    private val _result = _pageAnchor.switchMap { pageAnchor ->
        KeyDataRepository.listAesUserKeyByUser(application, pageAnchor).asLiveData()
    }
    /**
     * Starts each page at an empty list, so a failed request or a null response body emits an
     * empty page rather than keeping the previous one.
     */
    private val _keys = _result.switchMap { restResult ->
        MutableLiveData<ArrayList<DoorAuthLiteDTO>>(ArrayList()).apply {
            if (restResult.isSuccess) {
                val restResponse = restResult.getOrNull()
                val response = restResponse?.response
                if (response != null) {
                    val list = ArrayList<DoorAuthLiteDTO>()
                    // Top keys are only added on the first page
                    if (_pageAnchor.value == null && response.topAuths?.isNotEmpty() == true) {
                        // Top entries get the same StringFog group name, presumably so the list
                        // can group them; the DTOs are modified in place.
                        response.topAuths.forEach {
                            it.groupName = StringFog.decrypt("Lhof")
                        }
                        // Example: with anchor null, two topAuths and three auths give a five-item
                        // list with the top two first; with anchor 100 only the three auths are
                        // emitted.
                        list.addAll(response.topAuths)
                    }
                    if (response.auths?.isNotEmpty() == true) {
                        list.addAll(response.auths)
                    }
                    // A null nextPageAnchor from the server is stored as is, so callers can treat
                    // null here as no further page.
                    _nextPageAnchor.value = response.nextPageAnchor
                    value = list
                }
            }
        }
    }

    /**
     * Exposes the raw result, so a caller can read failures that _keys turns into an empty list.
     */
    fun getResult(): LiveData<Result<ListUserAuthRestResponse>> {
        return _result
    }

    fun getKeys(): LiveData<ArrayList<DoorAuthLiteDTO>> {
        return _keys
    }

    /**
     * Setting the same anchor again still emits and sends a new request, because switchMap reacts
     * to every assignment.
     */
    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

    fun getPageAnchor(): Long? {
        return _pageAnchor.value
    }

    fun getNextPageAnchor(): Long? {
        return _nextPageAnchor.value
    }

    // The key list reads these as properties, the key page calls them as getters: both are given.
    var doorAuthLiteDTO: DoorAuthLiteDTO?
        @JvmName("doorAuthLiteDTOProperty") get() = _data.value
        /**
         * The distinct JVM names avoid a signature clash with the explicit getDoorAuthLiteDTO and
         * setDoorAuthLiteDTO above, which Kotlin would otherwise generate with the same names.
         */
        @JvmName("doorAuthLiteDTOProperty") set(value) { _data.value = value }

    var hotline: String?
        @JvmName("hotlineProperty") get() = _hotline.value
        @JvmName("hotlineProperty") set(value) { _hotline.value = value }

    /**
     * These read-only views return the same LiveData instances as getKeys and getResult, so
     * observers of either share one request chain.
     */
    val keys: LiveData<ArrayList<DoorAuthLiteDTO>> @JvmName("keysProperty") get() = _keys
    val result: LiveData<Result<ListUserAuthRestResponse>> @JvmName("resultProperty") get() = _result

    var pageAnchor: Long?
        @JvmName("pageAnchorProperty") get() = _pageAnchor.value
        @JvmName("pageAnchorProperty") set(value) { _pageAnchor.value = value }

    /**
     * Like getNextPageAnchor, this is a snapshot of the current value and does not notify callers.
     */
    val nextPageAnchor: Long? @JvmName("nextPageAnchorProperty") get() = _nextPageAnchor.value

    val customFields: List<AclinkFormTitlesDTO>? @JvmName("customFieldsProperty") get() = _customFields.value

    /**
     * Each of these functions returns the same instance as its property, and needs its own JVM
     * name because the property's generated getter already has that signature.
     */
    @JvmName("ownerNameLiveData") fun getOwnerName(): LiveData<String?> = ownerName
    @JvmName("authTypeLiveData") fun getAuthType(): LiveData<Byte?> = authType
    @JvmName("isAuthByCountLiveData") fun isAuthByCount(): LiveData<Byte?> = isAuthByCount
    @JvmName("openRemainCountLiveData") fun getOpenRemainCount(): LiveData<Int?> = openRemainCount
    @JvmName("isSupportTempAuthLiveData") fun isSupportTempAuth(): LiveData<Byte?> = isSupportTempAuth
    @JvmName("doorNameLiveData") fun getDoorName(): LiveData<String?> = doorName
    @JvmName("qrInfoLiveData") fun getQrInfo(): LiveData<DoorAccessQRKeyDTO?> = qrInfo
    @JvmName("extraActionsLiveData") fun getExtraActions(): LiveData<List<AclinkKeyExtraActionsDTO>> = extraActions
    @JvmName("restResultLiveData") fun getRestResult(): LiveData<Result<GetUserKeyInfoRestResponse>> = restResult
    @JvmName("responseLiveData") fun getResponse(): LiveData<GetUserKeyInfoResponse> = response
    @JvmName("extraModelLiveData") fun getExtraModel(): LiveData<ExtraKeyAuthInfoModel> = extraModel
}
