/*
 * Lets the user pick one or many contacts from a scene-based or organization-based contact list,
 * and can narrow the list to a department chosen from a popup tree. onCreate reads the options
 * from the host ContactsMultiChooseActivity. onViewCreated builds the action bar and contact
 * widget, then checks admin status, and that reply starts loading. Enterprise mode loads the
 * organization tree and the contacts, while resident mode loads only the contacts. Contacts arrive
 * through ContactHelper's local and network callbacks, and later cache changes reload them on the
 * app thread pool. Picks are kept in mSelectedList and mirrored to the widget and the host
 * activity, while keyword search runs on a background thread and drops results whose keyword is
 * stale.
 */
package com.taltevo.android.contacts.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.ContactPreferences;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.GetContactWatermarkService;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.module.ContactSectionList;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.group.fragment.SharePrivateGroupListFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.bean.OAWaterMarkText;
import com.taltevo.android.rest.contact.GetContactTopDepartmentRequest;
import com.taltevo.android.rest.contact.ListAllTreeOrganizationsRequest;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.searchbar.ZlSearchHintView;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.GetContactTopDepartmentCommand;
import com.taltevo.rest.organization.GetContactTopDepartmentRestResponse;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;
import com.taltevo.rest.organization.ListAllTreeOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;
import com.taltevo.rest.user.AddressUserType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系人控件的fragment
 *
 */
