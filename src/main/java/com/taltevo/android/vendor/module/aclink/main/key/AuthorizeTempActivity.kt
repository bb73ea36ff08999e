package com.taltevo.android.vendor.module.aclink.main.key

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.rest.CreateDoorAuthCommand
import com.taltevo.android.vendor.module.aclink.main.key.rest.CreateDoorAuthRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.common.TrueOrFalseFlag

/**
 * Gives a visitor a temporary key to one door: the visitor's phone and name, how many hours it
 * lasts (at most the door's limit) and, where the door counts openings, how many openings.
 */
open class AuthorizeTempActivity : BaseFragmentActivity() {

    protected var doorId: Long = 0
    protected var doorName: String = ""
    protected var isAuthByCount = false
    protected var maxCount = 0
    protected var maxDuration = DEFAULT_MAX_DURATION

    protected lateinit var tvDoorName: TextView
    private lateinit var etPhone: EditText
    private lateinit var etName: EditText
    private lateinit var etDuration: EditText
    private lateinit var etCount: EditText
    private lateinit var etDescription: EditText
    private lateinit var cbNotice: CheckBox
    private var isRequesting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_authorize_temp)
        setTitle(R.string.aclink_temp_auth)
        doorId = intent.getLongExtra(KEY_DOOR_ID, 0)
        doorName = intent.getStringExtra(KEY_DOOR_NAME) ?: ""
        isAuthByCount = intent.getBooleanExtra(KEY_BY_COUNT, false)
        maxCount = intent.getIntExtra(KEY_MAX_COUNT, 0)
        maxDuration = intent.getIntExtra(KEY_MAX_DURATION, DEFAULT_MAX_DURATION).takeIf { it > 0 } ?: DEFAULT_MAX_DURATION

        tvDoorName = requireViewById(R.id.tv_door_name)
        etPhone = requireViewById(R.id.et_phone)
        etName = requireViewById(R.id.et_name)
        etDuration = requireViewById(R.id.et_duration)
        etCount = requireViewById(R.id.et_count)
        etDescription = requireViewById(R.id.et_description)
        cbNotice = requireViewById(R.id.cb_notice)
        etDuration.hint = getString(R.string.aclink_temp_auth_duration_hint, maxDuration)
        showDoor()
        requireViewById<View>(R.id.btn_submit).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                submit()
            }
        })
    }

    protected fun showDoor() {
        tvDoorName.text = if (doorName.isEmpty()) getString(R.string.aclink_choose_door) else doorName
        etCount.hint = getString(R.string.aclink_temp_auth_count_hint, maxCount)
        requireViewById<View>(R.id.layout_count).visibility = if (isAuthByCount) View.VISIBLE else View.GONE
    }

    private fun submit() {
        if (isRequesting) return
        val phone = etPhone.text.toString().trim()
        val hours = etDuration.text.toString().trim().toIntOrNull() ?: maxDuration
        val count = etCount.text.toString().trim().toIntOrNull()
        when {
            doorId == 0L -> return showWarningTopTip(R.string.aclink_choose_door)
            !PHONE.matches(phone) -> return showWarningTopTip(R.string.aclink_temp_auth_phone_error)
            hours < 1 || hours > maxDuration -> return showWarningTopTip(getString(R.string.aclink_temp_auth_duration_hint, maxDuration))
            isAuthByCount && (count == null || count < 1 || (maxCount > 0 && count > maxCount)) ->
                return showWarningTopTip(getString(R.string.aclink_temp_auth_count_hint, maxCount))
        }
        val now = System.currentTimeMillis()
        val cmd = CreateDoorAuthCommand()
        cmd.doorId = doorId
        cmd.phone = phone
        cmd.nickname = etName.text.toString().trim()
        cmd.validFromMs = now
        cmd.validEndMs = now + hours * 3600_000L
        cmd.totalAuthAmount = if (isAuthByCount) count else null
        cmd.description = etDescription.text.toString().trim()
        cmd.notice = if (cbNotice.isChecked) TrueOrFalseFlag.TRUE.code else TrueOrFalseFlag.FALSE.code
        val request = CreateDoorAuthRequest(this, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                isRequesting = false
                hideProgress()
                showTopTip(R.string.aclink_temp_auth_success)
                setResult(Activity.RESULT_OK)
                finish()
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                isRequesting = false
                hideProgress()
                return false
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (state == RestRequestBase.RestState.QUIT) {
                    isRequesting = false
                    hideProgress()
                }
            }
        }
        isRequesting = true
        showProgress()
        executeRequest(request.call())
    }

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_HARDWARE_ID = "hardwareId"
        const val KEY_DOOR_ID = "doorId"
        const val KEY_DOOR_NAME = "doorName"
        const val KEY_DOOR_GROUP = "doorGroup"
        const val KEY_BY_COUNT = "isAuthByCount"
        const val KEY_MAX_COUNT = "maxCount"
        const val KEY_MAX_DURATION = "maxDuration"
        const val KEY_CUSTOM_FIELDS = "customFields"

        /** A week, in hours. */
        const val DEFAULT_MAX_DURATION = 7 * 24

        private val PHONE = Regex("^1\\d{10}$")

        /** type: 1 a key without a door password, 2 one with a password. */
        @JvmStatic
        fun actionActivity(context: Context, type: Int, hardwareId: String, doorId: Long, doorName: String, doorGroup: Byte,
                           isAuthByCount: Boolean, maxCount: Int, maxDuration: Int, customFields: String) {
            val intent = Intent(context, AuthorizeTempActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_HARDWARE_ID, hardwareId)
            intent.putExtra(KEY_DOOR_ID, doorId)
            intent.putExtra(KEY_DOOR_NAME, doorName)
            intent.putExtra(KEY_DOOR_GROUP, doorGroup)
            intent.putExtra(KEY_BY_COUNT, isAuthByCount)
            intent.putExtra(KEY_MAX_COUNT, maxCount)
            intent.putExtra(KEY_MAX_DURATION, maxDuration)
            intent.putExtra(KEY_CUSTOM_FIELDS, customFields)
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionActivity(context: Context, type: Int, hardwareId: String, doorId: Long, doorName: String,
                           isAuthByCount: Boolean, maxCount: Int, maxDuration: Int, customFields: String) {
            actionActivity(context, type, hardwareId, doorId, doorName, 1.toByte(), isAuthByCount, maxCount, maxDuration, customFields)
        }

        @JvmStatic
        fun actionActivity(context: Context, hardwareId: String, doorId: Long, doorName: String,
                           isAuthByCount: Boolean, maxCount: Int, maxDuration: Int, customFields: String) {
            actionActivity(context, 1, hardwareId, doorId, doorName, 1.toByte(), isAuthByCount, maxCount, maxDuration, customFields)
        }
    }
}
