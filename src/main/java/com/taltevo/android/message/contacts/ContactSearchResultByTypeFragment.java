/*
 * Shows the full search result for one contact category, or for all of them, chosen by the type
 * and keyword passed in through newInstance. onViewCreated reads both arguments, registers one
 * item binder per row class and starts a search at once, and each later text edit starts another.
 * onSearchRequest runs the cache lookups on the app thread pool and builds a flat list in which a
 * Section header comes before each non-empty category. Its listener swaps that list into the
 * adapter and switches between the list, the empty hint and the loading spinner. mSearchSeq ties
 * each background job to its request, so only the newest request updates the views.
 */
package com.taltevo.android.message.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.ConversationBlackListCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.databinding.FragmentContactSearchSimpleResultBinding;
import com.taltevo.android.message.contacts.itembinder.BlackListItemBinder;
import com.taltevo.android.message.contacts.itembinder.ContactItemBinder;
import com.taltevo.android.message.contacts.itembinder.GroupChatItemBinder;
import com.taltevo.android.message.contacts.itembinder.SearchResultSectionItemBinder;
import com.taltevo.android.message.contacts.model.Section;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.BaseSearchV2Fragment;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.MessageSessionInfoDTO;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class ContactSearchResultByTypeFragment extends BaseSearchV2Fragment {
    /**
     * These argument keys are shared by newInstance and onViewCreated, so values stored under one
     * constant are read back under the same one.
     */
    public static final String KEY_CONTACT_TYPE = StringFog.decrypt("ORoBOAgNLiEWPAw=");
    public static final String KEY_KEYWORD = StringFog.decrypt("MRAWOwYcPg==");
    private FragmentContactSearchSimpleResultBinding mViewBinding;
    // 0 = all, 1 = group chat, 2 = contacts, 3 = blacklist
    private int mSearchType = 0;

    /**
     * The adapter picks a row layout from the class of each object it holds, so headers and three
     * kinds of results can share one list.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();
    private ArrayList<Object> mData = new ArrayList<>();
    private ArrayList<GroupDTO> mGroups = new ArrayList<>();//群聊
    private ArrayList<AddressModel> mAddresses = new ArrayList<>();//联系人
    private ArrayList<MessageSessionInfoDTO> mBlackList = new ArrayList<>();//黑名单
    /**
     * Each request takes the next value of this counter, and its listener compares that value with
     * the current one before touching the views.
     */
    private int mSearchSeq = 0;

    /**
     * Packs the type (0 to 3, as in mSearchType) and the keyword into the arguments Bundle that
     * onViewCreated reads back; the simple result page calls this with a Section's type to open
     * one category.
     */
    public static ContactSearchResultByTypeFragment newInstance(int type, String keyword) {
        Bundle args = new Bundle();
        args.putInt(KEY_CONTACT_TYPE, type);
        args.putString(KEY_KEYWORD, keyword);

        ContactSearchResultByTypeFragment fragment = new ContactSearchResultByTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentContactSearchSimpleResultBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, mSearchType stays 0, so every category is searched, and keyword keeps
        // whatever value it already had.
        Bundle arguments = getArguments();
        if (null != arguments) {
            mSearchType = arguments.getInt(KEY_CONTACT_TYPE);
            keyword = arguments.getString(KEY_KEYWORD);
        }
        mAdapter.addItemBinder(Section.class, new SearchResultSectionItemBinder())
                .addItemBinder(GroupDTO.class, new GroupChatItemBinder())
                .addItemBinder(AddressModel.class, new ContactItemBinder())
                .addItemBinder(MessageSessionInfoDTO.class, new BlackListItemBinder());
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerview.setAdapter(mAdapter);
        // Searching right away fills the page for the keyword handed over on open, without waiting
        // for a text edit.
        onSearchRequest();
    }

    @Override
    public void onEditTextChange(String keyword) {
        this.keyword = keyword;
        onSearchRequest();
    }

    @Override
    public void onSearchRequest() {
        // The number is taken before the empty-keyword return, so clearing the text also outdates
        // any job still running. Example: typing "a" takes seq 1 and clearing takes seq 2; when
        // the "a" job finishes, 1 != 2 and its rows are dropped, so the cleared page stays blank.
        final int searchSeq = ++mSearchSeq;
        mViewBinding.recyclerview.setVisibility(View.GONE);
        mViewBinding.layoutEmpty.setVisibility(View.GONE);
        // An empty keyword leaves both result views hidden, shows no spinner and submits no job.
        if (Utils.isNullString(keyword)) {
            mViewBinding.ivProgressLoading.setVisibility(View.GONE);
            return;
        }
        mViewBinding.ivProgressLoading.setVisibility(View.VISIBLE);

        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<ArrayList<Object>>() {
            @Override
            public ArrayList<Object> run(ThreadPool.JobContext jc) {
                // Each run fills its own lists, so results from another keyword never mix into
                // the new ones.
                ArrayList<GroupDTO> mGroups = new ArrayList<>();
                ArrayList<AddressModel> mAddresses = new ArrayList<>();
                ArrayList<MessageSessionInfoDTO> mBlackList = new ArrayList<>();
                if (!Utils.isNullString(keyword)) {
                    // Each category runs when mSearchType is 0 or matches its own code, so type 2,
                    // for example, queries only the address cache.
                    if (mSearchType == 0
                            || mSearchType == 1) {//群聊
                        ArrayList<GroupDTO> groupDTOS = GroupCacheSupport.searchActiveGroup(TaltevoApp.getContext(),
                                GroupPrivacy.PRIVATE, keyword);
                        if (!CollectionUtils.isEmpty(groupDTOS)) {
                            mGroups.addAll(groupDTOS);
                        }
                    }
                    if (mSearchType == 0
                            || mSearchType == 2) {//联系人
                        ArrayList<AddressModel> addressDTOS = AddressCache.getAddressesByStatus(TaltevoApp.getContext(),
                                GroupMemberStatus.ACTIVE.getCode(), keyword);
                        if (!CollectionUtils.isEmpty(addressDTOS)) {
                            for (AddressModel addressDTO : addressDTOS) {
                                // Only non-null addresses whose type equals the organization user
                                // code go into the contacts section.
                                if (null != addressDTO && addressDTO.getType() == AddressUserType.ORGANIZATION.getCode()) {
                                    mAddresses.add(addressDTO);
                                }
                            }
                        }
                    }
                    if (mSearchType == 0
                            || mSearchType == 3) {//黑名单
                        ArrayList<MessageSessionInfoDTO> blackListDTOs = ConversationBlackListCache.search(TaltevoApp.getContext(),
                                keyword);
                        if (!CollectionUtils.isEmpty(blackListDTOs)) {
                            mBlackList.addAll(blackListDTOs);
                        }
                    }
                }

                // Rows go in a fixed order: group chats, then contacts, then blacklist. Each group
                // follows a Section whose first argument is the same code as mSearchType, and a
                // category with no hits gets no header.
                ArrayList<Object> data = new ArrayList<>();
                if (!CollectionUtils.isEmpty(mGroups)) {
                    data.add(new Section(1, getStaticString(R.string.message_group_chat)));
                    data.addAll(mGroups);
                }
                if (!CollectionUtils.isEmpty(mAddresses)) {
                    data.add(new Section(2, getStaticString(R.string.msg_contacts_section)));
                    data.addAll(mAddresses);
                }
                if (!CollectionUtils.isEmpty(mBlackList)) {
                    data.add(new Section(3, getStaticString(R.string.msg_blacklist)));
                    data.addAll(mBlackList);
                }
                // Marks the keyword in the names of the built rows while still on the pool thread,
                // before the list is returned.
                ContactUtils.highLightContactName(keyword, data);
                return data;
            }
        }, new FutureListener<ArrayList<Object>>() {
            @Override
            public void onFutureDone(Future<ArrayList<Object>> future) {
                // A listener from an older request returns here without touching mData or the
                // views.
                if (searchSeq != mSearchSeq) {
                    return;
                }
                mData.clear();
                // A null future or a null result is treated as no hits, which leads to the empty
                // hint below.
                if (null != future && null != future.get()) {
                    mData.addAll(future.get());
                }
                mAdapter.setList(mData);
                // A header is added only together with at least one hit, so zero items means every
                // searched category came back empty.
                if (mAdapter.getItemCount() == 0) {
                    showResultEmptyHint();
                } else {
                    mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                    mViewBinding.layoutEmpty.setVisibility(View.GONE);
                    mViewBinding.ivProgressLoading.setVisibility(View.GONE);
                }
            }
        }, true, 1073741824);
    }


    /**
     * Shows only the empty layout, with the keyword formatted into the search_empty_tip string as
     * the tip.
     */
    private void showResultEmptyHint() {
        mViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
        mViewBinding.recyclerview.setVisibility(View.GONE);
        mViewBinding.ivProgressLoading.setVisibility(View.GONE);
        mViewBinding.tvEmptyTip.setText(getStaticString(R.string.search_empty_tip, keyword));
    }
}
