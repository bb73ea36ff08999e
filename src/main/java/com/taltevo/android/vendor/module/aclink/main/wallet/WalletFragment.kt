package com.taltevo.android.vendor.module.aclink.main.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.card.CardSyncStatusEnum
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentWalletBinding
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardAuthActivity
import timber.log.Timber

class WalletFragment : BaseFragment(), UiProgress.Callback {

    private val viewModel by viewModels<WalletViewModel>()
    private var _binding: AclinkFragmentWalletBinding? = null
    private val binding: AclinkFragmentWalletBinding get() = _binding!!

    private lateinit var uiProgress: UiProgress

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AclinkFragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(StringFog.decrypt(""))

        setupUiProgress()

        binding.btnShowDoorAuths.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                ICCardAuthActivity.actionActivity(
                    requireContext(),
                    viewModel.instanceId,
                    CardSyncStatusEnum.SYNCED.code
                )
            }
        })
    }

    private fun setupUiProgress() {
        uiProgress = UiProgress(
            context,
            this
        ).attach(binding.topLayout as ViewGroup, binding.contentContainer)
        uiProgress.loading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.refresh(true)

        viewModel.data.observe(viewLifecycleOwner) {
            Timber.i("$it")
            if (it.isSuccess) {
                uiProgress.loadingSuccess()
            } else {
                val exception = it.exceptionOrNull()
                Timber.i(
                    StringFog.decrypt(""),
                    exception?.message,
                    exception?.cause?.message
                )
                if (exception is HttpException) {
                    when (exception.statusCode) {
                        -1 -> {
                            uiProgress.networkNo()
                        }
                        -3 -> {
                            uiProgress.networkblocked()
                        }
                        else -> {
                            uiProgress.error(getString(R.string.load_data_error_2))
                        }
                    }
                }
            }
        }

        viewModel.cardNo.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                binding.tvCardNo.text = getString(R.string.aclink_password_hidden_placeholder, it)
                binding.tvTips.text = StringFog.decrypt("")
            } else {
                binding.tvCardNo.text = StringFog.decrypt("")
                binding.tvTips.text = StringFog.decrypt("")
            }
        }

        viewModel.addCardSuccessNo.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                binding.tvCardNo.text = getString(R.string.aclink_password_hidden_placeholder, it)
                binding.tvTips.text = StringFog.decrypt("")
            } else {
                binding.tvCardNo.text = StringFog.decrypt("")
                binding.tvTips.text = StringFog.decrypt("")
            }
        }

        viewModel.canAddPass.observe(viewLifecycleOwner) {
            if (it) {
                binding.btnAddPass.visibility = View.VISIBLE
                binding.tvTips.text = StringFog.decrypt("")
            } else {
                binding.btnAddPass.visibility = View.GONE
            }
        }

        binding.btnAddPass.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(p0: View?) {
                viewModel.addPass(true)
            }

        })

        viewModel.jwe.observe(viewLifecycleOwner) {
            viewModel.addPass(this, it)
        }

        viewModel.instanceAddSuccess.observe(viewLifecycleOwner) {
        }
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
        viewModel.refresh(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.i(StringFog.decrypt("") + requestCode + StringFog.decrypt("") + resultCode)
        when (requestCode) {
            888 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Toast.makeText(requireContext(), StringFog.decrypt(""), Toast.LENGTH_LONG).show()
                        viewModel.confirmInstanceAddSuccess(true)
                    }
                    Activity.RESULT_CANCELED -> Toast.makeText(
                        requireContext(),
                        StringFog.decrypt(""),
                        Toast.LENGTH_LONG
                    ).show()
                    20 -> Toast.makeText(requireContext(), StringFog.decrypt(""), Toast.LENGTH_LONG)
                        .show()
                    907135001 -> Toast.makeText(
                        requireContext(),
                        StringFog.decrypt(""),
                        Toast.LENGTH_LONG
                    ).show()
                    else -> {
                        if (data != null) {
                            val error = data.getIntExtra(StringFog.decrypt(""), -1)
                            Toast.makeText(
                                requireContext(),
                                StringFog.decrypt("") + error + StringFog.decrypt("") + error.analyzeErrorCode(),
                                Toast.LENGTH_LONG
                            ).show()
                            Timber.i(StringFog.decrypt("") + error + StringFog.decrypt("") + error.analyzeErrorCode())
                        } else {
                            Toast.makeText(
                                requireContext(),
                                StringFog.decrypt(""),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * 错误码解析
     */
    private fun Int.analyzeErrorCode(): String {
        return when (this) {
            -100 -> StringFog.decrypt("")
            -11 -> StringFog.decrypt("")
            -10 -> StringFog.decrypt("")
            1 -> StringFog.decrypt("")
            2 -> StringFog.decrypt("")
            3 -> StringFog.decrypt("")
            101 -> StringFog.decrypt("")
            else -> StringFog.decrypt("")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = WalletFragment()
    }
}
