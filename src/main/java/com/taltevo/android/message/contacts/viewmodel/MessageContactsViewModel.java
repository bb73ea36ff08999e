package com.taltevo.android.message.contacts.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.ConversationBlackListCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.MessageSessionInfoDTO;

import java.util.ArrayList;
import java.util.List;

/** The three parts of the message contacts page, read from the caches: group chats, companies, blacklisted users. */
public class MessageContactsViewModel extends AndroidViewModel {

    private final MutableLiveData<List<GroupDTO>> groupChatList = new MutableLiveData<>();
    private final MutableLiveData<List<AddressModel>> addresses = new MutableLiveData<>();
    private final MutableLiveData<List<MessageSessionInfoDTO>> blackUserList = new MutableLiveData<>();

    public MessageContactsViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<GroupDTO>> getGroupChatList() {
        return groupChatList;
    }

    public MutableLiveData<List<AddressModel>> getAddresses() {
        return addresses;
    }

    public MutableLiveData<List<MessageSessionInfoDTO>> getBlackUserList() {
        return blackUserList;
    }

    /** The private groups (group chats) of the user. */
    public void getGroupChatsFromCache() {
        groupChatList.setValue(GroupCacheSupport.searchActiveGroup(getApplication(), GroupPrivacy.PRIVATE, null));
    }

    /** The companies the user belongs to (approved). */
    public void getUserActiveAddresses() {
        List<AddressModel> companies = new ArrayList<>();
        for (AddressModel address : AddressCache.getAddressesByStatus(getApplication(), GroupMemberStatus.ACTIVE.getCode())) {
            if (address.getType() == AddressUserType.ORGANIZATION.getCode()) {
                companies.add(address);
            }
        }
        addresses.setValue(companies);
    }

    public void getUserBlackList() {
        blackUserList.setValue(ConversationBlackListCache.search(getApplication(), null));
    }
}
