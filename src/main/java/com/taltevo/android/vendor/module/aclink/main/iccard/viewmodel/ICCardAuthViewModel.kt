package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthsRestResponse
import com.taltevo.aclink.rest.aclink.SyncUserCardResponse
import com.taltevo.aclink.rest.card.CardSyncStatusEnum
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardDataRepository

/**
 * The doors an IC card opens, page by page, for one tab of the card's page (all, synced, failed:
 * [syncStatus] null, 1, 2), and syncing the card to its doors again.
 */
class ICCardAuthViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    /** The card and the tab, from the arguments of ICCardAuthFragment.newInstance. */
    private val cardId: Long = savedStateHandle.get<Long>(StringFog.decrypt("MxE=")) ?: 0L
    private val syncStatus: Byte? = when (savedStateHandle.get<Int>(StringFog.decrypt("KhocJR0HNRs="))) {
        1 -> CardSyncStatusEnum.SYNCED.code
        2 -> CardSyncStatusEnum.SYNC_FAILED.code
        else -> null
    }

    private val _pageAnchor = MutableLiveData<Long?>()

    /** Setting it loads that page (null: the first). */
    var pageAnchor: Long?
        get() = _pageAnchor.value
        set(value) {
            _pageAnchor.value = value
        }

    var nextPageAnchor: Long? = null
        private set

    val isLoadMore: Boolean
        get() = nextPageAnchor != null

    val result: LiveData<Result<ListDoorAccessCardAuthsRestResponse>> = _pageAnchor.switchMap { anchor ->
        val command = ListDoorAccessCardAuthCommand()
        command.cardId = cardId
        command.syncStatus = syncStatus
        command.pageAnchor = anchor
        ICCardDataRepository.listDoorAccessCardAuths(application, command).asLiveData()
    }

    val response: LiveData<List<DoorAccessCardAuthDTO>?> = result.switchMap {
        MutableLiveData<List<DoorAccessCardAuthDTO>?>().apply {
            if (it.isSuccess) {
                val response = it.getOrNull()?.response
                nextPageAnchor = response?.nextPageAnchor
                value = response?.doorAccessCardAuths
            }
        }
    }

    private val _syncCardId = MutableLiveData<Long>()

    val syncResult: LiveData<SyncUserCardResponse?> = _syncCardId.switchMap {
        ICCardDataRepository.syncUserCard(application, it).asLiveData().map { r -> r.getOrNull()?.response }
    }

    /** Syncs the card [id] to its doors again. */
    fun refresh(id: Long) {
        _syncCardId.value = id
    }
}
