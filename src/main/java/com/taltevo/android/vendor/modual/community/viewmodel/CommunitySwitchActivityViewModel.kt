package com.taltevo.android.vendor.modual.community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.vendor.modual.community.event.UpdateCommunityListModeEvent
import com.taltevo.android.vendor.modual.community.model.CommunityItemModel
import com.taltevo.android.vendor.modual.community.model.ItemModel
import com.taltevo.android.vendor.modual.community.model.LIST
import com.taltevo.android.vendor.modual.community.model.ListMode
import com.taltevo.android.vendor.modual.community.model.LocateItemModel
import com.taltevo.android.vendor.modual.community.model.LocateResultModel
import com.taltevo.android.vendor.modual.community.repository.CommunitySwitchRepository
import com.taltevo.rest.community.CommunityInfoDTO
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The community switch's rows: first the nearest community (where finding it stands), then the
 * namespace's communities in pinyin order. The server's error shows as the error value.
 */
class CommunitySwitchActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val communities = MutableLiveData<List<CommunityInfoDTO>>()
    private val locateResult = MutableLiveData<LocateResultModel>()
    private val _listMode = MutableLiveData<ListMode>(LIST)
    private val _error = MutableLiveData<String?>()
    private val _items = MediatorLiveData<List<ItemModel>>()

    val items: LiveData<List<ItemModel>>
        get() = _items
    val listMode: LiveData<ListMode>
        get() = _listMode
    val error: LiveData<String?>
        get() = _error

    init {
        _items.addSource(communities) { combine() }
        _items.addSource(locateResult) { combine() }
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun load() {
        val result = CommunitySwitchRepository.listAllCommunities(getApplication())
        _items.addSource(result) {
            _items.removeSource(result)
            if (it.communities == null) {
                _error.value = it.errorDescription
                communities.value = ArrayList()
            } else {
                _error.value = null
                communities.value = it.communities.sortedBy { dto -> dto.fullPinyin ?: dto.name ?: "" }
            }
        }
        locate()
    }

    /**
     * The nearest community is the one the app found last (CommunityHelper.nearbyCommunity); it
     * needs the location permission.
     */
    fun locate() {
        val nearby = CommunityHelper.nearbyCommunity
        locateResult.value = when {
            !PermissionUtils.hasPermissionForLocation(getApplication()) -> LocateResultModel(LocateResultModel.State.PermissionDeny)
            nearby == null -> LocateResultModel(LocateResultModel.State.Empty)
            else -> LocateResultModel(LocateResultModel.State.LocateSuccess, CommunityHelper.wrap(nearby))
        }
    }

    private fun combine() {
        val rows = ArrayList<ItemModel>()
        val locate = locateResult.value ?: LocateResultModel(LocateResultModel.State.Locating)
        rows.add(LocateItemModel(locate.state, locate.communityModel))
        communities.value?.forEach { dto ->
            CommunityHelper.wrap(dto)?.let { rows.add(CommunityItemModel(it)) }
        }
        _items.value = rows
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCommunityListModeEvent(event: UpdateCommunityListModeEvent) {
        _listMode.value = event.listMode
    }
}
