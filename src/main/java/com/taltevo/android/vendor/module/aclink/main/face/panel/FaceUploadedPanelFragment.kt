package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.FaceSyncActivity
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/** The panel of an uploaded face photo: the photo, and the doors it was synced to (FaceSyncActivity). */
class FaceUploadedPanelFragment : BasePanelHalfFragment() {

    private val communityViewMode by activityViewModels<FaceCommunityViewModel>()

    private var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO? = null

    companion object {
        fun newBuilder(bundle: Bundle): BasePanelHalfFragment.Builder {
            return BasePanelHalfFragment.Builder()
                .setFixedHeight(StaticUtils.getDisplayHeight() * 3 / 4)
                .setPanelArguments(bundle)
                .setPanelClassName(FaceUploadedPanelFragment::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        facialRecognitionPhotoByUserDTO = GsonHelper.fromJson(arguments?.getString(StringFog.decrypt("PhQbLQ==")).orEmpty(),
            FacialRecognitionPhotoByUserDTO::class.java)
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_face_uploaded_panel_fragment
    }

    override fun createPanelTitleView(): PanelTitleView {
        return PanelTitleView.Builder(requireActivity())
            .setTitle(facialRecognitionPhotoByUserDTO?.ownerName.orEmpty())
            .createTitleView()
    }

    override fun initViews() {
        val ivAvatar = findViewById(R.id.iv_avatar) as ImageView
        communityViewMode.avatar.observe(viewLifecycleOwner) { avatar ->
            Glide.with(this)
                .load(avatar)
                .apply(RequestOptions()
                    .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                    .error(R.drawable.aclink_panel_face_recognition_placeholder)
                    .circleCrop())
                .into(ivAvatar)
        }
        findViewById<View>(R.id.tv_see_doors).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // photo id 0: the user's own photo
                FaceSyncActivity.actionActivity(requireContext(), 0L, FaceSyncStatus.UPLOAD_SUCCEED.code)
            }
        })
    }

    override fun show() {
    }

    override fun hide() {
    }
}
