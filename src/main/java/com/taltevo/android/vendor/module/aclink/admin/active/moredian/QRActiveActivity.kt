/*
 * Collects the settings for activating a MOREDIAN type door device and hands them to
 * MoredianCaptureActivity as JSON. An owner type read from an MMKV store decides whether the
 * enterprise or the community section is shown, and which owner id and type go into the shared
 * command. Picker screens report back through onActivityResult, keyed by request code. Address,
 * choice and building selections arrive as main-thread event subscriptions. All of these write
 * into the same cmd object or its labels, and the next button adds the typed fields and serializes
 * cmd.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.LocateAddressActivity
import com.taltevo.android.modual.address.model.Address
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.SearchSpaceActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.TextCheckUtils
import com.taltevo.android.vendor.module.aclink.databinding.AclinkLayoutAcActivityQrActiveBinding
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen that builds one ThirdPartActivingCommand step by step from user input, pickers and
 * events.
 */
class QRActiveActivity : BaseFragmentActivity() {

    private lateinit var binding: AclinkLayoutAcActivityQrActiveBinding
    /**
     * Zero means no group has been chosen yet. Only a non-zero value is copied into cmd when next
     * is pressed.
     */
    private var groupId: Long = 0
    /**
     * A single instance for the activity's lifetime, mutated by onCreate, the event handlers and
     * the next button. Values set by an earlier click or event stay until they are overwritten.
     */
    private val cmd = ThirdPartActivingCommand()

    //楼栋id
    private var buildingId: Long = 0
    //楼栋名字
    private var buildingName: String? = null
    //楼层
    private var floorNum: Long = Int.MIN_VALUE.toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkLayoutAcActivityQrActiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .keyboardEnable(true, 36)
            .init()

