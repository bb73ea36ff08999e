/*
 * Shows a sectioned list of group chats, address contacts and blacklisted users in a RecyclerView.
 * After the view is created, it registers a ChangeNotifier for three cache URIs and asks the view
 * model to load each list. LiveData observers copy each result into its own backing list and
 * rebuild one flat row list for the adapter. onContentDirty reloads only the list whose URI
 * changed. onResume starts DataSync and fetches the blacklist from the server into
 * ConversationBlackListCache, and onDestroyView unregisters the notifier that onViewCreated
 * registered.
 */
package com.taltevo.android.message.contacts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.taltevo.android.R
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.cache.ConversationBlackListCache
import com.taltevo.android.cache.observer.ChangeNotifier
import com.taltevo.android.cache.provider.CacheProvider.CacheUri
import com.taltevo.android.databinding.FragmentMessageContactsBinding
import com.taltevo.android.message.contacts.itembinder.BlackListNoDividerItemBinder
import com.taltevo.android.message.contacts.itembinder.ContactNoDividerItemBinder
import com.taltevo.android.message.contacts.itembinder.DividerItemBinder
import com.taltevo.android.message.contacts.itembinder.GroupChatNoDividerItemBinder
import com.taltevo.android.message.contacts.itembinder.SectionItemBinder
import com.taltevo.android.message.contacts.model.LineDivider
import com.taltevo.android.message.contacts.model.Section
import com.taltevo.android.message.contacts.rest.GetUserBlackListRequest
import com.taltevo.android.message.contacts.viewmodel.MessageContactsViewModel
import com.taltevo.android.modual.address.standard.AddressModel
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.services.DataSync
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.group.GroupDTO
import com.taltevo.rest.user.GetUserBlackListRestResponse
import com.taltevo.rest.user.MessageSessionInfoDTO
import org.apache.commons.collections4.CollectionUtils

class MessageContactsFragment : BaseFragment(), ChangeNotifier.ContentListener {

    private val mAdapter = BaseBinderAdapter()
    /**
     * Flat mixed row list of Section headers, items and LineDivider rows that drives the adapter;
     * updateData clears and refills it in place.
     */
    private val mData = ArrayList<Any>()
    /**
     * The section header objects are built once, with this fragment, and reused on every rebuild.
     */
    private val mSectionGroupChat = Section(1, getStaticString(R.string.message_group_chat))
    private val mSectionContact = Section(2, getStaticString(R.string.msg_contacts_section))
    private val mSectionBlackList = Section(3, getStaticString(R.string.msg_blacklist))

    /**
     * Each backing list is replaced as a whole by its observer, so updateData always combines the
     * latest snapshot of all three.
     */
    private val mGroupDtos = ArrayList<GroupDTO>()
    private val mAddress = ArrayList<AddressModel>()
    private val mUserBlackList = ArrayList<MessageSessionInfoDTO>()

    private lateinit var mViewBinding: FragmentMessageContactsBinding
    private lateinit var mViewModel: MessageContactsViewModel
    private var mChangeNotifier: ChangeNotifier? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentMessageContactsBinding.inflate(inflater)
        mViewModel = ViewModelProvider(this).get(MessageContactsViewModel::class.java)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Registered after initViews so that reloads triggered by cache changes reach observers
        // that already exist.
        mChangeNotifier = ChangeNotifier(context, arrayOf(CacheUri.CONTENT_NGROUP, CacheUri.ADDRESS, CacheUri.CONVERSATION_BLACKLIST), this@MessageContactsFragment).register()

