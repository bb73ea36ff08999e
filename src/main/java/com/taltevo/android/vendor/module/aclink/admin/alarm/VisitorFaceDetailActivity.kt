package com.taltevo.android.vendor.module.aclink.admin.alarm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionAlarmDTO
import com.taltevo.aclink.rest.aclink.anjufang.AlarmLevel
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmStatus
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangRecordType
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.gallery.AlbumPreviewActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.alarm.viewmodel.AlarmCreateFlowViewModel
import com.taltevo.android.vendor.module.aclink.admin.alarm.viewmodel.AlarmHandleViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdminWarningVisitorFaceDetailActivityBinding
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.android.router.Route
import com.taltevo.android.router.Router
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping
import com.taltevo.rest.flow.FlowUserType
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import timber.log.Timber

class VisitorFaceDetailActivity: BaseFragmentActivity() {
    private val viewModel: AlarmHandleViewModel by viewModels()
    private val viewModel2: AlarmCreateFlowViewModel by viewModels()
    private lateinit var binding: AclinkAdminWarningVisitorFaceDetailActivityBinding

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            Intent(context, VisitorFaceDetailActivity::class.java).apply {
                putExtra(StringFog.decrypt(""), data)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            AclinkAdminWarningVisitorFaceDetailActivityBinding.inflate(layoutInflater).apply {
                setContentView(root)
            }
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true).init()
        val alarm = GsonHelper.fromJson(
            intent.getStringExtra(StringFog.decrypt("")).orEmpty(),
            AclinkRecognitionAlarmDTO::class.java
        )
        binding.tvFaceId.text = SpannableStringBuilder().apply {
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    this@VisitorFaceDetailActivity,
                    R.color.sdk_color_gray_dark
                )
            )
            val start = length
            append(StringFog.decrypt(""))
            setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(alarm?.person?.photoId?.toString().orEmpty())
        }.let {
            SpannedString(it)
        }

        if (alarm?.level == AlarmLevel.MIDDLE.code) {
            binding.tvRiskStatus.text = StringFog.decrypt("")
            binding.tvRiskStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.aclink_orange
                )
            )
            binding.tvRiskStatus.background = ContextCompat.getDrawable(
                this,
                R.drawable.aclink_admin_alarm_status_medium_bg
            )
        } else if (alarm?.level == AlarmLevel.HIGH.code) {
            binding.tvRiskStatus.text = StringFog.decrypt("")
            binding.tvRiskStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.sdk_color_red
                )
            )
            binding.tvRiskStatus.background = ContextCompat.getDrawable(
                this,
                R.drawable.aclink_admin_alarm_status_high_bg
            )
        } else {
            binding.tvRiskStatus.text = StringFog.decrypt("")
            binding.tvRiskStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.sdk_color_106
                )
            )
            binding.tvRiskStatus.background = ContextCompat.getDrawable(
                this,
                R.drawable.aclink_admin_alarm_status_low_bg
            )
        }

        if (alarm.alarmRecordType == AnjufangRecordType.FACE.code) {
            binding.tvIdType.text = StringFog.decrypt("")
            binding.avatarContainer.visibility = View.VISIBLE
            val radius = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_88)
            val url = WebUrlUtils.addParameter(
                WebUrlUtils.addParameter(
                    alarm.person?.imgUrl.orEmpty(), StringFog.decrypt(""), radius.toString()
                ), StringFog.decrypt(""), radius.toString()
            )
            Timber.i(url + StringFog.decrypt("") + radius)
            val builder = Glide.with(this)
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                        .error(R.drawable.aclink_panel_face_recognition_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop()
                        .override(radius)
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
            builder.into(binding.ivAvatar)
            binding.ivAvatar.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    VisitorFaceDetailActivity.let {
                        AlbumPreviewActivity.activeActivity(
                            this@VisitorFaceDetailActivity, alarm.person?.imgUrl.orEmpty()
                        )
                    }
                }
            })
        } else if (alarm.alarmRecordType == AnjufangRecordType.QR.code) {
            binding.tvIdType.text = StringFog.decrypt("")
            binding.avatarContainer.visibility = View.GONE
        } else {
            binding.tvIdType.text = ""
            binding.avatarContainer.visibility = View.GONE
        }

        binding.tvCaptureRecord.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                alarm.id?.let {
                    CaptureRecordActivity.actionActivity(this@VisitorFaceDetailActivity, it)
                }
            }
        })

        if ((alarm.status
                ?: AnjufangAlarmStatus.UNHANDLE.code) == AnjufangAlarmStatus.DEALING.code
        ) {
            binding.tvCheckStatus.text = StringFog.decrypt("")
            binding.tvCheckStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.sdk_color_134
                )
            )
            binding.tvCheckStatus.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    alarm.flowCaseId?.let {
                        Router.open(
                            Route.Builder(this@VisitorFaceDetailActivity)
                                .path(StringFog.decrypt(""))
                                .withParam(StringFog.decrypt(""), alarm.flowCaseId)
                                .withParam(
                                    StringFog.decrypt(""),
                                    FlowUserType.PROCESSOR.code
                                )
                                .withParam(
                                    StringFog.decrypt(""),
                                    CaseInfoViewMapping.YUN_AN_JU.code
                                )
                                .build()
                        )
                    }
                }
            })
            binding.actionCheck.visibility = View.GONE
        } else {
            binding.tvCheckStatus.text = StringFog.decrypt("")
            binding.actionCheck.visibility = View.VISIBLE
        }

        binding.cancelWarning.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                alarm.id?.let {
                    showTipDialog(it)
                }

            }
        })

        binding.actionCheck.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                binding.actionCheck.updateState(2)
                viewModel2.createAlarmFlow(alarm)
            }
        })


        viewModel.response.observe(this) {
            binding.cancelWarning.updateState(1)
            if (it.isSuccess) {
                LiveEventBus.get<Boolean>(StringFog.decrypt("")).post(true)
                finish()
            } else {
                val e = it.exceptionOrNull()
                Timber.i(
                    StringFog.decrypt(""),
                    e?.message,
                    e?.cause?.message
                )
                when (e) {
                    is HttpException -> {
                        when (e.statusCode) {
                            -3 -> {
                                showWarningTopTip(R.string.load_overtime_network)
                            }
                            -1 -> {
                                showWarningTopTip(R.string.load_no_network)
                            }
                            else -> {
                                showWarningTopTip(R.string.load_data_error_2)
                            }
                        }
                    }
                }

            }
        }

        viewModel2.response.observe(this) {
            binding.actionCheck.updateState(1)
            if (it.isSuccess) {
                LiveEventBus.get<Boolean>(StringFog.decrypt("")).post(true)
                finish()
            } else {
                val e = it.exceptionOrNull()
                Timber.i(
                    StringFog.decrypt(""),
                    e?.message,
                    e?.cause?.message
                )
                when (e) {
                    is HttpException -> {
                        when (e.statusCode) {
                            -3 -> {
                                showWarningTopTip(R.string.load_overtime_network)
                            }
                            -1 -> {
                                showWarningTopTip(R.string.load_no_network)
                            }
                            else -> {
                                showWarningTopTip(R.string.load_data_error_2)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showTipDialog(id: Long) {
        AlertDialog.Builder(this).setTitle(StringFog.decrypt(""))
            .setMessage(StringFog.decrypt(""))
            .setPositiveButton(StringFog.decrypt("")) { dialog, which ->
                binding.cancelWarning.updateState(2)
                viewModel.handleByAdmin(id)
            }
            .setNegativeButton(StringFog.decrypt(""), null).create().show()
    }
}
