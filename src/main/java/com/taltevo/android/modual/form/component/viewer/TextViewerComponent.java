package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

/** A field of a kind without its own component: its name and its value as text. */
public class TextViewerComponent extends BaseComponent {
    private TextView mTvTitle;

    public TextViewerComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO formFieldDTO) {
        super(context, controller, formFieldDTO);
    }

    @Override
    protected View createView() {
        View view = mLayoutInflator.inflate(R.layout.layout_form_viewer_text, null, false);
        mTvTitle = view.findViewById(R.id.tv_title);
        TextView tvValue = view.findViewById(R.id.tv_value);
        mTvTitle.setText(mFormFieldDTO.getFieldName());
        if (isContentEmpty()) {
            tvValue.setText(R.string.form_empty);
        } else {
            tvValue.setText(mFormFieldDTO.getFieldValue());
        }
        return view;
    }

    @Override
    public boolean isContentEmpty() {
        return Utils.isNullString(mFormFieldDTO.getFieldValue());
    }

    @Override
    public int getTitleViewWidth() {
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        mTvTitle.setWidth(width);
    }
}
