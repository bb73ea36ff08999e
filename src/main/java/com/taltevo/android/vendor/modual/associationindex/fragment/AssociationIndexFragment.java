package com.taltevo.android.vendor.modual.associationindex.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.app.UserSystemInfoChangedEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollViewPager;
import com.taltevo.android.sdk.widget.zltablayout.IZLTabLayout;
import com.taltevo.android.sdk.widget.zltablayout.OnTabSelectedListener;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.sdk.widget.zltablayout.ZLTextTabLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.associationindex.AssociationTrackUtils;
import com.taltevo.android.vendor.modual.associationindex.AssociationUtils;
import com.taltevo.android.vendor.modual.associationindex.adapter.AssociationIndexAdapter;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.portal.TopBarSettingDTO;
import com.taltevo.rest.portal.TopBarSettingType;
import com.taltevo.rest.qrcode.QRCodeSource;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.widget.AssociactionCategoryStyle;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社群首页，按分组以标签页展示应用
 */
public class AssociationIndexFragment extends BaseFragment implements UiProgress.Callback, RestCallback, StandardMainFragment.OnCurrentPageListener, CommunityHelper.OnCommunityChangedListener, AddressHelper.OnAddressChangedListener {
    private static final String KEY_INDEX = StringFog.decrypt("");
    private static final int DELAY_MSG = 200;
    private static final int MSG_REFRESH_ADDRESS_HINT = 0;
    private static final int MSG_NEW_HINT = 1;
    private static final int MSG_AUTH = 2;

