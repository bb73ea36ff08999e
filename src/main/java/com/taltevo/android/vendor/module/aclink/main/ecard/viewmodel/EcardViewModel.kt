/*
 * Loads a paged, searchable list of user keys. setCommand records the page anchor and keyword,
 * then fires a command event that switchMaps into DataRepository.listUserKeys. The resulting
 * Result feeds two branches: a failure becomes an HTTP status code on fail, and a success updates
 * nextPageAnchor and config before emitting the merged key list.
 */
package com.taltevo.android.vendor.module.aclink.main.ecard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.key.ListUserKeysCommand
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO
import com.taltevo.aclink.rest.aclink.setting.NamespaceSettingDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.vendor.module.aclink.main.ecard.repository.DataRepository
import com.taltevo.android.vendor.module.aclink.util.event.Event
import timber.log.Timber

class EcardViewModel(application: Application) : AndroidViewModel(application) {

    private val _pageAnchor = MutableLiveData<Long>()
    private val _keyword = MutableLiveData<String>()
    private val _command = MutableLiveData<Event<ListUserKeysCommand>>()

    private val _config = MutableLiveData<Event<NamespaceSettingDTO?>>()
    val config: LiveData<Event<NamespaceSettingDTO?>>
        get() = _config

    private val _nextPageAnchor = MutableLiveData<Event<Long?>>()
    val nextPageAnchor: LiveData<Event<Long?>>
        get() = _nextPageAnchor

    fun setCommand(command: ListUserKeysCommand) {
        _pageAnchor.value = command.pageAnchor
        // A null or blank keyword leaves the earlier value in place, so keyword keeps the last
        // non-blank search.
        if (!command.keyword.isNullOrBlank()) {
            _keyword.value = command.keyword
        }
        _command.value = Event(command)
    }

    val pageAnchor: Long?
        get() = _pageAnchor.value

    /**
     * Reads through consume(), so it shares the one-shot state of the Event that observers of
     * nextPageAnchor also see.
     */
    val nextPageAnchor_2: Long?
        get() = _nextPageAnchor.value?.consume()

    val keyword: String?
        get() = _keyword.value

    private val _result = _command.switchMap {
        DataRepository.listUserKeys(application, it.consume()!!).asLiveData()
    }

    /**
     * Only an HttpException failure emits its statusCode; any other exception is logged and leaves
     * fail silent. The -1 fallback applies only if a failure carries no exception.
     */
    private val _fail = _result.switchMap {
        MutableLiveData<Event<Int>>().apply {
            if (it.isFailure) {
                val e = it.exceptionOrNull() ?: HttpException(-1)
                Timber.i(StringFog.decrypt("fwZDbEwd"), e.message, e.cause?.message)
                if (e is HttpException) {
                    value = Event(e.statusCode)
                }
            }
        }
    }

    val fail: LiveData<Event<Int>>
        get() = _fail

    /**
     * nextPageAnchor and config are set before the key list is emitted, so their observers see the
     * new page data first.
     */
    private val _keys = _result.switchMap {
        MutableLiveData<Event<List<UserKeyDTO>>>().apply {
            if (it.isSuccess) {
                val response = it.getOrNull()?.response
                _nextPageAnchor.value = Event(response?.nextPageAnchor)
                _config.value = Event(response?.config)
                // topAuths get a fixed sortCode in place and come before auths; for example, 2 top
                // and 3 regular keys give a 5-item list with the 2 top keys first. A null response
                // yields an empty list with a null anchor and config.
                val keys = mutableListOf<UserKeyDTO>()
                (response?.topAuths ?: emptyList()).map { key ->
                    key.sortCode = StringFog.decrypt("Lhof")
                }
                keys.apply {
                    addAll((response?.topAuths ?: emptyList()))
                    addAll((response?.auths ?: emptyList()))
                }
                value = Event(keys)
            }
        }
    }
    val keys: LiveData<Event<List<UserKeyDTO>>>
        get() = _keys

}
