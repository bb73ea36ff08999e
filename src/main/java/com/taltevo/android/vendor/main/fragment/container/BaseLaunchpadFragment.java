package com.taltevo.android.vendor.main.fragment.container;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.Constant;
import com.taltevo.android.modual.standardlaunchpad.LaunchPadMMKV;
import com.taltevo.android.modual.standardlaunchpad.LaunchPadTrackUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.FindNearbyCommunityService;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.modual.community.repository.CommunitySwitchRepository;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.portal.TopBarSettingDTO;
import com.taltevo.rest.portal.TopBarSettingType;
import com.taltevo.rest.user.SetUserVisitCommand;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseLaunchpadFragment extends BaseFragment {
    protected String mLaunchPadDisplayName;
    protected int mWidgetCornersRadius = 0;//控件圆角半径
    protected int mAppearanceStyle = 0;

    protected String displayName;
    protected boolean isFirstIndex;
    protected Byte setTopBarSettingFlag;
    protected List<TopBarSettingDTO> topBarSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        Bundle argument = getArguments();
        if (argument != null){
            Bundle bundle = getArguments();
            isFirstIndex = getArguments().getBoolean(StringFog.decrypt(""), false);
            displayName = bundle.getString(StringFog.decrypt(""));
            setTopBarSettingFlag = bundle.getByte(StringFog.decrypt(""), TrueOrFalseFlag.FALSE.getCode().byteValue());
            try {
                topBarSettings = GsonHelper.fromJson(bundle.getString(StringFog.decrypt("")), new TypeToken<List<TopBarSettingDTO>>(){}.getType());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        setUserVisitRequest();
    }

    private void setUserVisitRequest() {
        CommunityModel current = CommunityHelper.getCurrent();
        if (current == null || current.getId() == null) {
            return;
        }
        SetUserVisitCommand cmd = new SetUserVisitCommand();
        cmd.setCommunityId(current.getId());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        CommunitySwitchRepository.INSTANCE.setUserVisitRequest(
                TaltevoApp.getContext(), cmd);
    }

    protected void updateToolbarMenu(Toolbar toolbar){
        if (toolbar == null){
            return;
        }
        MenuItem searchItem = toolbar.getMenu().findItem(R.id.menu_action_search);
        MenuItem qrCodeItem = toolbar.getMenu().findItem(R.id.menu_action_qrcode);
        MenuItem alertItem = toolbar.getMenu().findItem(R.id.menu_alert);

        //判断是默认的还是自己设置的可见配置
        //false，显示默认配置
        if(TrueOrFalseFlag.fromCode(setTopBarSettingFlag) != TrueOrFalseFlag.TRUE){
            if (searchItem != null) {
                searchItem.setVisible(true);
            }
            if (qrCodeItem != null) {
                qrCodeItem.setVisible(isFirstIndex);
            }
            if (alertItem != null) {
                alertItem.setVisible(true);
            }
        }else{
            //true，显示自己设置的配置
            if (searchItem != null) {
                searchItem.setVisible(false);
            }
            if (qrCodeItem != null) {
                qrCodeItem.setVisible(false);
            }
            if (alertItem != null) {
                alertItem.setVisible(false);
            }

            if(!CollectionUtils.isEmpty(topBarSettings)){
                for (TopBarSettingDTO setting : topBarSettings){
                    if(null == setting){
                        continue;
                    }
                    TopBarSettingType settingType = TopBarSettingType.fromCode(setting.getTopBarSettingType());
                    if(null == settingType){
                        return;
                    }

                    TrueOrFalseFlag settingFlag = TrueOrFalseFlag.fromCode(setting.getStatus());
                    switch (settingType) {
                        case SEARCH:
                            if (searchItem != null) {
                                searchItem.setVisible(settingFlag == TrueOrFalseFlag.TRUE);
                            }
                            break;
                        case SCAN:
                            if (qrCodeItem != null) {
                                qrCodeItem.setVisible(settingFlag == TrueOrFalseFlag.TRUE);
                            }
                            break;
                        case MESSAGE:
                            if (alertItem != null) {
                                alertItem.setVisible(settingFlag == TrueOrFalseFlag.TRUE);
                            }
                            break;
                    }
                }
        }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LaunchPadTrackUtils.trackLaunchpadView(displayName);

        if(CommunityHelper.nearbyCommunity != null && CommunityHelper.nearbyCommunity.getId() != null) {
            if(!CommunityHelper.nearbyCommunity.getId().equals(CommunityHelper.getCommunityId())) {
                showTipDialog();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 以 mAppearanceStyle 判定是浅色还是深色
     */
    protected void updateAppearanceStyle(){
        if(getActivity() == null || getActivity().isFinishing() || getView() == null){
            return;
        }

        if(mAppearanceStyle == 2){
            ImmersionBar.with(getActivity())
                    .statusBarDarkFont(false)
                    .init();
            getView().setBackgroundColor(ContextCompat.getColor(getActivity(), Constant.LAUNCHPAD_BACKGROUND_COLOR_DARK));
        }else{
            ImmersionBar.with(getActivity())
                    .statusBarDarkFont(true)
                    .init();
            if(mWidgetCornersRadius > 0){
                getView().setBackgroundColor(ContextCompat.getColor(getActivity(), Constant.LAUNCHPAD_BACKGROUND_COLOR_LIGHT_CARD));
            }else{
                getView().setBackgroundColor(ContextCompat.getColor(getActivity(), Constant.LAUNCHPAD_BACKGROUND_COLOR_LIGHT_TILED));
            }
        }
    }

    protected void updateToolbarAppearanceStyle(Toolbar toolbar) {
        updateToolbarAppearanceStyle(toolbar,true);
    }

        protected void updateToolbarAppearanceStyle(Toolbar toolbar, boolean tintMenu) {
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }

        if(toolbar == null){
            return;
        }

        if(mAppearanceStyle == 2){ // 深色
            if (tintMenu) {
                tintMenuDrawable(toolbar,
                        ContextCompat.getColor(getActivity(), Constant.MENU_COLOR_DARK));
            }
            toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), Constant.LAUNCHPAD_BACKGROUND_COLOR_DARK));

        }else{
            if (tintMenu) {
                tintMenuDrawable(toolbar,
                        ContextCompat.getColor(getActivity(), Constant.MENU_COLOR_LIGHT));
            }
            if(mWidgetCornersRadius > 0){
                toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), Constant.LAUNCHPAD_BACKGROUND_COLOR_LIGHT_CARD));
            }else{
                toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), Constant.LAUNCHPAD_BACKGROUND_COLOR_LIGHT_TILED));
            }
        }
    }

    @ColorInt
    protected int getAppearanceStyleBackgroundColor(){
        if(mAppearanceStyle == 2){//深色背景
            return ContextCompat.getColor(TaltevoApp.getContext(), Constant.LAUNCHPAD_BACKGROUND_COLOR_DARK);
        }else{//浅色 分格或卡片
            if(mWidgetCornersRadius > 0){//卡片背景
                return ContextCompat.getColor(TaltevoApp.getContext(), Constant.LAUNCHPAD_BACKGROUND_COLOR_LIGHT_CARD);
            }else{//分割背景
                return ContextCompat.getColor(TaltevoApp.getContext(), Constant.LAUNCHPAD_BACKGROUND_COLOR_LIGHT_TILED);
            }
        }
    }

    @ColorInt
    protected int getAppearanceStyleDividerColor(){
        if(mAppearanceStyle == 2){
            return ContextCompat.getColor(TaltevoApp.getContext(), Constant.DIVIDER_COLOR_DARK);
        }else{
            return ContextCompat.getColor(TaltevoApp.getContext(), Constant.DIVIDER_COLOR_LIGHT);
        }
    }

    private void tintMenuDrawable(Toolbar toolbar, @ColorInt int color) {
        if (toolbar.getMenu() == null)
            return;

        int n = toolbar.getMenu().size();
        for (int i = 0; i < n; i++) {
            MenuItem item = toolbar.getMenu().getItem(i);
            Drawable drawable = null;
            //消息通知的icon需从ActionProvider获取，MenuItem中的iconDrawable是另一个cache引用
            if (item.getItemId() == R.id.menu_alert) {
                MessageAlterProvider provider = (MessageAlterProvider)MenuItemCompat.getActionProvider(item);
                drawable = provider.getIcon();
            } else {
                drawable = item.getIcon();
            }
            item.setIcon(TintUtils.tintDrawable(drawable, color));
        }
    }

    private void showTipDialog() {
        // 如果没有开启智能化自动搜索附近小区的功能
        if(!CommunityHelper.autoSearchNearestCommunityFlag) {
            return;
        }

        if(NamespaceHelper.isZhiHuiRongJiang()) {
            return;
        }

        // 如果没有启用切换弹框的功能
        if(!LaunchPadMMKV.isNearbyCommunityDailogEnable()) {
            return;
        }

        final CommunityInfoDTO community = CommunityHelper.nearbyCommunity;
        if(community != null && community.getId() != null) {
            long now = System.currentTimeMillis();

            // 过滤掉离上次弹框时间小于2小时的
            if(now - LaunchPadMMKV.getNearbyCommunityDialogShowTime()  < 1000*60*60*2) {
                return;
            }

            LaunchPadMMKV.saveNearbyCommunityDailogShowTime(now);
            CommunityHelper.nearbyCommunity = null;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_switch_nearby_community, null);
            TextView msgText = (TextView) view.findViewById(R.id.tv_message);
            msgText.setText(getString(R.string.launchpad_switch_to_nearest_address, TextUtils.isEmpty(community.getAliasName()) ? community.getName() : community.getAliasName()));
            final TextView checkBox = (TextView) view.findViewById(R.id.check_box);
            checkBox.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    checkBox.setSelected(!checkBox.isSelected());
                }
            });
            checkBox.setSelected(false);

            new AlertDialog.Builder(getContext())
                    .setView(view)
                    .setCancelable(false)
                    .setPositiveButton(R.string.switch_to, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommunityHelper.setCurrentAndUpdateAddress(getContext(), community.getId());
                            LaunchPadMMKV.setNearbyCommunityDialogEnable(!checkBox.isSelected());
                        }
                    })
                    .setNegativeButton(R.string.no_switch_to, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LaunchPadMMKV.setNearbyCommunityDialogEnable(!checkBox.isSelected());
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNearbyCommunityTip(FindNearbyCommunityService.Tip tip) {
        if(getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }

        if(isForeground()) {
            if(CommunityHelper.nearbyCommunity != null && CommunityHelper.nearbyCommunity.getId() != null) {
                if(!CommunityHelper.nearbyCommunity.getId().equals(CommunityHelper.getCommunityId())) {
                    showTipDialog();
                }
            }
        }

    }
}
