package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R

/** Face access on its own page (from my keys or the settings): hosts [FaceFragment]. */
class FaceActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_face)
        val title = intent.getStringExtra(KEY_TITLE)
        if (title.isNullOrEmpty()) setTitle(R.string.aclink_title_face) else setTitle(title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, FaceFragment()).commit()
        }
    }

    companion object {
        private const val KEY_TITLE = "title"

        @JvmStatic
        fun actionActivity(context: Context, title: String?) {
            val intent = Intent(context, FaceActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            context.startActivity(intent)
        }
    }
}
