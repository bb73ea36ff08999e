/*
 * Shows a rental order's site name, spec and cover image, and lets the user submit a star rating
 * with a comment of up to 140 characters. actionActivity puts the order into an intent extra as
 * JSON and the order id into a second extra. onCreate parses the order once, and the confirm click
 * passes that same object to comment. The confirm button's state follows the combined rating and
 * text; it is set to 2 on click and back to 1 whenever the request quits, completes or fails.
 */
package com.taltevo.android.vendor.module.rental.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.developer.ELog
import com.taltevo.android.sdk.glide.GlideApp
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.SoftInputUtils
import com.taltevo.android.vendor.module.rental.R
import com.taltevo.android.vendor.module.rental.RentalUtils
import com.taltevo.android.vendor.module.rental.databinding.RentalActivityCommentBinding
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.customsp.rest.customsp.rentalv2.SubmitEvaluationRequest
import com.taltevo.customsp.rest.rentalv2.RentalOrderDTO
import com.taltevo.customsp.rest.rentalv2.SubmitEvaluationCommand
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import reactivecircus.flowbinding.android.widget.ratingChanges
import reactivecircus.flowbinding.android.widget.textChanges

class CommentActivity : BaseFragmentActivity() {

    private lateinit var binding: RentalActivityCommentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before any listener below can run, since each one reads
        // this lateinit property.
        binding = RentalActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // On gaining focus, the view scrolls so the box's bottom plus 16dp is in view; posting
        // runs the scroll on a later main-thread pass instead of inside the focus callback.
        binding.etContent.setOnFocusChangeListener { v, hent ->
            if (hent){
                binding.scrollView.post {
                    binding.scrollView.smoothScrollTo(0,v.bottom + DensityUtils.dp2px(this,16f))
                }
            }
        }

        // Input is capped at 140 characters, so longer pasted text is cut and the counter below
        // never shows more than 140.
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(140))
        binding.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter text is built from the current length plus a second fixed format
                // argument.
                binding.tvCommentLimit.text = getString(R.string.formater_text_limit,s.toString().length.toString(),StringFog.decrypt("a0Ff"))
            }
        })

        // combine emits on each change of either source once both have emitted, and launchIn ties
        // collection to the activity's lifecycle scope.
        binding.evaluateStar.ratingChanges()
            .combine(binding.etContent.textChanges()) { rating, text ->
                ELog.d(StringFog.decrypt("GRoCIQwALjQMOAAYMwEW"), rating.toString() + StringFog.decrypt("dlU=") + text)
                // State 1 needs both a positive rating and non-whitespace text; for example, 3
                // stars with "   " gives state 0.
                if (rating > 0 && !text.isBlank()){
                    binding.btnConfirm.updateState(1)
                }else{
                    binding.btnConfirm.updateState(0)
                }
            }
            .launchIn(lifecycleScope)

        // Reads back the JSON that actionActivity stored under the same key.
        val rentalOrderDTO = GsonHelper.fromJson(intent.getStringExtra(StringFog.decrypt("NQcLKRs=")), RentalOrderDTO::class.java)
        binding.tvSiteName.text = rentalOrderDTO.siteName?:""
        val spec = rentalOrderDTO.spec?:""
        val peopleSpec = rentalOrderDTO.peopleSpec
        // Starts with the people icon and switches to the area icon only in the else branch.
        var drawable: Drawable? = ContextCompat.getDrawable(this,R.drawable.reservation_standard_people)
        // For example, peopleSpec 4 shows the formatted people string with the people icon, while
        // null or 0 shows spec with the area icon.
        if (peopleSpec != null && peopleSpec > 0){
            binding.tvSpec.text = getString(R.string.num_people_format,peopleSpec)
        }else{
            binding.tvSpec.text = spec
            drawable = ContextCompat.getDrawable(this,R.drawable.reservation_standard_area)
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set to
        // its intrinsic minimum size.
        drawable!!.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
        binding.tvSpec.setCompoundDrawables(drawable,null,null,null)
        // Hidden when the chosen text is empty, for example peopleSpec 0 with a null spec.
        binding.tvSpec.visibility = if (TextUtils.isEmpty(binding.tvSpec.text)) View.GONE else View.VISIBLE

        GlideApp.with(this)
            .load(rentalOrderDTO.resourceCoverUrl)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(this, 4f)))
            .into(binding.resourceCover)

        binding.btnConfirm.setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View?) {
                // The float rating is truncated toward zero, so 3.5 stars is sent as 3.
                val star = binding.evaluateStar.rating.toInt()
                val comment = binding.etContent.text.toString()
                binding.btnConfirm.updateState(2)
                comment(rentalOrderDTO,star,comment)
            }
        })
    }

    /**
     * Builds the command from the order's site id, the order id extra (0 if absent), the score and
     * the content, then runs it through executeRequest. All three callbacks return the button to
     * state 1.
     */
    fun comment(rentalOrderDTO: RentalOrderDTO, score: Int,content: String){
        val cmd = SubmitEvaluationCommand()
        cmd.resourceId = rentalOrderDTO.rentalSiteId
        cmd.orderId = intent.getLongExtra(StringFog.decrypt("NQcLKRsnPg=="),0L)
        cmd.score = score
        cmd.content = content
        val request = SubmitEvaluationRequest(this,cmd)
        request.restCallback = object : RestCallback{
            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                // When the request quits, the tip depends on connectivity: no network versus a
                // timeout message.
                if (state == RestRequestBase.RestState.QUIT) {
                    binding.btnConfirm.updateState(1)
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        showWarningTopTip(R.string.load_no_network)
                    }else{
                        showWarningTopTip(R.string.load_overtime_network)
                    }
                }
            }

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase?): Boolean {
                binding.btnConfirm.updateState(1)
                // A null response or a null errorCode returns false. Any code other than 200 also
                // returns false. Only 200 opens the success screen, finishes this activity and
                // returns true.
                if (response != null && response.errorCode != null){
                    when(response.errorCode){
                        200 -> CommentSuccessActivity.actionActivity(this@CommentActivity,rentalOrderDTO.resourceTypeId!!)
                        else ->{
                            return false
                        }
                    }
                    finish()
                }else{
                    return false
                }
                return true
            }

            // The error text is shown in a dialog only when it is non-blank; true is returned
            // either way.
            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                binding.btnConfirm.updateState(1)
                if (!errDesc.isNullOrBlank()){
                    RentalUtils.showTipDialogWithoutTitle(this@CommentActivity,errDesc)
                }
                return true
            }

        }
        executeRequest(request.call())
    }

    //点击空白处隐藏输入键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only a down event is checked against the focused view; every event is still passed on to
        // super.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (SoftInputUtils.isShouldHideInput(currentFocus,ev))
                SoftInputUtils.hideSoftInputFromWindow(currentFocus)
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {

        /**
         * JvmStatic lets Java call this without going through Companion. It writes the two extras
         * that onCreate and comment read back.
         */
        @JvmStatic
        fun actionActivity(context: Context,orderId: Long,rentalOrderDTO: RentalOrderDTO) {
            val intent = Intent(context, CommentActivity::class.java)
            intent.putExtra(StringFog.decrypt("NQcLKRsnPg=="), orderId)
            intent.putExtra(StringFog.decrypt("NQcLKRs="), GsonHelper.toJson(rentalOrderDTO))
            context.startActivity(intent)
        }

    }
}
