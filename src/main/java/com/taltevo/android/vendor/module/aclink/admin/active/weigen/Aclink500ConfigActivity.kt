/*
 * Collects and checks a device serial number and a channel, then hands off to the next
 * configuration step. The serial field drives two listeners. SNTextCheckUtils turns the next
 * button on or off, and a TextWatcher locks or unlocks the channel picker by prefix and shows the
 * invalid-serial tip. Pressing next parses both values and calls Aclink500ViewModel.checkWeigen.
 * The observed checkResult and checkResponse LiveData then either open Aclink500ConfigNextActivity
 * or show a warning and restore the button.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.HttpException
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.sdk.widget.picker.PickerView
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.SNTextCheckUtils
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdmin500ActivityConfigBinding
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class Aclink500ConfigActivity : BaseFragmentActivity() {

    /**
     * Shared with the observers below: checkWeigen fills checkResult and checkResponse, and sn and
     * doorNo are read back when moving on.
     */
    private val viewModel by viewModels<Aclink500ViewModel>()
    private lateinit var binding: AclinkAdmin500ActivityConfigBinding
    /**
     * Created on the first picker open and then reused, so it is only added to the content view
     * once.
     */
    private var pickerView: PickerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdmin500ActivityConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .keyboardEnable(true, 36)
            .init()

        // The button reaches state 1 only when the helper reports completion and isSNValid also
        // passes; otherwise it drops to 0.
        val sNTextCheckUtils = SNTextCheckUtils(binding.etSn)
        sNTextCheckUtils.setOnCompleteListener { isComplete: Boolean ->
            if (isComplete && isSNValid()) {
                // 完成
                binding.btnNext.updateState(1)
            } else {
                // 未完成
                binding.btnNext.updateState(0)
            }
        }

        //选择通道
        binding.passageContainer.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // Closes the soft keyboard first, so the picker opens without the keyboard over
                // it.
                if (SmileyUtils.isKeyBoardShow(this@Aclink500ConfigActivity)){
                    hideSoftInputFromWindow()
                }
                showPickerView()
            }
        })

        binding.etSn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                val trim = str.trim().toString()
                if (!Utils.isNullString(trim)) {
                    //针对通道的处理
                    if (trim.startsWith(StringFog.decrypt("aw=="))) {
                        binding.tvPassage.text = StringFog.decrypt("aw==")
                        binding.tvPassage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        binding.passageContainer.isEnabled = false
                        binding.passageContainer.isClickable = false
                        // For example, an 8-character value shows the tip, while 9 or more hides
                        // it; only exactly 9 passes isSNValid.
                        if (trim.length < 9) {
                            //tips
                            binding.activatedTipsContainer.visibility = View.VISIBLE
                            binding.tvTips.text = getString(R.string.aclink_500_active_sn_invalid_tips)
                            binding.tvTips.visibility = View.VISIBLE
                        } else {
                            binding.activatedTipsContainer.visibility = View.GONE
                        }
                    } else if (trim.startsWith(StringFog.decrypt("aA=="))) {
                        // A serial with the second tunnel prefix re-enables the picker and shows
                        // the arrow; tvPassage keeps whatever text it already had.
                        binding.tvPassage.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(this@Aclink500ConfigActivity, R.drawable.aclink_navigation_next),
                            null
                        )
                        binding.passageContainer.isEnabled = true
                        binding.passageContainer.isClickable = true
                        if (trim.length < 9) {
                            //tips
                            binding.activatedTipsContainer.visibility = View.VISIBLE
                            binding.tvTips.text = getString(R.string.aclink_500_active_sn_invalid_tips)
                            binding.tvTips.visibility = View.VISIBLE
                        } else {
                            binding.activatedTipsContainer.visibility = View.GONE
                        }
                    } else {
                        //tips
                        binding.activatedTipsContainer.visibility = View.VISIBLE
                        // Any non-empty text that starts with neither tunnel prefix always shows
                        // the invalid tip.
                        binding.tvTips.text = getString(R.string.aclink_500_active_sn_invalid_tips)
                        binding.tvTips.visibility = View.VISIBLE
                    }

                } else {
                    //如果为空
                    binding.activatedTipsContainer.visibility = View.GONE
                }
            }

        })

        // A non-null result opens the next screen with the ViewModel's sn and doorNo and an empty
        // third argument; a null result shows the not-exist warning.
        viewModel.checkResult.observe(this){ result ->
            Timber.i(result.toString())
            result?.let {
                Timber.i(viewModel.sn.toString() + StringFog.decrypt("dlU=") + viewModel.doorNo.toInt())
                Aclink500ConfigNextActivity.actionActivity(this@Aclink500ConfigActivity, viewModel.sn, viewModel.doorNo, "")
            } ?: showWarningTopTip(R.string.aclink_500_not_exist)
        }
        viewModel.checkResponse.observe(this) { result ->
            Timber.i(result.toString())
            // Success, or a failure that is an HttpException, puts the button back to state 1
            // after the state 2 set on click. Other failures are only logged.
            result.fold(onSuccess = {
                binding.btnNext.updateState(1)
            }, onFailure = {
                Timber.i(StringFog.decrypt("fwZDbEwd"), it?.message, it?.cause?.message)
                if (it is HttpException) {
                    showWarningTopTip(it.message)
                    binding.btnNext.updateState(1)
                }
            })
        }

        binding.btnNext.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // State 2 is set before the request and stays until checkResponse reports.
                binding.btnNext.updateState(2)
                checkIsExist()
            }
        })
    }

    /**
     * Supplies the picker items. The same two decrypted values serve as the serial prefixes in the
     * listeners and in isSNValid.
     */
    private val tunnel = arrayListOf(StringFog.decrypt("aw=="), StringFog.decrypt("aA=="))

    /**
     * 微耕只判断是否合法，不判断是否真实存在于序列号列表中
     * 序列号：9 位数，以开头区分通道
     */
    private fun isSNValid() : Boolean {
        // Valid means the trimmed text is exactly 9 characters long and starts with one of the two
        // tunnel prefixes. Whether the serial exists is left to checkWeigen.
        val s = binding.etSn.text.toString()
        val snStr = s.trim().toString()
        return (!snStr.isNullOrEmpty() && snStr.length == 9 && (snStr.startsWith(StringFog.decrypt("aw==")) || snStr.startsWith(StringFog.decrypt("aA=="))))
    }

    private fun checkIsExist() {
        val sNStr = binding.etSn.text.toString().trim().toString()
        // Any 9-digit number fits in an Int, whose maximum is 2147483647. Non-digit text such as
        // "12a" gives null, shows the serial hint and returns without a request.
        val sn = sNStr.toIntOrNull()
        if (sn == null){
            showWarningTopTip(R.string.aclink_500_active_sn_hint)
            return
        }
        val passageStr = binding.tvPassage.text.toString().trim().toString()
        // The channel comes from the tvPassage text, set either by the prefix rule or by the
        // picker. Text that does not parse as a Byte stops with the channel hint.
        val passage = passageStr.toByteOrNull()
        if (passage == null){
            showWarningTopTip(R.string.aclink_500_active_channel_hint)
            return
        }

        viewModel.checkWeigen(sn, passage)
    }

    private fun showPickerView() {
        if (pickerView == null) {
            pickerView = PickerView(this)
            val pickerViewView = pickerView?.view
            var content: ViewGroup = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            content.addView(pickerViewView)
            pickerView?.setCancelButtonVisibility(true)
            pickerView?.setPositiveTextColor(ContextCompat.getColor(this, R.color.sdk_color_099))
        }

        // The data and the positive listener are set again on every open; the chosen item replaces
        // the tvPassage text, or an empty string if the item is null.
        pickerView?.setDataList(tunnel)
        pickerView?.setOnPositiveClickListener { index: Int ->
            binding.tvPassage.text = pickerView?.getItem(index) ?: ""
        }
        pickerView?.show()
    }

    companion object {
        /**
         * Entry point for callers; the launch Intent carries no extras.
         */
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, Aclink500ConfigActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any TopTip warning still showing so it does not outlive this screen.
        TopTip.dismiss()
    }
}
