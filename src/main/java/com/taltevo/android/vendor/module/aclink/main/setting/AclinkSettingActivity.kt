/*
 * Shows the access-control settings screen and manages the shake-to-open option. onCreate inflates
 * the layout, subscribes to door authorizations from AclinkModelViewModel, then restores the saved
 * shake config. A mild click listener routes taps to other screens, while the switch listener
 * persists the choice, passes it to ShakeController and uploads it. The chosen device's address
 * and name live in macAddress and doorName, filled from SharedPreferenceManager or from
 * ShakeDeviceChooseActivity launched with request code 1. isRequesting and request are shared so
 * that a new upload cancels one still in flight.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.UpdateShakeOpenDoorRequest
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityAccessControlMainSettingBinding
import com.taltevo.android.vendor.module.aclink.main.common.viewmodel.AclinkModelViewModel
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity
import com.taltevo.android.vendor.module.aclink.main.key.TopKeyActivity
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeController
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeDeviceChooseActivity
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand
import com.gyf.immersionbar.ImmersionBar
import org.apache.commons.collections4.CollectionUtils

class AclinkSettingActivity : BaseFragmentActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras, so everything it shows is loaded
         * inside the activity.
         */
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, AclinkSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 视图
     */
    private lateinit var binding: AclinkActivityAccessControlMainSettingBinding
    /**
     * 摇一摇开门
     */
    private var macAddress: String? = null
    /**
     * Set only from the chooser result; the switch listener writes it into tvDevice when shake is
     * turned on, so it stays null until a device is picked on this screen.
     */
    private var doorName: String? = null
    /**
     * True between sending an upload and its completion or error callback; it also guards reads of
     * request, which is lateinit and would throw if read before the first upload.
     */
    private var isRequesting: Boolean = false
    private lateinit var request: UpdateShakeOpenDoorRequest

    private val viewModel: AclinkModelViewModel by viewModels()

    /**
     * Door authorizations from the view model; serialized to JSON for the chooser and searched to
     * turn the stored address into a door name.
     */
    private val dataList = mutableListOf<DoorAuthLiteDTO>()

    /**
     * The shake row opens the chooser with request code 1, which onActivityResult checks, and the
     * switch row only flips the switch so the checked-change listener does the work.
     */
    private val mildClickListener = object : MildClickListener() {
        override fun onMildClick(view: View) {
            when (view.id) {
                R.id.layout_setting_shake -> ShakeDeviceChooseActivity.actionActivityForResult(
                    this@AclinkSettingActivity,
                    GsonHelper.toJson(dataList),
                    1
                )
                R.id.layout_shake_switch -> {
                    binding.switchAccesscontrolShake.isChecked = !binding.switchAccesscontrolShake.isChecked
                }
                R.id.layout_setting_face -> FaceActivity.actionActivity(this@AclinkSettingActivity, getString(R.string.aclink_settings_face_label))
                R.id.layout_top_key -> TopKeyActivity.actionActivity(this@AclinkSettingActivity)
                R.id.tv_open_door_records -> OpenDoorRecordActivity.actionActivity(this@AclinkSettingActivity)
                R.id.tv_temp_auth_records -> TempAuthRecordActivity.actionActivity(this@AclinkSettingActivity, DoorAuthType.TEMPERATE.code)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityAccessControlMainSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        // parseArguments only subscribes; when authorizations arrive, showStoredDevice relabels
        // the device using the macAddress restored by initView.
        parseArguments()
        initView()
    }

    private fun parseArguments() {
        // Each emission with a non-empty list appends to dataList rather than replacing it.
        viewModel.getObservableModels(this, null).observe(this) {
            if (CollectionUtils.isNotEmpty(it.doorAuthLiteDTOs)) {
                dataList.addAll(it.doorAuthLiteDTOs)
                showStoredDevice()
            }
        }
    }

    private fun showStoredDevice() {
        // Returns without change when shake is off or no address is known, keeping the label set
        // by initView or the switch listener.
        if (!binding.switchAccesscontrolShake.isChecked || TextUtils.isEmpty(macAddress)) return
        // Matching ignores case, so a stored address "ab12" finds an entry whose hardwareId is
        // "AB12"; the first match wins, and the label falls back to the address when that entry
        // has no door name.
        val data = dataList.firstOrNull {
            !TextUtils.isEmpty(it?.hardwareId) && it?.hardwareId.equals(macAddress, true)
        } ?: return
        binding.tvDevice.text = if (TextUtils.isEmpty(data.doorName)) macAddress else data.doorName
    }


    private fun initView() {
        binding.layoutSettingShake.setOnClickListener(mildClickListener)
        binding.layoutShakeSwitch.setOnClickListener(mildClickListener)
        binding.tvOpenDoorRecords.setOnClickListener(mildClickListener)
        binding.tvTempAuthRecords.setOnClickListener(mildClickListener)
        binding.layoutTopKey.setOnClickListener(mildClickListener)
        // Saving, uploading and notifying ShakeController happen on every change, whether the user
        // toggled it or code set isChecked; checked sends status 1, unchecked sends 0.
        binding.switchAccesscontrolShake.setOnCheckedChangeListener { buttonView, isChecked ->
            val shakeConfig =
                SharedPreferenceManager.saveShakeConfig(isChecked, macAddress)
            uploadShakeStatus(if (isChecked) 1 else 0, macAddress)
            ShakeController.getInstance().setShakeConfig(this@AclinkSettingActivity, shakeConfig)
            if (isChecked) {
                binding.tvDevice.text = doorName
                binding.layoutSettingShake.visibility = View.VISIBLE
                binding.tvSettingShakeTips.visibility = View.VISIBLE
            } else {
                binding.tvDevice.setText(R.string.aclink_unset)
                binding.layoutSettingShake.visibility = View.GONE
                binding.tvSettingShakeTips.visibility = View.GONE
            }
        }
        /**
         * 初始化显示，摇一摇开门
         */
        val shakeConfig = SharedPreferenceManager.getShakeConfig()
        if (null != shakeConfig) {
            val shake = shakeConfig.isShake
            macAddress = shakeConfig.macAddress
            // The listener is already registered, so if this changes the checked state it fires,
            // re-saving the config with the restored address and uploading it.
            binding.switchAccesscontrolShake.isChecked = shake
            if (!TextUtils.isEmpty(macAddress) && CollectionUtils.isNotEmpty(dataList)) {
                for (data in dataList) {
                    val hardWareId = data?.hardwareId
                    if (!TextUtils.isEmpty(hardWareId) && hardWareId.equals(macAddress, true)) {
                        if (TextUtils.isEmpty(data?.doorName)) {
                            binding.tvDevice.text = macAddress
                        } else {
                            binding.tvDevice.text = data?.doorName
                        }
                        break
                    }
                }
            }
        }

    }

    private fun uploadShakeStatus(status: Byte, macAddress: String?) {
        // Without an address there is no door to identify, so no request is sent.
        if (Utils.isNullString(macAddress)) {
            return
        }
        // An upload still in flight is cancelled before the new one replaces it in request.
        if (isRequesting) {
            request.cancel()
        }
        isRequesting = true
        val cmd = UpdateShakeOpenDoorCommand()
        cmd.shakeOpenDoor = status
        cmd.hardwareId = macAddress
        request = UpdateShakeOpenDoorRequest(this, cmd)
        // Both callbacks clear isRequesting so the next upload does not cancel a request that has
        // already finished.
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                isRequesting = false
                return true
            }

            override fun onRestError(request: RestRequestBase, errorCode: Int, errorDescription: String): Boolean {
                isRequesting = false
                return false
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
            }
        }
        executeRequest(request.call())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the chooser launched with code 1 and confirmed with RESULT_OK are
        // used; a cancelled chooser leaves the current device unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Extras are read under keys produced by StringFog.decrypt; the address replaces
            // macAddress even when null, while the label changes only when a name came back.
            doorName = data?.getStringExtra(StringFog.decrypt("PhoAPjYAOxgK"))
            macAddress = data?.getStringExtra(StringFog.decrypt("PhoAPjYDOxY="))
            if (!Utils.isNullString(doorName)) {
                binding.tvDevice.text = doorName
            }
        }
    }
}
