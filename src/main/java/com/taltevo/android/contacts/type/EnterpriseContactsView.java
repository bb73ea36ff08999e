/*
 * Shows an organization's contact list (neighbor rows when mIsFamily is set) with a search hint
 * header, an index bar and a count footer. Construction sends a CheckContactAdminRequest, whose
 * callback stores mIsAdmin and invalidates the options menu. onInitZlNavigationBar adds the
 * add-contact icon (menu id 0) only for a non-zero admin flag. Data from the base ContactsView
 * arrives through the two updateContactWidget overloads: grouped maps keep the index bar and flat
 * lists hide it. The search hint and the action bar search swap visibility. A tap on the hint
 * opens search, and back or home closes it and shows the hint again before the event is left to
 * other handlers.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.searchbar.ZlSearchHintView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseContactsView extends ContactsView implements ZlSearchHintView.OnSearchBarClickListener,ContactWidget.OnScrollViewListener{
    private static final String TAG = StringFog.decrypt("HxsbKRseKBwcKSoBNAEOLx0dDBwKOw==");

    public static final String KEY_INDEX = StringFog.decrypt("MRAWEwAAPhAX");

    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;
    private ZlSearchHintView mZlSearchHintView;
    /**
     * Starts as the workbench's current organization id. checkContactAdmin replaces it with a
     * positive id from the bundle, and onMenuClick hands it to the contact editor.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * First visible row remembered by onScroll between events. 0 means nothing is held, so the
     * next event records a position instead of hiding the keyboard.
     */
    private int lastPostion;

    /**
     * mBundle and mActivity come from the base constructor, which runs before checkContactAdmin
     * reads them. The menu can therefore be built before the admin flag is known.
     */
    public EnterpriseContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        super(fragment, contactsActionBar, bundle);
        checkContactAdmin();
    }

    /**
     * Opens NewContactsFragment with a bundle marked ContactsType.ENTERPRISE, forwarding name and
     * organizationName to buildBundle as given.
     */
    public static void actionEnterpriseContacts(Context context, Boolean isFamily, Long organizationId, String name, String organizationName) {
        Bundle bundle = NewContactsFragment.buildBundle((byte) 0, isFamily, organizationId, name, organizationName, ContactsType.ENTERPRISE);
        FragmentLaunch.launch(context, NewContactsFragment.class.getName(), bundle);
    }

    /**
     * Resolves the organization id, then asks the server whether the current user administers its
     * contacts. A missing key reads as 0, and any value of 0 or less keeps the current id. For
     * example, bundle 0 with current 1001 stays 1001, while bundle 2002 switches to 2002.
     */
    private void checkContactAdmin(){
        if(mBundle != null){
            long tempOrganizationId = mBundle.getLong(StringFog.decrypt("NQcILQcHIBQbJQYAExE="),0L);
            mOrganizationId = tempOrganizationId > 0L ? tempOrganizationId : mOrganizationId;
        }
        CheckContactAdminCommand cmd = new CheckContactAdminCommand();
        cmd.setOrganizationId(mOrganizationId);
        CheckContactAdminRequest request = new CheckContactAdminRequest(mActivity, cmd);

        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The cast assumes this request's response is a UserCheckContactAdminRestResponse.
                // A null inner response leaves mIsAdmin and the menu unchanged.
                CheckContactAdminResponse response2 =((UserCheckContactAdminRestResponse)response).getResponse();
                if(response2 != null){
                    mIsAdmin = response2.getIsAdmin();
                    // A missing flag is stored as 0, so the add icon stays hidden rather than the
                    // null check being repeated later.
                    if(mIsAdmin == null){
                        mIsAdmin = (byte) 0;
                    }
                    // The menu is refreshed only while the activity is still alive.
                    if(mActivity != null && !mActivity.isFinishing()) {
                        mActivity.invalidateOptionsMenu();
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // On error mIsAdmin keeps whatever value it had before, which is null on the first
                // call.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(),this);
    }

    /**
     * Builds the widget tree once. The search hint goes in as a list header and the count footer
     * as a footer. This view receives both item and scroll events. Family mode uses NEIGHBOR rows,
     * otherwise ENTERPRISECONTACT_WITH_CALL.
     */
    @Override
    protected View loadView() {

        if (mIsFamily){
            mContactWidget = new ContactWidget(mActivity, ContactViewType.NEIGHBOR);
        } else {
            mContactWidget = new ContactWidget(mActivity, ContactViewType.ENTERPRISECONTACT_WITH_CALL);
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
                // A path that begins with the decrypted prefix followed by this organization's own
                // id marks it as the root of its path, so the company-wide hint is used. Any other
                // path gets the department hint formatted with the organization name. A null path
                // or id leaves the default hint.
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
        // A null map becomes empty, so the widget is cleared and the footer shows 0.
        if (null == data) {
            data = new HashMap<String, List<Contact>>();
        }
        //初始化悬浮头部indexBar
        mContactWidget.setIndexBarVisibility(true);

        // The footer count is read back from the widget after setData, so it reflects what the
        // widget actually holds.
        mContactWidget.setData(data);

        //初始化footer count
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactWidget(List<Contact> data) {
        // A null list becomes empty. Flat lists, unlike grouped maps, hide the index bar.
        if (null == data) {
            data = new ArrayList<Contact>();
        }
        //初始化顶部索引字母IndexBar
        mContactWidget.setIndexBarVisibility(false);

        mContactWidget.setData(data);

        //初始化footer 数量
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    /**
     * Keeps the row type in step with mIsFamily, using the same choice as loadView.
     */
    @Override
    protected void updateContactViewType() {
        if (mIsFamily){
            mContactWidget.setContactType(ContactViewType.NEIGHBOR);
        } else {
            mContactWidget.setContactType(ContactViewType.ENTERPRISECONTACT_WITH_CALL);
        }
    }


    @Override
    public void onInitZlNavigationBar(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigationBar(zlNavigationBar);
        zlNavigationBar.clearMenu();

        // Both a null flag and 0 mean no icon, so before the admin response arrives the menu has
        // no add item.
        if (null != mIsAdmin && mIsAdmin.byteValue() != 0) {
            zlNavigationBar.addIconMenuView(0, R.drawable.uikit_navigator_add_btn_normal);
        }
    }

    /**
     * Id 0 opens ContactEditActivity for the resolved organization with request code 1. Other ids
     * go to the base class.
     */
    @Override
    public boolean onMenuClick(int id) {
        if (id == 0) {
            ContactEditParameter parameter = new ContactEditParameter();
            parameter.setOrganizationId(mOrganizationId);
            parameter.setRequestCode(1);
            parameter.setFlag(true);
            ContactEditActivity.actionActivityForResult(mFragment, parameter);
            return true;
        }
        return super.onMenuClick(id);
    }

    @Override
    public boolean onHomeBackClick() {
        return goBack();
    }

    @Override
    public void onItemLongClick(int position, long itemId, Contact contact) {

    }

    @Override
    public void onItemCheck(int position, Contact contact, boolean checked) {

    }

    /**
     * A positive detail id opens the contact's info page for result with request code 1. With no
     * detail id and no positive user id, an unregistered-user dialog is shown. A positive user id
     * without a detail id does nothing.
     */
    @Override
    public void onItemClick(int position, long itemId, Contact contact) {
        if (null != contact) {
            Long uid = contact.getUserId();
            Long detailId = contact.getDetailId();
            if(null != detailId && detailId > 0){
                ContactInfoFragment.newInstanceForResult(mFragment, uid, detailId, null,
                        null, true, 1);
            } else if (null == uid || uid <= 0) {

                new AlertDialog.Builder(mActivity).setMessage(R.string.contacts_unregister_hint)
                        .setPositiveButton(R.string.contacts_i_know, null).create().show();
            }
        }
    }

    //ZlSearchHintView
    @Override
    public void onSearchBarClick(View view) {
        if(mZlSearchHintView.isShow()){
            mZlSearchHintView.hide();
            mContactsActionBar.openSearch();
        }
    }

    /**
     * Any RESULT_OK, whatever the request code, re-checks admin status so the add icon can change,
     * then reloads the data before the base class sees the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (Activity.RESULT_OK == resultCode){
            /**
             * 管理员变更时刷新菜单
             */
            checkContactAdmin();

            initData();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onBackPressed() {
        return goBack();
    }

    /**
     * When the hint is hidden (search open), closes search, shows the hint and returns true to
     * consume the event. When the hint is already visible it returns false.
     */
    private boolean goBack() {
        if (!mZlSearchHintView.isShow()) {
            mContactsActionBar.closeSearch();
            mZlSearchHintView.show();
            return true;
        }
        return false;
    }

    /**
     * After the base class handles the selection, the hint is recomputed from the selected tree
     * item. item is dereferenced, so it must not be null.
     */
    @Override
    public void refresh(OrganizationTreeDTO item, OrganizationTreeDTO itemChild) {
        super.refresh(item, itemChild);

        Long orgId = item.getOrganizationId();
        String orgName = item.getOrganizationName();
        String path = item.getPath();
        refreshSearchHint(orgId, orgName, path);
    }

    /**
     * Uses the same root-versus-department test as loadView. When orgName equals the fixed
     * decrypted string, the department name is instead taken from mOrganizationNameList by orgId.
     * A null path or id leaves the hint unchanged.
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

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean result = super.onRestComplete(request, response);
        // Only a response to a request with id 2 rebuilds the hint from mOrganizationDTO. The base
        // result is returned either way.
        if(request.getId() == 2){
            if(mOrganizationDTO != null){
                Long tempOrgId = mOrganizationDTO.getId();
                String orgPath = mOrganizationDTO.getPath();
                String orgName = mOrganizationDTO.getName();
                refreshSearchHint(tempOrgId, orgName, orgPath);
            }
        }
        return result;
    }

    /**
     * Hides the keyboard when the first visible row moves away from a remembered nonzero row, then
     * forgets that row. For example, events 0, 3, 3, 5 store 0, store 3, store 3 again, then hide
     * the keyboard at 5 and reset to 0.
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
     * Passes the activity window's decor view token. A null manager is skipped.
     */
    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(StringFog.decrypt("MxsfOR0xNxAbJAYK"));
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
