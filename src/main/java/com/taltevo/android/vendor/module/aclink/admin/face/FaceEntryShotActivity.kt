package com.taltevo.android.vendor.module.aclink.admin.face

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.FindUserByPhoneResponse
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper
import java.io.File

/**
 * Takes the face photo of the user the admin found (with the device's camera) and binds it to
 * that user; the outcome opens [FaceEntryShotResultActivity].
 */
class FaceEntryShotActivity : BaseFragmentActivity() {

    private val viewModel: BindUserViewModel by viewModels()
    private lateinit var data: String
    private lateinit var user: FindUserByPhoneResponse
    private var photo: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_face_entry_shot_activity)
        data = intent.getStringExtra(KEY_USER) ?: ""
        user = GsonHelper.fromJson(data, FindUserByPhoneResponse::class.java) ?: FindUserByPhoneResponse()
        findViewById<TextView>(R.id.tv_user_info).text = StringBuilder().append(user.name ?: "").append(" (").append(user.phone ?: "").append(')')
        findViewById<Button>(R.id.btn_shot).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: android.view.View?) {
                val file = File(cacheDir, "face_" + System.currentTimeMillis() + ".jpg")
                photo = Uri.fromFile(file)
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo), REQUEST_SHOT)
            }
        })
        viewModel.result.observe(this) { result ->
            val e = result.exceptionOrNull()
            if (e != null) {
                showWarningTopTip(if (e is HttpException && !e.message.isNullOrEmpty()) e.message!! else getString(R.string.load_data_error_2))
            }
        }
        viewModel.response.observe(this) { status ->
            if (viewModel.result.value?.isSuccess == true) {
                FaceEntryShotResultActivity.actionActivity(this, photo?.toString() ?: "", data, status)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val shot = photo
        if (requestCode == REQUEST_SHOT && resultCode == Activity.RESULT_OK && shot != null) {
            viewModel.bindUser(shot.toString(), "", user)
        }
    }

    companion object {
        private const val KEY_USER = "user"
        private const val REQUEST_SHOT = 1

        @JvmStatic
        fun actionActivity(context: Context?, data: String) {
            context?.startActivity(Intent(context, FaceEntryShotActivity::class.java).putExtra(KEY_USER, data))
        }
    }
}
