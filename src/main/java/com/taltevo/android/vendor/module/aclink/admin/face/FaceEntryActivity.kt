package com.taltevo.android.vendor.module.aclink.admin.face

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.asLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.FindUserByPhoneCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * Face entry by the door admin: the admin types a resident's phone number, the user found is
 * shown in [FaceEntryUserInfoBottomFragment], from where the photo is taken.
 */
class FaceEntryActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_face_entry_activity)
        val etPhone = findViewById<EditText>(R.id.et_phone)
        findViewById<Button>(R.id.btn_search).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: android.view.View?) {
                val phone = etPhone.text.toString().trim()
                if (Utils.isNullString(phone)) {
                    ToastManager.showToastShort(this@FaceEntryActivity, R.string.aclink_face_entry_phone_hint)
                    return
                }
                findUser(phone)
            }
        })
    }

    private fun findUser(phone: String) {
        val cmd = FindUserByPhoneCommand()
        cmd.phone = phone
        cmd.ownerId = CommunityHelper.getCommunityId()
        cmd.ownerType = AclinkValueOwnerType.COMMUNITY.code
        FaceEntryDataRepository.findUserByPhone(this, cmd).asLiveData().observe(this) { result ->
            val user = result.getOrNull()?.response
            if (user != null) {
                FaceEntryUserInfoBottomFragment.newInstance(GsonHelper.toJson(user))
                    .show(supportFragmentManager, FaceEntryUserInfoBottomFragment::class.java.simpleName)
            } else {
                val e = result.exceptionOrNull()
                showWarningTopTip(if (e is HttpException && !e.message.isNullOrEmpty()) e.message!! else getString(R.string.load_data_error_2))
            }
        }
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, FaceEntryActivity::class.java))
        }
    }
}
