package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter.Aclink500ConfigTestQRAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.databinding.AclinkAdmin500ActivityConfigTestBinding
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import timber.log.Timber

/**
 *
 * 500X测试设备（二维码刷新）
 */
class Aclink500ConfigTestActivity : BaseFragmentActivity()  {
    companion object{
        @JvmStatic
        fun actionActivity(context: Context, sn: Int, doorNo: Byte, data : String, displayName : String) {
            val intent = Intent(context, Aclink500ConfigTestActivity::class.java)
            intent.putExtra(StringFog.decrypt(""), sn)
            intent.putExtra(StringFog.decrypt(""), doorNo)
            intent.putExtra(StringFog.decrypt(""), data)
            intent.putExtra(StringFog.decrypt(""), displayName)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_open_exit);

        }
    }
    private lateinit var binding: AclinkAdmin500ActivityConfigTestBinding
    private val viewModel: Aclink500ConfigViewModel by viewModels()
    private var currentItem = 0
    private var groups = ArrayList<WeigenGroupQrDTO>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkAdmin500ActivityConfigTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavigationBarToViewGroup(binding.contentContainer)

        var title = intent.getStringExtra(StringFog.decrypt(""))
        if (title.isNullOrEmpty()){
            title = getString(R.string.aclink_title_test)
        }
        setTitle(title)
        navigationBar.setNavigationBarStyle(ZlNavigationBar.NavigationBarStyle.TRANSPARENT)
        navigationBar.setHomeBackStyle(ZlNavigationBar.HomeBackStyle.CLOSE)
        navigationBar.setBackgroundColor(ContextCompat.getColor(this,R.color.aclink_green))
        ImmersionBar.with(this).titleBar(navigationBar.toolbar, false).transparentBar().init()

        binding.pager.offscreenPageLimit = 1
        val nextItemVisibleWidth = resources.getDimensionPixelOffset(R.dimen.aclink_pageMargin_small)
        val currentItemHorizontalMargin = resources.getDimensionPixelOffset(R.dimen.aclink_offset_small)
        val pageTranslationX = (nextItemVisibleWidth.plus(currentItemHorizontalMargin.times( 2))).times(-1)

        binding.pager.setPageTransformer { view, position ->
            val viewPager: ViewPager2 = view.parent.parent as ViewPager2
            val offset = position * pageTranslationX
            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    view.translationX = -offset

                } else {
                    view.translationX = offset
                }
            } else {
                view.translationY = offset
            }
        }

        val temp =  intent.getStringExtra(StringFog.decrypt(""))?:""
        if (temp.isNotEmpty()){
            groups = GsonHelper.fromJson(temp, object : TypeToken<ArrayList<WeigenGroupQrDTO>>() {}.type)
            binding.pager.adapter = Aclink500ConfigTestQRAdapter(this, groups)
            binding.indicator.setViewPager(binding.pager)

        }

        viewModel.groups.observe(this){
            val first = groups[0]
            groups.clear()
            groups.add(first)
            groups.addAll(it)
            binding.pager.adapter?.notifyItemChanged(currentItem)
        }

        viewModel.result.observe(this){
            if (it.isFailure){
                val throwable: Throwable? = it.exceptionOrNull()
                Timber.i(StringFog.decrypt(""), throwable?.message, throwable?.cause?.message)

                if (throwable is HttpException) {
                    throwable.message?.let { message ->
                        if (message.isNotEmpty()){
                            showWarningTopTip(message)
                        }
                    }
                }
                return@observe
            }
        }
    }

    fun refresh(position: Int) {
        this.currentItem = position
        viewModel.configWeigen(intent.getIntExtra(StringFog.decrypt(""), 0), intent.getByteExtra(StringFog.decrypt(""),0.toByte()))
    }

    //screen
    private var mScreenBrightness = 0

    override fun onResume() {
        super.onResume()
        getScreenBrightness()
        setScreenBrightness(255f)

    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(mScreenBrightness.toFloat())
    }

    private fun setScreenBrightness(brightness: Float) {
        val b = brightness * (1.0f / 255.0f)
        val winParams = window.attributes
        winParams.screenBrightness = b
        window.attributes = winParams
    }

    private fun getScreenBrightness() {
        try {
            mScreenBrightness = Settings.System.getInt(contentResolver, StringFog.decrypt(""))
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TopTip.dismiss()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out)
    }
}
