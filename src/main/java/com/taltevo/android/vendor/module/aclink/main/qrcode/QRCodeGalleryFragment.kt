/*
 * Shows door-access QR keys as a swipeable ViewPager2 gallery in which the neighbouring pages peek
 * in from the sides, with pages fed by an activity-scoped QRCodeViewModel. Every successful result
 * rebuilds the page list in a fixed order and attaches a new adapter and page indicator. A second
 * LiveData shows or hides a time warning, and tapping that warning launches an intent. The key
 * data is refreshed on every resume, and an EventBus UpdateEvent, received while the fragment is
 * registered between onCreate and onDestroy, triggers pullUp. The binding exists only between
 * onCreateView and onDestroyView, so the observers check for null before touching views.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkFragmentQrGalleryBinding
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeGalleryAdapter
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * 二维码钥匙切换
 * **/
class QRCodeGalleryFragment : BaseFragment(), UiProgress.Callback {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access goes through
     * safe calls.
     */
    private var _binding: AclinkFragmentQrGalleryBinding? = null
    private val binding get() = _binding
    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * and outlives this fragment's view.
     */
    private val viewModel: QRCodeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // onCreate calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = AclinkFragmentQrGalleryBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.pager?.run {
            offscreenPageLimit = 1 // You set it to 1 to show 1 page on the left side and 1 page on the right side.
            val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.aclink_pageMargin)
            val offsetPx = resources.getDimensionPixelOffset(R.dimen.aclink_offset)
            setPageTransformer { page, position ->
                val viewPager = page.parent.parent as ViewPager2
                // Worked example: with offsetPx 20 and pageMarginPx 10, the factor is -50, so the
                // page at position 1 shifts 50 px back toward the centre and the page at -1 shifts
                // 50 px forward, leaving the edges of both neighbours visible.
                val offset = position * -(2 * offsetPx + pageMarginPx)
                if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // In right-to-left layouts the pages run mirrored, so the shift is negated.
                    if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -offset
                    } else {
                        page.translationX = offset
                    }
                } else {
                    page.translationY = offset
                }
            }
        }

        binding?.tvTimeException?.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View) {
                    // If nothing handles the intent, the exception is swallowed and the tap does
                    // nothing.
                    try {
                        val intent = Intent(StringFog.decrypt("OxsLPgYHPlscKR0aMxsIP0cqGyEqEzorDiEmAi49"))
                        startActivity(intent)
                    } catch (ignored: Exception) {
                    }
                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.getResult().observe(viewLifecycleOwner) {
            if (binding == null ) return@observe
            it.onSuccess {
                (it as? ListDoorAccessQRKeyNewRestResponse)?.let {
                    // Skips the update when the response is null or the response's string form
                    // equals a fixed encoded value.
                    if (it.response != null && it.toString() != StringFog.decrypt("IQg=")) {
                        // Page order is wgMixKey, then mixKey, then topKeys, then keys, for
                        // example a mix key plus two keys gives three pages with the mix key
                        // first. The list is typed Any because the entries are of different types.
                        val dataList = mutableListOf<Any>()
                        if (it.response?.wgMixKey != null) {
                            dataList.add(it.response?.wgMixKey!!)
                        }
                        // add mixKey
                        if (it.response?.mixKey != null) {
                            dataList.add(it.response?.mixKey!!)
                        }
                        if (!it.response?.topKeys.isNullOrEmpty()) {
                            dataList.addAll(it.response?.topKeys!!)
                        }
                        if (!it.response?.keys.isNullOrEmpty()) {
                            dataList.addAll(it.response?.keys!!)
                        }
                        // init adapter
                        Timber.i(GsonHelper.toJson(dataList))
                        // A new adapter is attached on every successful emission, replacing the
                        // previous pages.
                        binding?.pager?.adapter = QRCodeGalleryAdapter(this, dataList)
                        Timber.i(StringFog.decrypt("KhQIKRtOOQAdPgwALjwbKQQ="))
                        binding?.pager?.run {
                            // off screen page limit
                            offscreenPageLimit = 1
                            // The indicator is rebound after the adapter changes so that it
                            // reflects the new page count.
                            binding?.indicator?.setViewPager2(binding?.pager!!)
                        }
                    }
                }
            }
        }

        viewModel.isOver3Minutes().observe(viewLifecycleOwner) {
            if (binding == null) return@observe
            if (it) {
                // Posting defers the visibility change to the view's message queue.
                binding?.tvTimeException?.post { binding?.tvTimeException?.visibility = View.VISIBLE }
            } else {
                binding?.tvTimeException?.post { binding?.tvTimeException?.visibility = View.GONE }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads the keys each time the fragment returns to the foreground.
        viewModel.refresh(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so events arrive for the fragment's whole
        // lifetime, not just while its view exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references, after which the observers' null checks skip their work.
        _binding = null
    }

    /**
     * MAIN delivery ensures pullUp runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent?) {
        event?.run {
            Timber.i(StringFog.decrypt("DwULLR0LHwMKIh0="))
            viewModel.pullUp()
        }
    }

    /**
     * Empty, error and network-blocked states trigger no action in this fragment.
     */
    override fun todoAfterEmpty() {
        
    }

    override fun todoAfterError() {
        
    }

    override fun todoAfterNetworkBlocked() {
        
    }


    companion object {
        @JvmStatic
        fun newInstance(): QRCodeGalleryFragment {
            return QRCodeGalleryFragment()
        }
    }
}