    private FrameLayout mTopLayout;
    private LinearLayout mContentLayout;
    private UiProgress mProgress;
    private NoScrollViewPager mViewPager;
    private IZLTabLayout mZLTabLayout;
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_ADDRESS_HINT) {
                if (!isAdded()) {
                    return;
                }
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            } else if (msg.what == MSG_NEW_HINT) {
                updateMenu();
            } else if (msg.what == MSG_AUTH) {
                updateWhileAddressChanged();
            }
        }
    };
    private AssociationIndexAdapter mAdapter;
    private ChangeNotifier mChangeNotifier;
    private View mTitleView;
    private TextView mTvTitle;
    private Toolbar mToolbar;
    private LaunchPadLayoutDTO mLaunchPadLayoutDTO;
    private ItemGroupDTO mLayoutGroup;
    private String mLayoutName = StringFog.decrypt("");
    private String mItemLocation = StringFog.decrypt("");
    private Long mGroupId = null;
    private Long mVersionCode = null;
    private String mDisplayName = "";
    private LinearLayout.LayoutParams mTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();
    private Byte mTabStyle = AssociactionCategoryStyle.PURE_TEXT.getCode();
    private static final int REST_GET_LAUNCHPAD_LAYOUT = 0x01;
    private static final int REST_LIST_ALL_APPS = 0x02;
    private boolean mNeedToRefresh = false; //判断是否需要更新数据

    private boolean hasCache;
    private boolean mIndex = false; //主标签首页类型
    private boolean mToolbarEnable = true;
    private boolean isFirstIndex;//是否在主标签首页第一个
    // 静态化管理
    private Byte setTopBarSettingFlag;
    private List<TopBarSettingDTO> topBarSettings;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSystemInfoChanged(UserSystemInfoChangedEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        updateAddress();
        updateToolbarMenu(mToolbar);
    }


    public static AssociationIndexFragment newInstance(boolean index) {
        final AssociationIndexFragment fragment = new AssociationIndexFragment();
        final Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, AssociationIndexFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_association_index, container, false);
        parseArgument();

        if (mIndex) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(getActivity());
            view.setPadding(0, statusBarHeight, 0, 0);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        useStatusBarDarkFont();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        useStatusBarDarkFont();
    }

    private void useStatusBarDarkFont() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).supportActionBar(true).init();
    }

    @Override
    public void onDestroyView() {
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        super.onDestroyView();
    }

    private void parseArgument() {
        final Bundle args = getArguments();
        if (args == null || args.isEmpty()) {
            return;
        }

        isFirstIndex = getArguments().getBoolean(StringFog.decrypt(""), false);
        mLayoutName = args.getString(StringFog.decrypt(""), mLayoutName);
        mItemLocation = args.getString(StringFog.decrypt(""), mItemLocation);
        mVersionCode = args.getLong(StringFog.decrypt(""));
        mDisplayName = args.getString(StringFog.decrypt(""));
        mIndex = args.getBoolean(KEY_INDEX, false);
        mToolbarEnable = args.getBoolean(StringFog.decrypt(""), true);

        String extra = args.getString(StringFog.decrypt(""));
        if (!Utils.isNullString(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                mIndex = jsonObject.optBoolean(StringFog.decrypt(""));
                mToolbarEnable = jsonObject.optBoolean(StringFog.decrypt(""), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        setTopBarSettingFlag = args.getByte(StringFog.decrypt(""), TrueOrFalseFlag.FALSE.getCode());
        String topBarSettingJson = args.getString(StringFog.decrypt(""));
        try {
            topBarSettings = GsonHelper.fromJson(topBarSettingJson, new TypeToken<List<TopBarSettingDTO>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_page_title, null);
        mTvTitle = mTitleView.findViewById(R.id.tv_title);
        mToolbar = findViewById(R.id.toolbar);
        if (mIndex) {
            mToolbar.inflateMenu(R.menu.menu_main);
            mToolbar.setTitle("");
            mToolbar.addView(mTitleView);
            if (isFirstIndex) {
                mToolbar.setBackgroundColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.bg_white));
            } else {
                mTvTitle.setClickable(false);
                mTvTitle.setEnabled(false);
                mTvTitle.setCompoundDrawables(null, null, null, null);
                mToolbar.setBackgroundResource(R.drawable.uikit_navigator_divider_white_icon);
            }
            updateMenu();
        } else {
            if (!mToolbarEnable) {
                mToolbar.setVisibility(View.GONE);
            } else {
                mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getActivity(), R.color.sdk_color_black_light, R.drawable.ic_ab_back_mtrl_am_alpha));
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        getActivity().finish();
                    }
                });
            }
        }

        updateTitle("");

        mTopLayout = findViewById(R.id.top_layout);
        mContentLayout = findViewById(R.id.content_layout);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mTopLayout, mContentLayout, 8);
        mProgress.loading();
        mViewPager = findViewById(R.id.pager);

        updateAddress();
        updateToolbarMenu(mToolbar);
    }


    /**
     * 根据静态化配置更新菜单项的显示
     */
    protected void updateToolbarMenu(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        MenuItem searchItem = toolbar.getMenu().findItem(R.id.menu_action_search);
        MenuItem qrCodeItem = toolbar.getMenu().findItem(R.id.menu_action_qrcode);
        MenuItem messageItem = toolbar.getMenu().findItem(R.id.menu_alert);

        if (TrueOrFalseFlag.fromCode(setTopBarSettingFlag) != TrueOrFalseFlag.TRUE) {
            // hacky ：默认是打开的（因为代表没有静态化）
            if (searchItem != null) {
                searchItem.setVisible(true);
            }
            if (qrCodeItem != null) {
                qrCodeItem.setVisible(isFirstIndex);
            }
            if (messageItem != null) {
                messageItem.setVisible(true);
            }
        }
        // 静态化：搜索 + 二维码+ 消息
        else {
            if (searchItem != null) {
                searchItem.setVisible(false);
            }
            if (qrCodeItem != null) {
                qrCodeItem.setVisible(false);
            }
            if (messageItem != null) {
                messageItem.setVisible(false);
            }

            if (CollectionUtils.isNotEmpty(topBarSettings)) {
                for (TopBarSettingDTO dto : topBarSettings) {
                    if (dto == null) {
                        continue;
                    }

                    TopBarSettingType topBarSettingType = TopBarSettingType.fromCode(dto.getTopBarSettingType());
                    if (topBarSettingType == null) {
                        return;
                    }
                    TrueOrFalseFlag isVisible = TrueOrFalseFlag.fromCode(dto.getStatus());
                    switch (topBarSettingType) {
                        case SEARCH: {
                            if (searchItem != null) {
                                searchItem.setVisible(isVisible == TrueOrFalseFlag.TRUE);
                            }
                        }
                        break;
                        case SCAN: {
                            if (qrCodeItem != null) {
                                qrCodeItem.setVisible(isVisible == TrueOrFalseFlag.TRUE);
                            }
                        }
                        break;
                        case MESSAGE: {
                            if (messageItem != null) {
                                messageItem.setVisible(isVisible == TrueOrFalseFlag.TRUE);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    private void updateTitle(String title) {
        if (Utils.isNullString(mDisplayName) && Utils.isNullString(title)) {
            mTvTitle.setText(getString(R.string.combo_association));
        } else if(!Utils.isNullString(title)){
            mTvTitle.setText(title);
        }else{
            mTvTitle.setText(mDisplayName);
        }
    }

    private void updateMenu() {
        if (!mIndex) {
            return;
        }
        MenuItem searchItem = mToolbar.getMenu().findItem(R.id.menu_action_search);
        searchItem.setIcon(R.drawable.uikit_navigator_search_btn_normal);

        MenuItem alertItem = mToolbar.getMenu().findItem(R.id.menu_alert);
        MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(alertItem);
        provider.update();
    }

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = item -> {
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return true;
        }
        if (item.getItemId() == R.id.menu_action_search) {
            SearchV2Activity.actionActivity(getContext());
            if (mIndex) {
                StatisticsUtils.logNavigationClick(StringFog.decrypt(""));
            }
            return true;
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            if (mIndex) {
                StatisticsUtils.logNavigationClick(StringFog.decrypt(""));
            }
            if (AccessController.verify(getContext(), Access.AUTH)) {
                checkCameraPermission(getContext());
            }
            return true;
        }
        return true;
    };

    private void initListeners() {
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
        mTitleView.findViewById(R.id.tv_title).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                StatisticsUtils.logNavigationClick(StringFog.decrypt(""));
                if (PermissionUtils.hasPermissionForLocation(getContext())) {
                    AddressSwitchUtils.actionAddressSwitch(AssociationIndexFragment.this);
                } else {
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.address_community_request_permission_title)
                            .setMessage(R.string.address_community_request_permission_message)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestPermissions(PermissionUtils.PERMISSION_LOCATION, 1);
                                }
                            }).create().show();
                }
            }
        });

        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.CONVERSATION_MESSAGE, CacheProvider.CacheUri.MESSAGE_SNAPSHOT, CacheProvider.CacheUri.ADDRESS}, mContentListener);
        // 延迟 and 去重
        if (mMainHandler != null) {
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);

            mMainHandler.removeMessages(MSG_REFRESH_ADDRESS_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_REFRESH_ADDRESS_HINT, DELAY_MSG);
        }
        if (mChangeNotifier != null) {
            mChangeNotifier.register();
        }

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        if (getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
    }

    public void updateAddress() {
        // 延迟刷新地址标题
        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstIndex) {
                    mTvTitle.setText(AddressSwitchDialog.getAddressTitle(getContext()));
                }
            }
        }, 50);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (ArrayUtils.isEmpty(grantResults)) {
            return;
        }

        // 4：相机权限，1：定位权限
        if (requestCode == 4 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    private void loadData() {
        loadLayoutCache();
        updateFromRemote();
    }

    private void loadLayoutCache() {
        List<ItemGroupDTO> itemGroups = StandardLaunchPadLayoutCache.getLayoutGroup(getActivity(), getApiKey());
        for (ItemGroupDTO itemGroup : itemGroups) {
            if (itemGroup != null && itemGroup.getWidget() != null) {
                if (StringFog.decrypt("").equals(itemGroup.getWidget())) {
                    mLayoutGroup = itemGroup;
                    mGroupId = itemGroup.getGroupId();
                    getTabStyle(itemGroup);
                    loadItemCache();
                }
            }
        }

        String displayName = StandardLaunchPadLayoutCache.getLaunchPadLayoutDisplayName(getContext(), getApiKey());
        updateTitle(displayName);
        AssociationTrackUtils.trackPageViewEvent(displayName);
    }

    private void loadItemCache() {
        mLaunchPadApps.clear();
        mLaunchPadApps.addAll(LaunchPadAppsCache.get(getContext(), getListAllAppsCacheKey()));
        if (mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
            mProgress.loadingSuccessButEmpty();
            return;
        }
        hasCache = true;
        updateUi();
        mProgress.loadingSuccess();
    }

    private synchronized void updateUi() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (mAdapter == null) {
            mAdapter = new AssociationIndexAdapter(getActivity(), getChildFragmentManager(), mLaunchPadApps);
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.update(getChildFragmentManager(), mLaunchPadApps);
        }

        // 有且仅有一个的tab的时候不需要滑动
        mViewPager.setNoScroll(mAdapter.getCount() <= 1);
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        final String tag = StringFog.decrypt("");
        View child = mContentLayout.findViewWithTag(tag);
        if (child != null) {
            mContentLayout.removeView(child);
        }

        AssociactionCategoryStyle pageStyle = AssociactionCategoryStyle.fromCode(mTabStyle);
        switch (pageStyle) {
            case TEXT_WITH_BOARD:
                mZLTabLayout = new ZLTabLayout(getContext());
                ((ZLTabLayout) mZLTabLayout).setStyle(3);
                break;
            case TEXT_WITH_IMAGE:
                mZLTabLayout = new ZLTabLayout(getContext());
                ((ZLTabLayout) mZLTabLayout).setStyle(5);
                break;
            case TEXT_WITH_ICON:
                mZLTabLayout = new ZLTabLayout(getContext());
                ((ZLTabLayout) mZLTabLayout).setStyle(4);
                break;
            case PURE_TEXT:
            default:
                mZLTabLayout = new ZLTextTabLayout(getContext());
                break;
        }
        mZLTabLayout.setupWithViewPager(mViewPager);
        mZLTabLayout.setTabItems(AssociationUtils.wrap(mLaunchPadApps));
        View view = mZLTabLayout.getView();
        view.setTag(tag);
        mContentLayout.addView(view, 0, mTabLayoutParams);
        mZLTabLayout.setOnTabSelectedListener(new OnTabSelectedListener() {

            @Override
            public void onTabReselected(int position) {

            }

            @Override
            public void onTabSelected(int position) {
                if (position < 0 || position >= mAdapter.getCount()) {
                    return;
                }

                String pageTitle = (String) mAdapter.getPageTitle(position);
                AssociationTrackUtils.trackAssociationTabClickEvent(pageTitle);

                // 通知选中页可见
                Fragment fragment = mAdapter.getItem(position);
                if (fragment != null) {
                    fragment.setUserVisibleHint(true);
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onDoubleTap(int position) {

            }
        });
        if (mViewPager.getChildCount() > 0) {
            mViewPager.setCurrentItem(0);
        }
    }

    private String getApiKey() {
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        cmd.setVersionCode(null);
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());

        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getContext(), cmd);
        return request.getApiKey();
    }

    private void updateFromRemote() {
        GetLaunchPadLayoutBySceneCommand cmd = new GetLaunchPadLayoutBySceneCommand();
        if (mVersionCode == null) {
            Long version = StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(getContext(), getApiKey());
            cmd.setVersionCode(version);
        } else {
            cmd.setVersionCode(mVersionCode);
        }
        cmd.setName(mLayoutName);
        cmd.setSceneToken(SceneHelper.getToken());
        GetLastLaunchPadLayoutByVersionCodeRequest request = new GetLastLaunchPadLayoutByVersionCodeRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_LAUNCHPAD_LAYOUT);
        executeRequest(request.call());
    }

    private void getTabItems() {
        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest request = new ListAllAppsRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_LIST_ALL_APPS);
        executeRequest(request.call());
    }

    private String getListAllAppsCacheKey() {
        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext());
        ListAllAppsRequest request = new ListAllAppsRequest(getContext(), cmd);
        return request.getCustomCacheKey();
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_LAUNCHPAD_LAYOUT:
                mLaunchPadLayoutDTO = ((GetLastLaunchPadLayoutByVersionCodeRestResponse) response).getResponse();

                boolean isUpdate = StandardLaunchPadLayoutCache.update(getContext(), getApiKey(), mLaunchPadLayoutDTO);
                if (!isUpdate) {
                    getTabItems();
                    return true;
                }

                if (mLaunchPadLayoutDTO == null || Utils.isNullString(mLaunchPadLayoutDTO.getLayoutJson())) {
                    return true;
                }

                try {
                    JsonObject layoutJson = GsonHelper.fromJson(mLaunchPadLayoutDTO.getLayoutJson(), JsonObject.class);
                    updateTitle(layoutJson.get(StringFog.decrypt("")).getAsString());
                    Type layoutGroupListType = new TypeToken<List<ItemGroupDTO>>() {
                    }.getType();
                    List<ItemGroupDTO> itemGroups = GsonHelper.newGson().fromJson(layoutJson.get(StringFog.decrypt("")).toString(), layoutGroupListType);
                    for (ItemGroupDTO itemGroup : itemGroups) {
                        if (itemGroup != null && itemGroup.getWidget() != null) {
                            if (StringFog.decrypt("").equals(itemGroup.getWidget())) {
                                mLayoutGroup = itemGroup;
                                mGroupId = itemGroup.getGroupId();
                                getTabStyle(itemGroup);
                                getTabItems();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mProgress.loadingSuccessButEmpty();
                }
                return true;
            case REST_LIST_ALL_APPS:
                if (mNeedToRefresh || (mLaunchPadApps == null || mLaunchPadApps.size() == 0)) {
                    if (mLaunchPadApps == null) {
                        mLaunchPadApps = new ArrayList<>();
                    } else {
                        mLaunchPadApps.clear();
                    }
                    ListAllAppsResponse listAllAppsResponse = ((ListAllAppsRestResponse) response).getResponse();
                    if (listAllAppsResponse != null && !CollectionUtils.isEmpty(listAllAppsResponse.getDefaultDtos())) {
                        mLaunchPadApps = LaunchPadApp.wrap(listAllAppsResponse.getDefaultDtos());
                    }
                    updateUi();
                    if (mLaunchPadApps == null || mLaunchPadApps.size() == 0) {
                        mProgress.loadingSuccessButEmpty();
                    } else {
                        mProgress.loadingSuccess();
                    }
                }
                return true;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String strMsg) {
        if (!hasCache) {
            mProgress.networkblocked(errorCode);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if (!hasCache) {
                    mProgress.networkNo();
                }
                break;
        }
    }

    private void getTabStyle(ItemGroupDTO itemGroup) {
        AssociactionCategoryStyle pageStyle = AssociactionCategoryStyle.fromCode(itemGroup.getStyle());
        if (pageStyle != null) {
            mTabStyle = pageStyle.getCode();
        }

        if (mTabStyle == null) {
            mTabStyle = AssociactionCategoryStyle.PURE_TEXT.getCode();
        }
    }

    @Override
    public void onCurrentPageClick() {
        mNeedToRefresh = true;
        updateFromRemote();
    }

    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            //申请权限
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA, new int[]{4}, 4, null);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    @Override
    public void onAddressChanged() {
        if (AddressHelper.getCurrent() == null) {
            return;
        }
        updateWhileAddressChanged();
    }

    @Override
    public void onCommunityChanged() {
        updateWhileAddressChanged();
    }

    private void updateWhileAddressChanged() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mNeedToRefresh = true;
                updateFromRemote();
                updateAddress();
            }
        });
    }

    @Override
    public void todoAfterEmpty() {
        updateFromRemote();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        todoAfterEmpty();
    }

    @Override
    public void todoAfterError() {

    }

    private ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri) || CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                //消息的变化
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            } else if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
                mMainHandler.removeMessages(MSG_AUTH);
                mMainHandler.sendEmptyMessageDelayed(MSG_AUTH, DELAY_MSG);
            }
        }
    };
}