public class ContactsMultiChooseFragment extends BaseFragment implements RestCallback,
        ContactsMultiChooseActivity.ContainerListener, ChangeNotifier.ContentListener, ContactHelper.LoadContactListListener,
        ZlSearchHintView.OnSearchBarClickListener, ContactsActionBar.OnKeywordChangeListener {

    private final static String TAG = ContactsMultiChooseFragment.class.getSimpleName();
    //actionBar
    private ContactsActionBar mContactsActionBar;
    /**
     * Assigned in onCreateView, so it is null during onCreate; every request, dialog and popup
     * built later uses it.
     */
    private AppCompatActivity mActivity;
    private ContactWidget mContactWidget;

    private ViewGroup mContainer;

    private View mHeader;
    private View mFooter;
    private TextView mTvContactsCount;
    private TextView mTvListTitle;
    /**
     * Visible only in the resident UI; uiForEnterprise hides it.
     */
    private View mLayoutApartmentHeader;

    //筛选条件
    private Byte mIsSignedup;
    private Byte mIsAdmin;//0 或 null 表示否，1 表示是
    /**
     * Set only by initToolbar when there is no organization id, and read right after by initViews,
     * which is why initViews calls initToolbar first.
     */
    private SceneType mCurrentSceneType;

    private String mActionBarTitle;
    /**
     * Passed to the ContactWidget constructor in both uiForResident and uiForEnterprise.
     */
    private boolean mSelfCheckable = false;
    private ContactsMultiChooseActivity.Type mType;
    /**
     * MULTI is only the default; onCreate replaces it with the host activity's mode.
     */
    private ContactsMultiChooseActivity.ChooseMode mChooseMode = ContactsMultiChooseActivity.ChooseMode.MULTI;
    private static final int CONTACTS = 0;
    /**
     * Request ids matched in onRestComplete: SECTION tags the organization tree request and
     * TOP_DEPARTMENT the top department request. SHARE_TO_GROUP is the request code checked in
     * onActivityResult.
     */
    private static final int SECTION = 1;
    private static final int TOP_DEPARTMENT = 2;
    private static final int SHARE_TO_GROUP = 3;
    /**
     * Replaced in onCreate by the intent's organization id when that id is positive.
     */
    private Long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Organization id to name, filled while classification walks the tree; used for the action bar
     * title and the search hint.
     */
    private Map<Long, String> mOrganizationNameList = new HashMap<>();
    /**
     * Top department, read from the per-user preference cache or the network; in NORMAL mode its
     * path seeds the first section build.
     */
    private OrganizationDTO mOrganizationDTO;
    private ChangeNotifier mNotifier;//观察联系人表的数据变化
    /**
     * Whole organization tree; null means not loaded yet. The department picker opens only when
     * its root has more than one child.
     */
    private OrganizationTreeDTO mTreeDTO;
    //部门的section
    private SectionSelectView<OrganizationTreeDTO> mSectionSelectView;
    /**
     * Organization whose contacts are listed and whose cache key generateApiKey builds; starts at
     * mOrganizationId, then moves to the top department or the tapped node.
     */
    private Long departmentId;
    private DepartmentSelectPopupView mDepartmentSelectPopupView;

    /**
     * True selects resident mode, where the title tap does nothing and no tree is loaded;
     * initToolbar sets it false for enterprise scenes or organization addresses.
     */
    private boolean isFamily = true;
    /**
     * Runs when a row in the department picker is chosen: it rebuilds the section lists along that
     * node's path and makes the node the current department. Only a node with no children or a
     * single child reloads contacts, sets the title, clears the keyword and may close the popup;
     * otherwise the picker just shows the next level. The search hint is updated in both cases.
     */
    private SectionSelectView.RefreshSectionListener mRefreshSectionListener = new SectionSelectView.RefreshSectionListener<OrganizationTreeDTO>() {
        @Override
        public void refresh(OrganizationTreeDTO data, OrganizationTreeDTO previousData) {
            String path = data.getPath();
            classification(path);
            departmentId = data.getOrganizationId();
            if (data.getTrees() == null || data.getTrees().size() <= 1) {
                listContactsByScene();
                mContactsActionBar.setTitle(mOrganizationNameList.get(departmentId));
                mContactsActionBar.setKeyword("");
                // The first section list; marking position 0 on a true leaf shows it as chosen.
                SectionList sectionList = mSectionSelectView.getItem(0);
                //当树的最后一层时，显示为已选中
                if (data.getTrees() == null) {
                    sectionList.currentSelectedPosition = 0;
                }
                mSectionSelectView.updateUI();
                // The popup only exists and is only shown for trees whose root has more than one
                // child, so the same check guards the dismiss.
                if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1 && mDepartmentSelectPopupView != null) {
                    mDepartmentSelectPopupView.dismiss();
                }

            }
            refreshSearchHint(data.getOrganizationId(), data.getOrganizationName(), data.getPath());
        }
    };
    private ArrayList<Contact> mSelectedList = new ArrayList<>();//预选联系人
    private ArrayList<String> mAttachMemberIds = new ArrayList<>();//关联联系人id
    private boolean mCanChooseUnSignup = false;//是否可以 选择未注册的人
    private String mKeyword = "";//搜索内容
    /**
     * Clicks on the apartment header behave like a title tap; the case on R.id.title is the only
     * one acted on.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.title:
                    if (isFamily)
                        return;
                    hideSoftInput();
                    updateSectionSelect();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * When the network returns and nothing is listed yet, loading restarts from the top
     * department; a list that already has rows is left alone.
     */
    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean isAvailable) {
            if (isAvailable && mContactWidget.getCount() <= 0) {
                getContactTopDepartment();
            }
        }
    };

    /**
     * Returns false in resident mode so the tap is not consumed; otherwise it hides the keyboard
     * and toggles the picker.
     */
    private ContactsActionBar.OnTitleClickListener onTitleClickListener = new ContactsActionBar.OnTitleClickListener() {
        @Override
        public boolean onTitleClick() {
            if (isFamily)
                return false;
            hideSoftInput();
            updateSectionSelect();
            return true;
        }
    };

    /**
     * Only the check callback does anything; it toggles a contact between picked and not picked.
     */
    private ContactWidget.OnItemListener mOnItemListener = new ContactWidget.OnItemListener() {
        @Override
        public void onItemClick(int position, long id, Contact model) {

        }

        @Override
        public void onItemLongClick(int position, long id, Contact model) {

        }

        @Override
        public void onItemCheck(int position, Contact contact, boolean isChecked) {
            // When unregistered people may not be chosen, a contact with no user id or a
            // non-positive one only shows a dialog and stays unpicked.
            if (!mCanChooseUnSignup) {
                if (contact == null || contact.getUserId() == null || contact.getUserId() <= 0) {
                    new AlertDialog.Builder(mActivity).setMessage(R.string.contacts_unregister_hint)
                            .setPositiveButton(R.string.contacts_i_know, null)
                            .create().show();
                    return;
                }
            }
            // Relies on Contact equality; a second tap on a picked contact unpicks it in the list,
            // the widget and the host activity.
            if (mSelectedList.contains(contact)) {
                mSelectedList.remove(contact);
                mContactWidget.unCheckContact(contact);
                if (getActivity() instanceof ContactsMultiChooseActivity) {
                    ((ContactsMultiChooseActivity) getActivity()).subViewByModel(contact);
                }
            } else {
                // In single mode the list keeps only the newest pick.
                if (mChooseMode == ContactsMultiChooseActivity.ChooseMode.SINGLE) {
                    mSelectedList.clear();
                }
                mSelectedList.add(contact);
                mContactWidget.checkContact(contact);
                if (getActivity() instanceof ContactsMultiChooseActivity) {
                    ((ContactsMultiChooseActivity) getActivity()).addView(contact);
                }
            }
        }

    };

    /**
     * The pending updateUI job; cancelled before a new one is submitted and in onDestroy, so an
     * old result cannot overwrite a newer one.
     */
    private Future<Map<String, List<Contact>>> submitFuture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With any other host the defaults above stay in place.
        if (getActivity() != null && getActivity() instanceof ContactsMultiChooseActivity) {
            ContactsMultiChooseActivity activity = (ContactsMultiChooseActivity) getActivity();
            mActionBarTitle = activity.getActionBarTitle();
            mSelfCheckable = activity.isSelfCheckable();
            //选中的联系人
            mSelectedList = activity.getAddedMemberList();
            mAttachMemberIds = activity.getAttachMemberIdList();
            mCanChooseUnSignup = activity.getCanChooseUnsignup();
            mChooseMode = activity.getChooseMode();
            activity.addContactContainerListener(this);
            mType = activity.getType();
            activity.getSignedup();
            Intent intent = getActivity().getIntent();
            // A missing extra reads as 0, which keeps the default organization id.
            long organizationId = intent.getLongExtra(StringFog.decrypt("NQcILQcHIBQbJQYAExE="), 0);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
            // Contacts start out listed for the whole organization until a department is known.
            departmentId = mOrganizationId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (AppCompatActivity) getActivity();
        return inflater.inflate(R.layout.fragment_contacts_multi_choose, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before initListeners, since the listeners are attached to the action
        // bar, header and widget it creates; checkContactAdmin then starts loading.
        initViews();
        initListeners();
        checkContactAdmin();
    }

    /**
     * Fetches whether the user administers the organization and stores it in mIsAdmin. A
     * successful reply and the QUIT state both start loading, so contacts are requested on either
     * path.
     */
    private void checkContactAdmin() {
        CheckContactAdminCommand cmd = new CheckContactAdminCommand();
        cmd.setOrganizationId(mOrganizationId);
        CheckContactAdminRequest checkContactAdminRequest = new CheckContactAdminRequest(mActivity, cmd);
        checkContactAdminRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                CheckContactAdminResponse adminResponse = ((UserCheckContactAdminRestResponse) response).getResponse();
                if (adminResponse != null) {
                    mIsAdmin = adminResponse.getIsAdmin();
                    // A missing flag is stored as 0, matching the rule on the field that 0 or null
                    // means no.
                    if (mIsAdmin == null) {
                        mIsAdmin = 0;
                    }

                    // Enterprise mode also needs the tree, so it goes through initData; resident
                    // mode only lists contacts.
                    if (!isFamily) {
                        initData();
                    }
                    else {
                        listContactsByScene();
                    }

                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    // Same loading step as a successful reply.
                    case QUIT:
                        if (!isFamily) {
                            initData();
                        }
                        else {
                            listContactsByScene();
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return false;
            }
        });
        executeRequest(checkContactAdminRequest.call());
    }

    /**
     * Lazily creates the section view, seeding it from the top department's path in NORMAL mode or
     * from an empty path in SHARE mode. It also creates the popup, anchored to the action bar's
     * custom view and collapsing the picker when dismissed. Each call then toggles: an open picker
     * collapses; a closed one expands, unless the tree is missing, in which case this tap only
     * fetches it.
     */
    private void updateSectionSelect() {
        if (mSectionSelectView == null) {
            mSectionSelectView = new SectionSelectView<>(mActivity);
            mSectionSelectView.setIsWrapContent(true);
            mSectionSelectView.setRefreshSectionListener(mRefreshSectionListener);
            String path = "";
            switch (mType) {
                case NORMAL:
                    path = mOrganizationDTO != null ? mOrganizationDTO.getPath() : "";
                    classification(path);
                    break;
                case SHARE:
                    classification(path);
                    break;
            }
        }
        View toolbarView = null;
        if (getSupportActionBar() != null) {
            toolbarView = getSupportActionBar().getCustomView();
        }
        // No popup is built while the action bar has no custom view; expand then only opens the
        // section view.
        if (mDepartmentSelectPopupView == null && toolbarView != null) {
            mDepartmentSelectPopupView = (DepartmentSelectPopupView) new XPopup.Builder(mActivity).atView(toolbarView).setPopupCallback(new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    collapse();
                }
            }).asCustom(new DepartmentSelectPopupView(mActivity));
        }
        if (mSectionSelectView.isExpand()) {
            collapse();
        } else {
            if (mTreeDTO == null) {
                listAllTreeOrganizations();
            } else {
                expand();
            }
        }
    }

    /**
     * A tree whose root has one child or none is never expanded, so the arrow stays down.
     */
    public void expand() {
        if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
            mSectionSelectView.expand();
            if (mDepartmentSelectPopupView != null) {
                mDepartmentSelectPopupView.show();
            }
            mContactsActionBar.upwardArrow();
        }
    }

    /**
     * Also called from the popup's onDismiss, so the arrow resets however the popup is closed.
     */
    public void collapse() {
        mSectionSelectView.collapse();
        mContactsActionBar.downwardArrow();
    }

    /**
     * Restores the title when the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the contact-table observer, so onContentDirty cannot fire after the views are
        // gone.
        if (mNotifier != null) {
            mNotifier.unregister();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network listener is attached only while the fragment is resumed; onPause removes it.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    public void onPause() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending cache read before detaching from the host's container callbacks.
        cancelUpdateUI();
        if (getActivity() != null && getActivity() instanceof ContactsMultiChooseActivity) {
            ContactsMultiChooseActivity activity = (ContactsMultiChooseActivity) getActivity();
            activity.removeContactsContainerListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A cancelled result does nothing. An OK result without data closes the activity, and
            // one carrying a serialized list is passed to the caller before closing.
            case SHARE_TO_GROUP:
                if (resultCode != Activity.RESULT_OK)
                    return;
                if (data == null) {
                    mActivity.finish();
                } else {
                    ArrayList<?> result = (ArrayList<?>) data.getSerializableExtra(ShareToContactsActivity.class.getName());
                    if (result != null) {
                        mActivity.setResult(Activity.RESULT_OK, data);
                        mActivity.finish();
                    }
                }

                break;
        }
    }

    /**
     * Builds the toolbar, header, footer and contact widget. The widget type depends on the scene
     * (no organization id) or on the cached address type (with an id). A null scene or an unknown
     * address type returns early without a widget, and initListeners allows for that.
     */
    private void initViews() {
        initToolbar();
        mContainer = (ViewGroup) findViewById(R.id.layout_container);
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_add_group_member, null);
        mLayoutApartmentHeader = mHeader.findViewById(R.id.layout_apartment_header);
        mTvListTitle = (TextView) mHeader.findViewById(R.id.tv_count_title);
        mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.list_footer_contacts_count, null);
        mTvContactsCount = (TextView) mFooter.findViewById(R.id.contacts_count);
        if (mOrganizationId == null || mOrganizationId == 0) {
            if (mCurrentSceneType == null)
                return;
            switch (mCurrentSceneType) {
                case DEFAULT:
                case FAMILY: {
                    uiForResident();
                    break;
                }
                case PM_ADMIN:
                case PARK_TOURIST:
                case ENTERPRISE:
                case ENTERPRISE_NOAUTH: {
                    uiForEnterprise();
                    break;
                }
            }
        } else {
            // A missing address falls back to the resident UI, as isFamily stays true in initToolbar.
            AddressModel address = AddressCache.getAddressById(getContext(), mOrganizationId);
            // Type codes other than FAMILY or ORGANIZATION reach the default branch and end setup
            // early.
            AddressUserType ut = address == null ? AddressUserType.FAMILY : AddressUserType.fromCode(address.getType());
            switch (ut) {
                case FAMILY:
                    uiForResident();
                    break;
                case ORGANIZATION:
                    uiForEnterprise();
                    break;
                default:
                    return;
            }
        }

        // Rows are grouped by the index bar rather than section headers.
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);

        // The search hint sits as the list's first header; tapping it opens the keyword box in the
        // action bar.
        mZlSearchHintView = new ZlSearchHintView(mActivity);
        mZlSearchHintView.setStyle(R.style.ZlSearchHintView_GravityLeftWithBorder);
        mZlSearchHintView.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
        mZlSearchHintView.setOnSearchBarClickListener(this);

        mContactWidget.addHeader(mZlSearchHintView);
        mContactWidget.addFooter(mFooter);
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setAttachList(mAttachMemberIds);
        // Gives the widget the attached ids and the picked contacts, so those rows show as marked
        // when data arrives.
        mContactWidget.setChooseList(mSelectedList);
        mContactWidget.setCanChooseUnsignup(mCanChooseUnSignup);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer.addView(mContactWidget.getView(), layoutParams);
        // An empty map shows a zero count in the footer until real data arrives.
        updateContactWidget(new HashMap<String, List<Contact>>());

        //设置水印
        String waterMarkText = ContactPreferences.getWatermark();
        // Cached watermark text is drawn at once; newer text comes later through getWaterMarkText.
        ContactHelper.setWaterMarkText(waterMarkText, mContainer);
        //通知后台生成水印
        GetContactWatermarkService.startService(getContext(), mOrganizationId, UserInfoCache.getUid());
    }

    /**
     * 初始化actionBar
     */
    private void initToolbar() {
        // Creates the action bar, then sets isFamily from the scene type (no organization id) or
        // from the cached address type. A null scene, a missing address or another type code
        // leaves it at its default of true.
        mContactsActionBar = new ContactsActionBar(mActivity, getNavigationBar(), true);
        mContactsActionBar.setOnKeywordChangeLisetener(this);
        mContactsActionBar.setTitle(getString(R.string.contacts_title));
        if (mOrganizationId == null || mOrganizationId == 0) {
            mCurrentSceneType = SceneType.fromCode(SceneHelper.getSceneType());
            if (mCurrentSceneType == null)
                return;
            switch (mCurrentSceneType) {
                case DEFAULT:
                case FAMILY:
                    isFamily = true;
                    break;
                case PM_ADMIN:
                case PARK_TOURIST:
                case ENTERPRISE:
                case ENTERPRISE_NOAUTH:
                    isFamily = false;
                    break;
            }
        } else {
            AddressModel address = AddressCache.getAddressById(getContext(), mOrganizationId);
            if (address != null) {
                AddressUserType ut = AddressUserType.fromCode(address.getType());
                switch (ut) {
                    case FAMILY:
                        isFamily = true;
                        break;
                    case ORGANIZATION:
                        isFamily = false;
                        break;
                    default:
                        return;
                }
            }
        }
    }

    private void hideSoftInput() {
        // Gets the input method manager and hides the keyboard for the window's decor view token.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(StringFog.decrypt("MxsfOR0xNxAbJAYK"));
        if (imm != null) {
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Needs initViews to have run first. The ChangeNotifier watches the CONTACT cache URI and
     * calls onContentDirty, which reloads the list.
     */
    public void initListeners() {
        mContactsActionBar.setOnTitleClickListener(onTitleClickListener);
        mHeader.findViewById(R.id.layout_apartment).setOnClickListener(mMildClickListener);

        if (mContactWidget != null) {
            mContactWidget.setOnItemListener(mOnItemListener);
        }
        //联系人更新监听
        mNotifier = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTACT, this).register();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The tree is requested only in enterprise mode and only while it is still missing;
        // contacts are always listed.
        if (mTreeDTO == null && !isFamily) {
            listAllTreeOrganizations();
        }
        listContactsByScene();
    }

    /**
     * 居民相关的页面
     */
    private void uiForResident() {

        // Neighbor view types: single or multi choose, following mChooseMode.
        mTvListTitle.setText(R.string.contacts_neighbor_list);
        mLayoutApartmentHeader.setVisibility(View.VISIBLE);
        mContactWidget = new ContactWidget(getActivity(), mChooseMode != null && mChooseMode == ContactsMultiChooseActivity.ChooseMode.SINGLE ?
                ContactViewType.NEIGHBOR_SINGLECHOOSE : ContactViewType.NEIGHBOR_MULTICHOOSE, mSelfCheckable);
    }

    /**
     * 企业相关页面
     */
    private void uiForEnterprise() {
        // Colleague view types: single or multi choose, following mChooseMode.
        mTvListTitle.setText(R.string.contacts_colleague);
        mLayoutApartmentHeader.setVisibility(View.GONE);
        mContactWidget = new ContactWidget(getActivity(), mChooseMode != null && mChooseMode == ContactsMultiChooseActivity.ChooseMode.SINGLE ?
                ContactViewType.ENTERPRISECONTACT_SINGLECHOOSE : ContactViewType.ENTERPRISECONTACT_MULTICHOOSE, mSelfCheckable);
    }

    /**
     * Builds the same command as listContactsByScene to get the key under which ContactCache
     * stores the list. If the two commands differ in any field, cache reads and searches miss the
     * loaded data.
     */
    private String generateApiKey() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setOrganizationId(departmentId);
        cmd.setIsSignedup(mIsSignedup);
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    /**
     * ContactHelper answers through loadFromLocal with cached data and loadFromNetWord with a
     * request to run.
     */
    private void listContactsByScene() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        // API要传organization id
        cmd.setOrganizationId(departmentId);
        cmd.setIsSignedup(mIsSignedup);
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(getActivity(), cmd);
        ContactHelper.loadContactList(getActivity(), request, this);
    }

    /**
     * Always fills mTreeDTO from the JSON cached under the API key plus user id, even when the
     * network request follows. Offline with a cached tree whose root has more than one child, that
     * tree is used as is; in every other case the request runs and onRestComplete handles it.
     */
    private void listAllTreeOrganizations() {
        ListAllTreeOrganizationsCommand cmd = new ListAllTreeOrganizationsCommand();
        cmd.setOrganizationId(mOrganizationId);
        ListAllTreeOrganizationsRequest request = new ListAllTreeOrganizationsRequest(getActivity(), cmd);
        request.setId(SECTION);
        request.setRestCallback(this);
        //种子数据
        String result = BasePreferences.getString(mActivity, request.getApiKey() + UserInfoCache.getUid(), "");
        mTreeDTO = GsonHelper.fromJson(result, OrganizationTreeDTO.class);
        //当树数据大于一层都显示对应的下行箭头
        if (!NetHelper.isNetworkConnected(mActivity) && mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
            mContactsActionBar.downwardArrow();
            String title = Utils.isNullString(mTreeDTO.getOrganizationName()) ? "" : mTreeDTO.getOrganizationName();
            mContactsActionBar.setTitle(title);
        } else {
            executeRequest(request.call());
        }
    }

    /**
     * Reads the cached top department first. Offline with a cached value, it moves departmentId to
     * that value and loads right away; otherwise the request runs, and TOP_DEPARTMENT in
     * onRestComplete continues.
     */
    private void getContactTopDepartment() {
        GetContactTopDepartmentCommand cmd = new GetContactTopDepartmentCommand();
        cmd.setOrganizationId(mOrganizationId);
        GetContactTopDepartmentRequest request = new GetContactTopDepartmentRequest(mActivity, cmd);
        request.setId(TOP_DEPARTMENT);
        request.setRestCallback(this);
        //种子数据
        String result = BasePreferences.getString(mActivity, request.getApiKey() + UserInfoCache.getUid(), "");
        mOrganizationDTO = GsonHelper.fromJson(result, OrganizationDTO.class);
        if (!NetHelper.isNetworkConnected(mActivity) && mOrganizationDTO != null) {
            departmentId = mOrganizationDTO.getId();
            initData();
        } else {
            executeRequest(request.call());
        }
    }

    /**
     * 局部刷新(数据库、网络都有变动)
     */
    private void updateUI() {
        // Reads the contact map for the current department on the thread pool and applies it on
        // completion. Both steps are skipped once the fragment is detached or the activity is
        // finishing.
        cancelUpdateUI();
        submitFuture = TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Map<String, List<Contact>>>() {
            @Override
            public Map<String, List<Contact>> run(ThreadPool.JobContext jc) {
                if (isAdded() && !getActivity().isFinishing()) {
                    return ContactCache.getDataMap(getActivity(), generateApiKey());
                }
                return null;
            }
        }, new FutureListener<Map<String, List<Contact>>>() {
            @Override
            public void onFutureDone(Future<Map<String, List<Contact>>> future) {
                if (isAdded() && !getActivity().isFinishing()) {
                    updateContactWidget(future.get());
                }
            }
        }, true, 1073741824);
    }

    private void cancelUpdateUI() {
        // Cancels only a job that is still pending.
        if (submitFuture != null && !submitFuture.isCancelled() && !submitFuture.isDone()) {
            submitFuture.cancel();
        }
    }

    /**
     * Full list: grouped map with the index bar shown; a null map counts as empty, so the footer
     * reads zero.
     */
    private void updateContactWidget(Map<String, List<Contact>> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(map);
        mTvContactsCount.setText(getString(R.string.total_count, mContactWidget.getCount()));
    }

    /**
     * Search results: flat list with the index bar hidden; the footer counts only the matches.
     */
    private void updateContactWidget(List<Contact> searchResults) {
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        }
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(searchResults);
        mTvContactsCount.setText(getString(R.string.total_count, mContactWidget.getCount()));
    }

    /**
     * 根据容器中的moder item更新相应ui
     *
     * @param object
     */
    @Override
    public void onContainerItemClick(Object object) {
        // Unchecks the row only; mSelectedList is not changed here.
        if (mContactWidget != null && object instanceof Contact) {
            mContactWidget.unCheckContact((Contact) object);
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Any change to the contact table reloads the current department from cache, which drops
        // any search results on screen.
        updateUI();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // SECTION caches and titles only trees whose root has more than one child, though mTreeDTO
        // keeps any reply. TOP_DEPARTMENT caches the department and moves departmentId to it, and
        // initData runs even with an empty reply, so contacts still load.
        switch (request.getId()) {
            case SECTION:
                ListAllTreeOrganizationsRestResponse result = (ListAllTreeOrganizationsRestResponse) response;
                mTreeDTO = result.getResponse();
                if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
                    BasePreferences.saveString(mActivity, request.getApiKey() + UserInfoCache.getUid(), GsonHelper.toJson(mTreeDTO));
                    mContactsActionBar.downwardArrow();
                    String title = Utils.isNullString(mTreeDTO.getOrganizationName()) ? "" : mTreeDTO.getOrganizationName();
                    mContactsActionBar.setTitle(title);

                }
                break;
            case TOP_DEPARTMENT:
                GetContactTopDepartmentRestResponse topDeaprtmentResult = (GetContactTopDepartmentRestResponse) response;
                mOrganizationDTO = topDeaprtmentResult.getResponse();
                if (mOrganizationDTO != null) {
                    BasePreferences.saveString(mActivity, request.getApiKey() + UserInfoCache.getUid(), GsonHelper.toJson(mOrganizationDTO));
                    //获取顶级部门 赋值部门ID
                    departmentId = mOrganizationDTO.getId();
                }
                initData();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Errors are not consumed here.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case DOING:

                break;
            case DONE:

                break;
        }
    }

    /**
     * 清除选中的联系人
     */
    public void clearChoose() {
        // Unchecks each picked contact in the widget, then empties the list; the host activity's
        // picked views are not touched here.
        if (mSelectedList != null) {
            for (Object obj : mSelectedList) {
                if (obj != null && obj instanceof Contact) {
                    mContactWidget.unCheckContact((Contact) obj);
                }
            }
            mSelectedList.clear();
        }
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        navigationBar.clearMenu();
        // Only SHARE mode adds the text menu item with id 0, which onMenuClick handles.
        if (mType == ContactsMultiChooseActivity.Type.SHARE) {
            navigationBar.addTextMenuView(0, R.string.ne_contact_nc);
        }
    }

    @Override
    public boolean onMenuClick(int id) {
        switch (id) {
            case 0:
                // The group picker's result returns through onActivityResult under SHARE_TO_GROUP.
                SharePrivateGroupListFragment.actionActivityForResult(this, SHARE_TO_GROUP);
                return true;
        }

        return false;
    }

    @Override
    public boolean onHomeBackClick() {
        // Both the home button and the back key go through goBack, so an open search is closed
        // before the page is left.
        goBack();
        return true;
    }


    /**
     * Popup body that hosts the section view's RecyclerView; updateSectionSelect creates
     * mSectionSelectView before this popup, so it is set when onCreate runs.
     */
    public class DepartmentSelectPopupView extends PartShadowPopupView {

        public DepartmentSelectPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.view_department_select_popup_view;
        }

        @Override
        protected void onCreate() {
            // The layout is inflated by super.onCreate, so fl_container can be looked up only
            // after it.
            super.onCreate();
            FrameLayout frameLayout = findViewById(R.id.fl_container);
            frameLayout.addView(mSectionSelectView.getRecyclerView());
        }
    }

    /**
     * 根据联系人操作的id和path构建一个树状的数据结构,为上拉条提供数据基础
     *
     * @param path
     */
    private void classification(String path) {
        //path为null或空时使用默认值
        if (path == null || path.length() < 1) {
            path = StringFog.decrypt("dV8=");
        }

        if (mTreeDTO == null) {
            ToastManager.showToastShort(mActivity, R.string.the_data_is_loading);
            listAllTreeOrganizations();
            return;
        }
        mSectionSelectView.clear();
        if (mTreeDTO != null) {
            List<OrganizationTreeDTO> currentOrganizationTreeDTOList = mTreeDTO.getTrees();
            mOrganizationNameList.put(mTreeDTO.getOrganizationId(), mTreeDTO.getOrganizationName());
            String mPath = mTreeDTO.getPath();
            if (TextUtils.isEmpty(mPath))
                return;
            // Segments are counted after the first character. Example: a root path of 1 segment
            // and a target of 3 gives levels 1, 2 and 3. Segments [1] and [2] select children, and
            // at level 3 no segment is left, so that level's children are listed unselected.
            int mPathLength = mPath.substring(1, mTreeDTO.getPath().length()).trim().split(StringFog.decrypt("dQ==")).length;
            String pathSegments[] = path.substring(1, path.length()).trim().split(StringFog.decrypt("dQ=="));
            int length = pathSegments.length;
            // When the target depth equals the root's, the start moves back one level. Choosing
            // the root then compares segment 0 with the root's children, so its children are
            // listed.
            if (mPathLength == length) {
                mPathLength--;
            }
            for (; currentOrganizationTreeDTOList != null && mPathLength <= length; mPathLength++) {
                int size = currentOrganizationTreeDTOList.size();
                // A level with one entry or none ends the walk, so single-child chains get no
                // list.
                if (size <= 1)
                    break;
                for (int j = 0; j < size; j++) {
                    if (currentOrganizationTreeDTOList != null) {
                        OrganizationTreeDTO tempOrganizationTreeDTO = currentOrganizationTreeDTOList
                                .get(j);
                        if (!mOrganizationNameList.containsKey(tempOrganizationTreeDTO.getOrganizationId())) {
                            mOrganizationNameList.put(tempOrganizationTreeDTO
                                    .getOrganizationId(), tempOrganizationTreeDTO.getOrganizationName());
                        }
                        ContactSectionList sectionList = ContactsUtil.createSectionListRank1(mActivity);
                        if (mPathLength < length && pathSegments[mPathLength].equals(tempOrganizationTreeDTO.getOrganizationId().toString())) {
                            sectionList.currentSelectedPosition = j;
                            sectionList.dtoList = currentOrganizationTreeDTOList;
                            mSectionSelectView.addSectionList(sectionList);
                            currentOrganizationTreeDTOList = tempOrganizationTreeDTO.getTrees();
                            break;
                        }
                        // The last child was reached without a match, so this level is shown
                        // unselected and the walk stops.
                        if (j == size - 1) {
                            sectionList.dtoList = currentOrganizationTreeDTOList;
                            mSectionSelectView.addSectionList(sectionList);
                            currentOrganizationTreeDTOList = null;
                        }
                    }
                }
            }
        }
        mSectionSelectView.updateUI();
    }

    @Override
    public void loadFromLocal(Map<String, List<Contact>> map) {
        updateContactWidget(map);
    }

    @Override
    public void loadFromNetWord(RestRequestBase request) {
        executeRequest(request.call());
    }

    /***************搜索*********************/
    private ZlSearchHintView mZlSearchHintView;

    @Override
    public void onSearchBarClick(View v) {
        if (mZlSearchHintView.isShow()) {
            mZlSearchHintView.hide();
            mContactsActionBar.openSearch();
        }
    }

    @Override
    public void beforeKeywordChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onKeywordChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public boolean onBackPressed() {
        goBack();
        return true;
    }

    private void refreshSearchHint(Long organizationId, String organizationName, String path) {
        // With no path or id the current hint stays.
        if (path == null || organizationId == null) {
            return;
        }
        // A path that begins with the node's own id gets the general hint rather than a department
        // one.
        if (path.startsWith(StringFog.decrypt("dQ==") + organizationId)) {
            mZlSearchHintView.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
            return;
        }
        // For one fixed encoded name the department name is taken from mOrganizationNameList;
        // other names are used as given.
        if (StringFog.decrypt("v/DHperG").equals(organizationName)) {
            mZlSearchHintView.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationNameList.get(organizationId)));
        } else {
            mZlSearchHintView.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), organizationName));
        }
    }

    @Override
    public void afterKeywordChanged(Editable s) {
        // A null Editable is treated as an empty keyword, which restores the full list.
        String keyword = s == null ? "" : s.toString();
        search(keyword);
    }

    /**
     * Stores the latest keyword under a lock. An empty keyword reloads the full list. Any other
     * keyword searches the cache on a new thread and posts the matches back to the UI thread; a
     * null result leaves the list unchanged.
     */
    private void search(final String keyword) {
        synchronized (this) {
            mKeyword = keyword;
        }
        if (Utils.isNullString(keyword)) {
            updateUI();
            return;
        }
        new Thread() {
            public void run() {
                super.run();
                final List<Contact> contactReuslt = ContactCache.searchContact(mActivity, generateApiKey(), keyword);
                if (contactReuslt != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A result for a keyword that is no longer the latest is dropped, so
                            // slow searches cannot overwrite newer ones.
                            if (!keyword.equals(mKeyword))
                                return;
                            updateContactWidget(contactReuslt);
                        }
                    });
                }

            }
        }.start();
    }

    private void goBack() {
        // Does nothing once the host is finishing.
        if (isFinishing())
            return;

        // While search is open, back closes it and restores the hint; only a second back finishes
        // the activity.
        if (!mZlSearchHintView.isShow()) {
            mContactsActionBar.closeSearch();
            mZlSearchHintView.show();
        } else {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterMarkText(OAWaterMarkText waterMarkText) {
        if (!isFinishing() && isAdded()) {
            ContactHelper.setWaterMarkText(waterMarkText.getWaterMark(), mContainer);
        }
    }

}
