package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.rest.contact.GetContactTopDepartmentRequest;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.GetContactTopDepartmentCommand;
import com.taltevo.rest.organization.GetContactTopDepartmentRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A contact screen shown by NewContactsFragment: the contacts of an organization (loaded from
 * the server by its id, grouped by index letter), searched by the keyword of the action bar. The
 * kinds of screens decide how rows look and what a tap does.
 */
public abstract class ContactsView implements ContactWidget.OnItemListener, RestCallback, ContactsActionBar.OnKeywordChangeListener {

    /** The bundle keys (the organization's one is the hidden key the screens read). */
    public static final String KEY_ORGANIZATION_ID = StringFog.decrypt("NQcILQcHIBQbJQYAExE=");
    public static final String KEY_SIGNED_UP = "signed_up";
    public static final String KEY_IS_FAMILY = "is_family";
    public static final String KEY_NAME = "name";
    public static final String KEY_ORGANIZATION_NAME = "organization_name";
    public static final String KEY_TYPE = "contacts_type";

    private static final int REST_CONTACTS = 1;
    private static final int REST_TOP_DEPARTMENT = 2;

    protected final Fragment mFragment;
    protected final Activity mActivity;
    protected final Bundle mBundle;
    protected final ContactsActionBar mContactsActionBar;
    protected boolean mIsFamily;
    protected long mOrganizationId;
    protected OrganizationDTO mOrganizationDTO;
    protected Map<Long, String> mOrganizationNameList = new HashMap<>();
    /** 0 or null: not an admin of the organization's contacts. */
    protected Byte mIsAdmin;
    private final Byte mIsSignedup;
    private final List<Contact> mContacts = new ArrayList<>();
    private String mKeyword = "";

    public ContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mContactsActionBar = contactsActionBar;
        mBundle = bundle == null ? new Bundle() : bundle;
        mIsFamily = mBundle.getBoolean(KEY_IS_FAMILY, false);
        mOrganizationId = mBundle.getLong(KEY_ORGANIZATION_ID, 0L);
        mIsSignedup = mBundle.getByte(KEY_SIGNED_UP, (byte) 0);
        String name = mBundle.getString(KEY_NAME);
        if (name != null) {
            mOrganizationNameList.put(mOrganizationId, name);
            mContactsActionBar.setTitle(name);
        }
        mContactsActionBar.setOnKeywordChangeLisetener(this);
    }

    protected abstract View loadView();

    protected abstract void updateContactWidget(Map<String, List<Contact>> data);

    protected abstract void updateContactWidget(List<Contact> data);

    protected abstract void updateContactViewType();

    /** The view of the screen, its contacts loading. */
    public View getView() {
        View view = loadView();
        initData();
        return view;
    }

    /** Loads the organization and its contacts anew. */
    public void initData() {
        GetContactTopDepartmentCommand topCmd = new GetContactTopDepartmentCommand();
        topCmd.setOrganizationId(mOrganizationId);
        GetContactTopDepartmentRequest topRequest = new GetContactTopDepartmentRequest(mActivity, topCmd);
        topRequest.setId(REST_TOP_DEPARTMENT);
        topRequest.setRestCallback(this);
        RestRequestManager.addRequest(topRequest.call(), this);

        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setIsSignedup(mIsSignedup);
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(mActivity, cmd);
        request.setId(REST_CONTACTS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /** Another department was picked: its contacts are shown. */
    public void refresh(OrganizationTreeDTO item, OrganizationTreeDTO itemChild) {
        if (item == null || item.getOrganizationId() == null) {
            return;
        }
        mOrganizationId = item.getOrganizationId();
        mOrganizationNameList.put(mOrganizationId, item.getOrganizationName());
        mContactsActionBar.setTitle(item.getOrganizationName());
        initData();
    }

    public void onInitZlNavigationBar(ZlNavigationBar zlNavigationBar) {
    }

    public boolean onMenuClick(int id) {
        return false;
    }

    public boolean onHomeBackClick() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    private void showContacts() {
        if (mKeyword.isEmpty()) {
            Map<String, List<Contact>> map = new HashMap<>();
            for (Contact contact : mContacts) {
                List<Contact> list = map.get(contact.getIndexLetter());
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(contact.getIndexLetter(), list);
                }
                list.add(contact);
            }
            updateContactWidget(map);
        } else {
            List<Contact> found = new ArrayList<>();
            for (Contact contact : mContacts) {
                if ((contact.getName() != null && contact.getName().toLowerCase().contains(mKeyword.toLowerCase()))
                        || (contact.getPhone() != null && contact.getPhone().contains(mKeyword))) {
                    found.add(contact);
                }
            }
            updateContactWidget(found);
        }
        updateContactViewType();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_CONTACTS) {
            mContacts.clear();
            List<SceneContactV2DTO> list = ((ListContactsBySceneRequest.Response) response).getResponse();
            if (list != null) {
                for (SceneContactV2DTO dto : list) {
                    mContacts.add(Contact.from(dto));
                }
            }
            showContacts();
        } else if (request.getId() == REST_TOP_DEPARTMENT) {
            mOrganizationDTO = ((GetContactTopDepartmentRestResponse) response).getResponse();
            if (mOrganizationDTO != null && mOrganizationDTO.getName() != null) {
                mOrganizationNameList.put(mOrganizationId, mOrganizationDTO.getName());
                mContactsActionBar.setTitle(mOrganizationDTO.getName());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void beforeKeywordChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onKeywordChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterKeywordChanged(android.text.Editable s) {
        mKeyword = s == null ? "" : s.toString().trim();
        showContacts();
    }
}
