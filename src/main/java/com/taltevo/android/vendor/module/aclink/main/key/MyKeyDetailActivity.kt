package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.DeviceUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityMyKeyDetailBinding
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import org.apache.commons.collections4.CollectionUtils
import timber.log.Timber

class MyKeyDetailActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        fun actionActivity(context: Context, data: String?, position: Int) {
            val intent = Intent(context, MyKeyDetailActivity::class.java)
            intent.putExtra(StringFog.decrypt(""), data)
            intent.putExtra(StringFog.decrypt(""), position)
            context.startActivity(intent)
        }
    }

    private val resIds = listOf(
        R.drawable.aclink_bg_bluetooth_item_blue_with_shadow,
        R.drawable.aclink_bg_bluetooth_item_green_with_shadow,
        R.drawable.aclink_bg_bluetooth_item_purple_with_shadow,
        R.drawable.aclink_bg_bluetooth_item_orange_with_shadow
    )

    private val colors = listOf(
        R.color.aclink_bluetooth_gradient_blue_start_color,
        R.color.aclink_bluetooth_gradient_green_start_color,
        R.color.aclink_bluetooth_gradient_purple_start_color,
        R.color.aclink_bluetooth_gradient_orange_start_color,
    )

    private lateinit var uiProgress: UiProgress

    private lateinit var binding: AclinkActivityMyKeyDetailBinding

    private var isTempAuthSwitch = false

    private val viewModel by viewModels<KeyViewModel>()

    private lateinit var doorAuthLiteDTO: DoorAuthLiteDTO

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivityMyKeyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_155)
            .init()
        uiProgress = UiProgress(this, 1, this).attach(
            findViewById<ViewGroup>(android.R.id.content),
            binding.contentContainer
        ).apply {
            loading()
        }

        // 设置标题,返回键
        getNavigationBar()?.apply {
            setHomeBackIconResId(R.drawable.uikit_navigator_back_white_btn_selector)
            setTitle("")
            setBackgroundColor(
                ContextCompat.getColor(
                    this@MyKeyDetailActivity,
                    R.color.sdk_color_155
                )
            )
        }

        val position = intent.getIntExtra(StringFog.decrypt(""), 0)
        binding.container.setBackgroundResource(resIds[position % resIds.size])
        binding.tvTempAuth.setTextColor(
            ContextCompat.getColor(
                TaltevoApp.getContext(),
                colors[position % colors.size]
            )
        )

        val doorAuth = intent.getStringExtra(StringFog.decrypt("")) ?: ""
        doorAuthLiteDTO = GsonHelper.fromJson(doorAuth, DoorAuthLiteDTO::class.java)
        viewModel.doorAuthLiteDTO = doorAuthLiteDTO

        // 设置业主名称
        viewModel.getOwnerName().observe(this) {
            binding.tvOwnerName.text = it
        }

        // 根据授权类型控制临时授权相关视图的显示
        viewModel.getAuthType().observe(this) {
            when (it) {
                0.toByte() -> {
                    binding.tvTempAuth.isVisible = false
                    binding.divider.isVisible = false
                    binding.tempTimeContainer.isVisible = false
                }
                1.toByte() -> {
                    binding.tvTempAuth.isVisible = true
                    binding.divider.isVisible = true
                    binding.tempTimeContainer.isVisible = true
                }
            }
        }

        // 控制是否展示剩余次数
        viewModel.isAuthByCount().observe(this) {
            binding.tvCount.isVisible = it == 1.toByte()
        }

        //填充次数
        if(binding.tvCount.isVisible){
            viewModel.getOpenRemainCount().observe(this) {
                binding.tvCount.text = getString(R.string.aclink_limit_count, it)
            }
        }

        // 控制是否展示 "一码通转授"
        viewModel.isSupportTempAuth().observe(this) {
            binding.toolLayout.tvTempAuthTo.isVisible = it == 1.toByte()
        }

        viewModel.getDoorName().observe(this) {
            binding.tvName.text = it
        }

        viewModel.getQrInfo().observe(this) {
            it ?: return@observe
            if (TextUtils.isEmpty(binding.tvName.text) && !TextUtils.isEmpty(it.doorDisplayName)) {
                binding.tvName.text = it.doorDisplayName
            }
            if (it.createTimeMs != null && it.expireTimeMs != null) {
                val startTime =
                    DateUtils.getTimeWithOutYearAndMillis(it.createTimeMs)
                val endTime =
                    DateUtils.getTimeWithOutYearAndMillis(it.expireTimeMs)
                binding.tvTime.text = getString(R.string.aclink_expiry_date, startTime, endTime)
            }
        }

        //热线电话
        viewModel.getExtraActions().observe(this) {
            if (CollectionUtils.isNotEmpty(it)) {
                var hotLineDTO = ArrayList<AclinkKeyExtraActionsDTO>()
                for (dto in it) {
                    if (dto != null && dto.extraActionType == AclinkExtraActionsItemType.HOTLINE.code) {
                        hotLineDTO.add(dto)
                    }
                }
                for (item in hotLineDTO) {
                    viewModel.hotline = item.extraActionContent
                    binding.toolLayout.tvHotline.text = item.extraActionContent
                    if (!TextUtils.isEmpty(item.extraActionContent)) {
                        binding.toolLayout.hotlineContainer.visibility = View.VISIBLE
                    } else {
                        binding.toolLayout.hotlineContainer.visibility = View.GONE
                    }
                }

            } else {
                binding.toolLayout.hotlineContainer.visibility = View.GONE
            }
        }

        viewModel.getRestResult().observe(this) { result ->
            if (result.isSuccess) {
                uiProgress.loadingSuccess()
            } else {
                val throwable = result.exceptionOrNull()
                Timber.i(
                    StringFog.decrypt(""),
                    throwable?.message,
                    throwable?.cause?.message
                )
                if (throwable is HttpException) {
                    when (throwable.statusCode) {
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
                } else {
                    uiProgress.error(getString(R.string.load_data_error_2))
                }
            }
        }

        binding.toolLayout.tvTempAuthTo.setOnClickListener(onClickListener)
        binding.toolLayout.tvShowAuthInfo.setOnClickListener(onClickListener)
        binding.toolLayout.hotlineContainer.setOnClickListener(onClickListener)

        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow()

    }

    private fun navigationToTempAuth() {
        if (!isTempAuthSwitch) {
            showAlertDialog(this@MyKeyDetailActivity)
        } else {
            viewModel.getResponse().observe(this) {
                val extraCustomFieldModel = ExtraCustomFieldModel()
                extraCustomFieldModel.data = it.customFields
                Timber.i(
                    StringFog.decrypt(""),
                    it.isAuthByCount == 1.toByte(),
                    it.maxCount ?: 0,
                    it.maxDuration ?: 168  // 临时授权默认值
                )
                if (it.isSupportCodeOpen == 1.toByte()) {
                    AuthorizeTempActivity.actionActivity(
                        this@MyKeyDetailActivity,
                        2,
                        doorAuthLiteDTO.hardwareId ?: "",
                        doorAuthLiteDTO.doorId ?: 0,
                        doorAuthLiteDTO.doorName ?: "",
                        it.isAuthByCount == 1.toByte(),
                        it.maxCount ?: 0,
                        it.maxDuration ?: 168,
                        GsonHelper.toJson(extraCustomFieldModel)
                    )
                } else {
                    AuthorizeTempActivity.actionActivity(
                        this@MyKeyDetailActivity,
                        doorAuthLiteDTO.hardwareId ?: "",
                        doorAuthLiteDTO.doorId ?: 0,
                        doorAuthLiteDTO.doorName ?: "",
                        it.isAuthByCount == 1.toByte(),
                        it.maxCount ?: 0,
                        it.maxDuration ?: 168,
                        GsonHelper.toJson(extraCustomFieldModel)
                    )
                }

            }
        }
    }

    /**
     * 警告提示
     */
    private fun showAlertDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.aclink_dialog_title_use_hint)
            .setMessage(R.string.aclink_password_temp_auth_warning)
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(
                R.string.aclink_known
            ) { _: DialogInterface?, _: Int ->
                isTempAuthSwitch = true
                CacheAccessControl.cacheTempAuthTipHaveShow(true)
                navigationToTempAuth()
            }.create()
            .show()
    }

    override fun todoAfterNetworkBlocked() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterEmpty() {
    }

    private val onClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            when (v?.id) {
                //授权一码通
                R.id.tv_temp_auth_to -> navigationToTempAuth()

                //查看授权信息
                R.id.tv_show_auth_info -> {
                    viewModel.getExtraModel().observe(this@MyKeyDetailActivity) {
                        if (it != null) {
                            AuthorizeInfoActivity.actionActivity(
                                this@MyKeyDetailActivity,
                                GsonHelper.toJson(it)
                            )
                        }
                    }
                }

                R.id.hotline_container -> {

                    if (viewModel.hotline.isNullOrEmpty()) {
                        return
                    }

                    AlertDialog.Builder(this@MyKeyDetailActivity)
                        .setTitle(R.string.aclink_dialog_title_hint)
                        .setMessage(viewModel.hotline)
                        .setNegativeButton(R.string.aclink_cancel, null)
                        .setPositiveButton(R.string.aclink_call) { _: DialogInterface?, _: Int ->
                            DeviceUtils.call(
                                this@MyKeyDetailActivity,
                                viewModel.hotline
                            )
                        }.create().show()
                }
            }
        }
    }
}
