/*
 * Shows a form field where the user picks one or more communities, either in a collapsed row or
 * with the title stacked above it. getView reads the organisation id and the optional selection
 * cap from the field's extra JSON, then loads any saved value into mSelectedList. A tap opens a
 * single- or multi-select list screen with request code 0, and onActivityResult replaces
 * mSelectedList from that screen's result. getFieldValue and getDisplayData both read that same
 * list, so every change to the selection must pass through onSelectedOptionUpdated to refresh the
 * label and notify listeners.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.ui.CommunityFormSingleSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.CommunityFormMultiSelectListActivity;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormCheckboxDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The base class's mMultiSwitch decides throughout whether this view holds many communities or at
 * most one.
 */
public class CommunitySwitchStyleView extends BaseStyleView {
    /**
     * Holds the current selection; in single-select mode only index 0 is used.
     */
    private List<CommunityDTO> mSelectedList = new ArrayList<>();//选中的小区
    protected View mView;
    private TextView mTvResult;//选中结果
    /**
     * Organisation id read from the field extra and passed to the picker screens.
     */
    private Long mOrgId;

    public CommunitySwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO,
                                    List<String> addressIdsList, List<String> communityIdsList, String applyUserId) {
        super(context, baseComponent, formFieldDTO, addressIdsList, communityIdsList, applyUserId);
        // Lets the base class size the title width dynamically for this style.
        mDynamicTitleWidth = true;
    }

    @Override
    public View getView() {
        //获取所属机构id
        if (mMultiSwitch) {
            //多选
            GeneralFormCheckboxDTO mCheckboxDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(),
                    GeneralFormCheckboxDTO.class);
            mOrgId = mCheckboxDTO.getManageOrganizationId();

            // mMaxNumLimit is overwritten only when the flag equals TRUE and a number is present;
            // otherwise it keeps the base class value.
            if (mCheckboxDTO.getMaxNumFlag() != null
                    && mCheckboxDTO.getMaxNumFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()
                    && mCheckboxDTO.getMaxNum() != null) {
                //设置了最大选择数量限制
                mMaxNumLimit = mCheckboxDTO.getMaxNum();
            }
        } else {
            GeneralFormRadioDTO mRadioDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(),
                    GeneralFormRadioDTO.class);
            mOrgId = mRadioDTO.getManageOrganizationId();
        }

        View view = mLayoutInflater.inflate(R.layout.layout_form_switcher_collapse_style, null, false);

        // Only one of the two stubs is inflated, so both lookups below search whichever stub was
        // chosen.
        if (mIsVerticalMode) {
            //标题与编辑区域上下显示模式
            mView = ((ViewStub) view.findViewById(R.id.viewstub_vertical)).inflate();
        } else {
            //标题与编辑区域水平显示模式
            mView = ((ViewStub) view.findViewById(R.id.viewstub_horizontal)).inflate();
        }
        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mTvResult = (TextView) mView.findViewById(R.id.tv_result);

        if (!Utils.isNullString(mPlaceHolder)) {
            mTvResult.setHint(mPlaceHolder);
        }

        mView.setOnClickListener(mMildClickListener);

        // The saved value must be loaded before onSelectedOptionUpdated, or the label would start
        // blank even for a stored answer.
        setDefaultData();
        onSelectedOptionUpdated();

        // A read-only field with zero or one community is locked. With two or more it stays
        // clickable so the viewer screen can list every name.
        if (mReadOnly
                && (CollectionUtils.isEmpty(mSelectedList) || mSelectedList.size() == 1)) {
            if (CollectionUtils.isEmpty(mSelectedList)) {
                mTvResult.setText(R.string.form_empty);
            }
            mView.setEnabled(false);
            mTvResult.setEnabled(false);
            // Removing the compound drawables hides the indicator icon on a field that can no
            // longer be changed.
            mTvResult.setCompoundDrawables(null, null, null, null);
        }
        return view;
    }

    @Override
    protected void onSelectedOptionUpdated() {
        mTvResult.setText(getDisplayData());
        notifyDataChanged();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, the code used by the click listener, with an OK result and non-null
        // data changes the selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && null != data) {
            if (mMultiSwitch) {
                //多选
                String jsonCommunities = data.getStringExtra(StringFog.decrypt("NhwcOA=="));
                Type type = new TypeToken<List<CommunityDTO>>() {
                }.getType();
                // The parsed result replaces the list outright and may be null; the empty checks
                // use CollectionUtils, so they treat null as empty.
                mSelectedList = GsonHelper.fromJson(jsonCommunities, type);
            } else {
                //单选
                if (mSelectedList == null) {
                    mSelectedList = new ArrayList<>();
                } else {
                    mSelectedList.clear();
                }

                String communityJson = data.getStringExtra(StringFog.decrypt("KRADKQoaPxEgPB0HNRs="));
                // An empty result string leaves the selection cleared, so picking nothing removes
                // an earlier choice.
                if (!Utils.isNullString(communityJson)) {
                    mSelectedList.add(GsonHelper.fromJson(communityJson, CommunityDTO.class));
                }
            }
        }
        // Runs for every result, including cancelled or unrelated ones, so the label and listeners
        // are refreshed each time.
        onSelectedOptionUpdated();
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult checkResult = new CheckResult();
        // Only a required field fails when empty; otherwise the default CheckResult is returned.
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
        return CollectionUtils.isEmpty(mSelectedList);
    }

    @Override
    public String getFieldValue() {
        // An empty selection serialises to null rather than to an empty JSON object.
        if (!isInputEmpty()) {
            if (mMultiSwitch) {
                //多选
                PostGeneralFormCheckboxValue mPostGeneralFormCheckboxValue = new PostGeneralFormCheckboxValue();
                List<PostGeneralFormCheckboxValueItem> mPostGeneralFormCheckboxValueItemArrayList = new ArrayList<>();
                for (CommunityDTO mCommunityDTO : mSelectedList) {
                    PostGeneralFormCheckboxValueItem mPostGeneralFormCheckboxValueItem = new PostGeneralFormCheckboxValueItem();
                    mPostGeneralFormCheckboxValueItem.setText(mCommunityDTO.getName());
                    // Ids are written as decimal strings, which setDefaultData parses back with
                    // Long.parseLong, so the round trip keeps the id.
                    mPostGeneralFormCheckboxValueItem.setValue(String.valueOf(mCommunityDTO.getId()));
                    mPostGeneralFormCheckboxValueItemArrayList.add(mPostGeneralFormCheckboxValueItem);
                }
                mPostGeneralFormCheckboxValue.setSelected(mPostGeneralFormCheckboxValueItemArrayList);
                return GsonHelper.toJson(mPostGeneralFormCheckboxValue);
            } else {
                //单选
                PostGeneralFormRadioValue mPostGeneralFormRadioValue = new PostGeneralFormRadioValue();
                // Single-select mode stores only the first selected community as a text/value
                // pair.
                mPostGeneralFormRadioValue.setText(mSelectedList.get(0).getName());
                mPostGeneralFormRadioValue.setValue(String.valueOf(mSelectedList.get(0).getId()));
                return GsonHelper.toJson(mPostGeneralFormRadioValue);
            }
        }
        return null;
    }

    @Override
    public String getDisplayData() {
        StringBuilder displayTextBuilder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(mSelectedList)) {
            for (CommunityDTO mCommunityDTO : mSelectedList) {
                // Puts the separator only between names, never before the first.
                if (displayTextBuilder.length() > 0) {
                    displayTextBuilder.append(mItemSeperator);
                }
                displayTextBuilder.append(mCommunityDTO.getName());
            }
        }
        if (CollectionUtils.isEmpty(mSelectedList)) {
            if (mReadOnly) {
                return mContext.getString(R.string.form_empty);
            } else {
                return "";
            }
        } else if (mSelectedList.size() > 1) {
            return mContext.getString(R.string.form_edit_multi_switch_result, displayTextBuilder.toString(), mSelectedList.size());
        }
        return displayTextBuilder.toString();
    }

    private void setDefaultData() {
        // Clearing first means a repeat getView call does not duplicate the saved selections.
        mSelectedList.clear();
        if (mMultiSwitch) {
            //多选
            PostGeneralFormCheckboxValue mPostGeneralFormCheckboxValue = null;
            // A value that will not parse leaves the selection empty instead of failing the view.
            try {
                mPostGeneralFormCheckboxValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(),
                        PostGeneralFormCheckboxValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mPostGeneralFormCheckboxValue != null
                    && CollectionUtils.isNotEmpty(mPostGeneralFormCheckboxValue.getSelected())) {
                for (PostGeneralFormCheckboxValueItem mPostGeneralFormCheckboxValueItem : mPostGeneralFormCheckboxValue.getSelected()) {
                    if (null != mPostGeneralFormCheckboxValueItem) {
                        // Each item is converted on its own, so one item whose value is not a
                        // number is skipped and the rest are still loaded.
                        try {
                            CommunityDTO mCommunityDTO = new CommunityDTO();
                            mCommunityDTO.setId(Long.parseLong(mPostGeneralFormCheckboxValueItem.getValue()));
                            mCommunityDTO.setName(mPostGeneralFormCheckboxValueItem.getText());
                            mSelectedList.add(mCommunityDTO);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            //单选
            PostGeneralFormRadioValue mPostGeneralFormRadioValue = null;
            try {
                mPostGeneralFormRadioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(),
                        PostGeneralFormRadioValue.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mPostGeneralFormRadioValue != null) {
                try {
                    CommunityDTO mCommunityDTO = new CommunityDTO();
                    mCommunityDTO.setId(Long.parseLong(mPostGeneralFormRadioValue.getValue()));
                    mCommunityDTO.setName(mPostGeneralFormRadioValue.getText());
                    mSelectedList.add(mCommunityDTO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * MildClickListener receives the taps through onMildClick.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (mMultiSwitch) {
                //多选
                if (mReadOnly) {
                    List<String> displayList = new ArrayList<>();
                    for (CommunityDTO mCommunityDTO : mSelectedList) {
                        if (null != mCommunityDTO) {
                            displayList.add(mCommunityDTO.getName());
                        }
                    }
                    FormMultiSelectViewerActivity.actionActivity(mContext, mFormFieldDTO.getFieldName(), displayList);
                } else {
                    // The current selection, organisation id, cap and required flag are handed to
                    // the picker so it can open with them applied.
                    Intent intent = CommunityFormMultiSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), null, mSelectedList, mOrgId, mMaxNumLimit, mIsRequire);
                    mBaseComponent.startActivityForResult(intent, 0);
                }
            } else {
                //单选
                CommunityDTO selectedCommunityDTO = null;
                if (CollectionUtils.isNotEmpty(mSelectedList)) {
                    selectedCommunityDTO = mSelectedList.get(0);
                }
                // Passes the current single choice, or null when nothing is chosen, so the picker
                // can mark it.
                Intent intent = CommunityFormSingleSelectListActivity.newIntent(mContext, mFormFieldDTO.getFieldName(), null, selectedCommunityDTO, mOrgId);
                mBaseComponent.startActivityForResult(intent, 0);
            }

        }
    };
}
