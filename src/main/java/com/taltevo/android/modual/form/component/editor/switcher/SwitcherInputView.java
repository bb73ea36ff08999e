package com.taltevo.android.modual.form.component.editor.switcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.editor.switcher.style.BaseStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CommunitySwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.OrganizationSwitchStyleView;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

/**
 * A switch field (DROP_BOX for one choice, CHECKBOX for several) of communities or of an
 * organization: the style view for the field's custom type does the showing and choosing, this
 * component puts the field's name in its title and hands the form's requests to it.
 */
public class SwitcherInputView extends BaseComponent {
    private final BaseStyleView mStyleView;

    public SwitcherInputView(Context context, FormLayoutController controller, GeneralFormFieldDTO formFieldDTO) {
        super(context, controller, formFieldDTO);
        if (FormLayoutController.CUSTOM_TYPE_ORGANIZATION.equals(formFieldDTO.getFieldCustomType())) {
            mStyleView = new OrganizationSwitchStyleView(context, this, formFieldDTO, null, null, null);
        } else {
            mStyleView = new CommunitySwitchStyleView(context, this, formFieldDTO, null, null, null);
        }
    }

    @Override
    protected View createView() {
        View view = mStyleView.getView();
        if (mStyleView.getTitleView() != null) {
            mStyleView.getTitleView().setText(mFormFieldDTO.getFieldName());
        }
        return view;
    }

    @Override
    public boolean isContentEmpty() {
        return mStyleView.isInputEmpty();
    }

    @Override
    public CheckResult checkInput() {
        return mStyleView.checkInput();
    }

    @Override
    public String getFieldValue() {
        return mStyleView.getFieldValue();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return mStyleView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getTitleViewWidth() {
        TextView titleView = mStyleView.getTitleView();
        if (mStyleView.isDynamicTitleWidth() && titleView != null) {
            titleView.measure(0, 0);
            return titleView.getMeasuredWidth();
        }
        return super.getTitleViewWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        if (mStyleView.isDynamicTitleWidth() && mStyleView.getTitleView() != null) {
            mStyleView.getTitleView().setWidth(width);
        }
    }
}
