package com.taltevo.android.contacts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.contacts.type.ContactsType;
import com.taltevo.android.contacts.type.ContactsView;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.contacts.type.MessageContactsView;
import com.taltevo.android.contacts.type.SingleChooseContactsView;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;

/**
 * The page of a contact screen: the contacts action bar above the screen that the bundle's type
 * names (enterprise, messaging, picking), which gets the page's menu, back and results.
 */
public class NewContactsFragment extends BaseFragment {

    private ContactsView mContactsView;

    /**
     * @param signedUp 1 to list only people who signed up (those one can talk to), 0 for all
     */
    public static Bundle buildBundle(byte signedUp, Boolean isFamily, Long organizationId, String name, String organizationName, ContactsType type) {
        Bundle bundle = new Bundle();
        bundle.putByte(ContactsView.KEY_SIGNED_UP, signedUp);
        bundle.putBoolean(ContactsView.KEY_IS_FAMILY, isFamily != null && isFamily);
        bundle.putLong(ContactsView.KEY_ORGANIZATION_ID, organizationId == null ? 0L : organizationId);
        bundle.putString(ContactsView.KEY_NAME, name);
        bundle.putString(ContactsView.KEY_ORGANIZATION_NAME, organizationName);
        bundle.putString(ContactsView.KEY_TYPE, type.name());
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ContactsActionBar actionBar = new ContactsActionBar(getActivity());
        layout.addView(actionBar.getView());
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ContactsType type = ContactsType.valueOf(args.getString(ContactsView.KEY_TYPE, ContactsType.MESSAGE.name()));
        switch (type) {
            case ENTERPRISE:
                mContactsView = new EnterpriseContactsView(this, actionBar, args);
                break;
            case CONTACTS_SINGLE_CHOOSE:
                mContactsView = new SingleChooseContactsView(this, actionBar, args);
                break;
            case MESSAGE:
            default:
                mContactsView = new MessageContactsView(this, actionBar, args);
                break;
        }
        layout.addView(mContactsView.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        if (mContactsView != null) {
            mContactsView.onInitZlNavigationBar(navigationBar);
        }
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (mContactsView != null && mContactsView.onMenuClick(menuId)) {
            return true;
        }
        return super.onMenuClick(menuId);
    }

    @Override
    public boolean onHomeBackClick() {
        if (mContactsView != null && mContactsView.onHomeBackClick()) {
            return true;
        }
        return super.onHomeBackClick();
    }

    @Override
    public boolean onBackPressed() {
        if (mContactsView != null && mContactsView.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mContactsView != null) {
            mContactsView.onActivityResult(requestCode, resultCode, data);
        }
    }
}
