/*
 * Shows one Weigen door device, lets the user rename it, change its description and location, open
 * config, reset and QR-test screens, and delete it. The door arrives as JSON in an intent extra,
 * is parsed into doorAccessDTO to fill the screen, and is then replaced by a server copy from
 * DeviceViewModel. Name and description edits return through onActivityResult, and address edits
 * arrive as an EventBus Address event; both go to UpdateDeviceViewModel, whose success observer
 * writes the new values to the views and the DTO and posts UpdateEvent. Deletion runs through a
 * bottom dialog and DeleteDeviceViewModel, and a successful delete posts UpdateEvent and closes
 * the screen. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.taltevo.aclink.rest.aclink.AclinkEnterStatus
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.LocateAddressActivity
import com.taltevo.android.modual.address.model.Address
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.user.profile.TextEditorActivity
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DeviceDetailActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DeleteDeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.UpdateDeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityWeigenDeviceBinding
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * doorAccessDTO is replaced whole when the server copy arrives and patched field by field after
 * each successful edit; click handlers read it at tap time, so they use whatever copy is current
 * then.
 */
class WeigenDeviceActivity : BaseFragmentActivity() {

    companion object {
        /**
         * The request code is passed both to TextEditorActivity.buildIntent and to
         * startActivityForResult; onActivityResult uses it to decide whether the returned text
         * updates the name or the description.
         */
        private const val REQUEST_CODE_NAME = 2
        private const val REQUEST_CODE_DESC = 3

        /**
         * Id of the only item in the delete dialog; the dialog listener compares the tapped item's
         * id with it before deleting.
         */
        private const val INDEX_DELETE = 1

        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, WeigenDeviceActivity::class.java)
            // The extra key must match the one onCreate reads, or the door JSON is not found.
            intent.putExtra(StringFog.decrypt("PhQbLQ=="), data)
            context.startActivity(intent)
        }
    }

    private lateinit var doorAccessDTO: DoorAccessDTO
    private lateinit var binding: AclinkActivityWeigenDeviceBinding

    private val viewModel by viewModels<DeleteDeviceViewModel>()
    private val updateViewModel by viewModels<UpdateDeviceViewModel>()
    private val deviceViewModel by viewModels<DeviceViewModel>()
    private val configViewModel by viewModels<Aclink500ConfigViewModel>()

    private var dialog: BottomDialog? = null
    /**
     * QR groups for the scan-open test: the door's own entry built from the config response comes
     * first, followed by any groups that response lists.
     */
    private val groups: ArrayList<WeigenGroupQrDTO> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityWeigenDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The guard prevents a second registration. Registration lets onAddressEvent receive
        // Address events, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        // This copy fills the screen at once, before the server refresh at the end of onCreate
        // replaces it.
        doorAccessDTO = GsonHelper.fromJson(intent.getStringExtra(StringFog.decrypt("PhQbLQ==")) ?: "", DoorAccessDTO::class.java)

        // The door id is the hardware id without its last three characters
        val doorId = doorAccessDTO.hardwareId.dropLast(3).toInt()
        // Example: a hardware id of "12345678" loses "678", leaving doorId 12345. The config
        // answer arrives through the response observer below.
        configViewModel.configWeigen(doorId, doorAccessDTO.doorNo)
        configViewModel.response.observe(this) {
            // A null response leaves groups unchanged.
            it ?: return@observe
            val dto = WeigenGroupQrDTO()
            dto.groupName = it.name
            dto.qrCode = it.doorOpenQr
            groups.add(dto)
            // The door's own name and open QR are added first; the listed groups follow in
            // response order.
            if (!it.groups.isNullOrEmpty()) {
                groups.addAll(it.groups)
            }
        }
        viewModel.result.observe(this) {
            // `true == it` treats null and false alike, so only a confirmed delete shows the
            // toast, notifies other screens and closes this one.
            if (true == it) {
                ToastManager.showToastShort(this, R.string.aclink_delete_door_success)
                EventBus.getDefault().post(UpdateEvent())
                finish()
            }
        }

        updateViewModel.run {
            result.observe(this@WeigenDeviceActivity) {
                if (true == it) {
                    showTopTip(R.string.aclink_modified_success)
                    // A field is copied to both its view and doorAccessDTO only when it is
                    // non-empty, so an empty value leaves the current text in place.
                    if (updateViewModel.name.isNotEmpty()) {
                        binding.tvName.text = updateViewModel.name
                        doorAccessDTO.name = updateViewModel.name
                    }
                    if (updateViewModel.description.isNotEmpty()) {
                        binding.tvDescription.text = updateViewModel.description
                        doorAccessDTO.description = updateViewModel.description
                    }
                    if (updateViewModel.address.isNotEmpty()) {
                        binding.tvAddress.text = updateViewModel.address
                        doorAccessDTO.address = updateViewModel.address
                    }
                    EventBus.getDefault().post(UpdateEvent())
                }
            }
        }

        // Null fields show the aclink_null placeholder.
        binding.tvName.text = doorAccessDTO.name ?: getString(R.string.aclink_null)
        binding.tvAddress.text = doorAccessDTO.address ?: getString(R.string.aclink_null)
        binding.tvDescription.text = doorAccessDTO.description ?: getString(R.string.aclink_null)
        // The entry direction is set only here, from the intent copy; the server refresh observer
        // below does not redraw it. Codes other than IN and OUT show the placeholder.
        if (doorAccessDTO.enterStatus != null) {
            when (AclinkEnterStatus.fromCode(doorAccessDTO.enterStatus)) {
                AclinkEnterStatus.IN -> {
                    binding.tvEnterStatus.text = getString(R.string.aclink_in)
                }
                AclinkEnterStatus.OUT -> {
                    binding.tvEnterStatus.text = getString(R.string.aclink_out)
                }
                else -> {
                    binding.tvEnterStatus.text = getString(R.string.aclink_null)
                }
            }
        } else {
            binding.tvEnterStatus.text = getString(R.string.aclink_null)
        }

        binding.tvName.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // Opens the editor for the name with a 16-character limit, prefilled with the
                // current name; the result returns under REQUEST_CODE_NAME.
                startActivityForResult(TextEditorActivity.buildIntent(this@WeigenDeviceActivity,
                        REQUEST_CODE_NAME,
                        R.string.aclink_door_name,
                        0,
                        R.string.info_editor_error_length_16,
                        doorAccessDTO.name ?: "",
                        16, // max Length
                        1,
                        true,// show word count
                        false,// saveToStorage
                        true,// supportWrap
                        R.string.aclink_info_editor_door_name),
                        REQUEST_CODE_NAME)
            }
        })
        binding.tvDescription.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // Opens the editor for the description with a 100-character limit; the result
                // returns under REQUEST_CODE_DESC.
                startActivityForResult(TextEditorActivity.buildIntent(this@WeigenDeviceActivity,
                        REQUEST_CODE_DESC,
                        R.string.aclink_door_desc,
                        0,
                        R.string.info_editor_error_length_100,
                        doorAccessDTO.description ?: "",
                        100, // max Length
                        5,
                        true,// show word count
                        true,// saveToStorage
                        true,// supportWrap
                        R.string.aclink_info_editor_door_desc),
                        REQUEST_CODE_DESC)
            }
        })
        binding.layoutLocation.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // Unset address and coordinates fall back to an empty string and 0.0, so the
                // locate screen always receives values.
                val address = if (Utils.isNullString(doorAccessDTO.address)) "" else doorAccessDTO.address
                val latitude = doorAccessDTO.latitude?.toDouble() ?: 0.0
                val longitude = doorAccessDTO.longitude?.toDouble() ?: 0.0
                LocateAddressActivity.actionActivity(this@WeigenDeviceActivity,
                        LocateAddressActivity.buildBundle(address, latitude, longitude),
                        false)
            }
        })

        binding.layoutShowDetails.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // Passes the current DTO as JSON, so edits already applied on this screen are
                // included.
                DeviceDetailActivity.actionActivity(this@WeigenDeviceActivity, GsonHelper.toJson(doorAccessDTO))
            }
        })
        binding.tvConfig.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // Uses the same door-id derivation as the config request in onCreate.
                Aclink500ConfigNextActivity.actionActivity(this@WeigenDeviceActivity,
                        doorAccessDTO.hardwareId.dropLast(3).toInt(),
                        doorAccessDTO.doorNo!!,
                        getString(R.string.aclink_device_action_config))
            }
        })
        binding.tvReset.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                Aclink500ResetActivity.actionActivity(this@WeigenDeviceActivity,
                        getString(R.string.aclink_300_reset_firmware))
            }
        })
        binding.tvScanOpen.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // groups is serialized at tap time, so it holds only what config responses have
                // added so far; before any response it is an empty list.
                Aclink500ConfigTestActivity.actionActivity(this@WeigenDeviceActivity,
                        doorAccessDTO.hardwareId.dropLast(3).toInt(),
                        doorAccessDTO.doorNo!!,
                        GsonHelper.toJson(groups),
                        getString(R.string.aclink_open_by_qrcode))
            }
        })


        binding.tvDelete.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // The dialog is built on the first tap and reused on later taps.
                if (dialog == null) {
                    val dialogItems: MutableList<BottomDialogItem> = ArrayList(1)
                    dialogItems.add(BottomDialogItem(INDEX_DELETE, getString(R.string.aclink_device_action_delete), 1))

                    val listener = BottomDialog.OnBottomDialogClickListener { bottomDialogItem ->
                        if (bottomDialogItem.id == 65536) {
                            return@OnBottomDialogClickListener
                        }
                        // Only the delete item sends a request; its outcome arrives through
                        // viewModel.result in onCreate. Other ids do nothing.
                        if (bottomDialogItem.id == INDEX_DELETE) {
                            viewModel.delete(doorAccessDTO.id)
                        }
                    }
                    dialog = BottomDialog(this@WeigenDeviceActivity, dialogItems, listener)
                    dialog?.run {
                        setMessage(R.string.aclink_delete_door_warning)
                    }
                }
                dialog?.show()
            }
        })
        // When the server copy arrives, doorAccessDTO is replaced and the name, address and
        // description are redrawn.
        deviceViewModel.getDoorAccessById(doorAccessDTO.id, doorAccessDTO.hardwareId)
        deviceViewModel.device.observe(this, {
            doorAccessDTO = it
            binding.tvName.text = doorAccessDTO.name ?: getString(R.string.aclink_null)
            binding.tvAddress.text = doorAccessDTO.address ?: getString(R.string.aclink_null)
            binding.tvDescription.text = doorAccessDTO.description ?: getString(R.string.aclink_null)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK leaves the door unchanged.
        if (RESULT_OK != resultCode) {
            return
        }
        var content = ""
        // If the data, its extras or the string is missing, content stays empty.
        if (null != data) {
            val bundle = data.extras
            if (null != bundle) {
                content = bundle.getString(StringFog.decrypt("KBAcOQUa")) ?: ""
            }
        }

        when (requestCode) {
            REQUEST_CODE_NAME -> {
                // An update is sent only when the returned text differs from what the view shows.
                // For example, returning "Gate A" to a view that shows "Gate A" sends nothing.
                if (binding.tvName.hasChanged(content)) {
                    val id = doorAccessDTO.id
                    updateViewModel.setName(id, content)
                }
            }
            REQUEST_CODE_DESC -> {
                if (binding.tvDescription.hasChanged(content)) {
                    val id = doorAccessDTO.id
                    updateViewModel.setDescription(id, content)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Compares string values, because the view's text is a CharSequence and the returned value may
     * be a different CharSequence type.
     */
    private fun TextView.hasChanged(newCharcters: CharSequence): Boolean {
        return this.text.toString() != newCharcters.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        // Runs on the main thread. A null event is ignored; otherwise the new address is sent, and
        // the success observer in onCreate updates the view and the DTO.
        address ?: return
        // 调用编辑接口修改位置信息
        val id = doorAccessDTO.id
        updateViewModel.setAddress(id, address.address)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded registration in onCreate, so the destroyed activity stops receiving
        // Address events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
