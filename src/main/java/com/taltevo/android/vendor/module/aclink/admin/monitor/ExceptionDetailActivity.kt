package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.multiimagechooser.Util
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminMonitorExceptionDetailActivityBinding
import com.taltevo.android.volley.framwork.Request as VolleyRequest
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import org.apache.commons.collections4.CollectionUtils

class ExceptionDetailActivity : BaseFragmentActivity() {
    private var url: String? = null

    private lateinit var dto: AclinkExceptionDTO

    private val dateFormat = SimpleDateFormat(
        StringFog.decrypt(
            ""
        ), Locale.CHINA
    )

    private lateinit var binding: AclinkAdminMonitorExceptionDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdminMonitorExceptionDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this).supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        loadData()
    }

    private fun loadData() {
        dto = GsonHelper.fromJson(
            intent.getStringExtra(StringFog.decrypt("")) ?: "",
            AclinkExceptionDTO::class.java
        )
        dto.exceptionType?.run {
            ExceptionType.fromCode(this)?.run {
                description.takeUnless { Utils.isNullString(it) }?.run {
                    binding.tvType.text = this
                    binding.tvType.visibility = View.VISIBLE
                } ?: kotlin.run {
                    binding.tvType.visibility = View.GONE
                }
            } ?: kotlin.run {
                binding.tvType.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.tvType.visibility = View.GONE
        }
        binding.tvCreateTime.text = dateFormat.format(dto.createTime.time)
        Glide.with(this)
            .load(dto.imgUrl)
            .placeholder(R.drawable.default_bg)
            .transform(
                CenterCrop(),
                RoundedCorners(DensityUtils.dp2px(this, 4f))
            )
            .into(binding.img)
        dto.cameraName?.takeUnless { Utils.isNullString(it) }?.run {
            dto.doorAccessName?.takeUnless { Utils.isNullString(it) }?.run {
                binding.tvCameraInfo.text =
                    "${dto.cameraName}（$this）"
            } ?: kotlin.run {
                binding.tvCameraInfo.text = this
            }
        } ?: kotlin.run {
            dto.doorAccessName?.takeUnless { Utils.isNullString(it) }?.run {
                binding.tvCameraInfo.text = this
            }
        }
        dto.ownerName?.takeUnless { Utils.isNullString(it) }?.run {
            binding.tvOwnerName.text = this
        }
        handler.listCurrentVideo("", dto.cameraId, null)
    }

    public fun openVideo(v: View) {
        UrlHandler.redirect(this, url)
    }

    public fun save(v: View) {
        Glide.with(this)
            .asBitmap()
            .load(dto.imgUrl)
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
            .into(object : Target<Bitmap>{
                override fun getRequest(): Request? {
                    return null
                }

                override fun setRequest(request: Request?) {
                }

                override fun onStart() {
                }

                override fun onStop() {
                }

                override fun onDestroy() {
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    savaBitmap(StringFog.decrypt("") + System.currentTimeMillis(),
                        Util.bmpToByteArray(resource, true))
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun getSize(cb: SizeReadyCallback) {
                }

                override fun removeCallback(cb: SizeReadyCallback) {
                }
            })

    }

    fun savaBitmap(imgName: String, bytes: ByteArray?) {
        if (StringFog.decrypt("") == Environment.getExternalStorageState()) {
            var outputStream: FileOutputStream? = null
            try {
                val prevent =
                    Environment.getExternalStorageDirectory().canonicalPath + StringFog.decrypt("")
                val file = File(prevent)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val path = "$prevent/$imgName"
                outputStream = FileOutputStream(path)
                outputStream.write(bytes)
                ToastManager.showToastLong(
                    this,
                    getString(R.string.aclink_photo_path, prevent)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            ToastManager.showToastLong(this, R.string.aclink_check_sdcard_available)
        }
    }

    private val handler: MonitorHandler = object : MonitorHandler(this) {
        override fun onComplete(request: RestRequestBase, rr: RestResponseBase) {
            onRequestComplete(request, rr)
        }

        override fun onError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
            return onRequestError(request, errCode, errDesc)
        }

        override fun onStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
            onRequestStateChanged(request, state)
        }

        override fun progressShow() {
        }

        override fun progressHide() {
        }

        override fun requestForResult(
            listener: RequestHandler.OnRequestForResultListener,
            intent: Intent,
            requestCode: Int
        ) {
        }

        override fun call(request: VolleyRequest<*>) {
            executeRequest(request)
        }

        override fun cancel(request: VolleyRequest<*>) {
        }
    }

    private fun onRequestComplete(request: RestRequestBase, rr: RestResponseBase) {
        val id = request.id
        if (id == 0) { // 视频
            val response = (rr as ListCurrentVideoRestResponse).response
            if (response != null && CollectionUtils.isNotEmpty(response.getVideos())) {
                val dto = response.getVideos().get(0) as AclinkCameraVideoDTO?
                if (dto != null && !Utils.isNullString(dto.getUrl())) {
                    url = dto.getUrl()
                }
            }
        }
    }

    private fun onRequestError(request: RestRequestBase, errCode: Int, errDesc: String?): Boolean {
        val id = request.id
        return if (id == 0) {
            true
        } else false
    }

    private fun onRequestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, json: String?) {
            val intent = Intent(context, ExceptionDetailActivity::class.java)
            intent.putExtra(StringFog.decrypt(""), json)
            context.startActivity(intent)
        }
    }
}
