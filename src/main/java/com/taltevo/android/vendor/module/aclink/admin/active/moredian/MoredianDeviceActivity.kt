/*
 * Shows one door-access device passed in as JSON and lets the user rename it, edit its
 * description, set its location, open its details, start configuration via
 * MoredianCaptureActivity, or delete it. onCreate parses the device, fills the labels and wires
 * three view models: DeleteDeviceViewModel closes the screen after a successful delete,
 * UpdateDeviceViewModel patches labels and the held DTO after an edit, and DeviceViewModel
 * replaces the DTO with a fetched copy. Name and description edits return through
 * onActivityResult, while a picked address arrives as an EventBus event, so the activity is
 * registered with the bus from onCreate until onDestroy. Successful deletes and updates post an
 * UpdateEvent on the default bus.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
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
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityMoredianDeviceBinding
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的设备
 */
class MoredianDeviceActivity : BaseFragmentActivity() {

    /**
     * These codes tell the two TextEditorActivity launches apart in onActivityResult, so they must
     * differ from each other.
     */
    private val REQUEST_CODE_NAME = 2;
    private val REQUEST_CODE_DESC = 3;
    /**
     * Built on the first delete tap and reused by later taps, so its items and listener are set up
     * once.
     */
    private var dialog: BottomDialog? = null
    /**
     * Id of the dialog's delete item, matched again in the dialog listener.
     */
    private val INDEX_DELETE = 1;
    private val viewModel: DeleteDeviceViewModel by viewModels()
    private lateinit var binding: AclinkActivityMoredianDeviceBinding

    /**
     * Device on screen; its id keys every update and delete request, and it is patched field by
     * field after edits or replaced by the fetched copy.
     */
    private lateinit var doorAccessDTO: DoorAccessDTO

    private val updateViewModel: UpdateDeviceViewModel by viewModels()
    private val deviceViewModel: DeviceViewModel by viewModels()

    companion object {
        // Puts the device JSON under the same extra key that onCreate reads back.
        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, MoredianDeviceActivity::class.java)
            intent.putExtra(StringFog.decrypt("PhQbLQ=="), data)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityMoredianDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()

        // A missing extra becomes an empty string so fromJson always gets a non-null input.
        val json = intent.getStringExtra(StringFog.decrypt("PhQbLQ=="))?:""
        try {
            doorAccessDTO = GsonHelper.fromJson(json, DoorAccessDTO::class.java)
        }catch (e:Exception){
        }finally {
            // fails here when no device could be parsed
            doorAccessDTO
        }
        viewModel.result.observe(this, {
            // Only a true result counts; the screen closes after posting the update event.
            if (it==true){
                ToastManager.showToastShort(this, R.string.aclink_delete_door_success)
                EventBus.getDefault().post(UpdateEvent())
                finish()
            }
        })
        updateViewModel.result.observe(this, {
            if (it==true){
                showTopTip(R.string.aclink_modified_success)
                // Each field is applied only when its view-model value is non-empty, so an empty
                // value never blanks a label or the DTO.
                if (updateViewModel.name.isNotEmpty()){
                    binding.tvName.text = updateViewModel.name
                    doorAccessDTO.name = updateViewModel.name
                }
                if (updateViewModel.description.isNotEmpty()){
                    binding.tvDescription.text = updateViewModel.description
                    doorAccessDTO.description = updateViewModel.description
                }
                if (updateViewModel.address.isNotEmpty()){
                    binding.tvAddress.text = updateViewModel.address
                    doorAccessDTO.address = updateViewModel.address
                }
                EventBus.getDefault().post(UpdateEvent())
            }
        })

        // Null fields show the aclink_null placeholder; the fetched-device observer applies the
        // same fallback.
        binding.tvName.text = doorAccessDTO.name?:getString(R.string.aclink_null)
        binding.tvAddress.text = doorAccessDTO.address?:getString(R.string.aclink_null)
        binding.tvDescription.text = doorAccessDTO.description?:getString(R.string.aclink_null)

