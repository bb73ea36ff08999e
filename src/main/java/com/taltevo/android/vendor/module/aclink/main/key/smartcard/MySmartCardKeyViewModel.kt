/*
 * Drives a paged smart-card key list through chained switchMaps: the page anchor feeds a
 * repository query, each successful response becomes a list of AclinkModel entries, and each list
 * then goes through a BLE scan that marks nearby keys before it reaches keys. Setting pageAnchor
 * starts a load, and nextPageAnchor is filled in as a side effect when a response arrives. A
 * separate chain sends refresh flags to a Bluetooth readiness check. The shared AclinkController
 * is destroyed when the ViewModel is cleared.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel

class MySmartCardKeyViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A null value means the first page, which is the only page where top keys are listed.
     */
    private val _pageAnchor = MutableLiveData<Long?>()
    private val _nextPageAnchor = MutableLiveData<Long?>()
    private val _result: LiveData<Result<ListUserAuthRestResponse>>
    private val _networkKeys: LiveData<ArrayList<AclinkModel>>

    private val _keys: LiveData<ArrayList<AclinkModel>>

    val keys: LiveData<ArrayList<AclinkModel>>
    private val reloadTrigger = MutableLiveData<Boolean>()

    private val _checkBluetoothStatus: LiveData<Int>
    val checkBluetoothStatus: LiveData<Int>

    init {
        // switchMap drops the previous repository source whenever the anchor changes, so only the
        // latest page's result gets through.
        _result = _pageAnchor.switchMap { KeysByUserFunction<Long?, Result<ListUserAuthRestResponse>>(application).apply(it) }

        _networkKeys = _result.switchMap((object : androidx.arch.core.util.Function<Result<ListUserAuthRestResponse>, LiveData<ArrayList<AclinkModel>>>{
            override fun apply(o: Result<ListUserAuthRestResponse>): LiveData<ArrayList<AclinkModel>> {
                val data = MutableLiveData<ArrayList<AclinkModel>>()
                // On failure or a null response, the returned LiveData stays empty, so
                // _networkKeys and keys emit nothing for that page.
                if (o.isSuccess) {
                    val response = o.getOrNull()
                    if (response != null && response.response != null) {
                        // The next anchor is stored before the list is built, so it is readable as
                        // soon as any later stage emits.
                        _nextPageAnchor.value = response.response!!.nextPageAnchor

                        // The list holds only this page, with top keys before regular ones;
                        // earlier pages are not merged in here.
                        val list = ArrayList<AclinkModel>()
                        // Top keys are only listed on the first page
                        if (_pageAnchor.value == null) {
                            val topAuths = response.response!!.topAuths
                            if (topAuths != null && topAuths.isNotEmpty()) {
                                for (dto in topAuths) {
                                    val aclinkModel = AclinkModel()
                                    // The tag is written onto the shared DTO, and
                                    // NearbyScanFunction compares against it to choose which
                                    // nearby label to apply.
                                    dto.groupName =StringFog.decrypt("Lhof")
                                    aclinkModel.dto = dto
                                    list.add(aclinkModel)
                                }
                            }
                        }
                        val auths = response.response!!.auths
                        if (auths != null && auths.isNotEmpty()) {
                            for (dto in auths) {
                                val aclinkModel = AclinkModel()
                                dto.groupName = StringFog.decrypt("NQEHKRs=")
                                aclinkModel.dto = dto
                                list.add(aclinkModel)
                            }
                        }
                        data.value = list
                    }
                }
                return data
            }

        })::apply)

        // Each new list starts a fresh scan, and keys only updates after that scan stops.
        _keys = _networkKeys.switchMap { NearbyScanFunction<ArrayList<AclinkModel>, ArrayList<AclinkModel>>(application).apply(it) }
        keys = _keys

        // A false flag maps to a LiveData that never emits, so only refresh(true) produces a
        // status code.
        _checkBluetoothStatus = reloadTrigger.switchMap { BluetoothStatusFunction<Boolean, Int>(application).apply(it) }
        checkBluetoothStatus = _checkBluetoothStatus
    }

    val result: LiveData<Result<ListUserAuthRestResponse>>
        get() = _result

    var pageAnchor: Long?
        get() = _pageAnchor.value
        set(value) {
            _pageAnchor.value = value
        }

    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value

    /**
     * Called with the default of false, this runs no Bluetooth check.
     */
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }

    override fun onCleared() {
        super.onCleared()
        // The controller is shared through instance(), so destroying it here affects every user of
        // it.
        AclinkController.instance().destroy()
    }
}
