/*
 * Lets the user pick contacts from an organization and return them to the screen that asked. The
 * launcher opens NewContactsFragment through FragmentLaunch.launchForResult, and the widget keeps
 * the checked rows itself. The Submit menu item copies the widget's choose map into the result
 * intent and finishes the activity. The item click, long click and check callbacks do nothing,
 * because the selection is read only at submit time.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleChooseContactsView extends ContactsView {
    private static final String TAG = StringFog.decrypt("CRwBKwULGR0AIxoLGRoBOAgNLgY5JQwZ");
    /**
     * Intent extra key under which the chosen contacts map is returned with RESULT_OK.
     */
    public static final String CONTACTS_MAP = StringFog.decrypt("ORoBOAgNLgY=");
    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;

    /**
     * Family mode is off, and requestCode is passed through unchanged so the caller can match the
     * result.
     */
    public static void actionSingleChooseContacts(Activity activity, int requestCode, long organizationId) {
        Bundle bundle = NewContactsFragment.buildBundle((byte) 1, false, organizationId, null, null, ContactsType.CONTACTS_SINGLE_CHOOSE);
        FragmentLaunch.launchForResult(activity, NewContactsFragment.class.getName(), bundle, requestCode);
    }

    public SingleChooseContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        super(fragment, contactsActionBar, bundle);
    }

    @Override
    protected View loadView() {
        // The widget uses the CONTACTS_SINGLECHOOSE type with an extra false argument. No search
        // header or scroll listener is attached, unlike the other contact views.
        mContactWidget = new ContactWidget(mActivity, ContactViewType.CONTACTS_SINGLECHOOSE, false);
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);

        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        mContactWidget.setOnItemListener(this);
        return mContactWidget.getView();
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> data) {
        // A null map becomes empty, so the widget clears and the footer shows 0.
        if (null == data) {
            data = new HashMap<>();
        }
        //初始化悬浮头部indexBar
        mContactWidget.setIndexBarVisibility(true);

        mContactWidget.setData(data);

        //初始化footer count
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactWidget(List<Contact> data) {
        // A null list becomes empty. Flat lists hide the index bar.
        if (null == data) {
            data = new ArrayList<Contact>();
        }
        //初始化顶部索引字母IndexBar
        mContactWidget.setIndexBarVisibility(false);

        mContactWidget.setData(data);

        //初始化footer 数量
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactViewType() {
        //只会有一种类型
    }

    @Override
    public void onInitZlNavigationBar(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigationBar(zlNavigationBar);
        zlNavigationBar.clearMenu();
        // Menu id 0 is the submit item handled in onMenuClick.
        zlNavigationBar.addTextMenuView(0, R.string.button_submit);
    }

    @Override
    public boolean onMenuClick(int id) {
        if (id == 0) {
            Intent intent = new Intent();
            // The raw cast assumes getChooseMap returns a HashMap. With nothing chosen (size 0) no
            // result is set and the page stays open, but the click is still consumed.
            HashMap<String, Contact> contactMap = (HashMap) mContactWidget.getChooseMap();
            if (contactMap.size() > 0) {
                intent.putExtra(CONTACTS_MAP, contactMap);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
            return true;
        }
        return super.onMenuClick(id);
    }

    @Override
    public void onItemLongClick(int position, long itemId, Contact contact) {

    }

    @Override
    public void onItemCheck(int position, Contact contact, boolean checked) {

    }

    @Override
    public void onItemClick(int position, long itemId, Contact contact) {

    }
}
