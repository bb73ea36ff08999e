package com.taltevo.android.vendor.module.aclink.main.face

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityShotFaceBinding

/**
 * Taking the face photo for face opening: the shot, then confirm (the caller gets RESULT_OK) or
 * take it again; cancel leaves without a photo. The camera preview is the device's; the JVM host
 * has none, so the preview stays empty.
 */
class ShotFaceActivity : BaseFragmentActivity() {

    private lateinit var binding: AclinkActivityShotFaceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityShotFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showShot(false)
        binding.btnShot.setOnClickListener { showShot(true) }
        binding.btnBack.setOnClickListener { showShot(false) }
        binding.btnConfirm.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.tvCancel.setOnClickListener { finish() }
    }

    /** The shutter row before the shot, the confirm row after it. */
    private fun showShot(taken: Boolean) {
        binding.layoutBtn.visibility = if (taken) View.GONE else View.VISIBLE
        binding.layoutConfirm.visibility = if (taken) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, ShotFaceActivity::class.java))
        }

        @JvmStatic
        fun actionActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ShotFaceActivity::class.java), requestCode)
        }
    }
}
