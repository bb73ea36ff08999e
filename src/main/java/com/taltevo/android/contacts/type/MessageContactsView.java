/*
 * Shows an organization contact list opened from the message side. It is built like the enterprise
 * view but has no admin check and no add menu. loadView creates the widget, the search hint header
 * and the count footer, and the two updateContactWidget overloads fill them. Item clicks branch on
 * mIsFamily: outside family mode a detail id opens the info page, and in family mode a user id
 * opens either the own profile editor or another user's page. The search hint and the action bar
 * search swap visibility through onSearchBarClick and goBack, and scrolling away from a remembered
 * row hides the keyboard.
 */
package com.taltevo.android.contacts.type;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.sdk.widget.searchbar.ZlSearchHintView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.rest.organization.OrganizationTreeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageContactsView extends ContactsView implements
        ZlSearchHintView.OnSearchBarClickListener, ContactWidget.OnScrollViewListener{
    private static final String TAG = StringFog.decrypt("FxAcPwgJPzYAIh0POQEcGgALLQ==");

    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;
    private ZlSearchHintView mZlSearchHintView;

    /**
     * First visible row remembered by onScroll. 0 means none is held.
     */
    private int lastPostion;

    /**
     * Builds a ContactsType.MESSAGE bundle with family mode off. organizationName goes in the
     * position the enterprise launcher uses for name, and null in the next one.
     */
    public static void actionMesssageContacts(Context context, Long organizationId, String organizationName) {
        Bundle bundle = NewContactsFragment.buildBundle((byte) 1, false, organizationId, organizationName, null, ContactsType.MESSAGE);
        FragmentLaunch.launch(context, NewContactsFragment.class.getName(), bundle);
    }

    public MessageContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        super(fragment, contactsActionBar, bundle);
    }

    /**
     * Non-family rows use ENTERPRISECONTACT rather than the ENTERPRISECONTACT_WITH_CALL type of
     * EnterpriseContactsView. The header, footer and listeners are attached the same way.
     */
    @Override
    protected View loadView() {

        if (mIsFamily){
            mContactWidget = new ContactWidget(mActivity, ContactViewType.NEIGHBOR);
        } else {
            mContactWidget = new ContactWidget(mActivity, ContactViewType.ENTERPRISECONTACT);
        }
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setOnScrollViewListener(this);

        //zlSearchHintView
        mZlSearchHintView = new ZlSearchHintView(mActivity);
        mZlSearchHintView.setStyle(R.style.ZlSearchHintView_GravityLeftWithBorder);
        mZlSearchHintView.setOnSearchBarClickListener(this);
        mContactWidget.addHeader(mZlSearchHintView);
        if(mOrganizationDTO != null){
            Long tempOrgId = mOrganizationDTO.getId();
            String orgPath = mOrganizationDTO.getPath();
            if(orgPath != null && tempOrgId != null){
                // A path that begins with the decrypted prefix followed by the organization's id
                // selects the company-wide hint. Otherwise the department hint is formatted with
                // its name.
                if(orgPath.startsWith(StringFog.decrypt("dQ==") + tempOrgId)){
                    //初始为公司路径 则只搜索公司通讯录
                    mZlSearchHintView.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
                }else {
                    //初始为部门路径 则只搜索部门通讯录
                    mZlSearchHintView.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationDTO.getName()));
                }
            }
        }

        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        mContactWidget.setOnItemListener(this);
        return mContactWidget.getView();
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> data) {
        if (null == data) {
            // A null map becomes empty, so the widget clears and the footer shows 0.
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
        if (null == data) {
            // A null list becomes empty. Flat lists hide the index bar, while grouped maps show
            // it.
            data = new ArrayList<Contact>();
        }
        //初始化顶部索引字母IndexBar
        mContactWidget.setIndexBarVisibility(false);

        mContactWidget.setData(data);

        //初始化footer 数量
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    /**
     * Keeps the row type in step with mIsFamily, matching loadView.
     */
    @Override
    protected void updateContactViewType() {
        if (mIsFamily){
            mContactWidget.setContactType(ContactViewType.NEIGHBOR);
        } else {
            mContactWidget.setContactType(ContactViewType.ENTERPRISECONTACT);
        }
    }


    @Override
    public void onItemLongClick(int position, long itemId, Contact contact) {

    }

    @Override
    public void onItemCheck(int position, Contact contact, boolean checked) {

    }

    /**
     * Branches are tried in order. A family contact with a detail id but no positive user id falls
     * through to the dialog. A non-family contact with a user id but no detail id does nothing.
     */
    @Override
    public void onItemClick(int position, long itemId, Contact contact) {
        if (null != contact) {
            Long uid = contact.getUserId();
            Long detailId = contact.getDetailId();
            if(null != detailId && detailId > 0 && !mIsFamily){
                ContactInfoFragment.newInstance(mActivity, uid, detailId, null,
                        mOrganizationId, true);
            } else if (null != uid && uid > 0 && mIsFamily) {
                // Compares against the cached current user id, so the user's own row opens the
                // profile editor instead of the public profile page.
                if (UserInfoCache.getUid() == uid.longValue()) {
                    MyProfileEditorActivity.actionActivity(mActivity);
                } else {
                    UserInfoActivity.actionActivity(mActivity, uid);
                }
            } else if (null == uid || uid <= 0) {
                new AlertDialog.Builder(mActivity).setMessage(R.string.contacts_unregister_hint)
                        .setPositiveButton(R.string.contacts_i_know, null).create().show();
            }
        }
    }

    @Override
    public boolean onHomeBackClick() {
        return goBack();
    }

    //ZlSearchHintView
    @Override
    public void onSearchBarClick(View view) {
        if(mZlSearchHintView.isShow()){
            mZlSearchHintView.hide();
            mContactsActionBar.openSearch();
        }
    }

    @Override
    public boolean onBackPressed() {
        return goBack();
    }

    /**
     * When search is open (hint hidden), closes it, shows the hint and returns true to consume the
     * event. Otherwise it returns false.
     */
    private boolean goBack() {
        if (!mZlSearchHintView.isShow()) {
            mContactsActionBar.closeSearch();
            mZlSearchHintView.show();
            return true;
        }
        return false;
    }

    @Override
    public void refresh(OrganizationTreeDTO item, OrganizationTreeDTO itemChild) {
        super.refresh(item, itemChild);

        Long orgId = item.getOrganizationId();
        String orgName = item.getOrganizationName();
        String path = item.getPath();
        refreshSearchHint(orgId, orgName, path);
    }

    /**
     * When orgName equals the fixed decrypted string, the name stored in mOrganizationNameList
     * under orgId is used instead. A null path or id leaves the hint as it is.
     */
    private void refreshSearchHint(Long orgId, String orgName, String path){
        if(path != null && orgId != null) {
            if (path.startsWith(StringFog.decrypt("dQ==") + orgId)) {
                //初始为公司路径 则只搜索公司通讯录
                mZlSearchHintView.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
            } else {
                //初始为部门路径 则只搜索部门通讯录
                if(StringFog.decrypt("v/DHperG").equals(orgName)){
                    //取之前保存的部门名称
                    mZlSearchHintView.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationNameList.get(orgId)));
                }else {
                    mZlSearchHintView.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), orgName));
                }
            }
        }
    }

    /**
     * Example: first rows 0, 4, 4, 7 store 0, store 4, store 4 again, then hide the keyboard at 7
     * and reset to 0.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if(lastPostion > 0 && firstVisibleItem != lastPostion) {
            hideSoftInput();
            lastPostion = 0;
        } else {
            lastPostion = firstVisibleItem;
        }
    }

    /**
     * Uses the activity window's token. A null manager is skipped.
     */
    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(StringFog.decrypt("MxsfOR0xNxAbJAYK"));
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
