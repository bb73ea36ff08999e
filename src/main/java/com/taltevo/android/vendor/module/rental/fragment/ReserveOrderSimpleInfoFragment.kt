/*
 * Shows a half-height panel summarising one rental order. Its arguments carry a title and the
 * order as JSON, which onCreate parses before initViews fills the views. The companion builder
 * registers this class and its height bounds with the panel base, so the panel can be created from
 * extras. The order's scene code, trimmed at a separator, decides whether the meeting-name rows
 * show and whether tapping the booker's name opens their contact details. Focus goes to the
 * booker's name on setup, on resume and on show.
 */
package com.taltevo.android.vendor.module.rental.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.oa.contacts.fragment.ContactInfoFragment
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.rental.R
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.customsp.rest.rentalv2.RentalOrderDTO
import com.taltevo.customsp.rest.rentalv2.SceneType

class ReserveOrderSimpleInfoFragment : BasePanelHalfFragment() {

    private var mTitle: String? = null
    private var mOrderUserId: Long? = null

    /**
     * Set in parseArguments from onCreate, so every later use depends on onCreate having run first
     * and on the KEY_DATA entry parsing to an order.
     */
    private lateinit var rentalOrderDTO: RentalOrderDTO
    private lateinit var  mFlContainer: FrameLayout
    private lateinit var mTvOrderPeople: TextView
    private lateinit var mTvMeetingName: TextView
    private lateinit var mContentLayout: View
    private lateinit var mGroupMeetingName: Group
    /**
     * Holds the order's scene code with any text after the separator removed, and is compared with
     * SceneType.PM_ADMIN.code both on setup and on each tap.
     */
    private var mScene: String? = ""

    companion object {
        @JvmField
        val KEY_TITLE = StringFog.decrypt("LhwbIAw=")
        @JvmField
        val KEY_DATA = StringFog.decrypt("PhQbLQ==")

        @JvmStatic
        fun newBuilder(extras: Bundle?): Builder {
            val builder = Builder()
                .apply {
                    if (extras != null)
                        setPanelArguments(extras)
                    this.setPanelClassName(ReserveOrderSimpleInfoFragment::class.qualifiedName)
                    // The heights are converted from dp to pixels with the application context,
                    // because no fragment exists yet when the builder runs.
                    this.setMaxHeight((DensityUtils.dp2px(TaltevoApp.getContext(), 320F)))
                    this.setMinHeight((DensityUtils.dp2px(TaltevoApp.getContext(), 85F)))
                }
            return builder
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initViews, which reads rentalOrderDTO.
        parseArguments()
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.fragment_reserve_order_simple_info
    }

    override fun createPanelTitleView(): PanelTitleView {
        val builder = PanelTitleView.Builder(activity)
        builder.setTitle(mTitle)
        return builder.createTitleView()
    }

    override fun initViews() {
        mGroupMeetingName=findViewById(R.id.group_meeting_name)?:throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehQBKBsBMxEXYgoBNAYbPggHNAEDLRABLwFBOwAKPRAbYi4cNQAf"))
        mTvMeetingName=findViewById(R.id.tv_meeting_name)?:throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehQBKBsBMxFBOwAKPRAbYj0LIgE5JQwZ"))
        mTvOrderPeople=findViewById(R.id.tv_order_people)?:throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehQBKBsBMxFBOwAKPRAbYj0LIgE5JQwZ"))
        mFlContainer=findViewById(R.id.fl_container)?:throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehQBKBsBMxFBOwAKPRAbYi8cOxgKAAgXNQAb"))
        mContentLayout=findViewById(R.id.layout_content)

        // Ties the meeting-name title, its value and view3 to one group, so a single visibility
        // change shows or hides all three.
        mGroupMeetingName.referencedIds = intArrayOf(R.id.tv_meeting_name_title,R.id.tv_meeting_name,R.id.view3)

        view?.minimumHeight = StaticUtils.dpToPixel(138)

        mOrderUserId = rentalOrderDTO.rentalUid

        // Falls back to siteName when there is no meeting name, and to an empty string when both
        // are null.
        if(rentalOrderDTO.meetingName!=null){
            mTvMeetingName.text = rentalOrderDTO.meetingName
        }else{
            mTvMeetingName.text = rentalOrderDTO.siteName ?:""
        }
        if (rentalOrderDTO.userName != null) {
            mTvOrderPeople.text = rentalOrderDTO.userName
        }

        mScene = rentalOrderDTO.scene ?:""
        // Keeps only the text before the first separator, so a scene of "code", then the
        // separator, then "extra" becomes "code".
        if(mScene.toString().contains(StringFog.decrypt("dg=="))){
            mScene = mScene?.subSequence(0,mScene?.indexOf(StringFog.decrypt("dg==")) ?: 0).toString()
        }
        if(mScene == SceneType.PM_ADMIN.code){
            mGroupMeetingName.visibility = View.VISIBLE
        }else{
            mGroupMeetingName.visibility = View.GONE
            mTvOrderPeople.setOnClickListener(null)
        }
        mTvOrderPeople.requestFocus()
        //get contactable info
        mTvOrderPeople.setOnClickListener{
            if(mScene == null) { mScene = "" }

            // The contact page opens only for the PM_ADMIN scene with a known rental user id, and
            // any other tap does nothing.
            if(mScene == SceneType.PM_ADMIN.code) {
                if (mOrderUserId != null){
                        ContactInfoFragment.newInstanceByOrganizationUser(
                            context,
                            mOrderUserId ?: throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLeh4AOAUHNFsjIwcJ")), null,
                            rentalOrderDTO.userEnterpriseId
                        )
                }

            }
        }

    }


    override fun onResume() {
        super.onResume()
        mTvOrderPeople.requestFocus()
    }

    override fun show() {
        mTvOrderPeople.requestFocus()
    }

    override fun hide() {}


    private fun parseArguments() {
        // Defaults to an empty title when arguments exist but hold no title.
        mTitle = arguments?.getString(KEY_TITLE, "")

        // A missing data entry becomes an empty string before it is parsed.
        rentalOrderDTO= GsonHelper.fromJson(arguments?.getString(KEY_DATA,"")?:"",RentalOrderDTO::class.java)
    }


}
