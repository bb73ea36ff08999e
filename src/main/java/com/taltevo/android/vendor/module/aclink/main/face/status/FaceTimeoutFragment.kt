/*
 * Shows the face-timeout screen: a finish button that closes the hosting activity and the same
 * optional privacy-agreement link as the processing screen, driven by the activity-scoped
 * FaceViewModel. Unlike the processing screen, the policy request and its observer are set up in
 * onViewCreated. The binding lives from onCreateView to onDestroyView.
 */
package com.taltevo.android.vendor.module.aclink.main.face.status

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentFaceTimeoutBinding
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel

class FaceTimeoutFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FaceTimeoutFragment {
            return FaceTimeoutFragment()
        }
    }

    // Shared with the hosting activity
    private val viewModel: FaceViewModel by createViewModelLazy(
        FaceViewModel::class,
        FaceTimeoutActivityViewModelStore(this),
        FaceTimeoutActivityViewModelFactory(this)
    )

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws
     * NullPointerException outside that window.
     */
    private var _binding: AclinkFragmentFaceTimeoutBinding? = null
    private val binding: AclinkFragmentFaceTimeoutBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = AclinkFragmentFaceTimeoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnFinish.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // If the fragment is already detached, activity is null and the click does
                // nothing.
                activity?.finish()
            }
        })

        // Requested before observing, so the observer receives the latest value once it starts;
        // the observer is tied to viewLifecycleOwner and stops with the view.
        this.viewModel.getPrivatePolicy()
        this.viewModel.getPrivatePolicy_2().observe(viewLifecycleOwner, { result ->
            if (!Utils.isNullString(result)) {
                val string = SpannableString(StringFog.decrypt("vOrKq/Xlvs/VpO3Wvs3lqNXOs+//q87vv/jgpMfA"))
                // Colors only characters 0 and 1, because the end index is exclusive.
                string.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.sdk_color_106)), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.privacyAgreementContainer.tvFaceAgreement.text = string
                binding.privacyAgreementContainer.tvFaceAgreement.setOnClickListener {
                    UrlHandler.redirect(context, result)
                }
            } else {
                binding.privacyAgreementContainer.tvFaceAgreement.visibility = View.GONE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy while the fragment instance itself may remain.
        _binding = null
    }
}
