package com.taltevo.android.vendor.module.aclink.main.key

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Transformations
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

/**
 * Holds one selected key (data) and the paged key list; each key-detail LiveData below chains off
 * data or response, so setting a new DoorAuthLiteDTO drives the whole detail screen.
 */
class KeyViewModel(application: Application) : AndroidViewModel(application) {

    private val _data = MutableLiveData<DoorAuthLiteDTO>()
    val data: MutableLiveData<DoorAuthLiteDTO> = _data

    fun setDoorAuthLiteDTO(doorAuthLiteDTO: DoorAuthLiteDTO) {
        _data.value = doorAuthLiteDTO
    }

    fun getDoorAuthLiteDTO(): DoorAuthLiteDTO? {
        return _data.value
    }

    private val _doorName = Transformations.map(data) { it?.doorName }
    val doorName: LiveData<String> = _doorName

    private val _ownerName = Transformations.map(data) { it?.ownerName }
    val ownerName: LiveData<String> = _ownerName

    private val _authType = Transformations.map(data) { it?.authType }
    val authType: LiveData<Byte> = _authType

    private val _authId = Transformations.map(data) { it?.authId }
    val authId: LiveData<Long> = _authId

    /**
     * switchMap drops the previous request's LiveData whenever authId changes, so a slow reply for
     * an earlier key never reaches response.
     */
    private val _restResponse = Transformations.switchMap(authId) { authId ->
        KeyDataRepository.getUserKeyInfo(application, authId).asLiveData()
    }
    val restResult: LiveData<Result<GetUserKeyInfoRestResponse>> get() = _restResponse

    /**
     * A failed Result, or a success whose response is null, yields a null GetUserKeyInfoResponse;
     * every map below then sees null and falls back to null or an empty list.
     */
    private val _response = Transformations.switchMap(_restResponse) { restResult ->
        MutableLiveData<GetUserKeyInfoResponse>(null).apply {
            if (restResult.isSuccess) {
                val restResponse = restResult.getOrNull()
                value = restResponse?.response
            }
        }
    }
    val response: LiveData<GetUserKeyInfoResponse> = _response

    fun getUserKeyInfo(): GetUserKeyInfoResponse? {
        return _response.value
    }

    /**
     * True only when the last request succeeded with a body; a failure or an empty body both read
     * as unsupported.
     */
    private val _isSupport = Transformations.map(response) { it != null }
    val isSupport: LiveData<Boolean> = _isSupport

    private val _isSupportQR = Transformations.map(response) { it?.isSupportQR }
    val isSupportQR: LiveData<Byte> = _isSupportQR

    fun getIsSupportQR(): Byte? {
        return _isSupportQR.value
    }

    private val _isSupportICCard = Transformations.map(response) { it?.isSupportCard }
    val isSupportICCard: LiveData<Byte> = _isSupportICCard

    private val _isSupportBt = Transformations.map(response) { it?.isSupportBt }
    val isSupportBt: LiveData<Byte> = _isSupportBt

    private val _isSupportRemote = Transformations.map(response) { it?.isSupportRemote }
    val isSupportRemote: LiveData<Byte> = _isSupportRemote

    private val _isSupportCodeOpen = Transformations.map(response) { it?.isSupportCodeOpen }
    val isSupportCodeOpen: LiveData<Byte> = _isSupportCodeOpen

    private val _isSupportTempAuth = Transformations.map(response) { it?.isSupportTempAuth }
    val isSupportTempAuth: LiveData<Byte> = _isSupportTempAuth

    private val _isSupportFaceOpen = Transformations.map(response) { it?.isSupportFaceOpen }
    val isSupportFaceOpen: LiveData<Byte> = _isSupportFaceOpen

    private val _openRemainCount = Transformations.map(response) { it?.openRemainCount }
    val openRemainCount: LiveData<Int> = _openRemainCount

    private val _isAuthByCount = Transformations.map(response) { it?.isAuthByCount }
    val isAuthByCount: LiveData<Byte> = _isAuthByCount

    private val _authInfo = Transformations.map(response) {
        it?.authInfo ?: emptyList()
    }
    val authInfo: LiveData<List<KeyAuthInfoDTO>> = _authInfo

    private val _customFields = Transformations.map(response) {
        it?.customFields ?: emptyList()
    }

    fun getCustomFields(): List<AclinkFormTitlesDTO>? {
        return _customFields.value
    }

    private val _extraActions = Transformations.map(response) {
        it?.extraActions ?: emptyList()
    }
    val extraActions: LiveData<List<AclinkKeyExtraActionsDTO>> = _extraActions

    private val _qrInfo = Transformations.map(response) { it?.qrInfo }
    val qrInfo: LiveData<DoorAccessQRKeyDTO> = _qrInfo

    // Uses the server-provided auth info if present, otherwise builds it from the support flags
    private val _extraModel = Transformations.map(response) {
        val extra = ExtraKeyAuthInfoModel()
        val objects: MutableList<KeyAuthInfoDTO> = ArrayList()
        val authInfo = it?.authInfo
        if (authInfo?.isNotEmpty() == true) {
            extra.setObject(authInfo)
        } else {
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
            // Each mode is appended with the same one-character separator, so one dropLast(1)
            // removes the trailing one; if no flag is set openMode stays empty and nothing is
            // dropped.
            if (openMode.endsWith(StringFog.decrypt("dQ=="))) {
                openMode = openMode.dropLast(1)
            }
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

    private val _hotline = MutableLiveData<String?>()

    fun setHotline(hotline: String) {
        _hotline.value = hotline
    }

    fun getHotline(): String? {
        return _hotline.value
    }

    private val _pageAnchor = MutableLiveData<Long?>()
    private val _nextPageAnchor = MutableLiveData<Long?>()
    /**
     * Each setPageAnchor call starts a new list request; a null anchor requests the first page.
     */
    private val _result = Transformations.switchMap(_pageAnchor) { pageAnchor ->
        KeyDataRepository.listAesUserKeyByUser(application, pageAnchor).asLiveData()
    }
    /**
     * The emitted list holds only the current page, not pages merged together; on failure or a
     * null body it stays the initial empty list.
     */
    private val _keys = Transformations.switchMap(_result) { restResult ->
        MutableLiveData<ArrayList<DoorAuthLiteDTO>>(ArrayList()).apply {
            if (restResult.isSuccess) {
                val restResponse = restResult.getOrNull()
                val response = restResponse?.response
                if (response != null) {
                    val list = ArrayList<DoorAuthLiteDTO>()
                    // Top keys are only added on the first page
                    if (_pageAnchor.value == null && response.topAuths?.isNotEmpty() == true) {
                        // topAuths entries are tagged with a group name in place, so they can be
                        // told apart from the ordinary auths that follow them.
                        response.topAuths.forEach {
                            it.groupName = StringFog.decrypt("Lhof")
                        }
                        list.addAll(response.topAuths)
                    }
                    if (response.auths?.isNotEmpty() == true) {
                        list.addAll(response.auths)
                    }
                    // Stored before the list is published, so an observer of getKeys can read
                    // getNextPageAnchor for the page it just got.
                    _nextPageAnchor.value = response.nextPageAnchor
                    value = list
                }
            }
        }
    }

    fun getResult(): LiveData<Result<ListUserAuthRestResponse>> {
        return _result
    }

    fun getKeys(): LiveData<ArrayList<DoorAuthLiteDTO>> {
        return _keys
    }

    /**
     * Passing the same anchor again still triggers a new request, because switchMap reacts to
     * every set value.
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

}
