package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.android.app.StringFog
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceNotUploadedPanelFragment
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceProcessingPanelFragment
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceUploadedPanelFragment
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.observeOnce
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * The face panel of a key: loads the user's face photos and opens the panel of their state (not
 * uploaded, being checked, uploaded).
 */
class FacePanelFragment : BasePanelHalfFragment() {

    private val viewModel by activityViewModels<FaceViewModel>()
    private val communityViewModel by activityViewModels<FaceCommunityViewModel>()

    companion object {
        fun newBuilder(bundle: Bundle): BasePanelHalfFragment.Builder {
            return BasePanelHalfFragment.Builder()
                .setFixedHeight(StaticUtils.getDisplayHeight() * 3 / 4)
                .setPanelArguments(bundle)
                .setPanelClassName(FacePanelFragment::class.java.name)
        }
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_face_panel_fragment
    }

    override fun createPanelTitleView(): PanelTitleView {
        return PanelTitleView.Builder(requireActivity())
            .setTitle(getString(R.string.aclink_title_face))
            .createTitleView()
    }

    override fun initViews() {
        // Every face list the server returns reaches the panels, also while a later panel shows
        // (its refresh asks the same view model).
        viewModel.getResult().observe(requireActivity()) { result ->
            if (result.isSuccess) {
                communityViewModel.setResponse(result.getOrNull()?.response)
            }
        }
        communityViewModel.syncStatus.observeOnce(viewLifecycleOwner) { status ->
            val args = bundleOf(StringFog.decrypt("PhQbLQ==") to GsonHelper.toJson(communityViewModel.facialRecognitionPhotoByUserDTO))
            actionNextPanel(
                when (FaceSyncStatus.fromCode(status)) {
                    FaceSyncStatus.NOT_UPLOADED -> FaceNotUploadedPanelFragment.newBuilder(args)
                    FaceSyncStatus.UPLOAD_SUCCEED -> FaceUploadedPanelFragment.newBuilder(args)
                    else -> FaceProcessingPanelFragment.newBuilder(args)
                }
            )
        }
        viewModel.refresh(true)
    }

    override fun show() {
    }

    override fun hide() {
    }
}
