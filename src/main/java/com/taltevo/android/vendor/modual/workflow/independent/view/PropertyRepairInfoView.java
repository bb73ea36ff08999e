package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import java.util.List;
import java.util.Objects;

public class PropertyRepairInfoView extends BaseCaseInfoView {

    private View mCheckGoodsDetailContainer;
    private View mDivider;
    private long mTaskId;
    private long mOwnerId;
    private String mOwnerType;
    private int mNamespaceId;
    private DefaultCaseInfoView mDefaultCaseInfoView;

    public PropertyRepairInfoView(Context context, Bundle bundle) {
        super(context, bundle);
        mDefaultCaseInfoView = new DefaultCaseInfoView(context, bundle);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.check_goods_detail_container) {
                Router.open(mContext, StringFog.decrypt("")+ mTaskId + StringFog.decrypt("")+ mOwnerId + StringFog.decrypt("")+ mOwnerType + StringFog.decrypt("")+ mNamespaceId);
            }
        }
    };

    @Override
    public View getView() {
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_propertyrepair_info, null);

            //把Default View加入到Container
            ViewGroup defaultCaseViewContainer = mContainer.findViewById(R.id.default_case_view_container);
            defaultCaseViewContainer.addView(mDefaultCaseInfoView.getView());

            //修改默认视图一些显示
            View contentContainer = mDefaultCaseInfoView.mContainer.findViewById(R.id.content_container);
            contentContainer.setPadding(contentContainer.getPaddingLeft(), contentContainer.getPaddingTop(), contentContainer.getPaddingRight(), 0);


            mCheckGoodsDetailContainer = mContainer.findViewById(R.id.check_goods_detail_container);
            mDivider = mContainer.findViewById(R.id.divider);
            mCheckGoodsDetailContainer.setOnClickListener(mMildClickListener);
        }

        return mContainer;
    }

    @Override
    public void bindData(Object object, GeneralFormValueDTO imgValue) {
        if (mContainer == null) {
            getView();
        }

        if (object == null) {
            return;
        }
        mDefaultCaseInfoView.bindData(object, imgValue);

        Byte status = FlowCaseStatus.INVALID.getCode();
        List<FlowCaseEntity> entityList = null;
        if (object instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO) object;
            status = flowCaseBriefDTO.getStatus() != null ? flowCaseBriefDTO.getStatus() : status;
            mTaskId = flowCaseBriefDTO.getReferId() != null ? flowCaseBriefDTO.getReferId() : mTaskId;
            mNamespaceId = flowCaseBriefDTO.getNamespaceId() != null ? flowCaseBriefDTO.getNamespaceId() : mNamespaceId;
            mOwnerId = flowCaseBriefDTO.getOwnerId() != null ? flowCaseBriefDTO.getOwnerId() : mOwnerId;
            mOwnerType = flowCaseBriefDTO.getOwnerType();
            entityList = flowCaseBriefDTO.getEntities();

        } else {
            FlowCaseDetailDTOV2 flowCaseDetailDTOV2 = (FlowCaseDetailDTOV2) object;
            status = flowCaseDetailDTOV2.getStatus() != null ? flowCaseDetailDTOV2.getStatus() : status;
            mTaskId = flowCaseDetailDTOV2.getReferId() != null ? flowCaseDetailDTOV2.getReferId() : mTaskId;
            mNamespaceId = flowCaseDetailDTOV2.getNamespaceId() != null ? flowCaseDetailDTOV2.getNamespaceId() : mNamespaceId;
            mOwnerId = flowCaseDetailDTOV2.getOwnerId() != null ? flowCaseDetailDTOV2.getOwnerId() : mOwnerId;
            mOwnerType = flowCaseDetailDTOV2.getOwnerType();
            entityList = flowCaseDetailDTOV2.getEntities();
        }

        boolean isShowHeader = false;
        if (entityList != null && entityList.size() > 0) {
            for (FlowCaseEntity entity : entityList) {
                if (StringFog.decrypt("").equals(entity.getKey())) {
                    isShowHeader = true;
                    break;
                }
            }

        }

        if (status != null && Objects.equals(status, FlowCaseStatus.FINISHED.getCode()) && isShowHeader) {
            mCheckGoodsDetailContainer.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mCheckGoodsDetailContainer.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDefaultCaseInfoView != null) {
            mDefaultCaseInfoView.onDestroy();
        }
    }
}
