package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeDataRepository
import kotlin.math.abs

/**
 * The user's QR keys for the QR tab (list and gallery share it): page by page, and whether the
 * phone's clock is more than three minutes off the server's (QR codes carry the time).
 */
class QRCodeViewModel(application: Application) : AndroidViewModel(application) {

    private val _pageAnchor = MutableLiveData<Long?>()

    private val _result: LiveData<Result<ListDoorAccessQRKeyNewRestResponse>> = _pageAnchor.switchMap {
        QRCodeDataRepository.listDoorAccessQRKeyNew(application, it)
    }

    val result: LiveData<Result<ListDoorAccessQRKeyNewRestResponse>>
        @JvmName("result") get() = _result

    fun getResult(): LiveData<Result<ListDoorAccessQRKeyNewRestResponse>> = _result

    val nextPageAnchor: LiveData<Long?> = _result.map { it.getOrNull()?.response?.nextPageAnchor }

    private val _isOver3Minutes: LiveData<Boolean> = _result.map { result ->
        val response = result.getOrNull()?.response
        val serverTime = response?.keys?.firstOrNull()?.currentTime ?: response?.topKeys?.firstOrNull()?.currentTime
        serverTime != null && abs(System.currentTimeMillis() - serverTime) > THREE_MINUTES
    }

    fun isOver3Minutes(): LiveData<Boolean> = _isOver3Minutes

    fun isFirstPage(): Boolean = _pageAnchor.value == null

    /** Loads the first page again. */
    fun pullUp() {
        _pageAnchor.value = null
    }

    fun loadMore() {
        nextPageAnchor.value?.let { _pageAnchor.value = it }
    }

    /** Loads the first page; without [force] only when nothing was loaded yet. */
    fun refresh(force: Boolean = false) {
        if (force || _result.value == null) pullUp()
    }

    companion object {
        private const val THREE_MINUTES = 3 * 60 * 1000L
    }
}
