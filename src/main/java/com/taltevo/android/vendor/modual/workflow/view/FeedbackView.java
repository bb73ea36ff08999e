package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/** The feedback entry of a case: the text given as feedback. */
public class FeedbackView extends BaseItemView {
    private final View mView;
    private final TextView mTvKey;
    private final TextView mTvValue;

    public FeedbackView(Context context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.item_work_flow_case_entity, null, false);
        mTvKey = mView.findViewById(R.id.tv_key);
        mTvValue = mView.findViewById(R.id.tv_value);
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void bindData(KeyValue value) {
        mTvKey.setText(value.getKey());
        mTvValue.setText(value.getValue());
    }
}
