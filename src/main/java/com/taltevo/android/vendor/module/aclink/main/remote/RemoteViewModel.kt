/*
 * Drives a paged, keyword-filtered list of admin AES user keys and a remote door-open request,
 * each as a LiveData chain. Setting _command or _authId makes switchMap swap in a fresh repository
 * call and drop any earlier one. The list chain stores the next page anchor as a side effect,
 * which loadMore and isLoadMore then read.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse
import com.taltevo.rest.StringRestResponse

class RemoteViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * listAdminAesUserKey
     */
    private val _command   = MutableLiveData<ListAdminAesUserKeyCommand>()
    private val _result    = _command.switchMap {
        // A null keyword is sent to the repository as an empty string.
        RemoteDataRepository.listAdminAesUserKey(application, it.pageAnchor, it.keyword ?: "").asLiveData()
    }
    private val _nextPageAnchor = MutableLiveData<Long?>()
    /**
     * This chain runs only while getData is observed, so without an observer _nextPageAnchor never
     * changes. Top keys are appended after the regular keys. On failure the anchor keeps its old
     * value, and a missing exception becomes HttpException(-1).
     */
    private val _data      = _result.switchMap { result: Result<ListAdminAesUserKeyRestResponse> ->
        val data = MutableLiveData(Result.success(mutableListOf<AesUserKeyDTO>()))
        if (result.isSuccess) {
            val dtos = result.getOrNull()?.response?.aesUserKeys ?: emptyList()
            val topDtos = result.getOrNull()?.response?.topKeys ?: emptyList()
            data.value = Result.success(dtos.plus(topDtos).toMutableList())
            _nextPageAnchor.value = result.getOrNull()?.response?.nextPageAnchor
        } else {
            data.value = Result.failure(result.exceptionOrNull() ?: HttpException(-1))
        }
        return@switchMap data
    }

    /**
     * A null pageAnchor requests the first page, which isFirstPage relies on. An empty keyword
     * leaves the command's keyword unset.
     */
    fun pullUp(pageAnchor: Long? = null, keyword: String = "") {
        val command = ListAdminAesUserKeyCommand()
        command.pageAnchor = pageAnchor
        if (keyword.isNotEmpty()) command.keyword = keyword
        _command.value = command
    }

    fun isFirstPage() = _command.value?.pageAnchor == null

    fun getData(): LiveData<Result<MutableList<AesUserKeyDTO>>> = _data

    fun getNextPageAnchor(): Long? = _nextPageAnchor.value

    fun isLoadMore() = _nextPageAnchor.value != null

    /**
     * This uses the anchor from the last successful page. If that anchor is null, the first page
     * is requested again.
     */
    fun loadMore(keyword: String = "") {
        val command = ListAdminAesUserKeyCommand()
        command.pageAnchor = _nextPageAnchor.value
        if (keyword.isNotEmpty()) command.keyword = keyword
        _command.value = command
    }

    /**
     * remoteOpen
     */
    private val _authId         = MutableLiveData<Long>()
    private val _remoteOpenResult = _authId.switchMap {
        RemoteDataRepository.aclinkRemoteOpen(application, it).asLiveData()
    }
    /**
     * Success maps to a fixed string resource. Failure shows the exception message, or a generic
     * error string when the message is null.
     */
    private val _remoteOpenMsg    = _remoteOpenResult.switchMap { result ->
        val data = MutableLiveData("")
        data.value = if (result.isSuccess) {
            application.getString(R.string.aclink_remote_open_success)
        } else {
            result.exceptionOrNull()?.message ?: application.getString(R.string.load_data_error_2)
        }
        return@switchMap data
    }

    fun remoteOpen(authId: Long) {
        _authId.value = authId
    }

    /**
     * This method already holds the JVM name getRemoteOpenResult, so the property below needs a
     * different JVM name to avoid a clash.
     */
    fun getRemoteOpenResult(): LiveData<Result<StringRestResponse>> {
        return _remoteOpenResult
    }

    // The smart card key page reads it as a property.
    val remoteOpenResult: LiveData<Result<StringRestResponse>> @JvmName("remoteOpenResultProperty") get() = _remoteOpenResult

    fun getRemoteOpenMsg(): LiveData<String> {
        return _remoteOpenMsg
    }

}