        // The results arrive through the observers attached in initViews, not through return
        // values.
        mViewModel.getGroupChatsFromCache()
        mViewModel.getUserActiveAddresses()
        mViewModel.getUserBlackList()
    }

    override fun onResume() {
        super.onResume()
        DataSync.startService(activity, 1)
        DataSync.startService(activity, 2)
        // This runs on every resume, so the blacklist is fetched again each time the fragment
        // comes back to the foreground.
        loadBlackUsers()
    }

    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        navigationBar.clearMenu()
        // Menu id 0 is the id that onMenuClick checks to open search.
        navigationBar.addIconMenuView(0, R.drawable.uikit_navigator_search_btn_normal)
    }

    override fun onMenuClick(id: Int): Boolean {
        // Any other id falls through to the base class.
        if (id == 0) {
            MessageContactSearchActivity.actionActivity(context)
            return true
        }

        return super.onMenuClick(id)
    }

    override fun onDestroyView() {
        mChangeNotifier?.unregister()
        super.onDestroyView()
    }

    private fun initViews() {
        setTitle(R.string.msg_contacts)

        mAdapter
            .addItemBinder(Section::class.java, SectionItemBinder())
            .addItemBinder(AddressModel::class.java, ContactNoDividerItemBinder())
            .addItemBinder(GroupDTO::class.java, GroupChatNoDividerItemBinder())
            .addItemBinder(MessageSessionInfoDTO::class.java, BlackListNoDividerItemBinder())
            .addItemBinder(LineDivider::class.java, DividerItemBinder())

        mViewBinding.recyclerview.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyclerview.adapter = mAdapter
        mAdapter.setList(mData)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even though the
        // fragment itself may live on.
        mViewModel.groupChatList.observe(viewLifecycleOwner, { list ->
            mGroupDtos.clear()
            mGroupDtos.addAll(list)
            updateData()
        })

        mViewModel.addresses.observe(viewLifecycleOwner, { list ->
            mAddress.clear()
            mAddress.addAll(list)
            updateData()
        })

        mViewModel.blackUserList.observe(viewLifecycleOwner, { list ->
            mUserBlackList.clear()
            mUserBlackList.addAll(list)
            updateData()
        })
    }

    /**
     * Sections are always ordered group chats, contacts, blacklist, and an empty list drops its
     * header as well. For example, two groups, no contacts and one blacklisted user give six rows:
     * group header, g1, divider, g2, blacklist header, b1.
     */
    private fun updateData() {
        mData.clear()
        // The non-empty check guarantees that at least one divider was added, so removeLast never
        // strips a header or an item.
        if (CollectionUtils.isNotEmpty(mGroupDtos)) {
            mData.add(mSectionGroupChat)
            mGroupDtos.forEach {
                mData.add(it)
                mData.add(LineDivider())
            }
            // Drop the divider after the last item of the section
            mData.removeLast()
        }

        if (CollectionUtils.isNotEmpty(mAddress)) {
            mData.add(mSectionContact)
            mAddress.forEach {
                mData.add(it)
                mData.add(LineDivider())
            }
            // Drop the divider after the last item of the section
            mData.removeLast()
        }

        if (CollectionUtils.isNotEmpty(mUserBlackList)) {
            mData.add(mSectionBlackList)
            mUserBlackList.forEach {
                mData.add(it)
                mData.add(LineDivider())
            }
            // Drop the divider after the last item of the section
            mData.removeLast()
        }

        // The adapter is refreshed once per rebuild, after all three sections are assembled.
        mAdapter.setList(mData)
    }

    private fun loadBlackUsers() {
        val request = GetUserBlackListRequest(context)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            }

            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // Replaces the cached blacklist with the server response. The cast assumes this
                // request always yields a GetUserBlackListRestResponse.
                ConversationBlackListCache.updateAll(context, (response as GetUserBlackListRestResponse).response)
                return true
            }

            // On error the cache is left unchanged, so the list keeps showing the previous
            // blacklist.
            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                return false
            }
        })
        // apply runs only when call() returns non-null.
        executeRequest(request.call()?.apply { setIgnoreHistory(true) })
    }

    override fun onContentDirty(uri: Uri?) {
        // A null URI is ignored. Otherwise only the list matching the URI is reloaded, and the
        // other two backing lists keep their contents.
        uri ?: return

        if (uri == CacheUri.CONTENT_NGROUP) {
            mViewModel.getGroupChatsFromCache()
        } else if (uri == CacheUri.ADDRESS) {
            mViewModel.getUserActiveAddresses()
        } else if (uri == CacheUri.CONVERSATION_BLACKLIST) {
            mViewModel.getUserBlackList()
        }
    }

}
