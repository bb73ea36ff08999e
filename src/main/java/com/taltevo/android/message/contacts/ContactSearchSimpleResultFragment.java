/*
 * Shows a short preview of search hits across group chats, contacts and blacklist entries. Each
 * category gets at most three rows under a Section header that carries the category's total. Text
 * edits call onSearchRequest, which takes a snapshot of the keyword, runs the three cache lookups
 * on the app thread pool, and hands the rows to a listener that shows either the list or an empty
 * hint. mSearchSeq makes sure only the latest request updates the views. Tapping a header's more
 * action opens ContactSearchResultByTypeFragment for that category over this page and keeps this
 * page on the back stack.
 */
package com.taltevo.android.message.contacts;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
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

public class ContactSearchSimpleResultFragment extends BaseSearchV2Fragment {
    private FragmentContactSearchSimpleResultBinding mViewBinding;

    /**
     * The adapter chooses the row layout from each object's class, so headers and the three kinds
     * of result share one list.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();
    private ArrayList<Object> mData = new ArrayList<>();
    private ArrayList<GroupDTO> mGroups = new ArrayList<>();
    private ArrayList<AddressModel> mAddresses = new ArrayList<>();
    private ArrayList<MessageSessionInfoDTO> mBlackList = new ArrayList<>();
    /**
     * Starts at 0. Each onSearchRequest takes the next value, and a listener applies its result
     * only while its value is still the latest.
     */
    private int mSearchSeq;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentContactSearchSimpleResultBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The section binder gets onSectionClickListener, which is how a header's more action
        // opens the full category page. No search starts here, so the list stays empty until the
        // first text change or search request.
        mAdapter.addItemBinder(Section.class, new SearchResultSectionItemBinder(onSectionClickListener))
                .addItemBinder(GroupDTO.class, new GroupChatItemBinder())
                .addItemBinder(AddressModel.class, new ContactItemBinder())
                .addItemBinder(MessageSessionInfoDTO.class, new BlackListItemBinder());
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onEditTextChange(String keyword) {
        this.keyword = keyword;
        onSearchRequest();
    }

