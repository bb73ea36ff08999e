package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;

import java.util.List;

/**
 * How a switch field (pick one or several of a kind of thing) looks and keeps its choice; the
 * switcher component shows it. The settings come from the field: required, read-only (or the form
 * is only viewed), single or multiple choice (a CHECKBOX field) and its placeholder.
 */
public abstract class BaseStyleView {
    protected final Context mContext;
    protected final BaseComponent mBaseComponent;
    protected final GeneralFormFieldDTO mFormFieldDTO;
    protected final List<String> mAddressIdsList;
    protected final List<String> mCommunityIdsList;
    protected final String mApplyUserId;
    protected final LayoutInflater mLayoutInflater;

    protected TextView mTitleView;
    protected String mPlaceHolder;
    protected boolean mIsRequire;
    protected boolean mReadOnly;
    protected boolean mMultiSwitch;
    protected boolean mIsVerticalMode;
    /** The most items a multiple choice may have; null for no limit. */
    protected Integer mMaxNumLimit;
    protected String mItemSeperator = ", ";
    /** Whether the title takes the common title width of the form. */
    protected boolean mDynamicTitleWidth;

    public BaseStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO,
                         List<String> addressIdsList, List<String> communityIdsList, String applyUserId) {
        mContext = context;
        mBaseComponent = baseComponent;
        mFormFieldDTO = formFieldDTO;
        mAddressIdsList = addressIdsList;
        mCommunityIdsList = communityIdsList;
        mApplyUserId = applyUserId;
        mLayoutInflater = LayoutInflater.from(context);
        mIsRequire = TrueOrFalseFlag.TRUE.getCode().equals(formFieldDTO.getRequiredFlag());
        mReadOnly = baseComponent.isViewerMode() || TrueOrFalseFlag.TRUE.getCode().equals(formFieldDTO.getReadonly());
        mIsVerticalMode = baseComponent.isVerticalMode();
        mMultiSwitch = FormLayoutController.TYPE_CHECKBOX.equals(formFieldDTO.getFieldType());
        if (!mMultiSwitch) {
            try {
                GeneralFormRadioDTO radioDTO = GsonHelper.fromJson(formFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
                if (radioDTO != null) {
                    mPlaceHolder = radioDTO.getPlaceholder();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract View getView();

    public TextView getTitleView() {
        return mTitleView;
    }

    public boolean isDynamicTitleWidth() {
        return mDynamicTitleWidth;
    }

    /** Called when the choice changed; a style refreshes what it shows. */
    protected void onSelectedOptionUpdated() {
    }

    protected void notifyDataChanged() {
        mBaseComponent.notifyDataChanged();
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public abstract CheckResult checkInput();

    public abstract boolean isInputEmpty();

    public abstract String getFieldValue();

    public abstract String getDisplayData();
}
