/*
 * Collects a remark and a photo for a person named in a flow case, submits them as an
 * add-to-blacklist command, and returns RESULT_OK to the caller on success. The caller passes flow
 * case JSON; onCreate pulls a YunAnJu entity out of it, prefills the name and phone fields and
 * wires the image picker to this activity. The confirm menu item checks the remark, then either
 * starts an upload whose completion calls addBlackList, or calls addBlackList at once when
 * uploadImage returns false. addBlackList builds the command from dto, yunAnJu and the first
 * attachment's content URI, and sends it through RestRequestManager. Activity and permission
 * results are forwarded to the picker so it can finish flows it started through the callback.
 */
package com.taltevo.android.vendor.modual.workflow.yunanju

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.taltevo.aclink.rest.aclink.anjufang.AddPersonToBlackListCommand
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangPersonAddBlackListRestResponse
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityAddBlacklistBinding
import com.taltevo.android.sdk.widget.ImageViewPicker
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.workflow.yunanju.rest.AddBlackListRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.customsp.rest.forum.AttachmentDTO
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.flow.FlowCaseDetailDTOV2
import com.gyf.immersionbar.ImmersionBar

class AddBlacklistActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivityForResult(context: Activity, data: String) {
            val intent = Intent(context, AddBlacklistActivity::class.java)
            intent.putExtra(StringFog.decrypt("PhQbLQ=="), data)
            context.startActivityForResult(intent, 100)
        }
    }

    private lateinit var binding: ActivityAddBlacklistBinding
    /**
     * Holds the parsed flow case; addBlackList reads namespaceId and ownerId from it.
     */
    private lateinit var dto: FlowCaseDetailDTOV2
    /**
     * Set only when the flow case holds a matching entity; it supplies ownerType and the id sent
     * as alarmId.
     */
    private lateinit var yunAnJu: YunAnJu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBlacklistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        val data = intent.getStringExtra(StringFog.decrypt("PhQbLQ=="))
        // The extra is parsed as a flow case detail and then searched for the entity whose key
        // equals that same extra name; if no such entity exists, yunAnJu stays uninitialized and
        // the screen closes.
        dto = GsonHelper.fromJson(data ?: "", FlowCaseDetailDTOV2::class.java)
        val entity =
            dto.entities.firstOrNull { (it?.key ?: "") == StringFog.decrypt("PhQbLQ==") }
        entity?.value?.let {
            yunAnJu = GsonHelper.fromJson(it, YunAnJu::class.java)
        }
        // The check has to run before any use of yunAnJu, since reading an unset lateinit property
        // throws.
        if (!::yunAnJu.isInitialized) {
            finish()
            return
        }
        binding.editName.setText(yunAnJu.name)
        binding.editPhone.setText(yunAnJu.phone)

        // The picker asks this activity to request permissions and start pick activities, and
        // their results come back through onActivityResult and onRequestPermissionsResult below.
        binding.imageViewPicker.setCallback(object : ImageViewPicker.Callback {
            override fun requestPermissions(requestCode: Int, permissions: Array<String>) {
                PermissionUtils.requestPermissions(
                    this@AddBlacklistActivity,
                    permissions,
                    requestCode
                )
            }

            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                this@AddBlacklistActivity.startActivityForResult(intent, requestCode)
            }

            // The attachment list argument is not used here; addBlackList reads the picker's
            // attachments itself.
            override fun onUploadCompleted(attachmentDTOS: ArrayList<AttachmentDTO>?) {
                hideProgress()
                addBlackList()
            }

            override fun onUploading() {
                showProgress(getString(R.string.uploading))
            }

            override fun onUploadFailed() {
                hideProgress()
                showWarningTopTip(R.string.upload_failed)
            }

            // The msg argument is ignored, and the activity shows its default progress instead.
            override fun showProgress(msg: String?) {
                this@AddBlacklistActivity.showProgress()
            }

            override fun hideProgress() {
                this@AddBlacklistActivity.hideProgress()
            }
        })
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar?) {
        super.onInitZlNavigation(navigationBar)
        // Id 0 is the value onMenuClick matches to run the confirm logic.
        navigationBar!!.addTextMenuView(0, R.string.button_confirm)
    }

    override fun onMenuClick(id: Int): Boolean {
        when (id) {
            0 -> {
                val remark = binding.editRemark.text.toString()
                // A remark of only whitespace counts as blank: the tip is shown and false is
                // returned.
                if (remark.trim().isEmpty()) {
                    showTopTip(StringFog.decrypt("strYpNf9v/DKqefxv+7P"))
                    return false
                } else {
                    // When uploadImage returns true, submission waits for onUploadCompleted; when
                    // it returns false, the request is sent now.
                    if (!binding.imageViewPicker.uploadImage()) {
                        addBlackList()
                    }
                }

            }
            else -> return super.onMenuClick(id)
        }
        return true
    }

    private fun addBlackList() {
        // With no attachment the method returns before building a request, and no tip is shown.
        val uri =
            binding.imageViewPicker.attachments.firstOrNull()?.contentUri
                ?: return
        // The remark is checked again because this method also runs from the upload callback,
        // after the text may have changed.
        val remark = binding.editRemark.text.toString().trim()
        if (remark.isEmpty()) {
            showTopTip(StringFog.decrypt("strYpNf9v/DKqefxv+7P"))
            return
        }
        val name = binding.editName.text.toString().trim()
        val phone = binding.editPhone.text.toString().trim()
        val command = AddPersonToBlackListCommand().apply {
            namespaceId = dto.namespaceId
            ownerType = yunAnJu.ownerType
            ownerId = dto.ownerId
            // A blank name or phone leaves that command field unset instead of sending an empty
            // string.
            if (name.isNotEmpty()) {
                this.name = name
            }
            if (phone.isNotEmpty()) {
                this.phone = phone
            }
            this.remark = remark
            this.uri = uri
            alarmId = yunAnJu.id
            confirmFlag = 1
            handleFlowFlag = 1
        }

        val addBlackListRequest = AddBlackListRequest(this, command)
        addBlackListRequest.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                hideProgress()
                if (response != null && response is AnjufangPersonAddBlackListRestResponse) {
                    // The code is converted to Int, so a code of 0 counts as success: a toast with
                    // the message, then RESULT_OK and finish. Any other code keeps the screen open
                    // and shows the message as a warning.
                    if (response.response.code?.toInt() == 0) {
                        ToastManager.show(this@AddBlacklistActivity, response.response.msg)
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showWarningTopTip(response.response.msg)
                    }
                    return true
                }
                // Responses that are not of this type return false and are left to other handling.
                return false
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                hideProgress()
                showWarningTopTip(errDesc)
                return true
            }

            override fun onRestStateChanged(
                request: RestRequestBase?,
                state: RestRequestBase.RestState?
            ) {
                when (state) {
                    // QUIT only hides progress and tells no-network apart from timeout by the
                    // current connection state.
                    RestRequestBase.RestState.QUIT -> {
                        hideProgress()
                        if (!TaltevoApp.getNetHelper().isConnected) {
                            showWarningTopTip(R.string.load_no_network)
                        } else {
                            showWarningTopTip(R.string.load_overtime_network)
                        }
                    }
                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(addBlackListRequest.call(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gives the picker the results of pick activities it started through the callback.
        binding.imageViewPicker.onActivityResult_2(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Gives the picker the permission results for requests it made through the callback.
        binding.imageViewPicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
