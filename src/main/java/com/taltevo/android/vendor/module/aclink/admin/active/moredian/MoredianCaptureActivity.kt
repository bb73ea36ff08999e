package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.asLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import org.greenrobot.eventbus.EventBus

/**
 * Reads the code a Moredian face device shows (the camera scan is replaced by typing the code).
 * With an activation command from [QRActiveActivity] the device is activated as a door of the
 * owner; without one, the device's dynamic configuration password is fetched and shown.
 */
class MoredianCaptureActivity : BaseFragmentActivity() {

    private var cmd: ThirdPartActivingCommand? = null
    private lateinit var tvResult: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_moredian_capture_activity)
        cmd = intent.getStringExtra(KEY_CMD)?.let { GsonHelper.fromJson(it, ThirdPartActivingCommand::class.java) }
        tvResult = findViewById(R.id.tv_result)
        val etCode = findViewById<EditText>(R.id.et_code)
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: android.view.View?) {
                val code = etCode.text.toString().trim()
                if (Utils.isNullString(code)) {
                    ToastManager.showToastShort(this@MoredianCaptureActivity, R.string.aclink_moredian_code_hint)
                    return
                }
                val command = cmd
                if (command != null) activate(command, code) else showConfig(code)
            }
        })
    }

    private fun activate(command: ThirdPartActivingCommand, code: String) {
        command.hardwareId = code
        MoredianDataRepository.thirdPartActiving(this, command).asLiveData().observe(this) { result ->
            if (result.isSuccess) {
                EventBus.getDefault().post(UpdateEvent())
                ToastManager.showToastShort(this, R.string.aclink_moredian_activated)
                finish()
            } else {
                showError(result.exceptionOrNull())
            }
        }
    }

    private fun showConfig(code: String) {
        MoredianDataRepository.getDynamicPwd(this, code).asLiveData().observe(this) { result ->
            if (result.isSuccess) {
                tvResult.text = result.getOrNull()?.response?.dynamicPwd ?: ""
            } else {
                showError(result.exceptionOrNull())
            }
        }
    }

    private fun showError(e: Throwable?) {
        showWarningTopTip(if (e is HttpException && !e.message.isNullOrEmpty()) e.message!! else getString(R.string.load_data_error_2))
    }

    companion object {
        private const val KEY_CMD = "cmd"

        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, MoredianCaptureActivity::class.java))
        }

        @JvmStatic
        fun actionActivity(context: Context, cmd: String) {
            context.startActivity(Intent(context, MoredianCaptureActivity::class.java).putExtra(KEY_CMD, cmd))
        }
    }
}
