package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel

/**
 * The face tab of door access: the state of the user's face photo (not uploaded, being checked,
 * rejected, in use), when it was uploaded and the server's remark.
 */
class FaceFragment : BaseFragment() {

    private val viewModel by viewModels<FaceViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_face, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvStatus = view.requireViewById<TextView>(R.id.tv_status)
        val tvUploadTime = view.requireViewById<TextView>(R.id.tv_upload_time)
        val tvError = view.requireViewById<TextView>(R.id.tv_error)
        viewModel.getSyncStatus().observe(viewLifecycleOwner) {
            tvStatus.setText(
                when (FaceSyncStatus.fromCode(it)) {
                    FaceSyncStatus.AUDITING -> R.string.aclink_face_status_auditing
                    FaceSyncStatus.AUDIT_FAILURE, FaceSyncStatus.AUDIT_FAILURE_RETAKE -> R.string.aclink_face_status_failed
                    FaceSyncStatus.UPLOAD_SUCCEED -> R.string.aclink_face_status_succeed
                    FaceSyncStatus.NOT_AUTH -> R.string.aclink_face_status_not_auth
                    FaceSyncStatus.TIMEOUT -> R.string.aclink_face_status_timeout
                    else -> R.string.aclink_face_status_not_uploaded
                }
            )
        }
        viewModel.getUploadTime().observe(viewLifecycleOwner) { tvUploadTime.text = it }
        viewModel.getError().observe(viewLifecycleOwner) { tvError.text = it }
        viewModel.refresh(true)
    }
}
