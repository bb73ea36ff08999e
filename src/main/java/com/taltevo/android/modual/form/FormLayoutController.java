package com.taltevo.android.modual.form;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.editor.switcher.SwitcherInputView;
import com.taltevo.android.modual.form.component.viewer.LocationViewerComponent;
import com.taltevo.android.modual.form.component.viewer.TextViewerComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a general form: one component per field (GeneralFormFieldDTO), chosen by the field's
 * type, for viewing or for editing (Config), one under the other with their titles lined up.
 * It passes the components' activity and permission requests to the activity (or fragment) and
 * their results back, checks the input and collects the values.
 */
public class FormLayoutController {
    /** A location: text and coordinates (PostGeneralFormLocationValue). */
    public static final String TYPE_LOCATION = "LOCATION";
    /** One choice (PostGeneralFormRadioValue; settings GeneralFormRadioDTO). */
    public static final String TYPE_DROP_BOX = "DROP_BOX";
    /** Several choices (PostGeneralFormCheckboxValue; settings GeneralFormCheckboxDTO). */
    public static final String TYPE_CHECKBOX = "CHECKBOX";
    /** What a DROP_BOX or CHECKBOX field chooses from (the field's custom type). */
    public static final String CUSTOM_TYPE_COMMUNITY = "COMMUNITY";
    public static final String CUSTOM_TYPE_ORGANIZATION = "ORGANIZATION";

    /** How the form is shown. */
    public static class Config {
        public boolean isEditMode = true;
        /** In viewing mode: titles above the values (true) or beside them (false). */
        public boolean isVerticalViewer;
    }

    private final Activity mActivity;
    private final Fragment mFragment;
    private final List<BaseComponent> mComponents = new ArrayList<>();
    private Config mConfig = new Config();

    /** fragment: where requests are made from and results come back to; null for the activity. */
    public FormLayoutController(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public Config getConfig() {
        return mConfig;
    }

    public View inflateLayout(List<GeneralFormFieldDTO> fields, Config config) {
        mConfig = config == null ? new Config() : config;
        for (BaseComponent component : mComponents) {
            component.onDestroy();
        }
        mComponents.clear();
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (fields == null) {
            return layout;
        }
        for (GeneralFormFieldDTO field : fields) {
            if (field == null) {
                continue;
            }
            BaseComponent component = createComponent(field);
            mComponents.add(component);
            layout.addView(component.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!(mConfig.isVerticalViewer && !mConfig.isEditMode)) {
            // titles beside the values: all as wide as the widest
            int titleWidth = 0;
            for (BaseComponent component : mComponents) {
                titleWidth = Math.max(titleWidth, component.getTitleViewWidth());
            }
            if (titleWidth > 0) {
                for (BaseComponent component : mComponents) {
                    if (component.getTitleViewWidth() > 0) {
                        component.updateTitleViewWidth(titleWidth);
                    }
                }
            }
        }
        return layout;
    }

    private BaseComponent createComponent(GeneralFormFieldDTO field) {
        String type = field.getFieldType() == null ? "" : field.getFieldType();
        String customType = field.getFieldCustomType();
        switch (type) {
            case TYPE_LOCATION:
                return new LocationViewerComponent(mActivity, this, field);
            case TYPE_DROP_BOX:
            case TYPE_CHECKBOX:
                if (CUSTOM_TYPE_COMMUNITY.equals(customType) || CUSTOM_TYPE_ORGANIZATION.equals(customType)) {
                    return new SwitcherInputView(mActivity, this, field);
                }
                return new TextViewerComponent(mActivity, this, field);
            default:
                return new TextViewerComponent(mActivity, this, field);
        }
    }

    /** The first failing field's result, or a valid one when every field passes. */
    public CheckResult checkInput() {
        for (BaseComponent component : mComponents) {
            CheckResult result = component.checkInput();
            if (result != null && !result.isValid) {
                return result;
            }
        }
        return new CheckResult();
    }

    /** The form's fields, each holding its current value. */
    public List<GeneralFormFieldDTO> getFieldValues() {
        List<GeneralFormFieldDTO> fields = new ArrayList<>();
        for (BaseComponent component : mComponents) {
            GeneralFormFieldDTO field = component.getFormFieldDTO();
            field.setFieldValue(component.getFieldValue());
            fields.add(field);
        }
        return fields;
    }

    // a component's request code travels in the low byte, its place in the form above it
    private int toFormRequestCode(BaseComponent component, int requestCode) {
        return ((mComponents.indexOf(component) + 1) << 8) | (requestCode & 0xff);
    }

    private BaseComponent componentOf(int formRequestCode) {
        int index = (formRequestCode >> 8) - 1;
        return index >= 0 && index < mComponents.size() ? mComponents.get(index) : null;
    }

    public void startActivityForResult(BaseComponent component, Intent intent, int requestCode) {
        int code = toFormRequestCode(component, requestCode);
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, code);
        } else {
            mActivity.startActivityForResult(intent, code);
        }
    }

    public void requestPermissions(BaseComponent component, int requestCode, String[] permissions) {
        int code = toFormRequestCode(component, requestCode);
        if (mFragment != null) {
            mFragment.requestPermissions(permissions, code);
        } else {
            ActivityCompat.requestPermissions(mActivity, permissions, code);
        }
    }

    /** To be called from the host's onActivityResult; true when a field took the result. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseComponent component = componentOf(requestCode);
        return component != null && component.onActivityResult(requestCode & 0xff, resultCode, data);
    }

    /** To be called from the host's onRequestPermissionsResult; true when a field took it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BaseComponent component = componentOf(requestCode);
        return component != null && component.onRequestPermissionsResult(requestCode & 0xff, permissions, grantResults);
    }

    public void onDestroy() {
        for (BaseComponent component : mComponents) {
            component.onDestroy();
        }
        mComponents.clear();
    }
}
