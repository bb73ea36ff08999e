package com.taltevo.android.vendor.modual.workflow.independent.listener

import android.util.Log

import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.modual.park.model.NodeParam
import com.taltevo.android.vendor.modual.workflow.yunanju.AddBlacklistActivity
import com.taltevo.android.vendor.modual.workflow.yunanju.AddWhitelistActivity
import com.taltevo.android.vendor.modual.workflow.yunanju.YunAnJu
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.flow.FlowButtonDTO
import com.taltevo.rest.flow.FlowCaseBriefDTO
import com.taltevo.rest.flow.FlowCaseDetailDTOV2
import com.taltevo.rest.flow.FlowCaseEntity
import com.taltevo.rest.flow.FlowStepType

class OnYunAnJuWorkflowButtonListener : BaseOnWorkflowButtonListener {
    
    override fun onWorkflowButtonClick(activity: BaseFragmentActivity?, button: FlowButtonDTO?, data: Any?): Int {
        activity ?: return 0

        button ?: return 0
        data ?: return 0

        var moduleId: Long? = null;
        var buttons: List<FlowButtonDTO?>? = null;
        var entities: List<FlowCaseEntity> = emptyList()
        when(data){
            is FlowCaseBriefDTO -> {
                moduleId = data.moduleId
                buttons = data.buttons
                entities = data.entities
                Log.d(StringFog.decrypt(""), data.toString())
            }
            is FlowCaseDetailDTOV2 -> {
                moduleId = data.moduleId
                buttons = data.buttons
                entities = data.entities
                Log.d(StringFog.decrypt(""), data.toString())
            }
        }

        if (moduleId == null){
            return 0
        }

        if (buttons == null || buttons.isNullOrEmpty()){
            return 0
        }
        if (entities.isNullOrEmpty()) {
            return 0
        }
        if (button.flowStepType.isNullOrBlank()) {
            return 0
        }
        val entity = entities.firstOrNull { it.key ?: "" == StringFog.decrypt("") }

        val anjuBean = GsonHelper.fromJson(entity?.value, YunAnJu::class.java)

        if (button.flowStepType.equals(FlowStepType.NO_STEP.code, true)){
            val nodeParam = GsonHelper.fromJson(button.param, NodeParam::class.java)
            if (ANJUBLACKLIST.equals(nodeParam.nodeType, true)){
                AddBlacklistActivity.actionActivityForResult(activity, GsonHelper.toJson(data))
                return 3
            }else if (ANJUWHITELIST.equals(nodeParam.nodeType, true)){
                AddWhitelistActivity.actionActivityForResult(activity, GsonHelper.toJson(data))
                return 3
            }
        }
        return 0
    }

    companion object {
        private val ANJUWHITELIST = StringFog.decrypt("")

        private val ANJUBLACKLIST = StringFog.decrypt("")
    }
}
