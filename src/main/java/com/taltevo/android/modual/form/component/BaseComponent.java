package com.taltevo.android.modual.form.component;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

/**
 * One field of a general form on screen, built by {@link FormLayoutController}: its view
 * (createView) with a divider line below, its value for submitting, and the requests it makes
 * through the controller (activities for a result, permissions).
 */
public abstract class BaseComponent {
    protected final Context mContext;
    protected final FormLayoutController mController;
    protected final GeneralFormFieldDTO mFormFieldDTO;
    protected final LayoutInflater mLayoutInflator;
    /** Title above the value (true) or beside it (false). */
    protected boolean mIsVerticalMode;
    /** True when the form is shown for viewing only. */
    protected boolean mIsViewerMode;
    protected View mDivider;
    private View mView;

    public BaseComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO formFieldDTO) {
        mContext = context;
        mController = controller;
        mFormFieldDTO = formFieldDTO;
        mLayoutInflator = LayoutInflater.from(context);
        FormLayoutController.Config config = controller.getConfig();
        mIsViewerMode = !config.isEditMode;
        mIsVerticalMode = mIsViewerMode && config.isVerticalViewer;
    }

    protected abstract View createView();

    /** The field's view: what createView builds, with the divider line under it. */
    public View getView() {
        if (mView == null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            mDivider = new View(mContext);
            mDivider.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
            View content = createView();
            layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(mDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mView = layout;
        }
        return mView;
    }

    public boolean isViewerMode() {
        return mIsViewerMode;
    }

    public boolean isVerticalMode() {
        return mIsVerticalMode;
    }

    public GeneralFormFieldDTO getFormFieldDTO() {
        return mFormFieldDTO;
    }

    public boolean isContentEmpty() {
        return false;
    }

    public CheckResult checkInput() {
        return new CheckResult();
    }

    /** The value to submit for the field (a viewer keeps the value it was given). */
    public String getFieldValue() {
        return mFormFieldDTO.getFieldValue();
    }

    /** Called when the input changed: the field now holds the new value. */
    public void notifyDataChanged() {
        mFormFieldDTO.setFieldValue(getFieldValue());
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        mController.startActivityForResult(this, intent, requestCode);
    }

    public void requestPermissions(int requestCode, String[] permissions) {
        mController.requestPermissions(this, requestCode, permissions);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    /** The width the title needs, for lining the titles of a form up; 0 when it has no title. */
    public int getTitleViewWidth() {
        return 0;
    }

    public void updateTitleViewWidth(int width) {
    }

    public void onDestroy() {
    }
}
