package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.rest.module.ListUserRelatedCategoryProjectByModuleId2RestResponse

/** The projects (scenes) the admin may manage doors of. */
class MoredianViewModel(application: Application) : AndroidViewModel(application) {

    fun selectProject(context: Context, organizationId: Long, moduleId: Long, appId: Long): LiveData<Result<ListUserRelatedCategoryProjectByModuleId2RestResponse>> =
        MoredianDataRepository.selectProject(context, organizationId, moduleId, appId).asLiveData()
}
