/*
 * Shows a half-height panel for a face photo that is still being processed, with a refresh button
 * that checks the sync status again and switches to the panel for the new state. onCreate parses
 * the JSON argument into a photo DTO, and createPanelTitleView reads that DTO for the owner name,
 * so onCreate must run before the title is built. Both view models are scoped to the activity, so
 * sibling panels share their state. initViews loads the avatar URL they publish and, on refresh,
 * reads the community view model's DTO and sync status. The companion builder sets the panel to
 * three quarters of the display height.
 */
package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.observeOnce
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.button.MaterialButton
import timber.log.Timber

class FaceProcessingPanelFragment: BasePanelHalfFragment() {

    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO
    private val viewModel by activityViewModels<FaceViewModel>()
    private val communityViewMode by activityViewModels<FaceCommunityViewModel>()

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_face_proccessing_panel_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, an empty string is parsed instead.
        val json = arguments?.getString(StringFog.decrypt("PhQbLQ==")) ?: ""
        // This lateinit field has to be assigned here, because createPanelTitleView reads it and
        // would otherwise fail.
        facialRecognitionPhotoByUserDTO = GsonHelper.fromJson<FacialRecognitionPhotoByUserDTO>(json, FacialRecognitionPhotoByUserDTO::class.java)
        Timber.i(arguments?.toString())
        Timber.i(json)
    }

    override fun createPanelTitleView(): PanelTitleView {
        // A null ownerName gives an empty title.
        return PanelTitleView.Builder(requireActivity())
            .setTitle(facialRecognitionPhotoByUserDTO.ownerName ?: "")
            .createTitleView()
    }

    override fun initViews() {
        val avatarImageView = findViewById(R.id.iv_avatar) as ImageView
        (findViewById(R.id.btn_refresh) as MaterialButton)
            .setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View) {
                    viewModel.refresh(true)
                    // A new one-shot observer is attached on each click, and the status it
                    // delivers decides which panel comes next.
                    communityViewMode.syncStatus.observeOnce(viewLifecycleOwner, { aBoolean ->
                        Timber.i(StringFog.decrypt("ORoCIRwAMwEWdkk=") + aBoolean)
                        // The JSON comes from the community view model's DTO rather than the one
                        // parsed in onCreate, and it goes under the same key that onCreate reads.
                        val json = GsonHelper.toJson(communityViewMode.facialRecognitionPhotoByUserDTO)
                        // NOT_UPLOADED opens the not-uploaded panel and UPLOAD_SUCCEED opens the
                        // uploaded panel. Any other code opens this same panel again with the
                        // fresh JSON.
                        when (FaceSyncStatus.fromCode(aBoolean)) {
                            FaceSyncStatus.NOT_UPLOADED -> {
                                actionNextPanel(FaceNotUploadedPanelFragment.newBuilder(bundleOf(StringFog.decrypt("PhQbLQ==") to json)))
                            }
                            FaceSyncStatus.UPLOAD_SUCCEED -> {
                                actionNextPanel(FaceUploadedPanelFragment.newBuilder(bundleOf(StringFog.decrypt("PhQbLQ==") to json)))
                            }
                            else -> {
                                actionNextPanel(newBuilder(bundleOf(StringFog.decrypt("PhQbLQ==") to json)))
                            }
                        }
                    })

                }
            })
        // Each avatar emission starts a new image load.
        communityViewMode.avatar.observe(viewLifecycleOwner) { url ->
            val size = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
            // A null URL becomes an empty string first. Both added parameters carry the same pixel
            // size, so a dimension of 576 px appends 576 twice.
            val url = WebUrlUtils.addParameter(WebUrlUtils.addParameter(url ?: "", StringFog.decrypt("LQ=="), size.toString()), StringFog.decrypt("Mg=="), size.toString())
            Timber.i(url + StringFog.decrypt("dlU=") + size)
            // The placeholder drawable is used for loading, error and null-model cases. The image
            // is decoded at the square pixel size, circle-cropped, and cached on disk as the
            // transformed resource in RGB_565.
            Glide.with(this) .load(url)
                .apply(RequestOptions()
                    .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                    .error(R.drawable.aclink_panel_face_recognition_placeholder)
                    .fallback(R.drawable.aclink_panel_face_recognition_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(size)
                    .circleCrop()
                    .format(DecodeFormat.PREFER_RGB_565)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(avatarImageView)
        }
    }

    override fun show() {
    }

    override fun hide() {
    }

    companion object {
        fun newBuilder(extras: Bundle): Builder {
            return BasePanelHalfFragment.Builder()
                .setFixedHeight(StaticUtils.getDisplayHeight() * 3 / 4)
                .setPanelArguments(extras)
                .setPanelClassName(FaceProcessingPanelFragment::class.java.name)
        }
    }
}
