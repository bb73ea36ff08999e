package com.taltevo.android.vendor.custom.rongjiang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.qrcode.QRCodeSource;

import org.apache.commons.lang.ArrayUtils;

public class LaunchpadRongjiangFragment extends BaseLaunchpadFragment implements Toolbar.OnMenuItemClickListener {

    private static final int MSG_NEW_HINT = 2;
    private static final String KEY_INDEX = StringFog.decrypt("");
    private static final String KEY_LAYOUT_NAME = StringFog.decrypt("");// intent里用到

    private static final String KEY_ACTIONBAR_TITLE = StringFog.decrypt("");
    private static final String KEY_PARAM = StringFog.decrypt("");

    private Toolbar mToolbar;
    private TextView mTvTitle;
    private View mTitleView;

    private ChangeNotifier mChangeNotifier;

    private View mStatusBarHolder;

    private boolean mLoadingIndex = true;
    private static final String LAYOUT_NAME_DEFAULT = StringFog.decrypt("");
    private String mLayoutName = StringFog.decrypt("");
    private int mIndex;

    private LucencyNavigatorLaunchpadFragment mLaunchpadFragment;

    private LinearLayout.LayoutParams mStatusBarParams = null;

    private ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri)
                    || CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessage(MSG_NEW_HINT);
            }
        }
    };

    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_HINT:
                    updateAlerts();
                    break;
                default:
                    break;
            }
        }
    };

    public LaunchpadRongjiangFragment() {
    }

    public static void actionActivity(Context context, String title, String layoutName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra(StringFog.decrypt(""), LaunchpadRongjiangFragment.class.getName());
        intent.putExtra(KEY_INDEX, false);
        intent.putExtra(KEY_ACTIONBAR_TITLE, title);
        intent.putExtra(KEY_LAYOUT_NAME, layoutName);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opaque_navigator_launchpad, container, false);
        parseArguments();
        if (mLoadingIndex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mActionBarTitle = bundle.getString(StringFog.decrypt(""));
            mIndex = bundle.getInt(StringFog.decrypt(""), 0);
            mLoadingIndex = bundle.getBoolean(KEY_INDEX, false);
            mLayoutName = bundle.getString(KEY_LAYOUT_NAME);
            String json = getArguments().getString(KEY_PARAM);
            if (!TextUtils.isEmpty(json)) {
                LauncherActionData actionData = GsonHelper.fromJson(json, LauncherActionData.class);
                if (actionData != null) {
                    // 参数中带有layoutName时优先使用
                    if (actionData.getLayoutName() != null) {
                        mLayoutName = actionData.getLayoutName();
                        mLoadingIndex = actionData.isLoadingIndex();
                    }
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ContextHelper.setCurrentLaunchpadType(3);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return false;
        }
        if (item.getItemId() == R.id.menu_action_search) {
            if (mLaunchpadFragment != null && mLaunchpadFragment.getLaunchPadLayoutViewHelper() != null) {
                SearchV2Activity.actionActivity(getActivity(), mLaunchpadFragment.getLaunchPadLayoutViewHelper().getLayoutId(),
                        CommunityHelper.getCommunityId());
            }
            StatisticsUtils.logNavigationClick(StringFog.decrypt(""));
            return true;
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            StatisticsUtils.logNavigationClick(StringFog.decrypt(""));
            checkCameraPermission(getContext());
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        super.onDestroy();
    }

    private void initViews() {
        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        if (mStatusBarHolder != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mStatusBarParams == null) {
                    mStatusBarParams = (LinearLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                    mStatusBarHolder.setLayoutParams(mStatusBarParams);
                }
                mStatusBarHolder.setVisibility(View.VISIBLE);
            } else {
                mStatusBarHolder.setVisibility(View.GONE);
            }
        }
        mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_page_title, null);
        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mTvTitle.setCompoundDrawables(null, null, null, null);

        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mTvTitle.setText(mActionBarTitle);
        mToolbar.inflateMenu(R.menu.menu_main);
        mToolbar.setTitle("");
        mToolbar.addView(mTitleView);

        if (mIndex == 2) {
            mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
        } else if (mIndex == 1) {
            mToolbar.getMenu().findItem(R.id.menu_action_search).setVisible(false);
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(false);
            mToolbar.getMenu().findItem(R.id.menu_alert).setVisible(false);
        } else if (mIndex == 0) {
            mTvTitle.setText(R.string.launchpad_for_rongjiang_title);
        }

        mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
        mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
        mToolbar.getMenu().findItem(R.id.menu_alert).setVisible(false);
        updateAlerts();


        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        Bundle arguments = new Bundle();
        arguments.putString(KEY_LAYOUT_NAME, mLayoutName);
        arguments.putBoolean(StringFog.decrypt(""), false);
        arguments.putInt(StringFog.decrypt(""), 3);
        mLaunchpadFragment = (LucencyNavigatorLaunchpadFragment) Fragment.instantiate(getContext(), LucencyNavigatorLaunchpadFragment.class.getName(), arguments);
        ft.replace(R.id.layout_content, mLaunchpadFragment, LucencyNavigatorLaunchpadFragment.class.getName());
        ft.commitAllowingStateLoss();
    }

    private void initListener() {
        mToolbar.setOnMenuItemClickListener(this);

        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                CacheProvider.CacheUri.MESSAGE_SNAPSHOT
        }, mContentListener).register();
    }

    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA, new int[]{4}, 4, null);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ArrayUtils.isEmpty(grantResults)) {
            return;
        }
        if (requestCode == 4
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(),
                    requestCode);
        }
    }

    private void updateAlerts() {
        if (mToolbar == null) {
            return;
        }
        MenuItem aler = mToolbar.getMenu().findItem(R.id.menu_alert);
        MessageAlterProvider alterProvider = (MessageAlterProvider) MenuItemCompat.getActionProvider(aler);
        alterProvider.update();
    }
}