    @Override
    public void onSearchRequest() {
        // Example: typing "a" then "ab" quickly gives requests 1 and 2; if the "a" job finishes
        // last, its listener sees 1 != 2 and discards its rows. Clearing the text also takes a
        // number, so any job still running becomes outdated.
        final int seq = ++mSearchSeq;
        // The job reads this snapshot instead of the field, so a text edit made while it runs
        // cannot change the keyword it searches and highlights.
        final String searchKeyword = keyword;
        mViewBinding.recyclerview.setVisibility(View.GONE);
        mViewBinding.layoutEmpty.setVisibility(View.GONE);
        // With no keyword, the page is left blank: both result views are already hidden and no job
        // is submitted.
        if (Utils.isNullString(keyword)) {
            mViewBinding.ivProgressLoading.setVisibility(View.GONE);
            return;
        }
        mViewBinding.ivProgressLoading.setVisibility(View.VISIBLE);

        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<ArrayList<Object>>() {
            @Override
            public ArrayList<Object> run(ThreadPool.JobContext jc) {
                // Each job works on its own lists and keyword, so each search begins from nothing.
                String keyword = searchKeyword;
                ArrayList<GroupDTO> mGroups = new ArrayList<>();
                ArrayList<AddressModel> mAddresses = new ArrayList<>();
                ArrayList<MessageSessionInfoDTO> mBlackList = new ArrayList<>();
                if (!Utils.isNullString(keyword)) {
                    ArrayList<GroupDTO> groupDTOS = GroupCacheSupport.searchActiveGroup(TaltevoApp.getContext(),
                            GroupPrivacy.PRIVATE, keyword);
                    if (!CollectionUtils.isEmpty(groupDTOS)) {
                        mGroups.addAll(groupDTOS);
                    }

                    ArrayList<AddressModel> addressDTOS = AddressCache.getAddressesByStatus(TaltevoApp.getContext(),
                            GroupMemberStatus.ACTIVE.getCode(), keyword);
                    if (!CollectionUtils.isEmpty(addressDTOS)) {
                        for (AddressModel addressDTO : addressDTOS) {
                            // Contacts are limited to non-null addresses of the organization user
                            // type.
                            if (null != addressDTO && addressDTO.getType() == AddressUserType.ORGANIZATION.getCode()) {
                                mAddresses.add(addressDTO);
                            }
                        }
                    }

                    ArrayList<MessageSessionInfoDTO> blackListDTOS = ConversationBlackListCache.search(TaltevoApp.getContext(),
                            keyword);
                    if (!CollectionUtils.isEmpty(blackListDTOS)) {
                        mBlackList.addAll(blackListDTOS);
                    }
                }
                // Each section shows at most three entries; the section carries the total count
                ArrayList<Object> data = new ArrayList<>();
                if (!CollectionUtils.isEmpty(mGroups)) {
                    // Example: 5 matching groups give Section(1, title, 5) followed by the first 3
                    // groups, while 2 matching groups give the header and both groups. The header
                    // always gets the full count, not the number of rows shown.
                    data.add(new Section(1, getStaticString(R.string.message_group_chat), mGroups.size()));
                    if (mGroups.size() > 3) {
                        // subList is a view over mGroups; the items are copied by addAll before
                        // the list is returned.
                        data.addAll(mGroups.subList(0, 3));
                    } else {
                        data.addAll(mGroups);
                    }
                }
                if (!CollectionUtils.isEmpty(mAddresses)) {
                    // The first Section argument is the code that onClickMore passes on as the
                    // detail page's type, where 1, 2 and 3 select group chats, contacts and
                    // blacklist.
                    data.add(new Section(2, getStaticString(R.string.msg_contacts_section), mAddresses.size()));
                    if (mAddresses.size() > 3) {
                        data.addAll(mAddresses.subList(0, 3));
                    } else {
                        data.addAll(mAddresses);
                    }
                }
                if (!CollectionUtils.isEmpty(mBlackList)) {
                    data.add(new Section(3, getStaticString(R.string.msg_blacklist), mBlackList.size()));
                    if (mBlackList.size() > 3) {
                        data.addAll(mBlackList.subList(0, 3));
                    } else {
                        data.addAll(mBlackList);
                    }
                }
                // Highlighting uses the same snapshot keyword that was searched, so the marks
                // match the rows.
                ContactUtils.highLightContactName(keyword, data);
                return data;
            }
        }, new FutureListener<ArrayList<Object>>() {
            @Override
            public void onFutureDone(Future<ArrayList<Object>> future) {
                // A listener from an outdated request stops here and leaves mData and the views as
                // the newer request set them.
                if (seq != mSearchSeq) {
                    return;
                }
                mData.clear();
                // A null future or a null result counts as no hits and leads to the empty hint.
                if (null != future && null != future.get()) {
                    mData.addAll(future.get());
                }
                mAdapter.setList(mData);
                // Headers are only added along with hits, so zero items means all three categories
                // came back empty.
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
     * Shows only the empty layout. When a keyword is set, the tip is built from search_empty_tip
     * and the keyword's first occurrence in it is colored with sdk_color_008. For example, if "ab"
     * first appears at index 15 of the tip, the span covers 15 to 17.
     */
    private void showResultEmptyHint() {
        mViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
        mViewBinding.recyclerview.setVisibility(View.GONE);
        mViewBinding.ivProgressLoading.setVisibility(View.GONE);
        // With an empty keyword, the tip text is left as it was.
        if (!Utils.isNullString(keyword)) {
            String string = getString(R.string.search_empty_tip, keyword);
            SpannableString spanString = new SpannableString(string);
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sdk_color_008)),
                    string.indexOf(keyword), string.indexOf(keyword) + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewBinding.tvEmptyTip.setText(spanString);
        }
    }

    /**
     * Opens the full list for the tapped category: section.getType() becomes the new fragment's
     * type and the current keyword its keyword, so it searches that category at once. The new
     * fragment gets this fragment's callback. This page is hidden rather than removed and the
     * transaction goes on the back stack, so Back pops the detail page and shows this one again
     * with its rows. commitAllowingStateLoss lets the commit go through even after the state has
     * been saved.
     */
    private SearchResultSectionItemBinder.OnClickListener onSectionClickListener = new SearchResultSectionItemBinder.OnClickListener() {

        @Override
        public void onClickMore(Section section) {
            ContactSearchResultByTypeFragment fragment = ContactSearchResultByTypeFragment.newInstance(section.getType(), keyword);
            fragment.setCallback(callback);
            getFragmentManager().beginTransaction()
                    .hide(ContactSearchSimpleResultFragment.this)
                    .add(R.id.layout_fragment_content, fragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    };
}
