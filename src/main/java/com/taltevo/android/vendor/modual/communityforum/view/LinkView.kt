/*
 * An editor block that shows a link card with a tinted icon and a title, opens the link when the
 * card is tapped, and lets the user remove the card with a delete icon. getView inflates the card
 * once and returns the same view on later calls. bindData stores the title and url and, once the
 * card exists, writes the title and hides the card when the url is empty. The isDetail flag only
 * decides whether the delete icon is shown.
 */
package com.taltevo.android.vendor.modual.communityforum.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.taltevo.android.R
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.core.log.Utils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.TintUtils

class LinkView(isDetail: Boolean) : BaseEditerView(2) {
    private var mTitle : String = ""
    private var mUrl : String = ""
    private var mView : View? = null
    private lateinit var mTvLinkTitle: TextView
    private lateinit var mImgLinkPoster: ImageView
    private lateinit var mIvDelete: ImageView
    private var mIsDetail: Boolean = isDetail
    private val mildClickListener = object : MildClickListener() {
        override fun onMildClick(v : View?) {
            // Deleting clears the shown title and hides the card, but mTitle and mUrl keep their
            // values.
            if (v?.id == R.id.iv_link_delete){
                mTvLinkTitle.text = ""
                setVisibility(false)
            }else if (v?.id ?: null == mView?.id && !Utils.isEmpty(mUrl)){
                UrlHandler.redirect(mView!!.context, mUrl)
            }
        }
    }

    public fun bindData(title : String, url : String){
        mTitle = title
        mUrl = url
        // Before getView has run, mView is null, so only the fields are updated.
        mView?.let {
            mTvLinkTitle.text = mTitle
            setVisibility(!TextUtils.isEmpty(mUrl))
        }

    }

    public fun setVisibility(isVisible : Boolean){
        // GONE rather than INVISIBLE, so a hidden card takes no space in the editor.
        mView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun getView(inflater: LayoutInflater, root: ViewGroup): View {
        // Inflation and listener wiring run only on the first call.
        if (mView == null){
            mView  = inflater.inflate(R.layout.community_forum_item_link, root, false)
            mImgLinkPoster = mView!!.findViewById(R.id.img_link_poster)
            mImgLinkPoster.setImageDrawable(TintUtils.tintDrawableRes(root.context,R.drawable.icon_community_forum_list_link, R.color.selector_sdk_theme_color))
            mTvLinkTitle = mView!!.findViewById(R.id.tv_link_title)
            mIvDelete = mView!!.findViewById(R.id.iv_link_delete)
            mIvDelete.setOnClickListener(mildClickListener)
            mView?.setOnClickListener(mildClickListener)
        }
        // In detail mode the icon is INVISIBLE, so it keeps its space but cannot be tapped.
        mIvDelete.visibility = if (mIsDetail) View.INVISIBLE else View.VISIBLE
        return mView!!
    }

    /**
     * Always reports valid, whatever title or url is bound.
     */
    override fun checkValid(): Boolean {
        return true
    }
}
