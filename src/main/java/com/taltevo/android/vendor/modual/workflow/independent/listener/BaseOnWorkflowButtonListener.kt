package com.taltevo.android.vendor.modual.workflow.independent.listener

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.rest.flow.FlowButtonDTO

/**
 * Handles a tap on a button of a workflow case (data: the case, a FlowCaseBriefDTO or a
 * FlowCaseDetailDTOV2). The answer tells the case screen what happened: 0 = not handled here.
 */
interface BaseOnWorkflowButtonListener {
    fun onWorkflowButtonClick(activity: BaseFragmentActivity?, button: FlowButtonDTO?, data: Any?): Int
}
