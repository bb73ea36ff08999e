package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/** An entry of a kind the app can't show: its key, and "unsupported" as its value. */
public class UnsupportItemView extends BaseItemView {
    private final View mView;
    private final TextView mTvKey;
    private final TextView mTvValue;

    public UnsupportItemView(Context context) {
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
        mTvValue.setText(R.string.unsupport);
    }
}
