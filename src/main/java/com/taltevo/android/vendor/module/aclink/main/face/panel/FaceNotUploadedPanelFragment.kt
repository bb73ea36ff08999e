/*
 * Shows a half-height panel for a user's face photo record. onCreate parses the record from a JSON
 * string in the fragment arguments, and the record's owner name becomes the panel title. The
 * avatar URL comes from a view model shared with the host activity and loads into a round
 * thumbnail. onCreate must run before createPanelTitleView, because the title reads the lateinit
 * record.
 */
package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

import timber.log.Timber

/**
 * <pre>
 *     desc   : 后台未上传人脸时的弹窗
 * </pre>
 */
class FaceNotUploadedPanelFragment : BasePanelHalfFragment() {

    /**
     * activityViewModels scopes this instance to the host activity, so any avatar value set there
     * reaches this panel.
     */
    private val communityViewMode by activityViewModels<FaceCommunityViewModel>()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO

    companion object {
        /**
         * Integer math fixes the height at three quarters of the display, so a 1920 px display
         * gives 1440 px. The bundle must hold the JSON record under the key that onCreate reads.
         */
        fun newBuilder(bundle: Bundle): BasePanelHalfFragment.Builder {
            return BasePanelHalfFragment.Builder()
                    .setFixedHeight(StaticUtils.getDisplayHeight() * 3 / 4)
                    .setPanelArguments(bundle)
                    .setPanelClassName(FaceNotUploadedPanelFragment::class.java.name)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The record arrives as a JSON string and is parsed into the DTO right away.
        val json = arguments?.getString(StringFog.decrypt("PhQbLQ==")).orEmpty()
        facialRecognitionPhotoByUserDTO = GsonHelper.fromJson(json, FacialRecognitionPhotoByUserDTO::class.java)
        Timber.i(arguments?.toString())
        Timber.i(json)
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_face_not_uploaded_panel_fragment
    }

    override fun hide() {

    }

    override fun show() {

    }

    /**
     * A null owner name gives an empty title instead of failing.
     */
    override fun createPanelTitleView(): PanelTitleView {
        return PanelTitleView.Builder(requireActivity())
                .setTitle(facialRecognitionPhotoByUserDTO.ownerName.orEmpty())
                .createTitleView()
    }

    override fun initViews() {
        val ivAvatar = findViewById(R.id.iv_avatar) as ImageView

        // Each new avatar value triggers a fresh load, and observing through viewLifecycleOwner
        // stops updates once the view is destroyed.
        communityViewMode.avatar.observe(viewLifecycleOwner, { avatar ->
            val size = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
            // 在头像地址上附加尺寸参数
            var photoUrl = WebUrlUtils.addParameter(avatar.orEmpty(), StringFog.decrypt("LQ=="), size.toString())
            // Both added parameters carry the same pixel size, so the requested image is square
            // and matches override(size) below.
            photoUrl = WebUrlUtils.addParameter(photoUrl, StringFog.decrypt("Mg=="), size.toString())
            Timber.i(photoUrl + StringFog.decrypt("dlU=") + size)
            //加载人脸缩略图
            Glide.with(this)
                    .load(photoUrl)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                            .error(R.drawable.aclink_panel_face_recognition_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(size)
                            .circleCrop()//圆形
                            .format(DecodeFormat.PREFER_RGB_565)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivAvatar)
        })
    }
}
