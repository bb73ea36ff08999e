package com.taltevo.android.message.session

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import com.taltevo.android.R
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ItemSessionFamilyMemberSelectedBinding
import com.taltevo.android.imageloader.RequestManager
import com.taltevo.android.message.session.model.FamilyMemberItem
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar

/**
 * The family members picked so far; one can take some off again. The result (RESULT_OK) leaves
 * the remaining ones in [mSelectedMembers].
 */
class FamilyMemberSelectedActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        var mSelectedMembers: ArrayList<FamilyMemberItem> = ArrayList()

        @JvmStatic
        fun actionActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, FamilyMemberSelectedActivity::class.java), requestCode)
        }
    }

    private lateinit var mList: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scrollView = ScrollView(this)
        mList = LinearLayout(this)
        mList.orientation = LinearLayout.VERTICAL
        scrollView.addView(mList)
        setContentView(scrollView)
        showMembers()
    }

    private fun showMembers() {
        mList.removeAllViews()
        for (member in ArrayList(mSelectedMembers)) {
            val binding = ItemSessionFamilyMemberSelectedBinding.inflate(LayoutInflater.from(this), mList, false)
            binding.tvName.text = member.memberDTO.memberName
            RequestManager.applyPortrait(binding.civAvatar, R.drawable.user_avatar_icon, member.memberDTO.memberAvatarUrl)
            binding.ivDelete.setOnClickListener {
                mSelectedMembers.remove(member)
                showMembers()
            }
            mList.addView(binding.root)
        }
    }

    override fun onInitZlNavigation(zlNavigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar)
        zlNavigationBar.addTextMenuView(0, R.string.confirm)
    }

    override fun onMenuClick(menuId: Int): Boolean {
        if (menuId == 0) {
            setResult(RESULT_OK)
            finish()
            return true
        }
        return super.onMenuClick(menuId)
    }
}
