package com.taltevo.android.vendor.modual.workflow.yunanju

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRestResponse
import com.taltevo.aclink.rest.aclink.anjufang.AddPersonToWhiteListCommand
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangPersonAddWhiteListRestResponse
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityAddWhitelistBinding
import com.taltevo.android.developer.ELog
import com.taltevo.android.modual.form.component.editor.switcher.BaseSingleSwitchPanelHalfFragment
import com.taltevo.android.modual.form.component.editor.switcher.SingleSwitchStringPanelFragment
import com.taltevo.android.sdk.widget.ImageViewPicker
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.workflow.yunanju.rest.AddWhiteListRequest
import com.taltevo.android.vendor.modual.workflow.yunanju.rest.ListDoorAccessGroupRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.customsp.rest.forum.AttachmentDTO
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.common.TrueOrFalseFlag
import com.taltevo.rest.flow.FlowCaseDetailDTOV2
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddWhitelistActivity : BaseFragmentActivity() {
    lateinit var binding: ActivityAddWhitelistBinding;
    private lateinit var dto: FlowCaseDetailDTOV2
    private lateinit var yunAnJu: YunAnJu
    private val dateFormat = SimpleDateFormat(StringFog.decrypt(""), Locale.US)
    private var endTime: Long = 0
    private lateinit var endTimePickerDialog: TimePickerDialog
    var doorId:Long = 0
    var checkOption = ""
    val doors = ArrayList<DoorAccessDTO>()
    private val optionDTOS = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddWhitelistBinding.inflate(layoutInflater);
        setContentView(binding.root)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()
        dto = GsonHelper.fromJson(intent.getStringExtra(StringFog.decrypt("")) ?: "", FlowCaseDetailDTOV2::class.java)
        val brief = dto.entities.firstOrNull { (it?.key ?: "") == StringFog.decrypt("") }?.value
        brief?. let {
            yunAnJu = GsonHelper.fromJson(it, YunAnJu::class.java)
            binding.editName.setText(yunAnJu.name?:"")
            binding.editPhone.setText(yunAnJu.phone?:"")
            listDoorAccessGroup(this,yunAnJu.ownerId,yunAnJu.ownerType)
        }

        binding.endTimeContainer.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                showEndTimePicker()
            }
        })


        binding.imageViewPicker.setCallback(object : ImageViewPicker.Callback {
            override fun requestPermissions(requestCode: Int, permissions: Array<out String>) {
                PermissionUtils.requestPermissions(this@AddWhitelistActivity, permissions, requestCode)
            }

            override fun startActivityForResult(intent: Intent?, requestCode: Int) {
                this@AddWhitelistActivity.startActivityForResult(intent!!, requestCode)
            }

            override fun onUploadCompleted(attachmentDTOS: ArrayList<AttachmentDTO>?) {
                hideProgress()
                addWhiteList()
            }

            override fun onUploading() {
                showProgress(getString(R.string.uploading))
            }

            override fun onUploadFailed() {
                hideProgress()
                showWarningTopTip(R.string.upload_failed)
            }

            override fun hideProgress() {
                this@AddWhitelistActivity.hideProgress()
            }

            override fun showProgress(msg: String?) {
                this@AddWhitelistActivity.showProgress()
            }
        })

        binding.aclinkContainer.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                if (doors.isEmpty()){
                    return
                }
                val data = Bundle()
                data.putString(StringFog.decrypt(""), StringFog.decrypt(""))
                data.putString(StringFog.decrypt(""), GsonHelper.toJson(optionDTOS))
                data.putString(StringFog.decrypt(""), checkOption)
                var builder = PanelHalfDialog.Builder(this@AddWhitelistActivity)
                builder.setDraggable(false)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(SingleSwitchStringPanelFragment.newBuilder(data))
                builder.setOnShowPanelFragmentListener { fragment ->
                        if (fragment is SingleSwitchStringPanelFragment){
                            (fragment as BaseSingleSwitchPanelHalfFragment<String?>).callback = (object : BaseSingleSwitchPanelHalfFragment.Callback<String?>{
                                override fun onClear() {
                                    binding.tvAccessControl.setText("")
                                    checkOption = ""
                                    doorId = 0
                                }

                                override fun onClick(selectedOption: String?) {
                                    binding.tvAccessControl.setText(selectedOption)
                                    doorId = doors.find { it.name == selectedOption }?.id ?: 0
                                    checkOption = selectedOption ?: ""
                                    ELog.i(StringFog.decrypt(""),doorId.toString())
                                }

                            })
                        }
                }
                    .show()
            }
        })
    }

    fun getDisplayData(): String {
        return if (binding.tvAccessControl != null && binding.tvAccessControl.text != null) {
            binding.tvAccessControl.getText().toString()
        } else ""
    }

    private fun showEndTimePicker() {
        endTimePickerDialog = TimePickerDialog(this, TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM)
        endTimePickerDialog.setTimePickerDialogCallback(object : TimePickerDialogCallback {
            override fun onConfirm(timeStr: String, timeMillis: Long): Boolean {
                endTime = timeMillis
                binding.tvEndTime.setText(dateFormat.format(Date(timeMillis)))
                return true
            }

            override fun onClear() {
            }

        })

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 1);  // 返回当前日期的下一天
        endTimePickerDialog.setInitialPickerTime(calendar.timeInMillis)
        endTimePickerDialog.show(this)
    }



    companion object {
        @JvmStatic
        fun actionActivityForResult(context: Activity,data: String) {
            val intent = Intent(context, AddWhitelistActivity::class.java)
            intent.putExtra(StringFog.decrypt(""), data);
            context.startActivityForResult(intent, 101);
        }
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        navigationBar.addTextMenuView(0, R.string.button_confirm);
    }

    override fun onMenuClick(id: Int): Boolean {
        if (id == 0){
            val name = binding.editName.text.toString()
            if (name.trim().isEmpty()){
                showTopTip(StringFog.decrypt(""))
                return false
            }
            val phone = binding.editPhone.text.toString()
            if (phone.trim().isEmpty()){
                showTopTip(StringFog.decrypt(""))
                return false
            }

            if (endTime == 0L){
                showTopTip(StringFog.decrypt(""))
                return false
            }

            val remark = binding.editRemark.text.toString()
            if (remark.trim().isEmpty()){
                showTopTip(StringFog.decrypt(""))
                return false
            }
            if (doorId == 0L){
                showTopTip(StringFog.decrypt(""))
                return false
            }
            val uploading = binding.imageViewPicker.uploadImage()
            ELog.i(StringFog.decrypt(""),uploading.toString())
            if (uploading){
                return true
            }

            addWhiteList()


            return true
        }
        return super.onMenuClick(id)
    }

    private fun addWhiteList() {
        val name = binding.editName.text.toString().trim()
        if (name.isEmpty()) {
            showTopTip(StringFog.decrypt(""))
            return
        }
        val phone = binding.editPhone.text.toString().trim()
        if (phone.isEmpty()) {
            showTopTip(StringFog.decrypt(""))
            return
        }

        if (endTime == 0L) {
            showTopTip(StringFog.decrypt(""))
            return
        }

        val remark = binding.editRemark.text.toString().trim()
        if (remark.isEmpty()) {
            showTopTip(StringFog.decrypt(""))
            return
        }
        if (doorId == 0L) {
            showTopTip(StringFog.decrypt(""))
            return
        }

        val attachments  = binding.imageViewPicker.attachments
        val uri = attachments.firstOrNull()?.contentUri
        if (uri.isNullOrEmpty()) {
            showTopTip(StringFog.decrypt(""))
            return
        }
        val addPersonToWhiteListCommand = AddPersonToWhiteListCommand()
        addPersonToWhiteListCommand.namespaceId = dto.namespaceId
        addPersonToWhiteListCommand.ownerType = yunAnJu.ownerType
        addPersonToWhiteListCommand.ownerId = dto.ownerId
        addPersonToWhiteListCommand.name = name
        addPersonToWhiteListCommand.phone = phone
        addPersonToWhiteListCommand.remark = remark
        addPersonToWhiteListCommand.uri = uri
        addPersonToWhiteListCommand.endTime = endTime
        addPersonToWhiteListCommand.alarmId = yunAnJu.id
        addPersonToWhiteListCommand.confirmFlag = 1.toByte()
        addPersonToWhiteListCommand.handleFlowFlag = 1.toByte()
        addPersonToWhiteListCommand.doorId = doorId
        val request = AddWhiteListRequest(this, addPersonToWhiteListCommand)
        request.setRestCallback(object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                hideProgress()
                if (response is AnjufangPersonAddWhiteListRestResponse) {
                    Log.i(StringFog.decrypt(""),response.response.code.toString())
                    if (response.response.code?.toInt() == 0){
                        ToastManager.show(this@AddWhitelistActivity,response.response.msg)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }else{
                        showWarningTopTip(response.response.msg)
                    }

                    return true
                }
                return false
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                hideProgress()
                showWarningTopTip(errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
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

        })
        RestRequestManager.addRequest(request.call(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.imageViewPicker.onActivityResult_2(requestCode,resultCode,data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        binding.imageViewPicker.onRequestPermissionsResult(requestCode,permissions, grantResults)
    }

    private fun listDoorAccessGroup(context: Context, ownerId: Long, ownerType: Byte) {
        val command = ListDoorAccessGroupCommand()
        command.ownerId = ownerId
        command.ownerType = ownerType
        command.pageSize = 100
        command.passManageFlag = TrueOrFalseFlag.TRUE.code
        val request = ListDoorAccessGroupRequest(context, command)
        request.setRestCallback(object : RestCallback {
            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                if (response is ListDoorAccessGroupRestResponse) {
                    if (response.response != null) {
                        if (!response.response.doors.isNullOrEmpty()) {
                            doors.addAll(response.response.doors)
                            response.response.doors.forEach {
                                optionDTOS.add(it.name ?: "")
                            }
                        }
                    }
                }
                return false
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                return false
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
            }
        })
        RestRequestManager.addRequest(request.call(), this)
    }
}
