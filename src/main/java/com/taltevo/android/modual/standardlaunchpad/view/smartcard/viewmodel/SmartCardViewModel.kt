/*
 * Holds the smart card screen's state: a refresh trigger whose Int? value is switch-mapped into
 * repository loads of SmartCardModel, a screenshot signal, and the latest scan message. EventBus
 * events and the screenshot detector feed these triggers, while a coroutine timer periodically
 * asks the repository to reload from the service. The instance registers with the default EventBus
 * on creation and, in onCleared, cancels the timer and unregisters.
 */
package com.taltevo.android.modual.standardlaunchpad.view.smartcard.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.taltevo.android.modual.standardlaunchpad.view.smartcard.model.SmartCardModel
import com.taltevo.android.modual.standardlaunchpad.view.smartcard.repository.SmartCardRepository
import com.taltevo.android.sdk.message.core.SmartCardMessageHandler
import com.taltevo.android.support.utils.ScreenshotDetector
import com.taltevo.android.vendor.modual.card.event.CardCollectionEvent
import com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent
import com.taltevo.rest.smartcard.dto.SmartCardScanOnlineMessageDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartCardViewModel(application: Application) : AndroidViewModel(application) {
    private val _refreshLiveData = MutableLiveData<Int?>()
    private val _screenshotLiveData = MutableLiveData<Any?>()
    private val _scanSmartCardEventLiveData = MutableLiveData<SmartCardScanOnlineMessageDTO?>()

    /**
     * Every value set on the trigger, even a repeat, starts a new loadSmartCardModel call with
     * that value (null from refresh, 0 from rest), and observers follow the latest load's
     * LiveData.
     */
    val refreshLiveData: LiveData<SmartCardModel> =
        _refreshLiveData.switchMap { SmartCardRepository.loadSmartCardModel(getApplication<Application>(), it) }
    val screenshotLiveData: LiveData<Any?>
        get() = _screenshotLiveData

    /**
     * Created on the first start or stop call; its listener may fire off the main thread, which
     * screenShotNotify handles.
     */
    private val screenshotDetector by lazy {
        val detector = ScreenshotDetector.newInstance(getApplication<Application>())
        detector.setListener { screenShotNotify() }
        detector
    }
    val scanSmartCardEventLiveData: LiveData<SmartCardScanOnlineMessageDTO?>
        get() = _scanSmartCardEventLiveData

    var isHandleScanSmartCardEvent: Boolean = false

    init {
        val eventBus = EventBus.getDefault()
        // EventBus rejects registering the same subscriber twice, so the check avoids a second
        // register.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()

        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    fun startScreenShotListener() {
        screenshotDetector.startListen()
    }

    fun stopScreenShotListener() {
        screenshotDetector.stopListen()
    }

    private lateinit var timerJob: Job

    fun startTimer() {
        // A job that exists and is not cancelled blocks a second start, while one stopped by
        // cancelTimer can be replaced.
        if (::timerJob.isInitialized && !timerJob.isCancelled) {
            return
        }

        // Reloads the smart card data from the server every 30 seconds
        timerJob = viewModelScope.launch(Dispatchers.IO) {
            delay(50)
            while (true) {
                // The load is launched on Main without being awaited, so the loop's pace does not
                // depend on how long it takes.
                viewModelScope.launch(Dispatchers.Main) {
                    SmartCardRepository.loadFromService(getApplication<Application>())
                }
                // 5 * 60 * 1000 * 0.1 evaluates to 30000.0 and truncates to 30000 ms; with the
                // extra 50 ms each cycle lasts about 30.05 s.
                delay((5 * 60 * 1000 * 0.1).toLong())
                delay(50)
            }
        }
    }

    fun cancelTimer() {
        if (::timerJob.isInitialized && timerJob.isActive) {
            timerJob.cancel()
        }
    }

    private fun refresh() {
        // LiveData.value may only be set on the main thread; elsewhere postValue hands the update
        // over, and rapid posts may coalesce.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            _refreshLiveData.value = null
        } else {
            _refreshLiveData.postValue(null)
        }
    }

    private fun rest() {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            _refreshLiveData.value = 0
        } else {
            _refreshLiveData.postValue(0)
        }
    }

    private fun screenShotNotify() {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            // Re-assigning the current value changes nothing but still notifies observers, acting
            // as a bare screenshot signal.
            _screenshotLiveData.value = _screenshotLiveData.value
        } else {
            _screenshotLiveData.postValue(_screenshotLiveData.value)
        }
        refresh()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserConfigEvent(event: UpdateUserConfigEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardCollectionEvent(event: CardCollectionEvent) {
        rest()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSmartCardFuncEvent(event: UpdateSmartCardFuncEvent?) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanSmartCardEvent(event: SmartCardMessageHandler.ScanSmartCardEvent?) {
        if (event != null) {
            // The flag is cleared before each new message is published, so it starts false for
            // every scan.
            isHandleScanSmartCardEvent = false
            _scanSmartCardEventLiveData.value = event.messageDTO
        }
    }
    
}
