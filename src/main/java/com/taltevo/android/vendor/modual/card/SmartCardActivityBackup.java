package com.taltevo.android.vendor.modual.card;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.databinding.ActivitySmartCardNewBinding;
import com.taltevo.android.developer.ELog;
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
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.services.GetUserConfigService;
import com.taltevo.android.tools.StaticUtils;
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

@Deprecated
public class SmartCardActivityBackup extends BaseFragmentActivity {
    private static final int REST_ID_VERIFY_BAR_CODE = 1;
    private static final int REST_ID_VERIFY_QR_CODE = 2;
    private static final int REST_ID_SMART_CARD_NEWS = 3;
    private static final String KEY_MENU_ENABLE = StringFog.decrypt("");
    private static final String KEY_CARD_TITLE = StringFog.decrypt("");
    private static final String KEY_SCREENSHOT_TIP = StringFog.decrypt("");
    private static final String KEY_SUPPORT_ACCESS = StringFog.decrypt("");
    private static final String KEY_SUPPORT_PAY = StringFog.decrypt("");
    private static final String KEY_SMARTCARD_FUNCTIP = StringFog.decrypt("");
    private static final String KEY_BOTTOM_BUTTONS = StringFog.decrypt("");

    private ActivitySmartCardNewBinding mBinding;

    private static final int SETTING_INDEX = 0;
    private static final int DES_INDEX = 1;

    private boolean mMenuEnable = true;
    private List<SmartCardHandlerItem> mCustomBottomButtons;
    private Boolean mSupportAccess = null;
    private Boolean mSupportPay = null;

    private DividerItemDecoration mDividerDecorationDefault;
    private DividerItemDecoration mDividerDecorationLight;
    private GetUserConfigAfterStartupResponse configAfterStartupResponse;
    private SmartCardInfo mSmartCardInfo;
    private SmartCardAdapter smartCardAdapter;
    private List<CardModel> cardModels = new ArrayList<>();
    private boolean needRefreshAnim = false;

    SmartCardConfigBtnAdapter configBtnAdapter;
    private Timer timer;
    private TimerTask timerTask;

    private List<SmartCardNewDTO> smartCardNewDTOS;

    public static void actionActivity(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SmartCardActivityBackup.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void actionActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SmartCardActivityBackup.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SmartCardUtils.resetCustomSmartCardParams();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        mBinding = ActivitySmartCardNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarView(R.id.status_view)
                .init();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);

