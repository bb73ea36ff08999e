/*
 * Shows the face-processing screen: a round avatar image, a refresh button and an optional
 * privacy-agreement link, all driven by a FaceViewModel kept in the hosting activity's store. The
 * view is inflated in onCreateView, the click handler is attached in onViewCreated, and the
 * LiveData observers are registered in onActivityCreated against viewLifecycleOwner. The binding
 * is cleared in onDestroyView, so it may only be read between those two points.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentFaceProcessingBinding
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import timber.log.Timber

class FaceProcessingFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FaceProcessingFragment {
            return FaceProcessingFragment()
        }
    }

    // Shared with the hosting activity
    private val viewModel: FaceViewModel by createViewModelLazy(
        FaceViewModel::class,
        FaceProcessingActivityViewModelStore(this),
        FaceProcessingActivityViewModelFactory(this)
    )

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: AclinkFragmentFaceProcessingBinding? = null
    private val binding: AclinkFragmentFaceProcessingBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = AclinkFragmentFaceProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnRefresh.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                viewModel.refresh(true)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and never
        // reaches a cleared binding; a null avatar becomes an empty string.
        viewModel.getAvatar().observe(viewLifecycleOwner, {
            var avatarUrl = it ?: ""
            // The same pixel size is appended as two query parameters and used as Glide's
            // override: if the dimension resolves to 384 px, both parameters get "384" and the
            // image is decoded to 384x384.
            val avatarSize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
            avatarUrl = WebUrlUtils.addParameter(avatarUrl, StringFog.decrypt("LQ=="), avatarSize.toString())
            avatarUrl = WebUrlUtils.addParameter(avatarUrl, StringFog.decrypt("Mg=="), avatarSize.toString())
            Timber.i(avatarUrl + StringFog.decrypt("dlU=") + avatarSize)
            // Scoped to this fragment; the placeholder shows while loading and on any failure, the
            // transformed result is disk-cached, cropped to a circle, and decoded preferring
            // 16-bit RGB_565 to cut memory.
            Glide.with(this)
                .load(avatarUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                        .error(R.drawable.aclink_panel_face_recognition_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(avatarSize)
                        .circleCrop()
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivAvatar)
        })

        // Called before observing, so the LiveData from getPrivatePolicy_2 can hand the observer
        // its latest value as soon as observing starts.
        this.viewModel.getPrivatePolicy()
        this.viewModel.getPrivatePolicy_2().observe(viewLifecycleOwner, { result ->
            if (!Utils.isNullString(result)) {
                val string = SpannableString(StringFog.decrypt("vOrKq/Xlvs/VpO3Wvs3lqNXOs+//q87vv/jgpMfA"))
                // Colors only the first two characters (end index 2 is exclusive);
                // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the same color.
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
        // Releases the view hierarchy while the fragment instance may live on, for example on the
        // back stack.
        _binding = null
    }
}
