package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import java.util.List;

/**
 * The information every case shows: its title and one row per entity (key and value), in
 * content_container.
 */
public class DefaultCaseInfoView extends BaseCaseInfoView {

    private TextView mTitle;
    private LinearLayout mContent;

    public DefaultCaseInfoView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public View getView() {
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_work_flow_default_case_info, null);
            mTitle = mContainer.findViewById(R.id.case_title);
            mContent = mContainer.findViewById(R.id.content_container);
        }
        return mContainer;
    }

    @Override
    public void bindData(Object data, GeneralFormValueDTO form) {
        getView();
        String title = null;
        List<FlowCaseEntity> entities = null;
        if (data instanceof FlowCaseBriefDTO) {
            title = ((FlowCaseBriefDTO) data).getTitle();
            entities = ((FlowCaseBriefDTO) data).getEntities();
        } else if (data instanceof FlowCaseDetailDTOV2) {
            title = ((FlowCaseDetailDTOV2) data).getTitle();
            entities = ((FlowCaseDetailDTOV2) data).getEntities();
        }
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mContent.removeAllViews();
        if (entities != null) {
            for (FlowCaseEntity entity : entities) {
                View row = LayoutInflater.from(mContext).inflate(R.layout.item_work_flow_case_entity, mContent, false);
                ((TextView) row.findViewById(R.id.tv_key)).setText(entity.getKey());
                ((TextView) row.findViewById(R.id.tv_value)).setText(entity.getValue());
                mContent.addView(row);
            }
        }
    }
}
