package com.taltevo.android.modual.form.component.viewer

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.modual.address.LocateAddressActivity
import com.taltevo.android.modual.form.FormLayoutController
import com.taltevo.android.modual.form.component.BaseComponent
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO
import com.taltevo.rest.generalformv2.PostGeneralFormLocationValue

class LocationViewerComponent(
    context: Context,
    controller: FormLayoutController,
    formFieldDTO: GeneralFormFieldDTO
) : BaseComponent(context, controller, formFieldDTO), PermissionUtils.PermissionListener {

    private var tvTitleView: TextView?= null
    private var tvValue: TextView?= null
    private var locationValue: PostGeneralFormLocationValue?= PostGeneralFormLocationValue()

    override fun createView(): View {
        val view = mLayoutInflator.inflate(R.layout.layout_form_viewer_location, null, false)
        val rootView: View
        if (mIsVerticalMode) {
            rootView = view.findViewById<ViewStub>(R.id.viewstub_vertical).inflate()
        } else {
            rootView = view.findViewById<ViewStub>(R.id.viewstub_horizontal).inflate()
        }
        if (mIsVerticalMode) {
            mDivider.visibility = View.GONE
        }
        tvTitleView = rootView.findViewById(R.id.tv_title)
        tvValue = rootView.findViewById(R.id.tv_value)

        tvTitleView?.text = mFormFieldDTO.fieldName

        try {
            GsonHelper.fromJson(mFormFieldDTO.fieldValue, PostGeneralFormLocationValue::class.java)?.let {
                locationValue = it
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (isContentEmpty()) {
            tvValue?.setText(R.string.form_empty)
            tvValue?.setCompoundDrawables(null, null, null, null)
            rootView.isEnabled = false
        } else {
            tvValue?.text = locationValue?.text
            tvValue?.tag = locationValue?.text
            rootView.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View) {
                    if (!PermissionUtils.hasPermissionForLocation(mContext)) {
                        requestPermissions(1, PermissionUtils.PERMISSION_LOCATION)
                        return
                    }
                    toLocationAddressActivity()
                }
            })
        }
        return view
    }

    override fun isContentEmpty(): Boolean {
        return Utils.isNullString(locationValue?.text) || locationValue?.latitude == null || locationValue?.longitude == null
    }

    private fun toLocationAddressActivity() {
        LocateAddressActivity.actionActivity(
            mContext,
            LocateAddressActivity.buildBundle(null, locationValue?.text, locationValue?.latitude, locationValue?.longitude),
            true
        )
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return true
        }
        return super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionGranted(requestCode: Int) {
        when(requestCode) {
            1 -> {
                toLocationAddressActivity()
            }
        }
    }

    override fun onPermissionDenied(requestCode: Int) {
        if (mContext !is Activity) {
            return
        }

        when(requestCode) {
            1 -> {
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, (mContext as Activity), 1)
            }
        }
    }

    override fun getTitleViewWidth(): Int {
        if (tvTitleView != null) {
            tvTitleView?.measure(0, 0)
            return tvTitleView?.measuredWidth!!
        }
        return super.getTitleViewWidth()
    }

    override fun updateTitleViewWidth(width: Int) {
        super.updateTitleViewWidth(width)
        if (tvTitleView != null) {
            tvTitleView?.setWidth(width)
        }
    }
}
