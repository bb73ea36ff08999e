package com.taltevo.android.vendor.module.rental.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.imageloader.RequestManager
import com.taltevo.android.router.Route
import com.taltevo.android.router.Router
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.user.profile.MyProfileEditorActivity
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper
import com.taltevo.android.vendor.module.rental.R
import com.taltevo.android.vendor.module.rental.databinding.ActivityResourceUserCenterBinding
import com.taltevo.customsp.rest.rentalv2.BillQueryStatus
import com.taltevo.officeauto.rest.meeting.MeetingSourceType
import com.taltevo.rest.user.user.UserInfo
import com.gyf.immersionbar.ImmersionBar

class ResourceUserCenterActivity : BaseFragmentActivity() {

    private lateinit var binding: ActivityResourceUserCenterBinding

    var mResourceTypeId: Long = 0
    private var mIsRelatedMeeting: Boolean = false
    private var mUserInfo: UserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResourceUserCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        parseArguments()
        initViews()
        initListeners()
    }

    private fun parseArguments() {
        mResourceTypeId = intent?.getLongExtra(KEY_RESOURCE_TYPE_ID, 0) ?: 0
        mIsRelatedMeeting = intent?.getBooleanExtra(KEY_IS_RELATED_MEETING, false) ?: false
    }

    private fun initViews() {
        setTitle("")
        navigationBar?.setShowDivider(false)
        navigationBar?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))

        mUserInfo = UserInfoCache.getUserInfo()
        RequestManager.applyPortrait(
            binding.circleImageView,
            R.color.bg_transparent,
            R.drawable.user_avatar_icon,
            mUserInfo?.avatarUrl
        )
        binding.tvName.text = mUserInfo?.nickName

        // 先取出drawable
        val iconArray = resources.obtainTypedArray(R.array.resource_user_center_order_drawable)
        // 再取出title
        val titleArray = resources.getStringArray(R.array.resource_user_center_order_title)
        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        ).also { it.weight = 1F }
        if (iconArray.length() == titleArray.size) {
            for (index in titleArray.indices) {
                val holder = OrderItemHolder(index, iconArray.getResourceId(index, 0), titleArray[index])
                binding.orderItems.addView(holder.mRoot, layoutParams)
            }
        }
        iconArray.recycle()

        binding.tvMyMeeting.visibility = if (mIsRelatedMeeting && OrganizationHelper.isPM()) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        binding.circleImageView.setOnClickListener(mildClickListener)
        binding.tvName.setOnClickListener(mildClickListener)
        binding.tvMyOrder.setOnClickListener(mildClickListener)
        binding.tvMyMeeting.setOnClickListener(mildClickListener)
    }

    private val mildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            if (null == v) return
            when (v.id) {
                R.id.circleImageView, R.id.tv_name -> {
                    MyProfileEditorActivity.actionActivity(this@ResourceUserCenterActivity)
                }
                R.id.tv_my_order -> {
                    // 默认跳转到全部
                    ReservationRecordActivity.actionActivity(this@ResourceUserCenterActivity, mResourceTypeId)
                }
                R.id.tv_my_meeting -> {
                    // 跳转我的会议
                    Router.open(Route.Builder(this@ResourceUserCenterActivity)
                        .path(StringFog.decrypt(""))
                        .withParam(StringFog.decrypt(""), OrganizationHelper.getOrganizationId())
                        .withParam(StringFog.decrypt(""), MeetingSourceType.RENTAL.code) // rental
                        .build())
                }
                else -> {}
            }
        }
    }

    /**
     * 订单条目
     */
    inner class OrderItemHolder(index: Int?, imageResId: Int, title: String) {

        // 条目父布局
        var mRoot: View = layoutInflater.inflate(R.layout.item_resource_user_center_order, null)

        init {
            // 条目图标
            val itemImage: ImageView = mRoot.findViewById(R.id.iv_image)
            // 条目标题
            val itemTitle: TextView = mRoot.findViewById(R.id.tv_title)
            itemImage.setImageResource(imageResId)
            itemTitle.text = title
            mRoot.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    // 跳转评论列表
                    if (index == 3) {
                        CommentCenterActivity.actionActivity(this@ResourceUserCenterActivity, mResourceTypeId)
                        return
                    }
                    val billStatus = when (index) {
                        0 -> BillQueryStatus.APPROVING.code  // "待审核"
                        1 -> BillQueryStatus.UNPAY.code      // "待付款"
                        2 -> BillQueryStatus.VALID.code      // "待使用"
                        else -> null// "全部"
                    }
                    ReservationRecordActivity.actionActivity(this@ResourceUserCenterActivity, mResourceTypeId, billStatus)
                }
            })
        }

    }

    companion object {
        @JvmField
        val KEY_RESOURCE_TYPE_ID = StringFog.decrypt("")
        @JvmField
        val KEY_IS_RELATED_MEETING = StringFog.decrypt("")

        /**
         * @param context
         * @param resourceTypeId 资源类型 ID
         * @param isRelatedMeeting 是否关联会议
         */
        @JvmStatic
        fun actionActivity(context: Context?, resourceTypeId: Long?, isRelatedMeeting: Boolean) {
            context ?: return
            val intent = Intent()
            intent.setClass(context, ResourceUserCenterActivity::class.java)
            if (null != resourceTypeId) {
                intent.putExtra(KEY_RESOURCE_TYPE_ID, resourceTypeId)
            }
            intent.putExtra(KEY_IS_RELATED_MEETING, isRelatedMeeting)
            context.startActivity(intent)
        }
    }

}
