/*
 * Shows the details of one temporary door authorization record and lets the user cancel it. A
 * caller opens the screen for a result, passing a string under an extra key; onCreate hands that
 * string to the view model and then binds each of the view model's LiveData fields to a view.
 * Pressing the cancel button puts the button into state 2 and asks the view model to cancel. A
 * true response sets RESULT_OK and closes the screen. A failed result carrying an HttpException
 * puts the button back into state 1 and shows a tip chosen by status code.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAuthStatus
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityTempAuthRecordDetailBinding
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class TempAuthRecordDetailActivity : BaseFragmentActivity() {

    private lateinit var binding: AclinkActivityTempAuthRecordDetailBinding
    /**
     * The view model is built by SavedStateViewModelFactory with this activity as the saved-state
     * owner, so it can read saved-state data across recreation.
     */
    private val viewModel: TempAuthRecordDetailViewModel by viewModels {
        SavedStateViewModelFactory(application, this)
    }

    companion object {

        @JvmStatic
        fun actionActivityForResult(context: Context, data: String?, requestCode: Int) {
            val intent = Intent(context, TempAuthRecordDetailActivity::class.java)
            // The key is decoded at runtime, and onCreate must read the same decoded key. The
            // context must be an Activity, or the cast throws ClassCastException.
            intent.putExtra(StringFog.decrypt("PhQbLQ=="), data)
            (context as Activity).startActivityForResult(intent, requestCode)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityTempAuthRecordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        navigationBar?.run {
            setTitle("")
            setShowDivider(false)
            setBackgroundColor(Color.WHITE)
        }
        // A missing extra becomes an empty string, so setData never receives null.
        val data = intent.getStringExtra(StringFog.decrypt("PhQbLQ==")) ?: ""
        viewModel.setData(data)

        // A null status clears both the text and the background, because resource 0 removes it. A
        // status equal to DoorAuthStatus.VALID.code shows the valid text on a green circle. Any
        // other code shows the invalid text on a brown circle.
        viewModel.authStatus.observe(this) { status ->
            binding.tvStatus.text = when (status) {
                null -> ""
                DoorAuthStatus.VALID.code -> getString(R.string.aclink_auth_valid)
                else -> getString(R.string.aclink_auth_invalid)
            }
            binding.tvStatus.setBackgroundResource(when (status) {
                null -> 0
                DoorAuthStatus.VALID.code -> R.drawable.aclink_circle_green
                else -> R.drawable.aclink_circle_brown
            })
        }

        viewModel.nickname.observe(this) {
            binding.tvNickname.text = it
        }

        viewModel.phone.observe(this) {
            binding.tvPhone.text = it
        }

        viewModel.doorName.observe(this) {
            binding.tvDoorName.text = it
        }

        viewModel.count.observe(this) {
            binding.tvCount.text = "$it"
        }

        viewModel.startTime.observe(this) {
            binding.tvStartTime.text = it
        }

        viewModel.endTime.observe(this) {
            binding.tvEndTime.text = it
        }

        viewModel.desc.observe(this) {
            binding.tvDescription.text = it
        }

        viewModel.notice.observe(this) {
            binding.tvNotice.text = getString(if (it) R.string.aclink_yes else R.string.aclink_no)
        }

        // A null or empty method hides the whole container instead of showing a blank value.
        viewModel.authMethod.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.tvAuthMethod.text = it
            } else {
                binding.authMethodContainer.visibility = View.GONE
            }
        }

        binding.btnCancelAuth.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // The button is set to state 2 before the request. The success path and the
                // HttpException failure path both return it to state 1.
                binding.btnCancelAuth.updateState(2)
                viewModel.cancel(true)
            }
        })

        // Only a true response ends the screen; a false value leaves it open.
        viewModel.response.observe(this) { response ->
            if (response) {
                binding.btnCancelAuth.updateState(1)
                setResult(RESULT_OK)
                finish()
            }
        }

        // Any failure is logged with its message and cause message. Only an HttpException also
        // resets the button and shows a tip: status -3 gives the timeout tip, -1 gives the
        // no-network tip, and any other code gives the cancel-failed tip.
        viewModel.result.observe(this) { result ->
            if (result.isFailure) {
                Timber.i(StringFog.decrypt("fwZDbEwd"), result.exceptionOrNull()?.message, result.exceptionOrNull()?.cause?.message)
                result.exceptionOrNull()?.run {
                    if (this is HttpException) {
                        binding.btnCancelAuth.updateState(1)
                        when (this.statusCode) {
                            -3 -> {
                                showWarningTopTip(R.string.load_overtime_network)
                            }
                            -1 -> {
                                showWarningTopTip(R.string.load_no_network)
                            }
                            else -> {
                                showWarningTopTip(R.string.aclink_cancel_auth_fail)
                            }
                        }

                    }
                }
            }
        }
    }
}
