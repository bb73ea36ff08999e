/*
 * Shows the outcome of binding a captured face photo to a user: a round avatar from the given URL,
 * the user's name and phone, and a message picked by the returned photo status. Callers start it
 * through actionActivity, which puts the URL, the user as JSON text and the status byte into the
 * intent. onCreate reads them back under the same keys. The bottom button only closes the screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.FindUserByPhoneResponse
import com.taltevo.aclink.rest.aclink.SetPhotoStatus
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminFaceEntryShotResultActivityBinding
import com.taltevo.android.volley.vendor.tools.GsonHelper

class FaceEntryShotResultActivity: BaseFragmentActivity() {

    private lateinit var binding: AclinkAdminFaceEntryShotResultActivityBinding
    companion object {
        /**
         * The extra keys are stored encoded and decoded when the class loads. actionActivity and
         * onCreate must use these same constants, or the extras are not found.
         */
        private val KEY_URL = StringFog.decrypt("LwcD")
        private val KEY_USER = StringFog.decrypt("PhQbLQ==")
        private val KEY_STATUS = StringFog.decrypt("KQEOOBwd")

        @JvmStatic
        fun actionActivity(context: Context, url: String, data: String, status: Byte){
            context.startActivity(Intent(context, FaceEntryShotResultActivity::class.java).apply {
                putExtra(KEY_URL, url)
                putExtra(KEY_USER, data)
                putExtra(KEY_STATUS, status)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdminFaceEntryShotResultActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getNavigationBar()?.setTitle("")
        getNavigationBar()?.setShowDivider(true)
        val url = intent.getStringExtra(KEY_URL) ?: ""

        //初始化图片
        val dimension = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
        // Both added query parameters carry the same pixel size that Glide's override below uses
        // for the view. The parameter names are stored encoded.
        var newUrl = WebUrlUtils.addParameter(url, StringFog.decrypt("LQ=="), dimension.toString())
        newUrl = WebUrlUtils.addParameter(newUrl, StringFog.decrypt("Mg=="), dimension.toString())
        // Keeps only the transformed result in the disk cache, decodes to a square of the given
        // size and crops it to a circle. RGB_565 uses 2 bytes per pixel instead of 4, so a 200x200
        // image takes 80,000 bytes rather than 160,000.
        Glide.with(this).load(newUrl)
            .apply(RequestOptions()
                .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                .error(R.drawable.aclink_panel_face_recognition_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(dimension)
                .circleCrop()
                .format(DecodeFormat.PREFER_RGB_565)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivAvatar)
        val user = intent.getStringExtra(KEY_USER) ?: ""
        // The parsed object is handled as nullable, so the name and phone each fall back to an
        // empty string.
        val userData = GsonHelper.fromJson(user, FindUserByPhoneResponse::class.java)
        // Produces the name, an encoded separator, the phone and a closing parenthesis.
        binding.tvUserInfo.text = StringBuilder().append(userData?.name ?: "").append(StringFog.decrypt("el0="))
            .append(userData?.phone ?: "").append(')').toString()
        // A missing status extra defaults to VALID, so the success message shows when no status
        // was passed.
        val status = intent.getByteExtra(KEY_STATUS, SetPhotoStatus.VALID.code)
        // Only VALID and NOAUTH set a message. Any other status leaves the layout's default text.
        if (status == SetPhotoStatus.VALID.code) {
            binding.tvResultTips.text = StringFog.decrypt("vP7iqvjqv9vjquH+tcnjpMbZvPr/q83UveHHquHZvOrKq/Xlv+Xhq9LDvs3lqNXOvPbqqe/b")
        } else if (status == SetPhotoStatus.NOAUTH.code) {
            binding.tvResultTips.text = StringFog.decrypt("vP7iqvjqv9vjquH+tcnjpMbZv9rWpMbLveHHquHZvPvnqvTtv8j8qeDjs9TWq/LAve/rqNPUsvHXpf7GvdPuqvTts+z/")
        }
        binding.btnUploadNext.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Closing the screen returns to whatever activity started it.
                finish()
            }
        })
    }
}
