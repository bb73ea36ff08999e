/*
 * Shows a swipeable carousel of smart cards on the launchpad and keeps it in step with a
 * SmartCardViewModel shared through the activity. The constructor gets the ViewModel, starts the
 * first data load and the screenshot listener, then observes three LiveData streams: scan events
 * (which open a result dialog or route to a page), screenshots (which lock the carousel) and
 * refreshed card lists (which feed the adapter). newView sizes and configures the banner, and
 * bindView applies the corner style. Lifecycle callbacks start and stop the ViewModel timer and
 * screenshot listener in pairs.
 */
package com.taltevo.android.modual.standardlaunchpad.view.smartcard.ui

import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.taltevo.android.R
import com.taltevo.android.access.Access
import com.taltevo.android.access.AccessController
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.databinding.LayoutLaunchpadSmartCardViewBinding
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView
import com.taltevo.android.modual.standardlaunchpad.view.smartcard.viewmodel.SmartCardViewModel
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.modual.card.CardModel
import com.taltevo.android.vendor.modual.card.SmartCardScanResultDialog
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.rest.module.AccessControlType
import com.taltevo.rest.smartcard.constants.SmartCardScanResultType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.enums.PopupType
import com.youth.banner.listener.OnPageChangeListener

class LaunchpadSmartCardView(
    fragment: BaseFragment,
    layoutInflater: LayoutInflater?,
    handler: Handler?,
    requestHandler: RequestHandler?
) : LaunchPadBaseView(fragment, layoutInflater, handler, requestHandler) {

    /**
     * Inflated on first access, so newView, bindView and the observers all share one binding
     * instance.
     */
    internal val binding: LayoutLaunchpadSmartCardViewBinding by lazy {
        LayoutLaunchpadSmartCardViewBinding.inflate(
            mLayoutInflater
        )
    }
    internal val adapter: LaunchpadSmartCardAdapter
    private var viewMode: SmartCardViewModel? = null
    private var isInitialized = false

    init {
        adapter = LaunchpadSmartCardAdapter(mActivity)
        // viewMode is always null when the initializer runs, so this block runs once per view. The
        // ViewModel is scoped to the activity, so other views in the same activity get the same
        // instance.
        if (null == viewMode) {
            viewMode = ViewModelProvider(
                mActivity as ViewModelStoreOwner,
                ViewModelProvider.AndroidViewModelFactory.getInstance(TaltevoApp.getApplication())
            ).get(SmartCardViewModel::class.java)
            updateData()
            viewMode!!.startScreenShotListener()
        }

        // Observers are tied to the fragment's view lifecycle, so the fragment's view must already
        // exist when this view is built.
        viewMode!!.scanSmartCardEventLiveData.observe(mFragment.viewLifecycleOwner) {
            if (isInitialized && isForeground) {
                // The ViewModel's shared flag is set before handling, so one event is acted on
                // once. The flag is set even when the result type matches neither branch.
                if (!viewMode!!.isHandleScanSmartCardEvent && (LogonHelper.isLoggedIn())) {
                    viewMode!!.isHandleScanSmartCardEvent = true
                    it?.let {
                        if (SmartCardScanResultType.fromCode(it.scanResultType)
                            == SmartCardScanResultType.SMART_CARD_SCAN_RESULT
                        ) {
                            SmartCardScanResultDialog.showDialog(
                                mActivity,
                                it.smartCardScanResultDTO
                            )
                        } else if (SmartCardScanResultType.fromCode(it.scanResultType)
                            == SmartCardScanResultType.SMART_CARD_SCAN_RESULT_WITH_ROUTER_PAGE && it.smartCardScanResultWithRouterPageDTO != null
                        ) {
                            ModuleDispatchingController.forward(
                                mActivity,
                                AccessControlType.LOGON.code,
                                it.smartCardScanResultWithRouterPageDTO.routerUrl
                            )
                        }
                    }
                }
            }
        }

        // A screenshot while logged in turns on the adapter's screenshot mode, stops swiping and
        // hides the dots. closeScreenShotTip in newView reverses this.
        viewMode!!.screenshotLiveData.observe(mFragment.viewLifecycleOwner) {
            if (isInitialized && isForeground) {
                if (LogonHelper.isLoggedIn()) {
                    adapter.isScreenShot = true
                    binding.banner.setUserInputEnabled(false)
                    binding.indicator.visibility = View.GONE
                }
            }
        }

        // isInitialized is set only at the end of init, so a value delivered before then is
        // ignored.
        viewMode!!.refreshLiveData.observe(mFragment.viewLifecycleOwner) {
            if (!isInitialized) return@observe
            // Stops the refresh animation even when logged out. Only the steps after the login
            // check are skipped.
            adapter.setRefreshingData(false)
            updateStatus(2)
            if (!LogonHelper.isLoggedIn()) return@observe
            val viewPagerIndex = it.viewPagerIndex
            // Jumps straight to the page index without animation. This runs before the foreground
            // check, so the position can change while the card list does not.
            if (viewPagerIndex != null) {
                binding.banner.setCurrentItem(viewPagerIndex, false)
                updateAdapter()
            }
            // The list is replaced only in the foreground. A refresh that arrives in the
            // background keeps the old cards.
            if (isForeground) {
                adapter.setDatas(it.cardList)
                updateAdapter()
            }
        }
        isInitialized = true
    }

    override fun newView(): View {
        // The adapter calls this callback from card controls. Both close-tip and refresh reload
        // through updateData.
        adapter.setCallback(object : LaunchpadSmartCardAdapter.Callback {
            override fun closeScreenShotTip() {
                binding.banner.setUserInputEnabled(true)
                binding.indicator.visibility = View.VISIBLE
                updateData()
            }

            override fun onClickRefresh() {
                adapter.setNeedRefreshAnim(true)
                updateData()
            }

            override fun onClickMore(attachView: View) {
                if (AccessController.verify(mActivity, Access.AUTH)) {
                    // Reads the card under the banner's current item. The cast fails if the
                    // adapter returns something other than a CardModel.
                    val cardModel = adapter.getData(binding.banner.currentItem) as CardModel
                    // Anchors the popup below the tapped view, 10dp narrower than it and lifted
                    // 8dp. The popup is told whether the card's cardType is 0.
                    XPopup.Builder(mActivity)
                        .hasShadowBg(false)
                        .popupPosition(PopupPosition.Bottom)
                        .atView(attachView)
                        .popupType(PopupType.AttachView)
                        .maxWidth(
                            attachView.width - DensityUtils.dp2px(
                                mActivity,
                                10f
                            )
                        )
                        .offsetY(-DensityUtils.dp2px(mActivity, 8f))
                        .isDestroyOnDismiss(true)
                        .asCustom(
                            LaunchpadSmartCardSettingPopupView(
                                mActivity,
                                cardModel.cardType == 0
                            )
                        )
                        .show()
                }
            }
        })
        val barHeight = DensityUtils.dp2px(mActivity, 1f)
        val toolbarHeight = DensityUtils.dp2px(mActivity, 44f)
        val cardHeight = DensityUtils.dp2px(mActivity, 90f)
        // The card width is the screen width minus 174dp, and the tip is a third of that width.
        val cardWidth = DensityUtils.displayWidth(mActivity) - DensityUtils.dp2px(mActivity, 174f)
        val tipHeight = (cardWidth * 1.0F / 3).toInt()
        adapter.setBarHeight(tipHeight)
        // Example at 3 px per dp on a 1080 px screen: cardWidth = 1080 - 522 = 558 and tip = 186.
        // The height is 3 + 132 + 270 + 558 + 186 = 1149 px.
        val height = barHeight + toolbarHeight + cardHeight + cardWidth + tipHeight

        binding.banner.layoutParams.height = height
        binding.banner
            .setAdapter(adapter, false)
            .setIndicator(binding.indicator, false)
            .setIndicatorSpace(DensityUtils.dp2px(mActivity, 4f))
            .setIndicatorSelectedWidth(DensityUtils.dp2px(mActivity, 7f))
            .setIndicatorNormalWidth(DensityUtils.dp2px(mActivity, 7f))
            .setIndicatorSelectedColor(Color.parseColor(StringFog.decrypt("eUJcfFleakVf")))
            .setIndicatorNormalColor(Color.parseColor(StringFog.decrypt("eUQufFleakVf")))
            .setIndicatorRadius(DensityUtils.dp2px(mActivity, 3f))
            .setIndicatorHeight(DensityUtils.dp2px(mActivity, 3f))
            .isAutoLoop(false)
            .addOnPageChangeListener(pageChangeListener)
            .addPageTransformer(MarginPageTransformer(DensityUtils.dp2px(mActivity, 12.5f)))

        (binding.banner.getViewPager2().getChildAt(0) ?: throw NullPointerException(
            StringFog.decrypt(
                "NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehQBKBsBMxEXYhsLOQwMIAwcLBwKO0cZMxEIKR1ACBAMNQoCPwc5JQwZ"
            )
        ))
            .apply {
                // ViewPager2's first child is its internal RecyclerView. Padding it 12dp on each
                // side with clipToPadding off lets neighbouring cards show at the edges.
                val recyclerView = this as RecyclerView
                recyclerView.setPadding(
                    DensityUtils.dp2px(mActivity, 12f),
                    DensityUtils.dp2px(mActivity, 0.5f),
                    DensityUtils.dp2px(mActivity, 12f),
                    DensityUtils.dp2px(mActivity, 0.5f)
                )
                recyclerView.clipToPadding = false
            }
        binding.banner.setIntercept(false)
        if (LogonHelper.isLoggedIn()) {
            updateStatus(1)
        } else {
            // When logged out, a single empty CardModel fills the carousel. With a real count of
            // 1, updateIndicator hides both indicators.
            adapter.setDatas(arrayListOf(CardModel()))
            updateAdapter()
            updateStatus(2)
        }
        return binding.root
    }

    private val pageChangeListener: OnPageChangeListener by lazy {
        object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Shows the page as one-based, so position 0 of 5 reads "1/5".
                binding.numberIndicator.text = "${position + 1}/${adapter.realCount}"
                adapter.setCurrentIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
    }

    /**
     * Every data or style change ends here, so adapter contents, the indicator and the layout stay
     * in step.
     */
    private fun updateAdapter() {
        adapter.notifyDataSetChanged()
        binding.banner.setIndicatorPageChange()
        updateIndicator()
        // 来回滚动 1 像素，促使页面重新布局
        val childAt = binding.banner.getViewPager2().getChildAt(0)
        childAt.scrollBy(1, 0)
        childAt.scrollBy(-1, 0)
    }

    override fun bindView() {
        // The radius goes to the adapter before updateAdapter so the cards redraw with it.
        adapter.setWidgetCornersRadius(mWidgetCornersRadius)
        updateAdapter()
        
        // 根据圆角半径来设置背景和padding
        if (mWidgetCornersRadius > 0) {
            // 有圆角时，设置透明背景和无padding
            mContentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.bg_transparent
                )
            )
            mContentLayout.setPadding(0, 0, 0, 0)
        } else {
            // 没有圆角时，设置白色背景和默认padding
            mContentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.bg_white
                )
            )
            mContentLayout.setPadding(
                0,
                DensityUtils.dp2px(mActivity, 12f),
                0,
                DensityUtils.dp2px(mActivity, 12f)
            )
        }
    }

    private fun updateIndicator() {
        val realCount = adapter.realCount
        // 0 or 1 cards hide both indicators, 2 to 9 use dots, and 10 or more use text. For
        // example, the fourth of 12 reads "4/12".
        if (realCount in 2..9) {
            binding.indicator.visibility = View.VISIBLE
            binding.numberIndicator.visibility = View.GONE
        } else if (realCount >= 10) {
            binding.indicator.visibility = View.GONE
            binding.numberIndicator.visibility = View.VISIBLE
            binding.numberIndicator.text =
                "${adapter.getRealPosition(binding.banner.currentItem) + 1}/${realCount}"
        } else {
            binding.indicator.visibility = View.GONE
            binding.numberIndicator.visibility = View.GONE
        }
    }


    override fun getExposeEventNo(): Int {
        return 8
    }

    override fun updateData() {
        // The parent's update runs first. When logged out, only the status is reset, and no cards
        // are cleared here.
        super.updateData()
        if (!LogonHelper.isLoggedIn()) {
            updateStatus(2)
        }
        // Cancelling before starting makes each call restart the ViewModel timer.
        viewMode?.cancelTimer()
        viewMode?.startTimer()
    }

    override fun onResume() {
        super.onResume()
        // Unlike updateData, this starts the timer without cancelling first. It relies on onPause
        // having cancelled it.
        viewMode?.startTimer()
        viewMode?.startScreenShotListener()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume so the timer and screenshot listener do not run while the page is
        // hidden.
        viewMode?.cancelTimer()
        viewMode?.stopScreenShotListener()
    }

    override fun onDestroy() {
        // Repeats the pause cleanup in case the view is destroyed without a matching onPause.
        super.onDestroy()
        viewMode?.cancelTimer()
        viewMode?.stopScreenShotListener()
    }
}