        // If the store cannot be opened, the whole owner-type block is skipped and neither section
        // is configured.
        val sp = MMKV.mmkvWithID(StringFog.decrypt("OxYDJQcF"))
        sp?.let {
            // If no value is stored, this falls back to the ENTERPRISE code, so the enterprise
            // section is shown.
            val type = it.decodeInt(StringFog.decrypt("OxYwIx4APwcwOBAePw=="),
                AclinkValueOwnerType.ENTERPRISE.code.toInt())
            val ownerType = AclinkValueOwnerType.fromCode(type.toByte())
            // Each branch shows one container, hides the other, and fixes cmd's owner for every
            // later picker request.
            when (ownerType) {
                AclinkValueOwnerType.ENTERPRISE -> {
                    binding.companyLayout.companyContainer.visibility = View.VISIBLE
                    binding.projectLayout.projectContainer.visibility = View.GONE

                    binding.companyLayout.tvRelativeCompany.text = WorkbenchHelper.getCompanyName()

                    cmd.ownerId = WorkbenchHelper.getOrgId()
                    cmd.ownerType = AclinkValueOwnerType.ENTERPRISE.code

                    binding.companyLayout.companyAddressContainer.setOnClickListener(object: MildClickListener(){
                        override fun onMildClick(v: View?) {
                            // Opens the chooser with request code 0x15. Its result fills
                            // tvCompanyAddress in onActivityResult.
                            val intent = AclinkChooseActivity.actionActivityForRequest(this@QRActiveActivity,
                                cmd.ownerType, cmd.ownerId, 1)
                            startActivityForResult(intent, 0x15)
                        }

                    })

                    // Watches the name field and the company address label. The boolean passed to
                    // the listener sets the next button to state 1 when true and state 0 when
                    // false.
                    val textCheckUtils = TextCheckUtils(binding.etName, binding.companyLayout.tvCompanyAddress)
                    textCheckUtils.setOnCompleteListener {
                        if (it){
                            binding.btnNext.updateState(1)
                        }else{
                            binding.btnNext.updateState(0)
                        }
                    }
                }
                AclinkValueOwnerType.COMMUNITY -> {
                    binding.companyLayout.companyContainer.visibility = View.GONE
                    binding.projectLayout.projectContainer.visibility = View.VISIBLE

                    binding.projectLayout.tvRelativeProject.text = CommunityHelper.getCommunityName()

                    cmd.ownerId = CommunityHelper.getCommunityId()
                    cmd.ownerType = AclinkValueOwnerType.COMMUNITY.code

                    binding.projectLayout.projectSpaceContainer.setOnClickListener(object : MildClickListener() {
                        override fun onMildClick(v: View?) {
                            // Passes the community id so the space search is scoped to it. The
                            // result comes back under request code 0x16.
                            val intent = Intent(this@QRActiveActivity, SearchSpaceActivity::class.java)
                            intent.putExtra(StringFog.decrypt("ORoCIRwAMwEWBQ0="), cmd.ownerId)
                            startActivityForResult(intent, 0x16)
                            overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit)
                        }
                    })

                    // Same enabling rule as the enterprise branch, but the second watched view is
                    // the project space label.
                    val textCheckUtils = TextCheckUtils(binding.etName, binding.projectLayout.tvProjectSpace)
                    textCheckUtils.setOnCompleteListener {
                        if (it){
                            binding.btnNext.updateState(1)
                        }else{
                            binding.btnNext.updateState(0)
                        }
                    }

                }
                else -> {}
            }
        }

        // Caps the device name at 16 characters and shows the hint string when the limit is hit.
        ValidatorUtil.lengthFilter(this, binding.etName, 16, getString(R.string.aclink_editor_length_16_hint))

        binding.locationContainer.setOnClickListener(object: MildClickListener(){
            override fun onMildClick(v: View) {
                // No result code is used here. The chosen location arrives later as an Address
                // event handled by onAddressEvent.
                LocateAddressActivity.actionActivity(this@QRActiveActivity, Bundle(), false)
            }
        })

        binding.btnNext.setOnClickListener(object : MildClickListener(){

            override fun onMildClick(v: View?) {
                cmd.doorType = DoorAccessType.MOREDIAN.code
                cmd.name = binding.etName.text.toString()
                // Only non-empty text is copied. If the field is cleared after an earlier click,
                // cmd keeps the earlier address, and the description works the same way.
                if (!Utils.isNullString(binding.tvLocation.text.toString())){
                    cmd.address = binding.tvLocation.text.toString()
                }
                if (!Utils.isNullString(binding.etDesc.text.toString())){
                    cmd.description = binding.etDesc.text.toString()
                }

                if (groupId != 0L){
                    cmd.groupId = groupId
                }

                // Serializes cmd as it stands at click time, so later changes do not affect a
                // capture screen that is already open.
                MoredianCaptureActivity.actionActivity(this@QRActiveActivity, GsonHelper.toJson(cmd))
            }

        })

        binding.groupContainer.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Request code 0x13. The result sets groupId and the group label, and the final 2
                // marks a different chooser mode from the 1 used for the company address.
                AclinkChooseActivity.actionActivityForRequest(this@QRActiveActivity, 0x13, null,
                    cmd.ownerType, cmd.ownerId, 2)
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, and request codes not listed
        // below fall through with no effect.
        if (resultCode == RESULT_OK && data != null){
            when(requestCode){
                0x15 -> {
                    binding.companyLayout.tvCompanyAddress.text = data.getStringExtra(StringFog.decrypt("NBQCKQ=="))?:""
                }
                0x13 -> {
                    // An id missing from the result gives 0, which the next button treats as no
                    // group.
                    groupId = data.getLongExtra(StringFog.decrypt("MxE="), 0)
                    binding.tvGroup.text = data.getStringExtra(StringFog.decrypt("NBQCKQ=="))?:""
                }
                0x16 -> {
                    // Shows the organisation and space names joined by one space. A missing extra
                    // becomes empty, so "A" with no space name shows as "A ".
                    binding.projectLayout.tvRelativeProject.text = CommunityHelper.getCommunityName()
                    val orgName = data.getStringExtra(StringFog.decrypt("OAAGIA0HNBIhLQQL"))?:""
                    val spaceName = data.getStringExtra(StringFog.decrypt("PBkAIxsgOxgK"))?:""
                    binding.projectLayout.tvProjectSpace.text = "$orgName $spaceName"
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context){
            context.startActivity(Intent(context, QRActiveActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onAddressEvent(data: Address?) {
        data?.let {
            binding.tvLocation.text = it.address
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onChooseEvent(data: ChooseEvent?) {
        data?.let {
            cmd.addressId = it.chooseModel.id
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onChooseBuildingEvent(data: ChooseBuildingEvent?) {
        data?.let {
            buildingName = it.buildingName
            buildingId = it.buildingId
            floorNum = it.floorNum
            cmd.builidngId = it.buildingId
            cmd.floorNum = it.floorNum.toString()
        }
    }
}
