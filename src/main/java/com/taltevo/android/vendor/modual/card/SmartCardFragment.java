package com.taltevo.android.vendor.modual.card;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.databinding.ActivitySmartCardNewBinding;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.message.core.SmartCardMessageHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.marqueeview.BulletinItemViewType;
import com.taltevo.android.sdk.widget.marqueeview.MarqueeView;
import com.taltevo.android.services.GetUserConfigService;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.UrlUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.card.adapter.SmartCardAdapter;
import com.taltevo.android.vendor.modual.card.adapter.SmartCardConfigBtnAdapter;
import com.taltevo.android.vendor.modual.card.event.CardCollectionEvent;
import com.taltevo.android.vendor.modual.card.event.SmartCardCloseEvent;
import com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent;
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent;
import com.taltevo.android.vendor.modual.card.request.ListSmartCardNewsRequest;
import com.taltevo.android.vendor.modual.card.request.SmartCardBarcodeVerifyRequest;
import com.taltevo.android.vendor.modual.card.request.SmartCardVerifyRequest;
import com.taltevo.android.vendor.modual.card.request.TestSendSmartCardScanResultWithRouterPageRequest;
import com.taltevo.android.vendor.modual.card.request.TestSmartCardSendScanResultRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.smartcard.ListSmartCardNewsRestResponse;
import com.taltevo.rest.smartcard.command.ListSmartCardNewsCommand;
import com.taltevo.rest.smartcard.command.SmartCardScanResultCommand;
import com.taltevo.rest.smartcard.command.SmartCardScanResultWithRouterPageCommand;
import com.taltevo.rest.smartcard.constants.SmartCardScanResultType;
import com.taltevo.rest.smartcard.dto.SmartCardNewDTO;
import com.taltevo.rest.smartcard.dto.SmartCardScanOnlineMessageDTO;
import com.taltevo.rest.smartcard.dto.SmartCardSettingsDTO;
import com.taltevo.rest.smartcard.response.ListSmartCardNewsResponse;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardBarcodeVerifyRestResponse;
import com.taltevo.rest.user.SmartCardHandlerItem;
import com.taltevo.rest.user.SmartCardInfo;
import com.taltevo.rest.user.SmartCardVerifyCommand;
import com.taltevo.rest.user.SmartCardVerifyResponse;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCardFragment extends BaseFragment {
    private SmartCardAdapter smartCardAdapter;
    SmartCardConfigBtnAdapter configBtnAdapter;
    private ActivitySmartCardNewBinding mBinding;
    private DividerItemDecoration mDividerDecorationDefault;
    private DividerItemDecoration mDividerDecorationLight;
    private GetUserConfigAfterStartupResponse configAfterStartupResponse;
    /**
     * 菜单key-是否显示
     * Boolean
     * 非必传：默认显示
     */
    private static final String KEY_MENU_ENABLE = StringFog.decrypt("");

    /**
     * 商务标识，用于卡包和二维码弹窗的标题展示
     * String
     * 非必传：不传时，用企业名展示
     */
    private static final String KEY_CARD_TITLE = StringFog.decrypt("");

    private static final String KEY_SCREENSHOT_TIP = StringFog.decrypt("");

    /**
     * 可选，是否支持门禁码功能，true-支持；false-不支持。
     */
    private static final String KEY_SUPPORT_ACCESS = StringFog.decrypt("");
    /**
     * 可选，是否支持付款码功能，true-支持；false-不支持。
     */
    private static final String KEY_SUPPORT_PAY = StringFog.decrypt("");
    /**
     * 可选，各企业定制自己的智慧园区文案
     * String
     * 非必传： 不传时，用默认配置展示
     */
    private static final String KEY_SMARTCARD_FUNCTIP = StringFog.decrypt("");
    /**
     * 可选，自定义底部按钮
     */
    private static final String KEY_BOTTOM_BUTTONS = StringFog.decrypt("");

    private static final int REST_ID_VERIFY_BAR_CODE = 1;
    private static final int REST_ID_VERIFY_QR_CODE = 2;
    private static final int REST_ID_SMART_CARD_NEWS = 3;

    private static final int SETTING_INDEX = 0;
    private static final int DES_INDEX = 1;
    private List<CardModel> cardModels = new ArrayList<>();
    private List<SmartCardHandlerItem> mCustomBottomButtons;
    private boolean mMenuEnable = true;//默认显示
    private Boolean mSupportAccess = null;
    private Boolean mSupportPay = null;
    private SmartCardInfo mSmartCardInfo;
    private Timer timer;
    private TimerTask timerTask;
    private boolean needRefreshAnim = false;//判断是否需要刷新
    private boolean isIndexPage = false;

    public static SmartCardFragment newInstance(boolean isIndexPage){
        SmartCardFragment fragment = new SmartCardFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringFog.decrypt(""),isIndexPage);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivitySmartCardNewBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        SmartCardUtils.resetCustomSmartCardParams();
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar().statusBarView(R.id.status_view).init();
        parseArguments();
        initData();
        initViews();
        initListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        startTimer();//开启轮询
        SmartCardTrackUtils.trackPageView(SmartCardUtils.getSmartCardName());
        FragmentActivity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onPause() {
       cancelTimer();//关闭轮询
        FragmentActivity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().setFlags(~WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().post(new SmartCardCloseEvent());
        mBinding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback);
        if (null != timer){
            timer.cancel();
            timer.purge();
            timer = null;
        }
        SmartCardUtils.resetCustomSmartCardParams();
        super.onDestroyView();
    }

    @Override
    public boolean onHomeBackClick() {
        onBackPressed();
        return true;
    }
    private void parseArguments() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        mMenuEnable = bundle.getBoolean(KEY_MENU_ENABLE, true);//默认显示
        isIndexPage = bundle.getBoolean(StringFog.decrypt(""),false);
        //自定义底部按钮
        String buttons = bundle.getString(KEY_BOTTOM_BUTTONS);
        if (!Utils.isNullString(buttons)) {
            try {
                mCustomBottomButtons = (List<SmartCardHandlerItem>) GsonHelper.fromJson(buttons, new TypeToken<List<SmartCardHandlerItem>>() {
                }.getType());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(bundle.containsKey(KEY_SUPPORT_ACCESS)){
            mSupportAccess = bundle.getBoolean(KEY_SUPPORT_ACCESS);
            SmartCardUtils.IS_CUSTOM_SMART_CARD = true;
            SmartCardUtils.CUSTOM_SMART_CARD_SUPPORT_ACCESS = mSupportAccess;
        }
        if(bundle.containsKey(KEY_SUPPORT_PAY)){
            mSupportPay = bundle.getBoolean(KEY_SUPPORT_PAY);
            SmartCardUtils.IS_CUSTOM_SMART_CARD = true;
            SmartCardUtils.CUSTOM_SMART_CARD_SUPPORT_PAY = mSupportPay;
        }
    }

    private void initData() {

        configAfterStartupResponse = CardPreferences.getUserConfig();
        mSmartCardInfo = null == configAfterStartupResponse ? null : configAfterStartupResponse.getSmartCardInfo();
        cardModels = CardPreferences.getCardList();
        if (CollectionUtils.isNotEmpty(cardModels) && cardModels.size()>1) {
            CardModel tmp = null;
            for (CardModel cardModel : cardModels) {
                if(cardModel.getCardType() == 0){
                    tmp = cardModel;
                    break;
                }
            }

            if (!CardPreferences.isOpenECard() || !CardPreferences.isSupportPay()
                    && (tmp == null || CollectionUtils.isEmpty(tmp.getSmartCardHandlers()))) {
                cardModels.remove(tmp);
            }

        }
        if (null != mSmartCardInfo && null != mSmartCardInfo.getSmartCardSettingsDTO()) {
            if (TrueOrFalseFlag.fromCode(mSmartCardInfo.getSmartCardSettingsDTO().getSmartCardAnnouncementFlag()) == TrueOrFalseFlag.TRUE) {
                listSmartCardNewsRequest();
            }
        }

    }

    private void initViews() {
        setTitle( "");
        if(!isIndexPage) {
            mBinding.zlNavigationBar.setHomeBackIconResId(R.drawable.selector_card_navigation_close);
            mBinding.zlNavigationBar.addOnHomeBackClickListener(this);
        }else {
            mBinding.zlNavigationBar.setShowHomeBack(false);
            if (!mMenuEnable){
                mBinding.zlNavigationBar.setVisibility(View.GONE);
            }
        }
        if (mMenuEnable){
            mBinding.zlNavigationBar.addIconMenuView(0, R.drawable.selector_card_navigation_more);
            mBinding.zlNavigationBar.addOnMenuClickListener(this);
        }
        mBinding.viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mBinding.layoutBulletin.setVisibility(View.GONE);
        initConfigBtn();
        initViewPager();
        initAnimation();
        //配置页面背景图
        if (null != mSmartCardInfo && null != mSmartCardInfo.getSmartCardSettingsDTO()){
            SmartCardSettingsDTO smartCardSettingsDTO = mSmartCardInfo.getSmartCardSettingsDTO();
            if (TrueOrFalseFlag.TRUE.getCode().equals(smartCardSettingsDTO.getBackgroundType()) && !Utils.isNullString(smartCardSettingsDTO.getBackgroundUrl())) {
                RequestManager.applyPortrait(mBinding.background, 0, 0, 0, smartCardSettingsDTO.getBackgroundUrl());
            }
        }
    }
    /*
        底部配置按钮
     */
    private void initConfigBtn() {
        mDividerDecorationDefault = new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(TaltevoApp.getContext(),
                R.drawable.list_divider_smart_card_btn), false);
        mDividerDecorationLight = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(TaltevoApp.getContext(), R.drawable.list_divider_smart_card_btn_light), false);
        mBinding.recyclerViewBtn.setHasFixedSize(true);
        mBinding.recyclerViewBtn.setLayoutManager(new LinearLayoutManager(getContext()));
        List<SmartCardHandlerItem> data = null;
        if (CollectionUtils.isNotEmpty(mCustomBottomButtons)){
            data = mCustomBottomButtons;
        }else {
            if (null != mSmartCardInfo && CollectionUtils.isNotEmpty(mSmartCardInfo.getBaseItems())){
                data = mSmartCardInfo.getBaseItems();
            }
        }
        mBinding.recyclerViewBtn.setVisibility(CollectionUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        configBtnAdapter = new SmartCardConfigBtnAdapter();
        mBinding.recyclerViewBtn.addItemDecoration(mDividerDecorationDefault);
        configBtnAdapter.setList(data);
        mBinding.recyclerViewBtn.setAdapter(configBtnAdapter);
       configBtnAdapter.setOnItemClickListener((adapter, view, position) -> {
            SmartCardHandlerItem item = (SmartCardHandlerItem) adapter.getData().get(position);
            if (Utils.isNullString(item.getRouterUrl())){
                UrlHandler.redirect(getContext(), StringFog.decrypt(""));
                return;
            }
            Router.open(getContext(), item.getRouterUrl());
        });
    }

    private void initViewPager() {
        smartCardAdapter = new SmartCardAdapter(getContext());
        smartCardAdapter.setSupportAccess(mSupportAccess).setSupportPay(mSupportPay);
        smartCardAdapter.setActivityCallback(new SmartCardAdapter.ActivityCallback() {

            @Override
            public void onRefresh() {
                needRefreshAnim = true;
                GetUserConfigService.startService(getContext());
            }

            @Override
            public void test(String qrCode, String barCode) {
                new AlertDialog.Builder(getContext())
                        .setTitle(StringFog.decrypt(""))
                        .setSingleChoiceItems(new String[]{StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")}, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        testBarCodeReq(barCode);
                                        break;
                                    case 1:
                                        testQrCodeReq(qrCode);
                                        break;
                                    case 2:
                                        testSmartCardSendScanResultRequest();
                                        break;
                                    case 3:
                                        testSendSmartCardScanResultWithRouterPageRequest();
                                        break;
                                }
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
            }

        });
        if (CollectionUtils.isEmpty(cardModels)){
            onBackPressed();
            return;
        }
        int dp12 = DensityUtils.dp2px(getContext(), 12);
        MarginPageTransformer marginPageTransformer = new MarginPageTransformer(dp12);
        mBinding.viewPager2.setPageTransformer(marginPageTransformer);
        mBinding.viewPager2.setAdapter(smartCardAdapter);
    }

    private void initAnimation() {
        //半透明进场的动画
        if (isIndexPage){
            mBinding.root.setBackgroundColor(ContextCompat.getColor(TaltevoApp.getContext(),R.color.sdk_color_theme_pressed));
        }else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mBinding.root, StringFog.decrypt(""),
                    new int[]{ContextCompat.getColor(TaltevoApp.getContext(), R.color.bg_transparent), ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme_pressed)});
            objectAnimator.setDuration(400);
            objectAnimator.setEvaluator(new ArgbEvaluator());
            objectAnimator.start();
        }

        mBinding.zlNavigationBar.setAlpha(0);
        mBinding.zlNavigationBar.animate().alpha(1).setDuration(400).start();
        //渐显淡入轮播指示点
        mBinding.smartCardIndicator.setCount(cardModels.size());
        mBinding.smartCardIndicator.setVisibility(cardModels.size() <=1 ? View.GONE : View.VISIBLE);
        if (cardModels.size()>1){
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            mBinding.smartCardIndicator.startAnimation(animation);
        }
        smartCardAdapter.setCardModels(cardModels);
        if (!isIndexPage){
            mBinding.scrollView.setVisibility(View.GONE);
            mBinding.scrollView.post(() -> {
                TransitionSet set = new TransitionSet();
                set.addTransition(new Fade()).setDuration(350);
                set.addTransition(new Slide()).setDuration(350).setInterpolator(new OvershootInterpolator(0.3f));
                TransitionManager.beginDelayedTransition(mBinding.root,set);
                mBinding.scrollView.setVisibility(View.VISIBLE);
            });
        }
    }

    private void initListener() {
        mBinding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
        mBinding.zlNavigationBar.setOnClickListener(mildClickListener);
        mBinding.layoutContent.setOnClickListener(mildClickListener);
    }

    private void startTimer() {
        if (timer==null){
            timer = new Timer();
        }
        timerTask = getTimerTask();
        timer.schedule(timerTask,0,30*1000);
    }

    private TimerTask getTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if (null == activity || activity.isFinishing()){
                    return;
                }
                activity.runOnUiThread(() -> GetUserConfigService.startService(getContext()));
            }
        };
    }
    private void cancelTimer() {
        if (null != timerTask){
            timerTask.cancel();
            timerTask = null;
        }
    }


    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mBinding.smartCardIndicator.setCurrentIndex(position);
            smartCardAdapter.setCurrentIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };
    private final MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.zl_navigation_bar || v.getId() == R.id.layout_content) {
                onBackPressed();
            }
        }
    };

    @Override
    public boolean onMenuClick(int id) {
        if (id==0){//设置按钮
            showMoreDialog();
            return true;
        }
        return super.onMenuClick(id);
    }
    private void showMoreDialog() {
        List<BottomDialogItem> data = new ArrayList<>();
        data.add(new BottomDialogItem(SETTING_INDEX, getString(R.string.smartcard_setting, SmartCardUtils.getSmartCardName()),0));
        data.add(new BottomDialogItem(DES_INDEX, getString(R.string.smartcard_instructions),0));
        BottomDialog dialog = new BottomDialog(getContext(), data);
        dialog.setOnBottomDialogClickListener(item -> {
            switch (item.getId()){
                case SETTING_INDEX:
                    //设置
                    SmartCardSettingsActivity.actionActivity(getContext());
                    break;
                case DES_INDEX:
                    if (null != mSmartCardInfo){
                        String url = mSmartCardInfo.getSmartCardDescLink();
                        Map<String,String> parmas = new HashMap<>();
                        parmas.put(StringFog.decrypt(""), SmartCardUtils.getSmartCardName());
                        UrlHandler.redirect(getContext(), UrlUtils.appendParameters(url,parmas));
                    }
                    break;
            }
        });
        dialog.show();
    }

    @Override
    public boolean onBackPressed() {
        FragmentActivity activity = getActivity();
        if (null == activity || activity.isFinishing()){
            return super.onBackPressed();
        }
        if (activity instanceof SmartCardActivity){
            return ((SmartCardActivity)activity).backToMain();//底部回到首页
        }
        return super.onBackPressed();
    }

    private void listSmartCardNewsRequest() {
        if (CollectionUtils.isNotEmpty(smartCardNewDTOS)){
            return;
        }
        ListSmartCardNewsCommand command = new ListSmartCardNewsCommand();
        command.setCommunityId(CommunityHelper.getCommunityId());
        ListSmartCardNewsRequest request = new ListSmartCardNewsRequest(getContext(), command);
        request.setId(REST_ID_SMART_CARD_NEWS);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void testBarCodeReq(String barCode) {
        SmartCardVerifyCommand smartCardVerifyCommand = new SmartCardVerifyCommand();
        smartCardVerifyCommand.setCardCode(barCode);
        SmartCardBarcodeVerifyRequest request = new SmartCardBarcodeVerifyRequest(getContext(), smartCardVerifyCommand);
        request.setId(REST_ID_VERIFY_BAR_CODE);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void testQrCodeReq(String qrCode) {
        SmartCardVerifyCommand smartCardVerifyCommand = new SmartCardVerifyCommand();
        smartCardVerifyCommand.setCardCode(qrCode);
        SmartCardVerifyRequest request = new SmartCardVerifyRequest(getContext(), smartCardVerifyCommand);
        request.setId(REST_ID_VERIFY_QR_CODE);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }
    private void testSendSmartCardScanResultWithRouterPageRequest() {
        SmartCardScanResultWithRouterPageCommand smartCardVerifyCommand = new SmartCardScanResultWithRouterPageCommand();
        smartCardVerifyCommand.setRouterUrl(StringFog.decrypt(""));
        smartCardVerifyCommand.setUserId(UserInfoCache.getUid());
        TestSendSmartCardScanResultWithRouterPageRequest request = new TestSendSmartCardScanResultWithRouterPageRequest(getContext(), smartCardVerifyCommand);
        executeRequest(request.call());
    }
    private void testSmartCardSendScanResultRequest() {
        SmartCardScanResultCommand smartCardVerifyCommand = new SmartCardScanResultCommand();
        smartCardVerifyCommand.setUserId(UserInfoCache.getUid());
        smartCardVerifyCommand.setButtomName(StringFog.decrypt(""));
        smartCardVerifyCommand.setDescription(StringFog.decrypt(""));
        smartCardVerifyCommand.setRouterUrl(StringFog.decrypt(""));
        smartCardVerifyCommand.setStatus((byte) 1);
        smartCardVerifyCommand.setTitle(StringFog.decrypt(""));
        TestSmartCardSendScanResultRequest request = new TestSmartCardSendScanResultRequest(getContext(), smartCardVerifyCommand);
        executeRequest(request.call());
    }


    private void showTestResultDialog(List<String> verifyResults) {
        if (CollectionUtils.isEmpty(verifyResults)){
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String str : verifyResults){
            builder.append(str).append("\n");
        }
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.smartcard_verify_result))
                .setMessage(builder.toString())
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    private final RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            switch (request.getId()){
                case REST_ID_VERIFY_QR_CODE:
                    SmartCardVerifyResponse verifyResponse = ((SmartCardVerifyRestResponse)response).getResponse();
                    if (null != verifyResponse){
                        showTestResultDialog(verifyResponse.getVerifyResults());
                    }
                    break;
                case REST_ID_VERIFY_BAR_CODE:
                    SmartCardVerifyResponse barCodeResponse = ((SmartCardBarcodeVerifyRestResponse)response).getResponse();
                    if (null != barCodeResponse){
                        showTestResultDialog(barCodeResponse.getVerifyResults());
                    }
                    break;
                case REST_ID_SMART_CARD_NEWS:
                    ListSmartCardNewsResponse listSmartCardNewsResponse = ((ListSmartCardNewsRestResponse)response).getResponse();
                    if (null != listSmartCardNewsResponse && CollectionUtils.isNotEmpty(listSmartCardNewsResponse.getNews())){
                        mBinding.layoutBulletin.setVisibility(View.VISIBLE);
                        mBinding.bulletinViewMarquee.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(),R.color.sdk_color_126));
                        mBinding.bulletinViewMarquee.setTextSize(12);
                        mBinding.bulletinViewMarquee.stopFlipping();
                        mBinding.bulletinViewMarquee.setConfig(1, 1);

                        List<MarqueeView.ItemModule> itemList = new ArrayList<>();
                        smartCardNewDTOS = listSmartCardNewsResponse.getNews();
                        for (int i=0; i<smartCardNewDTOS.size(); i++) {
                            SmartCardNewDTO smartCardNewDTO = smartCardNewDTOS.get(i);
                            itemList.add(new MarqueeView.ItemModule(i, smartCardNewDTO.getTitle()));
                        }

                        mBinding.bulletinViewMarquee.startWithList(itemList, BulletinItemViewType.OA_BULLETIN_ITEM_VIEW);
                        mBinding.bulletinViewMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(MarqueeView.ItemModule item) {
                                ModuleDispatchingController.forward(getContext(), AccessControlType.LOGON.getCode(),
                                        smartCardNewDTOS.get(item.getPosition()).getRouterUrl());

                            }
                        });
                        TransitionSet set = new TransitionSet();
                        set.addTransition(new Fade()).setDuration(500);
                        set.addTransition(new ChangeBounds()).setDuration(500);
                        TransitionManager.beginDelayedTransition(mBinding.layoutContent,set);
                    } else {
                        smartCardNewDTOS = null;
                        mBinding.layoutBulletin.setVisibility(View.GONE);
                    }
                    return true;
                default:
                    break;
            }

            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            switch (restState){
                case RUNNING:
                    if (request.getId() == REST_ID_VERIFY_BAR_CODE){
                        showProgress(getString(R.string.smartcard_verifying_barcode));
                    }else if (request.getId() == REST_ID_VERIFY_QR_CODE){
                        showProgress(getString(R.string.smartcard_verifying_qrcode));
                    }
                    break;
                case DONE:
                case QUIT:
                    if (request.getId() == REST_ID_VERIFY_BAR_CODE || request.getId() == REST_ID_VERIFY_QR_CODE){
                        hideProgress();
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
    };
    private List<SmartCardNewDTO> smartCardNewDTOS;

    private void updateData() {
        initData();
        mBinding.smartCardIndicator.setCount(cardModels.size());
        mBinding.smartCardIndicator.setVisibility(cardModels.size() > 1 ? View.VISIBLE : View.GONE);
        if (needRefreshAnim){
            smartCardAdapter.setNeedRefreshAnim(true);
            needRefreshAnim = false;
        }
        smartCardAdapter.setRefreshingData(false);
        smartCardAdapter.setCardModels(cardModels);
    }


    /**
     * 配置项更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserConfigEvent(UpdateUserConfigEvent event) {
        if (isFinishing()) {
            return;
        }
        updateData();
    }

    /**
     * 卡片集合更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardCollectionEvent(CardCollectionEvent event) {
        if (isFinishing()) {
            return;
        }
        updateData();
        mBinding.viewPager2.setCurrentItem(0);//企业场景编辑可能数量发生变化，重置界面
    }
    /**
     * 扫码结果推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSmartCardEvent(SmartCardMessageHandler.ScanSmartCardEvent event) {
        if (isFinishing() || !isForeground() || null==event || null == event.getMessageDTO()) {
            return;
        }
        SmartCardScanOnlineMessageDTO messageDTO = event.getMessageDTO();
        if (SmartCardScanResultType.fromCode(messageDTO.getScanResultType()) == SmartCardScanResultType.SMART_CARD_SCAN_RESULT){
            SmartCardScanResultDialog.showDialog(getActivity(),messageDTO.getSmartCardScanResultDTO());
        }else if (SmartCardScanResultType.fromCode(messageDTO.getScanResultType()) == SmartCardScanResultType.SMART_CARD_SCAN_RESULT_WITH_ROUTER_PAGE && null != messageDTO.getSmartCardScanResultWithRouterPageDTO()){
            ModuleDispatchingController.forward(getContext(), AccessControlType.LOGON.getCode(),
                    messageDTO.getSmartCardScanResultWithRouterPageDTO().getRouterUrl());
        }

    }

    /**
     * 配置项更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSmartCardFuncEvent(UpdateSmartCardFuncEvent event) {
        if (isFinishing()) {
            return;
        }
        updateData();
    }
}
