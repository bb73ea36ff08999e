package com.taltevo.android.vendor.modual.workflow.independent.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.databinding.ViewCommunityGridLayoutBinding
import com.taltevo.android.modual.form.FormLayoutController
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.modual.workflow.MyTaskUtil
import com.taltevo.android.vendor.modual.workflow.event.FlowCaseStatusUpdatedEvent
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView.KeyValue
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView.KeyValueType
import com.taltevo.android.vendor.modual.workflow.view.FeedbackView
import com.taltevo.android.vendor.modual.workflow.view.UnsupportItemView
import com.taltevo.rest.flow.FlowCaseBriefDTO
import com.taltevo.rest.flow.FlowCaseDetailDTOV2
import com.taltevo.rest.flow.FlowCaseEntity
import com.taltevo.rest.flow.FlowCaseEntityType
import com.taltevo.rest.generalformv2.GeneralFormValueDTO

import java.sql.Timestamp
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunityGridView: BaseCaseInfoView{
    private var mFormLayoutController: FormLayoutController? = null
    private var mFlowCaseId: Long? = null

    private lateinit var binding : ViewCommunityGridLayoutBinding

    constructor(context : Context , bundle: Bundle?)  : super(context , bundle)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowCaseStatusUpdatedEvent(event: FlowCaseStatusUpdatedEvent) {
        if (null != mFlowCaseId && mFlowCaseId == event.flowCaseId) {
            if (mStatus != event.status){
                mStatus = event.status
                binding.statusBackground.setBackgroundColor(MyTaskUtil.getFlowCaseStatusColor((mStatus)));
            }
        }
    }

    override fun getView() : View {
        if (mContainer == null) {
            binding = ViewCommunityGridLayoutBinding.inflate(LayoutInflater.from(mContext))
            mContainer = binding.root
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mContainer as View
    }

    override fun bindData(caseDTO: Any?, formValue: GeneralFormValueDTO?) {
        if (mContainer == null) {
            getView()
        }
        var title : String
        var applyUserName : String
        var createTime : Timestamp
        var entityList : List<FlowCaseEntity>

        caseDTO ?: return
        when (caseDTO) {
            is FlowCaseBriefDTO -> {
                mFlowCaseId = caseDTO.id;
                caseDTO.status ?.let{
                    mStatus = it
                }
                title = caseDTO.title
                applyUserName = caseDTO.applyUserName
                createTime = caseDTO.createTime
                entityList = caseDTO.entities
            }
            else -> {
                val detailDTO = caseDTO as FlowCaseDetailDTOV2
                mFlowCaseId = detailDTO.id;
                detailDTO.status ?.let{
                    mStatus = it
                }
                title = detailDTO.title
                applyUserName = detailDTO.applyUserName
                createTime = detailDTO.createTime
                entityList = detailDTO.entities
            }
        }

        // title
        binding.caseTitle.setText(title)
        mTitle = binding.caseTitle.text.toString();

        // sponsor
        binding.caseSponsor.setText(mContext.getString(R.string.workflow_sponsor, applyUserName))
        binding.caseSponsor.visibility = if (Utils.isNullString(applyUserName)) View.GONE else View.VISIBLE

        val stringData : String = DateUtils.changeDate2StringDateTime(Date(createTime.getTime()))

        // create time
        binding.caseCreateTime.setText(mContext.getString(R.string.workflow_create_time, stringData))
        binding.caseCreateTime.visibility = View.VISIBLE

        // status
        // status background height = view height /2
        binding.cardviewCaseinfo.measure(0 , 0);
        val lp = binding.statusBackground.layoutParams;
        lp.height = binding.cardviewCaseinfo.measuredHeight / 2;
        binding.statusBackground.layoutParams = lp;
        binding.statusBackground.setBackgroundColor(MyTaskUtil.getFlowCaseStatusColor(mStatus));

        binding.contentContainer.removeAllViews();
        if (formValue == null) {
            for (i in 0..entityList.size - 1) {
                val entity = entityList[i]
                val entityType = FlowCaseEntityType.fromCode(entity.entityType)
                val value = KeyValue()
                value.key = entity.key
                value.value = entity.value
                var baseItemView: BaseItemView
                if (entityType == null) {
                    baseItemView = UnsupportItemView(mContext)
                    value.type = KeyValueType.UNSUPPORT
                } else {
                    when (entityType) {
                        FlowCaseEntityType.ENTITY_GROUP -> {
                            if (StringFog.decrypt("") == entity.key) {
                                baseItemView = FeedbackView(mContext)
                                value.type = KeyValueType.FEEDBACK
                            } else {
                                baseItemView = UnsupportItemView(mContext)
                                value.type = KeyValueType.UNSUPPORT
                            }
                        }
                        else -> {
                            baseItemView = UnsupportItemView(mContext)
                            value.type = KeyValueType.UNSUPPORT
                        }
                    }
                }
                val v: View = baseItemView.view;
                if (binding.contentContainer.indexOfChild(v) < 0) {
                    binding.contentContainer.addView(v);
                    if (i != entityList.size - 1) {
                        binding.contentContainer.addView(line());
                    }
                }
                baseItemView.bindData(value)
            }
        } else {
            mFormLayoutController?.let{
                it.onDestroy()
                mFormLayoutController = null
            }
            val activity = mContext as Activity
            mFormLayoutController = FormLayoutController(activity, null)
            //设置为浏览模式
            val config: FormLayoutController.Config = FormLayoutController.Config()
            config.isEditMode = false
            config.isVerticalViewer = false
            mFormLayoutController?.let{
                val view = it.inflateLayout(formValue.formFields, config)
                binding.contentContainer.addView(view)
            }
        }
    }

    private fun line(): View {
        val v = View(mContext)
        v.setBackgroundColor(mContext.resources.getColor(R.color.sdk_color_107))
        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1
        )
        v.layoutParams = lp
        return v
    }

    //在onDestroy方法中让EventBus注销注册
    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
        mFormLayoutController?.let{
            it.onDestroy()
        }
        super.onDestroy()
        
    }
}
