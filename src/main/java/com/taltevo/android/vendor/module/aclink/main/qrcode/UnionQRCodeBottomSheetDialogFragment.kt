/*
 * A bottom sheet whose only behavior is closing itself when its cancel icon is tapped; everything
 * it shows comes from the inflated layout. The binding is held only between onCreateView and
 * onDestroyView.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.databinding.AclinkDialogOneInAllBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UnionQRCodeBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var _binding: AclinkDialogOneInAllBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AclinkDialogOneInAllBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the cancel icon dismisses the sheet.
        binding.ivCancel.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                dismiss()
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not kept by the fragment.
        _binding = null
    }
}
