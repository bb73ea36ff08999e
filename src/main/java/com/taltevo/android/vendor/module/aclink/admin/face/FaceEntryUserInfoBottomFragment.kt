/*
 * Shows a bottom sheet with the details of a user found for face entry: name, phone, an address
 * line chosen by community type, and an optional avatar with its photo review status. The user
 * arrives as a JSON string in the fragment arguments, is parsed once in onCreate, and is then read
 * by onViewCreated to fill the views. Continuing re-serializes the same user and hands it to
 * FaceEntryShotActivity after the sheet is dismissed. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.aclink.rest.aclink.FindUserByPhoneResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminFaceEntryUserInfoDialogBinding
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.community.CommunityType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * 人脸录入 - 找到用户
 */
class FaceEntryUserInfoBottomFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreate, so it is ready before onViewCreated reads it; reading it earlier
     * throws.
     */
    private lateinit var user: FindUserByPhoneResponse

    private var _binding: AclinkAdminFaceEntryUserInfoDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance(data: String): FaceEntryUserInfoBottomFragment {
            val fragment = FaceEntryUserInfoBottomFragment()
            fragment.arguments = bundleOf(
                StringFog.decrypt("PhQbLQ==") to data
            )
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or missing key becomes an empty string, which is still passed
        // to the JSON parser.
        val data = arguments?.getString(StringFog.decrypt("PhQbLQ=="), "") ?: ""
        user = GsonHelper.fromJson(data, FindUserByPhoneResponse::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AclinkAdminFaceEntryUserInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 关闭按钮
        binding.ivCancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                dismiss()
            }
        })

        // 用户名
        binding.tvUserName.text = user.name ?: ""

        // 手机号
        binding.tvPhone.text = user.phone ?: ""

        // 公寓/地址 (根据小区类型)
        user.communityType?.let { communityTypeCode ->
            when (CommunityType.fromCode(communityTypeCode)) {
                CommunityType.COMMERCIAL -> {
                    binding.tvApartmentTitle.text = StringFog.decrypt("vPzvqdjwvsnuqNH0")
                    binding.tvApartment.text = user.orgName ?: ""
                }
                CommunityType.RESIDENTIAL -> {
                    binding.tvApartmentTitle.text = StringFog.decrypt("vPzvqdjwvNDTqsnls+LHq+Di")
                    binding.tvApartment.text = user.familyName ?: ""
                }
                else -> {
                    // 保持默认
                }
            }
        }

        // 取消按钮
        binding.btnCancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                dismiss()
            }
        })

        // 继续录入按钮 -> 跳转人脸拍摄页
        binding.btnContinue.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // The context is taken before dismiss() so the delayed launch still has it once
                // the fragment has gone.
                val ctx = context
                dismiss()
                // The activity starts 200 ms after the dismiss call, giving the sheet time to
                // close first; the user is sent back as JSON.
                Handler().postDelayed({
                    FaceEntryShotActivity.actionActivity(ctx, GsonHelper.toJson(user))
                }, 200)
            }
        })

        // 加载头像
        if (user.imgUrl.isNullOrBlank()) {
            binding.ivAvatar.visibility = View.GONE
            binding.tvPhotoStatus.visibility = View.GONE
            binding.dashDivider.visibility = View.GONE
        } else {
            val size = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
            // Two query parameters are added to the image URL, both set to the pixel size; for
            // example, with size 384 each gets "384".
            var url = WebUrlUtils.addParameter(user.imgUrl ?: "", StringFog.decrypt("LQ=="), size.toString())
            url = WebUrlUtils.addParameter(url, StringFog.decrypt("Mg=="), size.toString())
            Timber.i(url + StringFog.decrypt("dlU=") + size)
            // Glide caches the transformed result on disk, loads at the given size, crops to a
            // circle and decodes as RGB_565 to use less memory; the placeholder is also shown on
            // error.
            Glide.with(this)
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                        .error(R.drawable.aclink_panel_face_recognition_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(size)
                        .circleCrop()
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivAvatar)
            // These views are made visible before the status check so that the status branch can
            // still hide the status text afterwards.
            binding.ivAvatar.visibility = View.VISIBLE
            binding.tvPhotoStatus.visibility = View.VISIBLE
            binding.dashDivider.visibility = View.VISIBLE

            // 照片审核状态
            user.photoStatus?.let { photoStatusCode ->
                when (AclinkPhotoStatus.fromCode(photoStatusCode)) {
                    // Only the status text is hidden here; both buttons stay available.
                    AclinkPhotoStatus.INVALID, AclinkPhotoStatus.AUDITFAILED -> {
                        // 无效或审核失败，隐藏状态
                        binding.tvPhotoStatus.visibility = View.GONE
                    }
                    AclinkPhotoStatus.AUDITSUCCEESSED -> {
                        binding.tvPhotoStatus.text = StringFog.decrypt("v8LdqNHkvsnPq+zJvfzo")
                    }
                    else -> {
                        // 其他状态：只保留取消按钮
                        binding.tvPhotoStatus.text = StringFog.decrypt("v8LdqvXnvNjMqfXGv9Hrq/nove/rq+zJvfzoo9XivO/tqv7OvMb6pe7jvOPfquLjvOTr")
                        binding.btnCancel.text = StringFog.decrypt("vP3+q/bLs/T8qNPo")
                        binding.btnContinue.visibility = View.GONE
                        binding.divider.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment returning a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setDismissWithAnimation(true)
        // 显示时完全展开
        dialog.setOnShowListener {
            (this@FaceEntryUserInfoBottomFragment.dialog as BottomSheetDialog).behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment itself may live on.
        _binding = null
    }

}
