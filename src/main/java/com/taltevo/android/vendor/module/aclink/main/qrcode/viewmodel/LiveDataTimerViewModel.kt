package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Ticks once per QR refresh interval while the screen lives: [elapsedTime] gets the seconds since
 * the model was made, so a QR code can be redrawn before the reader refuses it.
 */
class LiveDataTimerViewModel : ViewModel() {

    private val handler = Handler(Looper.getMainLooper())
    private val start = SystemClock.elapsedRealtime()
    private val _elapsedTime = MutableLiveData<Long>()

    val elapsedTime: LiveData<Long>?
        get() = _elapsedTime

    private val tick = object : Runnable {
        override fun run() {
            _elapsedTime.value = (SystemClock.elapsedRealtime() - start) / 1000
            handler.postDelayed(this, QRCodeDetailViewModel.QR_REFRESH_INTERVAL)
        }
    }

    init {
        handler.postDelayed(tick, QRCodeDetailViewModel.QR_REFRESH_INTERVAL)
    }

    override fun onCleared() {
        handler.removeCallbacks(tick)
    }
}
