/*
 * Shows a form field for choosing a single enterprise. getView rebuilds mEnterpriseDTO from the
 * saved radio-style value and fills the label. A tap opens the enterprise chooser, and any OK
 * result replaces the enterprise from the returned JSON. Whether the field counts as empty depends
 * only on the enterprise having an id.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import java.util.List;

public class OrganizationSwitchStyleView extends BaseStyleView {
    private TextView mTvResult;
    protected View mView;
    /**
     * Current selection; null or an object without an id both count as empty input.
     */
    private EnterpriseDTO mEnterpriseDTO;

    public OrganizationSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> addressIdsList, List<String> communityIdsList, String applyUserId) {
        super(context, baseComponent, formFieldDTO, addressIdsList, communityIdsList, applyUserId);
    }

    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.layout_form_switcher_organization, null, false);

        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mTvResult = (TextView) mView.findViewById(R.id.tv_result);

        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }

        try {
            PostGeneralFormRadioValue postGeneralFormRadioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
            // An empty object is created before the parsed value is checked, so a missing saved
            // value leaves a non-null enterprise without an id, which isInputEmpty treats as
            // empty.
            mEnterpriseDTO = new EnterpriseDTO();
            if (postGeneralFormRadioValue != null) {
                // A value that is not numeric throws here after the object exists, so the field
                // shows no name and counts as empty.
                mEnterpriseDTO.setId(Long.valueOf(postGeneralFormRadioValue.getValue()));
                mEnterpriseDTO.setName(postGeneralFormRadioValue.getText());
                mTvResult.setText(postGeneralFormRadioValue.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mReadOnly) {
            mTvResult.setCompoundDrawables(null, null, null, null);
            mView.setEnabled(false);
            mTvResult.setEnabled(false);
            // The placeholder text is empty for read-only fields with no value, so an explicit
            // empty-form message is shown instead.
            if (Utils.isNullString(mTvResult.getText())) {
                mTvResult.setText(R.string.form_empty);
            }
        }
        // The listener is attached even in read-only mode; the view is disabled there.
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Intent intent = AuthChooseEnterpriseActivity.newIntentForResult(mContext, null, null);
                mBaseComponent.startActivityForResult(intent, 0);
            }
        });

        return mView;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // Unlike the community field, the request code is not checked here, so any OK result is
        // taken as a chosen enterprise.
        if (resultCode == Activity.RESULT_OK) {
            if (null != data) {
                if (data.getExtras() != null) {
                    try {
                        // If parsing throws, the previous enterprise is kept; the label and
                        // listeners are still refreshed below.
                        mEnterpriseDTO = GsonHelper.fromJson(data.getStringExtra(StringFog.decrypt("MRAWEwwALhAdPBsHKRAwKB0B")), EnterpriseDTO.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            mTvResult.setText(getDisplayData());
            notifyDataChanged();
            // Returning true marks the result as handled, so the base class does not see OK
            // results.
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        if (mIsRequire && isInputEmpty()) {
            checkResult.isEmpty = true;
            checkResult.isValid = false;
            checkResult.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
            return checkResult;
        }
        return checkResult;
    }

    @Override
    public boolean isInputEmpty() {
        return mEnterpriseDTO == null || mEnterpriseDTO.getId() == null;
    }

    @Override
    public String getFieldValue() {
        if (!isInputEmpty()) {
            PostGeneralFormRadioValue postGeneralFormRadioValue = new PostGeneralFormRadioValue();
            // The stored text is the display name, which is empty when the enterprise has no name,
            // while the value is always the id.
            postGeneralFormRadioValue.setText(getDisplayData());
            postGeneralFormRadioValue.setValue(String.valueOf(mEnterpriseDTO.getId()));
            return GsonHelper.toJson(postGeneralFormRadioValue);
        }
        return null;
    }

    @Override
    public String getDisplayData() {
        // A missing name yields an empty string, even when an id is set.
        if (mEnterpriseDTO == null || Utils.isNullString(mEnterpriseDTO.getName())) {
            return "";
        }
        return mEnterpriseDTO.getName();

    }

}
