package com.taltevo.android.vendor.main.fragment.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserSystemInfoMMKV;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.LaunchPadType;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.vendor.main.combo.ContainerCombo;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;
import com.taltevo.rest.user.SystemInfoResponse;

/**
 * A launch pad page: toolbar (title, search, scan, messages) over the launch pad of one layout,
 * loaded from the server by {@link StandardLaunchPadLayoutViewHelper}. The layout is the one of
 * the page's arguments; without usable ones (the argument keys are hidden and so the same), it is
 * the layout of the server's index entry that this page's kind of fragment shows.
 */
public abstract class NavigatorLaunchpadFragment extends BaseLaunchpadFragment
        implements StandardLaunchPadLayoutController.OnLayoutListener, UiProgress.Callback {

    protected Toolbar mToolbar;
    protected TextView mTvTitle;
    protected ObservableNestedScrollView mScrollView;
    protected UiProgress mProgress;
    protected StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    protected String mLayoutName;
    protected Long mLayoutId;
    protected int mLaunchPadType = LaunchPadType.CUSTOM;

    private final RequestHandler mRequestHandler = new RequestHandler() {
        @Override
        public void call(com.taltevo.android.volley.framwork.Request<?> request) {
            RestRequestManager.addRequest(request, NavigatorLaunchpadFragment.this);
        }

        @Override
        public void cancel(com.taltevo.android.volley.framwork.Request<?> request) {
            if (request != null) {
                RestRequestManager.cancelRequest(request);
            }
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void requestForResult(OnRequestForResultListener listener, android.content.Intent intent, int requestCode) {
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standard_launchpad, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseLayout();
        mToolbar = view.findViewById(R.id.tool_bar);
        mTvTitle = view.findViewById(R.id.tv_title);
        mScrollView = view.findViewById(R.id.scroll_view);
        FrameLayout content = view.findViewById(R.id.layout_content);

        mToolbar.inflateMenu(R.menu.menu_main);
        mToolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        updateToolbarMenu(mToolbar);
        mTvTitle.setText(getLaunchpadTitle(null));

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(content, mScrollView);
        mProgress.loading();

        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper().setLayoutInflater(getLayoutInflater());
        if (!Utils.isNullString(mLayoutName)) {
            mLaunchPadLayoutViewHelper.init(this, mScrollView, mLaunchPadType, mLayoutName, mRequestHandler, this);
        } else {
            mLaunchPadLayoutViewHelper.init(this, mScrollView, mLaunchPadType, mLayoutId, mRequestHandler, this);
        }
        onLaunchpadViewCreated(view);
        mLaunchPadLayoutViewHelper.update();
    }

    /** The page's own toolbar style. */
    protected abstract void onLaunchpadViewCreated(View view);

    /** The title: the layout's display name, else the page's name. */
    protected String getLaunchpadTitle(String layoutDisplayName) {
        if (!Utils.isNullString(layoutDisplayName)) {
            return layoutDisplayName;
        }
        return displayName;
    }

    @Override
    public void onResume() {
        super.onResume();
        ContextHelper.setCurrentLaunchpadType(mLaunchPadType);
        updateAlert();
    }

    public StandardLaunchPadLayoutViewHelper getLaunchPadLayoutViewHelper() {
        return mLaunchPadLayoutViewHelper;
    }

    private void parseLayout() {
        Bundle args = getArguments();
        if (args != null) {
            Object name = args.get(StringFog.decrypt(""));
            if (name instanceof String && isLayoutName((String) name)) {
                mLayoutName = (String) name;
            }
        }
        if (mLayoutName != null) {
            return;
        }
        // the arguments' keys are hidden (all the same): the page's index entry names the layout
        SystemInfoResponse info = UserSystemInfoMMKV.getUserSystemInfo();
        if (info == null || info.getIndexDtos() == null) {
            return;
        }
        for (IndexDTO indexDTO : info.getIndexDtos()) {
            if (indexDTO == null || !StandardComboType.CONTAINER.getCode().equals(indexDTO.getType())) {
                continue;
            }
            ContainerCombo combo = new ContainerCombo();
            combo.setIndexDTO(indexDTO);
            Container config = combo.getConfig();
            if (config != null && getClass().getName().equals(combo.getFragmentClassName())) {
                mLayoutName = config.getLayoutName();
                mLayoutId = config.getLayoutId();
                if (!isLayoutName(displayName)) {
                    displayName = indexDTO.getName();
                }
                return;
            }
        }
    }

    /** A layout name is a word, not JSON. */
    private static boolean isLayoutName(String value) {
        return !Utils.isNullString(value) && !value.startsWith("[") && !value.startsWith("{") && !"null".equals(value);
    }

    private boolean onMenuItemClick(MenuItem item) {
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return true;
        }
        if (item.getItemId() == R.id.menu_action_search) {
            SearchV2Activity.actionActivity(getActivity(), mLaunchPadLayoutViewHelper == null ? null
                    : mLaunchPadLayoutViewHelper.getLayoutId(), CommunityHelper.getCommunityId());
            return true;
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            CaptureActivity.actionActivity(getActivity());
            return true;
        }
        return false;
    }

    private void updateAlert() {
        if (mToolbar == null) {
            return;
        }
        MenuItem alert = mToolbar.getMenu().findItem(R.id.menu_alert);
        if (alert != null && androidx.core.view.MenuItemCompat.getActionProvider(alert)
                instanceof com.taltevo.android.vendor.main.MessageAlterProvider) {
            ((com.taltevo.android.vendor.main.MessageAlterProvider) androidx.core.view.MenuItemCompat.getActionProvider(alert)).update();
        }
    }

    // ---- the launch pad's loading ----

    @Override
    public void onLayoutStart() {
        if (mLaunchPadLayoutViewHelper == null || mLaunchPadLayoutViewHelper.getItemGroupDTOs().isEmpty()) {
            mProgress.loading();
        }
    }

    @Override
    public void onLayoutEmpty() {
        mProgress.loadingSuccessButEmpty();
    }

    @Override
    public void onLayoutFinished(StandardLaunchPadLayoutController controller) {
        mProgress.loadingSuccess();
    }

    @Override
    public void onLayoutFailed(int errorCode, String errorMsg) {
        if (Utils.isNullString(errorMsg)) {
            mProgress.error();
        } else {
            mProgress.error(errorMsg);
        }
    }

    @Override
    public void onLayoutChanged() {
        if (mLaunchPadLayoutViewHelper != null) {
            mLaunchPadLayoutViewHelper.update(false);
        }
    }

    @Override
    public void onLayoutDataLoaded(StandardLaunchPadLayoutController controller) {
        mAppearanceStyle = controller.getAppearanceStyle();
        mWidgetCornersRadius = controller.getWidgetCornersRadius();
        mTvTitle.setText(getLaunchpadTitle(controller.getDisplayName()));
        updateAppearanceStyle();
    }

    @Override
    public void todoAfterEmpty() {
        mLaunchPadLayoutViewHelper.update();
    }

    @Override
    public void todoAfterError() {
        mLaunchPadLayoutViewHelper.update();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mLaunchPadLayoutViewHelper.update();
    }
}
