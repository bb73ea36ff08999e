/*
 * Shows a door's activation details in a bottom sheet. newInstance stores a JSON string in the
 * arguments, onCreate parses it into a DoorAccessDTO, and onViewCreated copies its name, owner
 * name and owner type into the layout. Because doorAccessDTO is lateinit, onViewCreated depends on
 * onCreate having run first.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkDialogActivatedTipsBinding
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 展示门禁激活信息
 */
class ActivatedTipsBottomDialogFragment : BottomSheetDialogFragment() {

    private var _binding: AclinkDialogActivatedTipsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var doorAccessDTO: DoorAccessDTO

    companion object {
        @JvmStatic
        fun newInstance(data: String) =
            ActivatedTipsBottomDialogFragment().apply {
                // The JSON stays a string in the Bundle, and the same encrypted key is used to
                // read it back.
                arguments = bundleOf(StringFog.decrypt("PhQbLQ==") to data)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string before it is parsed.
        doorAccessDTO = GsonHelper.fromJson(arguments?.getString(StringFog.decrypt("PhQbLQ=="), "") ?:"", DoorAccessDTO::class.java)
        setStyle(STYLE_NORMAL, (R.style.Aclink_BottomSheetDialog))
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AclinkDialogActivatedTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                dismiss()
            }
        })
        binding.tvName.text = doorAccessDTO.name ?: ""
        binding.tvOwnerName.text = doorAccessDTO.ownerName ?: ""
        // Owner types other than ENTERPRISE or COMMUNITY, or a null type, leave tvOwnerType with
        // whatever text the layout sets.
        if (doorAccessDTO.ownerType != null) {
            when(AclinkValueOwnerType.fromCode(doorAccessDTO.ownerType)){
                AclinkValueOwnerType.ENTERPRISE -> {
                    binding.tvOwnerType.text = getString(R.string.aclink_enterprise)
                }
                AclinkValueOwnerType.COMMUNITY -> {
                    binding.tvOwnerType.text = getString(R.string.aclink_community)
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment itself lives on.
        _binding = null
    }

}