        // Name editor allows at most 16 characters and starts from the current name, or empty when
        // there is none.
        binding.tvName.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // 1: required field
                startActivityForResult(TextEditorActivity.buildIntent(this@MoredianDeviceActivity, REQUEST_CODE_NAME, R.string.aclink_door_name, 0,
                    R.string.info_editor_error_length_16, doorAccessDTO.name?:"",
                    16, 1, true, false, true, R.string.aclink_info_editor_door_name),REQUEST_CODE_NAME)
            }
        })
        binding.tvDescription.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // 5: multi-line, required field
                startActivityForResult(TextEditorActivity.buildIntent(this@MoredianDeviceActivity,REQUEST_CODE_DESC, R.string.aclink_door_desc, 0,
                    R.string.info_editor_error_length_100, doorAccessDTO.description?:"",
                    100, 5, true, true, true, R.string.aclink_info_editor_door_desc),REQUEST_CODE_DESC)
            }
        })
        binding.layoutLocation.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // A blank address is sent as "" and missing coordinates as 0.0; the chosen address
                // returns through onAddressEvent, not onActivityResult.
                val address = if (Utils.isNullString(doorAccessDTO.address)) "" else doorAccessDTO.address
                val latitude = doorAccessDTO.latitude?:0.0
                val longitude = doorAccessDTO.longitude?:0.0
                val bundle = LocateAddressActivity.buildBundle(address, latitude, longitude)
                LocateAddressActivity.actionActivity(this@MoredianDeviceActivity, bundle, false)
            }
        })
        binding.layoutShowDetails.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Serialized at tap time, so the details screen sees any edits already applied to
                // the DTO.
                val json = GsonHelper.toJson(doorAccessDTO)
                DeviceDetailActivity.actionActivity(this@MoredianDeviceActivity,json)
            }
        })
        binding.tvConfig.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                MoredianCaptureActivity.actionActivity(this@MoredianDeviceActivity)
            }
        })
        binding.tvDelete.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Only the first tap builds the dialog; later taps just show it again.
                if (dialog == null) {
                    val list = ArrayList<BottomDialogItem>(1)
                    // last argument 1: alert style item
                    list.add(BottomDialogItem(INDEX_DELETE, R.string.aclink_delete_door, 1))
                    val listener = BottomDialog.OnBottomDialogClickListener { item ->
                        // 65536: cancel item
                        if (item.id == 65536) {
                            return@OnBottomDialogClickListener
                        }
                        // The delete request's outcome is handled by the viewModel.result observer
                        // above.
                        if (item.id == INDEX_DELETE) {
                            viewModel.delete(doorAccessDTO.id)
                        }
                    }
                    dialog = BottomDialog(this@MoredianDeviceActivity, list, listener)
                    dialog?.setMessage(R.string.aclink_delete_door_warning)
                }
                dialog?.show()
            }
        })

        // Starting the fetch before observing is fine for LiveData, which hands its current value
        // to a newly added observer.
        deviceViewModel.getDoorAccessById(doorAccessDTO.id,doorAccessDTO.hardwareId)
        deviceViewModel.device.observe(this, {
            // The whole DTO is replaced, so field patches made to the previous object are
            // superseded by the fetched values.
            doorAccessDTO = it
            binding.tvName.text = doorAccessDTO.name?:getString(R.string.aclink_null)
            binding.tvAddress.text = doorAccessDTO.address?:getString(R.string.aclink_null)
            binding.tvDescription.text = doorAccessDTO.description?:getString(R.string.aclink_null)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed editor result changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        // A missing result extra becomes "", which still goes through the change check below.
        val extra = data?.extras?.getString(StringFog.decrypt("KBAcOQUa"))?:""
        when (requestCode) {
            REQUEST_CODE_NAME -> {
                // Compared with the label, not the DTO; if the label reads "Gate A" and the editor
                // returns "Gate A", no update request is sent.
                if (hasChanged(binding.tvName, extra)) {
                    updateViewModel.setName(doorAccessDTO.id, extra)
                }
            }
            REQUEST_CODE_DESC -> {
                if (hasChanged(binding.tvDescription, extra)) {
                    updateViewModel.setDescription(doorAccessDTO.id, extra)
                }
            }
        }
    }
    /**
     * Compares the label's displayed text, which may be the aclink_null placeholder, with the new
     * text.
     */
    private fun hasChanged(textView: TextView, newText: String): Boolean {
        return textView.text.toString() != newText
    }


    /**
     * Runs on the main thread, like the LiveData observers; a null address is ignored and only its
     * address text is sent, not its coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        if (address != null) {
            updateViewModel.setAddress(doorAccessDTO.id,address.address)
        }
    }

    override fun onDestroy() {
        // Unregistering here stops address events from reaching a destroyed activity; the
        // isRegistered check mirrors the one in onCreate.
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