        parseArguments();
        initData();
        initViews();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new SmartCardCloseEvent());
        mBinding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback);
        if (null != timer) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        SmartCardUtils.resetCustomSmartCardParams();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ELog.e(StringFog.decrypt(""), StringFog.decrypt(""));
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            actionNFCRouter(bundle);
        }
    }

    private void actionNFCRouter(Bundle bundle) {
        ELog.e(StringFog.decrypt(""), "" + bundle.getInt(StringFog.decrypt(""), 0));
        int showType = bundle.getInt(StringFog.decrypt(""), 0);
        String data = bundle.getString(StringFog.decrypt(""), "");

        if (showType == 1) {
            Bundle b = new Bundle();
            b.putString(StringFog.decrypt(""), StringFog.decrypt(""));
            b.putString(StringFog.decrypt(""), StringFog.decrypt(""));
            b.putString(StringFog.decrypt(""), "");
            b.putString(StringFog.decrypt(""), "");
            b.putString(StringFog.decrypt(""), data);
            new PanelHalfDialog.Builder(this)
                    .setDraggable(true)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(
                            new BasePanelHalfFragment.Builder()
                                    .setFixedHeight(StaticUtils.getDisplayHeight() * 3/4)
                                    .setPanelArguments(b)
                                    .setPanelClassName(StringFog.decrypt(""))
                    ).show();
        }
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            super.mBackToMain = bundle.getBoolean(StringFog.decrypt(""), false);
            actionNFCRouter(bundle);

            mMenuEnable = bundle.getBoolean(KEY_MENU_ENABLE, true);

            String customBottomButtons = bundle.getString(KEY_BOTTOM_BUTTONS);

            if (!Utils.isNullString(customBottomButtons)) {
                try {
                    mCustomBottomButtons = GsonHelper.fromJson(customBottomButtons, new TypeToken<List<SmartCardHandlerItem>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (bundle.containsKey(KEY_SUPPORT_ACCESS)) {
                mSupportAccess = bundle.getBoolean(KEY_SUPPORT_ACCESS);
                SmartCardUtils.IS_CUSTOM_SMART_CARD = true;
                SmartCardUtils.CUSTOM_SMART_CARD_SUPPORT_ACCESS = mSupportAccess;
            }

            if (bundle.containsKey(KEY_SUPPORT_PAY)) {
                mSupportPay = bundle.getBoolean(KEY_SUPPORT_PAY);
                SmartCardUtils.IS_CUSTOM_SMART_CARD = true;
                SmartCardUtils.CUSTOM_SMART_CARD_SUPPORT_PAY = mSupportPay;
            }
        }
    }

    private void initData() {
        configAfterStartupResponse = CardPreferences.getUserConfig();
        mSmartCardInfo = configAfterStartupResponse == null ? null : configAfterStartupResponse.getSmartCardInfo();
        cardModels = CardPreferences.getCardList();
        if (CollectionUtils.isNotEmpty(cardModels)) {
            if (cardModels.size() > 1) {
                CardModel eCardModel = null;
                for (CardModel cardModel : cardModels) {
                    if (cardModel.getCardType() == 0) {
                        eCardModel = cardModel;
                        break;
                    }
                }
                // the e-card is kept only when it is open and either payment or its own handlers are available
                if (CardPreferences.isOpenECard() && (CardPreferences.isSupportPay()
                        || (eCardModel != null && CollectionUtils.isNotEmpty(eCardModel.getSmartCardHandlers())))) {
                } else {
                    cardModels.remove(eCardModel);
                }
            }
        }

        if (null != mSmartCardInfo
                && null != mSmartCardInfo.getSmartCardSettingsDTO()
                && TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(mSmartCardInfo.getSmartCardSettingsDTO().getSmartCardAnnouncementFlag())) {
            listSmartCardNewsRequest();
        }
    }

    private void initViews() {
        setNavigationBar(mBinding.zlNavigationBar);
        setTitle("");
        mBinding.zlNavigationBar.setHomeBackIconResId(R.drawable.selector_card_navigation_close);

        mBinding.viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mBinding.layoutBulletin.setVisibility(View.GONE);

        initConfigBtn();
        initViewPager();
        initAnimation();

        if (!(mSmartCardInfo == null || mSmartCardInfo.getSmartCardSettingsDTO() == null)) {
            SmartCardSettingsDTO settingsDTO = mSmartCardInfo.getSmartCardSettingsDTO();

            if (TrueOrFalseFlag.TRUE.getCode().equals(settingsDTO.getBackgroundType())
                    && !Utils.isNullString(settingsDTO.getBackgroundUrl())
            ) {
                RequestManager.applyPortrait(mBinding.background, 0, 0,0, settingsDTO.getBackgroundUrl());
            }
        }
    }

    private void initConfigBtn() {
        mDividerDecorationDefault = new DividerItemDecoration(this, RecyclerView.VERTICAL,
                ContextCompat.getDrawable(this, R.drawable.list_divider_smart_card_btn),
                false);
        mDividerDecorationLight = new DividerItemDecoration(this, RecyclerView.VERTICAL,
                ContextCompat.getDrawable(this, R.drawable.list_divider_smart_card_btn_light ),
                false);

        mBinding.recyclerViewBtn.setHasFixedSize(true);
        mBinding.recyclerViewBtn.setLayoutManager(new LinearLayoutManager(this));

        List<SmartCardHandlerItem> configBtns = null;
        if (CollectionUtils.isNotEmpty(mCustomBottomButtons)) {
            configBtns = mCustomBottomButtons;
        } else if (null != mSmartCardInfo && CollectionUtils.isNotEmpty(mSmartCardInfo.getBaseItems())) {
            configBtns = mSmartCardInfo.getBaseItems();
        }
        mBinding.recyclerViewBtn.setVisibility(CollectionUtils.isEmpty(configBtns) ? View.GONE : View.VISIBLE);

        configBtnAdapter = new SmartCardConfigBtnAdapter();
        mBinding.recyclerViewBtn.addItemDecoration(mDividerDecorationDefault);
        configBtnAdapter.setList(configBtns);
        mBinding.recyclerViewBtn.setAdapter(configBtnAdapter);

        configBtnAdapter.setOnItemClickListener((adapter, view, position) -> {
            SmartCardHandlerItem item = (SmartCardHandlerItem) adapter.getData().get(position);
            if (Utils.isNullString(item.getRouterUrl())) {
                UrlHandler.redirect(this, StringFog.decrypt(""));
            } else {
                Router.open(this, item.getRouterUrl());
            }
        });
    }

    private void initViewPager() {
        smartCardAdapter = new SmartCardAdapter(this);
        smartCardAdapter.setSupportAccess(mSupportAccess)
                .setSupportPay(mSupportPay);
        smartCardAdapter.setActivityCallback(new SmartCardAdapter.ActivityCallback() {
            @Override
            public void onRefresh() {
                needRefreshAnim = true;
                GetUserConfigService.startService(SmartCardActivityBackup.this);
            }

            @Override
            public void test(String qrCode, String barCode) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SmartCardActivityBackup.this);
                builder.setTitle(StringFog.decrypt(""));
                String[] items = new String[]{
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        StringFog.decrypt("")
                };
                builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 3:
                                testSendSmartCardScanResultWithRouterPageRequest();
                                break;
                            case 2:
                                testSmartCardSendScanResultRequest();
                                break;
                            case 1:
                                testQrCodeReq(qrCode);
                                break;
                            case 0:
                                testBarCodeReq(barCode);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        });
        if (CollectionUtils.isEmpty(cardModels)) {
            onBackPressed();
            return;
        }

        int margin = DensityUtils.dp2px(this, 12);
        mBinding.viewPager2.setPageTransformer(new MarginPageTransformer(margin));
        mBinding.viewPager2.setAdapter(smartCardAdapter);
    }

    private void initAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofInt(
                mBinding.root,
                StringFog.decrypt(""),
                new int[] { ContextCompat.getColor(this, R.color.bg_transparent), ContextCompat.getColor(this, R.color.sdk_color_theme_pressed) });
        animator.setDuration(400L);
        animator.setEvaluator(new ArgbEvaluator());
        animator.start();

        mBinding.zlNavigationBar.setAlpha(0f);
        mBinding.zlNavigationBar.animate().alpha(1f).setDuration(400L).start();
        mBinding.smartCardIndicator.setCount(cardModels.size());
        mBinding.smartCardIndicator.setVisibility(cardModels.size() > 1 ? View.VISIBLE : View.GONE);
        if (cardModels.size() > 1) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            mBinding.smartCardIndicator.startAnimation(fadeInAnimation);
        }
        smartCardAdapter.setCardModels(cardModels);
        mBinding.scrollView.setVisibility(View.GONE);

        mBinding.scrollView.post(()-> {
            TransitionSet transitionSet = new TransitionSet();
            Fade fade = new Fade();
            transitionSet.addTransition(fade).setDuration(350);
            Slide slide = new Slide();
            transitionSet.addTransition(slide).setDuration(350).setInterpolator(new OvershootInterpolator(0.3f));
            TransitionManager.beginDelayedTransition(mBinding.getRoot(), transitionSet);
            mBinding.scrollView.setVisibility(View.VISIBLE);
        });
    }

    private void initListener() {
        mBinding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
        mBinding.zlNavigationBar.setOnClickListener(mildClickListener);
        mBinding.layoutContent.setOnClickListener(mildClickListener);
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
    protected void onPause() {
        cancelTimer();

        super.onPause();
    }

    private void startTimer() {
        if (this.timer == null)
            this.timer = new Timer();
        this.timerTask = getTimerTask();
        this.timer.schedule(this.timerTask, 0, 30000);
    }

    private TimerTask getTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // periodically refresh the user config on the UI thread
                runOnUiThread(() -> {
                    GetUserConfigService.startService(SmartCardActivityBackup.this);
                });

            }
        };
    }

    private void cancelTimer() {
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar znb) {
        super.onInitZlNavigation(znb);
        if (mMenuEnable) {
            znb.addIconMenuView(0, R.drawable.selector_card_navigation_more);
        }
    }

    @Override
    public boolean onMenuClick(int menuItemId) {
        if (menuItemId == 0) {
            showMoreDialog();
            return true;
        }
        return super.onMenuClick(menuItemId);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    private void showMoreDialog() {
        List<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(0, getString(R.string.smartcard_setting, SmartCardUtils.getSmartCardName()), 0));
        items.add(new BottomDialogItem(1, getString(R.string.smartcard_instructions), 0));
        BottomDialog dialog = new BottomDialog(this, items);
        dialog.setOnBottomDialogClickListener(item -> {
            switch (item.getId()) {
                case 0:
                    SmartCardSettingsActivity.actionActivity(this);
                    break;
                case 1:
                    if (null != mSmartCardInfo) {
                        String link = mSmartCardInfo.getSmartCardDescLink();
                        Map<String, String> params = new HashMap<>();
                        params.put(StringFog.decrypt(""), SmartCardUtils.getSmartCardName());
                        UrlHandler.redirect(this, UrlUtils.appendParameters(link, params));
                    }
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    private void listSmartCardNewsRequest() {
        if (CollectionUtils.isNotEmpty(smartCardNewDTOS)) {
            return;
        }
        ListSmartCardNewsCommand cmd = new ListSmartCardNewsCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        ListSmartCardNewsRequest request = new ListSmartCardNewsRequest(this, cmd);
        request.setId(REST_ID_SMART_CARD_NEWS);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void testBarCodeReq(String cardCode) {
        SmartCardVerifyCommand cmd = new SmartCardVerifyCommand();
        cmd.setCardCode(cardCode);
        SmartCardBarcodeVerifyRequest request = new SmartCardBarcodeVerifyRequest(this, cmd);
        request.setId(REST_ID_VERIFY_BAR_CODE);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void testQrCodeReq(String cardCode) {
        SmartCardVerifyCommand cmd = new SmartCardVerifyCommand();
        cmd.setCardCode(cardCode);
        SmartCardVerifyRequest request = new SmartCardVerifyRequest(this, cmd);
        request.setId(REST_ID_VERIFY_QR_CODE);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void testSendSmartCardScanResultWithRouterPageRequest() {
        SmartCardScanResultWithRouterPageCommand command = new SmartCardScanResultWithRouterPageCommand();
        command.setRouterUrl(StringFog.decrypt(""));
        command.setUserId(UserInfoCache.getUid());
        TestSendSmartCardScanResultWithRouterPageRequest request = new TestSendSmartCardScanResultWithRouterPageRequest(this, command);
        executeRequest(request.call());
    }

    private void testSmartCardSendScanResultRequest() {
        SmartCardScanResultCommand cmd = new SmartCardScanResultCommand();
        cmd.setUserId(UserInfoCache.getUid());
        cmd.setButtomName(StringFog.decrypt(""));
        cmd.setDescription(StringFog.decrypt(""));
        cmd.setRouterUrl(StringFog.decrypt(""));
        cmd.setStatus((byte) 1);
        cmd.setTitle(StringFog.decrypt(""));
        TestSmartCardSendScanResultRequest request = new TestSmartCardSendScanResultRequest(this, cmd);
        executeRequest(request.call());
    }

    private final RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            switch (request.getId()) {
                case REST_ID_VERIFY_BAR_CODE: {
                    SmartCardBarcodeVerifyRestResponse resp = (SmartCardBarcodeVerifyRestResponse) response;
                    SmartCardVerifyResponse verifyResponse = resp.getResponse();
                    if (verifyResponse != null) {
                        showTestResultDialog(verifyResponse.getVerifyResults());
                    }
                    break;
                }
                case REST_ID_VERIFY_QR_CODE: {
                    SmartCardVerifyRestResponse resp = (SmartCardVerifyRestResponse) response;
                    SmartCardVerifyResponse verifyResponse = resp.getResponse();
                    if (verifyResponse != null) {
                        showTestResultDialog(verifyResponse.getVerifyResults());
                    }
                    break;
                }
                case REST_ID_SMART_CARD_NEWS:
                    ListSmartCardNewsRestResponse resp = (ListSmartCardNewsRestResponse)response;
                    ListSmartCardNewsResponse listNewsResponse = resp.getResponse();
                    if (null != listNewsResponse && CollectionUtils.isNotEmpty(listNewsResponse.getNews())) {
                        mBinding.layoutBulletin.setVisibility(View.VISIBLE);
                        mBinding.bulletinViewMarquee.setTextColor(ContextCompat.getColor(SmartCardActivityBackup.this, R.color.sdk_color_126));
                        mBinding.bulletinViewMarquee.setTextSize(12f);
                        mBinding.bulletinViewMarquee.stopFlipping();
                        mBinding.bulletinViewMarquee.setConfig(1, 1);
                        List<MarqueeView.ItemModule> itemModuleList = new ArrayList<>();
                        smartCardNewDTOS = listNewsResponse.getNews();
                        for (int i = 0; i < smartCardNewDTOS.size(); i++) {
                            SmartCardNewDTO dto = smartCardNewDTOS.get(i);
                            itemModuleList.add(new MarqueeView.ItemModule(i, dto.getTitle()));
                        }
                        mBinding.bulletinViewMarquee.startWithList(itemModuleList, BulletinItemViewType.OA_BULLETIN_ITEM_VIEW);
                        mBinding.bulletinViewMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(MarqueeView.ItemModule itemModule) {
                                ModuleDispatchingController.forward(SmartCardActivityBackup.this, Byte.valueOf(AccessControlType.LOGON.getCode()), smartCardNewDTOS.get(itemModule.getPosition()).getRouterUrl());
                            }
                        });
                        TransitionSet transitionSet = new TransitionSet();
                        Fade fade = new Fade();
                        transitionSet.addTransition(fade).setDuration(500);
                        ChangeBounds changeBounds = new ChangeBounds();
                        transitionSet.addTransition(changeBounds).setDuration(500);
                        TransitionManager.beginDelayedTransition(mBinding.layoutContent, transitionSet);
                    } else {
                        smartCardNewDTOS = null;
                        mBinding.layoutBulletin.setVisibility(View.GONE);
                    }
                    return true;
            }
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    if (request.getId() == REST_ID_VERIFY_BAR_CODE) {
                        showProgress(getString(R.string.smartcard_verifying_barcode));
                    } else if (request.getId() == REST_ID_VERIFY_QR_CODE) {
                        showProgress(getString(R.string.smartcard_verifying_qrcode));
                    }
                    break;
                case QUIT:
                case DONE:
                    if (request.getId() == REST_ID_VERIFY_BAR_CODE || request.getId() == REST_ID_VERIFY_QR_CODE) {
                        hideProgress();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onRestError(RestRequestBase request, int error, String message) {
            return false;
        }
    };

    private void showTestResultDialog(List<String> results) {
        if (CollectionUtils.isEmpty(results)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String result : results) {
            builder.append(result);
            builder.append("\n");
        }

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.smartcard_verify_result))
                .setMessage(builder.toString())
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    private void updateData() {
        initData();
        mBinding.smartCardIndicator.setCount(cardModels.size());
        mBinding.smartCardIndicator.setVisibility(cardModels.size() > 1 ? View.VISIBLE : View.GONE);
        if (needRefreshAnim) {
            smartCardAdapter.setNeedRefreshAnim(true);
            needRefreshAnim = false;
        }
        smartCardAdapter.setRefreshingData(false);
        smartCardAdapter.setCardModels(cardModels);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserConfigEvent(UpdateUserConfigEvent event) {
        if (isFinishing()) {
            return;
        }
        updateData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardCollectionEvent(CardCollectionEvent event) {
        if (isFinishing()) {
            return;
        }
        updateData();
        mBinding.viewPager2.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSmartCardEvent(SmartCardMessageHandler.ScanSmartCardEvent event) {
        if (isFinishing() || !isForeground() || event == null || event.getMessageDTO() == null) {
            return;
        }

        SmartCardScanOnlineMessageDTO messageDTO = event.getMessageDTO();
        if (SmartCardScanResultType.fromCode(messageDTO.getScanResultType()) == SmartCardScanResultType.SMART_CARD_SCAN_RESULT) {
            SmartCardScanResultDialog.showDialog(this, messageDTO.getSmartCardScanResultDTO());
        } else if (SmartCardScanResultType.fromCode(messageDTO.getScanResultType()) == SmartCardScanResultType.SMART_CARD_SCAN_RESULT_WITH_ROUTER_PAGE
                && messageDTO.getSmartCardScanResultWithRouterPageDTO() != null) {
            ModuleDispatchingController.forward(this, Byte.valueOf(AccessControlType.LOGON.getCode()), messageDTO.getSmartCardScanResultWithRouterPageDTO().getRouterUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSmartCardFuncEvent(UpdateSmartCardFuncEvent event) {
        if (isFinishing()) {
            return;
        }
        updateData();
    }
}
