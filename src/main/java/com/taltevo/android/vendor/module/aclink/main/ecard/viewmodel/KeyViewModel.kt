package com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.ecard.repository.DataRepository
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import java.net.HttpURLConnection

/**
 * One key of "my keys" (a UserKeyDTO from the list) and what the server says about it: the ways it
 * opens, its QR code, remaining openings, hotline and the lines of its authorisation info.
 */
class KeyViewModel(application: Application) : AndroidViewModel(application) {

    private val _userKeyDTO = MutableLiveData<UserKeyDTO>()

    var userKeyDTO: UserKeyDTO?
        get() = _userKeyDTO.value
        set(value) {
            _userKeyDTO.value = value
        }

    private val _result = _userKeyDTO.switchMap {
        DataRepository.getUserKeyInfo(application, it.id ?: 0L).asLiveData()
    }

    /** The answer, each time one arrives (nothing when the request failed). */
    val key: LiveData<GetUserKeyInfoResponse> = _result.switchMap {
        MutableLiveData<GetUserKeyInfoResponse>().apply { it.getOrNull()?.response?.let { r -> value = r } }
    }

    val success: LiveData<GetUserKeyInfoResponse?> = _result.switchMap {
        MutableLiveData<GetUserKeyInfoResponse?>().apply {
            if (it.isSuccess) value = it.getOrNull()?.response
        }
    }

    /** HTTP_OK, or the failure's status (-1 no network, -3 timeout, else the server's code). */
    val fail: LiveData<Int> = _result.map {
        val e = it.exceptionOrNull()
        when {
            e == null -> HttpURLConnection.HTTP_OK
            e is HttpException -> e.statusCode
            else -> -2
        }
    }

    val doorName: LiveData<String?> = _userKeyDTO.map { it.doorName }

    val ownerName: LiveData<String?> = key.map { it.qrInfo?.doorDisplayName }

    val authId: LiveData<Long> = _userKeyDTO.map { it.id ?: 0L }

    /** 1 for a temporary key (its QR code carries the type), 0 for a lasting one. */
    val authMode: LiveData<Byte?> = key.map { it.qrInfo?.authType ?: 0 }

    val doorGroup: LiveData<Boolean> = _userKeyDTO.map { it.doorGroup == 2.toByte() }

    /** The doors a group key opens, as the key's display name lists them. */
    val doors: LiveData<List<String>?> = key.map { info ->
        if (_userKeyDTO.value?.doorGroup != 2.toByte()) null
        else info?.qrInfo?.doorDisplayName?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
    }

    val isSupport: LiveData<Boolean> = _result.map { it.getOrNull()?.response != null }
    val isSupportQR: LiveData<Byte?> = key.map { it.isSupportQR }
    val isSupportBt: LiveData<Byte?> = key.map { it.isSupportBt }
    val isSupportRemote: LiveData<Byte?> = key.map { it.isSupportRemote }
    val isSupportCodeOpen: LiveData<Byte?> = key.map { it.isSupportCodeOpen }
    val isAuthByCount: LiveData<Byte?> = key.map { it.isAuthByCount }
    val openRemainCount: LiveData<Int?> = key.map { it.openRemainCount }
    val qrInfo: LiveData<DoorAccessQRKeyDTO?> = key.map { it.qrInfo }
    val extraActions: LiveData<List<AclinkKeyExtraActionsDTO>> = key.map { it.extraActions ?: emptyList() }

    fun getIsSupportQR(): Byte? = isSupportQR.value

    val customFields: List<AclinkFormTitlesDTO>?
        get() = key.value?.customFields

    /** The ways this key opens, joined: "QR code, Password, Bluetooth". */
    val openMethod: LiveData<String?> = key.map { methods(it).joinToString(", ") }

    val extraModel: LiveData<ExtraKeyAuthInfoModel> = key.map {
        val model = ExtraKeyAuthInfoModel()
        val info = it?.authInfo
        if (!info.isNullOrEmpty()) {
            model.`object` = info
        } else {
            val yes = application.getString(R.string.aclink_allow)
            val no = application.getString(R.string.aclink_now_allow)
            model.`object` = listOf(
                KeyAuthInfoDTO(application.getString(R.string.aclink_authorized), _userKeyDTO.value?.doorName ?: ""),
                KeyAuthInfoDTO(application.getString(R.string.aclink_door_open_mode_allowed), methods(it).joinToString(", ")),
                KeyAuthInfoDTO(application.getString(R.string.aclink_temp_auth), if (it?.isSupportTempAuth == 1.toByte()) yes else no),
                KeyAuthInfoDTO(application.getString(R.string.aclink_open_by_remote), if (it?.isSupportRemote == 1.toByte()) yes else no)
            )
        }
        model
    }

    private val _hotline = MutableLiveData<String?>()
    val hotline: LiveData<String?> = _hotline

    fun setHotline(hotline: String?) {
        _hotline.value = hotline
    }

    private fun methods(info: GetUserKeyInfoResponse?): List<String> {
        val app = getApplication<Application>()
        val list = ArrayList<String>()
        if (info == null) return list
        if (info.isSupportQR == 1.toByte()) list.add(app.getString(R.string.aclink_title_qr))
        if (info.isSupportCard == 1.toByte()) list.add(app.getString(R.string.aclink_title_iccard))
        if (info.isSupportCodeOpen == 1.toByte()) list.add(app.getString(R.string.aclink_title_password))
        if (info.isSupportBt == 1.toByte()) list.add(app.getString(R.string.aclink_title_bluetooth))
        if (info.isSupportRemote == 1.toByte()) list.add(app.getString(R.string.aclink_title_remote))
        if (info.isSupportFaceOpen == 1.toByte()) list.add(app.getString(R.string.aclink_title_face))
        return list
    }
}
