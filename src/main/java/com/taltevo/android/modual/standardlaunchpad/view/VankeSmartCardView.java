/*
 * Shows a launch-pad card that draws the user's smart card as a QR code, plus a barcode when
 * payment is supported, from the user config cached in CardPreferences. bindView loads that config
 * and calls updateView. updateView is also re-run by a 30-second Timer that posts to the handler,
 * and by EventBus subscribers for user-cache, card-function and user-config updates. updateView
 * switches between the closed and open layouts, fills cardModel, derives qrCode and barCode, and
 * draws their bitmaps once layout has given the image views a size. In debuggable builds, tapping
 * the tip text decodes the drawn codes on a thread pool and sends them to verify requests, whose
 * results appear in a dialog.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.sdk.message.core.SmartCardMessageHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.BarCodeEncoder;
import com.taltevo.android.support.qrcode.CodeUtils;
import com.taltevo.android.support.qrcode.Decoder;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.vendor.modual.card.SmartCardActivity;
import com.taltevo.android.vendor.modual.card.SmartCardBarCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardQrCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardScanResultDialog;
import com.taltevo.android.vendor.modual.card.SmartCardSettingsActivity;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent;
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent;
import com.taltevo.android.vendor.modual.card.request.SmartCardBarcodeVerifyRequest;
import com.taltevo.android.vendor.modual.card.request.SmartCardVerifyRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.smartcard.constants.SmartCardScanResultType;
import com.taltevo.rest.smartcard.dto.SmartCardScanOnlineMessageDTO;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardBarcodeVerifyRestResponse;
import com.taltevo.rest.user.SmartCardInfo;
import com.taltevo.rest.user.SmartCardVerifyCommand;
import com.taltevo.rest.user.SmartCardVerifyResponse;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;
import com.taltevo.rest.user.user.UserInfo;
import com.google.zxing.Result;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own RestCallback, so both verify requests report back here and are told apart by the
 * request ids below.
 */
public class VankeSmartCardView extends LaunchPadBaseView implements RestCallback {
    /**
     * The request id is read back in onRestComplete to pick which response class to cast to.
     */
    private static final int REST_ID_VERIFY_BAR_CODE = 1;
    private static final int REST_ID_VERIFY_QR_CODE = 2;
    private LinearLayout layoutSmartCardCloseState;
    private RelativeLayout layoutSmartCardOpenState;
    private TextView tvCloseHint;
    private View layoutImg;
    private TextView tvSmartCardFuncTip;
    private ImageView imgBar, imgQr;
    private ImageView imgLogo;

    /**
     * Recomputed on every updateView from CardPreferences.isOpenECard; true means the closed
     * layout is shown.
     */
    private boolean isNoOpenCard;
    private CardModel cardModel;

    private String smartCardName;
    private String barCode;
    private String qrCode;

    /**
     * Replaced in bindView and onUpdateUserConfigEvent; while it or its SmartCardInfo is null,
     * updateView draws no codes.
     */
    private GetUserConfigAfterStartupResponse userConfigAfterStartupResponse;

    /**
     * Created and started in setListener and cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * A java.util.TimerTask can be scheduled only once, so setListener must run at most once per
     * instance. The task runs on the Timer's own thread and posts to mHandler so that updateView
     * touches views on the handler's thread.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateView();
                }
            });
        }
    };

    public VankeSmartCardView(BaseFragment fragment, LayoutInflater layoutInflater, Handler handler, RequestHandler requestHandler) {
        super(fragment, layoutInflater, handler, requestHandler);
    }

    @Override
    public View newView() {
        // Inflated without a parent, so the base view decides where mView is attached.
        mView = mLayoutInflater.inflate(R.layout.launchpad_vanke_smart_card, null);

        layoutSmartCardCloseState = (LinearLayout) mView.findViewById(R.id.layout_smart_card_close_state);
        layoutSmartCardOpenState = (RelativeLayout) mView.findViewById(R.id.layout_smart_card_open_state);
        tvCloseHint = (TextView) mView.findViewById(R.id.tv_close_hint);
        tvSmartCardFuncTip = (TextView) mView.findViewById(R.id.tv_smart_cart_func_tip);
        layoutImg = mView.findViewById(R.id.layout_img);
        imgBar = (ImageView) mView.findViewById(R.id.img_bar);
        imgQr = (ImageView) mView.findViewById(R.id.img_qr);
        imgLogo = (ImageView) mView.findViewById(R.id.img_logo);

        // Must come after the lookups above, because setListener registers listeners on imgQr and
        // imgBar and starts the refresh timer.
        setListener();
        return mView;
    }

    @Override
    public void bindView() {
        // Without config or card info, the status is set and the method returns before updateView,
        // so neither layout is toggled here.
        userConfigAfterStartupResponse = CardPreferences.getUserConfig();
        if (null == userConfigAfterStartupResponse || null == userConfigAfterStartupResponse.getSmartCardInfo()) {
            updateStatus(4);
            return;
        }

        // The card name is read before updateView because updateView formats it into the hint and
        // tip strings.
        smartCardName = SmartCardUtils.getSmartCardName();
        updateStatus(2);
        updateView();
    }

    @Override
    public void updateData() {
        // A data refresh simply re-runs the full bind, re-reading the config from CardPreferences.
        super.updateData();
        bindView();
    }

    @Override
    public Integer getExposeEventNo() {
        return 8;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further posts to updateView after the host is destroyed; purge drops
        // the cancelled task from the timer queue.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    private void updateView() {
        // The timer and events can fire while the activity is closing, so nothing is drawn then.
        if (mActivity.isFinishing()) {
            return;
        }

        boolean isSupportAccess = CardPreferences.isSupportAccess();
        boolean isSupportPay = CardPreferences.isSupportPay();
        boolean isSupportCustom = CardPreferences.isSupportCustom();

        // A card that is not opened, or a logged-out user, shows the closed layout and returns
        // before cardModel or the codes are touched, so they keep any earlier values.
        isNoOpenCard = !CardPreferences.isOpenECard();
        if (isNoOpenCard || !LogonHelper.isLoggedIn()) {
            layoutSmartCardOpenState.setVisibility(View.GONE);
            layoutSmartCardCloseState.setVisibility(View.VISIBLE);
            return;
        }
        layoutSmartCardOpenState.setVisibility(View.VISIBLE);
        layoutSmartCardCloseState.setVisibility(View.GONE);

        // The open layout is already visible at this point, even if the config is missing and no
        // codes get drawn.
        if (null == userConfigAfterStartupResponse || null == userConfigAfterStartupResponse.getSmartCardInfo()) {
            return;
        }

        SmartCardInfo userSmartCardInfo = userConfigAfterStartupResponse.getSmartCardInfo();

        //生成智能名片码
        if (cardModel == null) {
            cardModel = new CardModel();
        }
        cardModel.setSmartCardId(userSmartCardInfo.getSmartCardId());
        cardModel.setSmartCardKey(userSmartCardInfo.getSmartCardKey());
        cardModel.setSmartCardHandlers(userSmartCardInfo.getSmartCardHandlers());

        //生成智能码云二维码
        qrCode = SmartCardUtils.getQrCode(cardModel.getSmartCardKey(), cardModel.getSmartCardHandlers());
        int padding;
        //生成智能码条形码
        if (isSupportPay) {
            barCode = SmartCardUtils.getBarCode(cardModel.getSmartCardKey());
            imgBar.setVisibility(View.VISIBLE);
            padding = DensityUtils.dp2px(mActivity, 16);
        } else {
            barCode = null;
            imgBar.setVisibility(View.GONE);
            padding = DensityUtils.dp2px(mActivity, 20);
        }
        layoutImg.setPadding(padding, padding, padding, padding);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutImg.getLayoutParams();
        // Each side margin is one eighth of the display width; on a 1080 px wide screen that is
        // 135 px per side.
        layoutParams.rightMargin = DensityUtils.displayWidth(mActivity) / 8;
        layoutParams.leftMargin = DensityUtils.displayWidth(mActivity) / 8;
        layoutImg.setLayoutParams(layoutParams);

        tvCloseHint.setText(TaltevoApp.getContext().getString(R.string.layout_smart_card_header_text_0, smartCardName));
        //显示智能名片码对应功能说明
        tvSmartCardFuncTip.setVisibility(View.VISIBLE);
        // Custom support wins first and uses the same pay-or-access text as having both. Access
        // only uses the access text, pay only uses the pay text, and with none of the three the
        // tip is hidden.
        if (isSupportCustom) {
            tvSmartCardFuncTip.setText(TaltevoApp.getContext().getString(R.string.show_smart_card_to_pay_or_access, smartCardName));
        } else if (isSupportAccess && isSupportPay) {
            tvSmartCardFuncTip.setText(TaltevoApp.getContext().getString(R.string.show_smart_card_to_pay_or_access, smartCardName));
        } else if (isSupportAccess) {
            tvSmartCardFuncTip.setText(TaltevoApp.getContext().getString(R.string.show_smart_card_to_access, smartCardName));
        } else if (isSupportPay) {
            tvSmartCardFuncTip.setText(TaltevoApp.getContext().getString(R.string.show_smart_card_to_pay, smartCardName));
        } else {
            tvSmartCardFuncTip.setVisibility(View.GONE);
        }

        // The avatar is cropped with 4dp rounded corners and uses the launcher icon as placeholder
        // and on error; with no avatar URL the launcher icon gets the same transform.
        UserInfo userInfo = UserInfoCache.getUserInfo();
        if(null != userInfo && !TextUtils.isEmpty(userInfo.getAvatarUrl())) {
            Glide.with(mActivity)
                    .load(userInfo.getAvatarUrl())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(mActivity, 4))))
                    .into(imgLogo);
        } else {
            Glide.with(mActivity)
                    .load(R.mipmap.ic_launcher)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(mActivity, 4))))
                    .into(imgLogo);
        }

        if (isNoOpenCard) {
            return;
        }
        //展示二维码及条形码
        layoutImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (imgQr.getWidth() > 0
                        || (imgBar.getWidth() > 0 && imgBar.getHeight() > 0)) {
                    layoutImg.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // The barcode bitmap matches imgBar's current size exactly; it is skipped until
                // that size is non-zero.
                if (!TextUtils.isEmpty(barCode)
                        &&imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                    Bitmap bitmap = BarCodeEncoder.createBarcode(barCode, imgBar.getWidth(), imgBar.getHeight(), Color.BLACK, 0, false);
                    imgBar.setImageBitmap(bitmap);
                }
                if (!TextUtils.isEmpty(qrCode)) {
                    // The QR bitmap is always requested at size 400 regardless of the view, and
                    // scaling is left to the ImageView.
                    Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, 400, 0, Color.BLACK, 0, false, null, 0, false);
                    imgQr.setImageBitmap(bitmap);
                }
                // The logo is sized only when the QR view is square and non-empty, at 20% of its
                // side; a 500 px QR view gives a 100 px logo.
                if (imgQr.getHeight() == imgQr.getWidth() && !(imgQr.getHeight() == 0)) {
                    int sizes = (int) (imgQr.getHeight() * 0.20F);
                    ViewGroup.LayoutParams layoutParams = imgLogo.getLayoutParams();
                    layoutParams.width = sizes;
                    layoutParams.height = sizes;
                    imgLogo.setLayoutParams(layoutParams);
                    imgLogo.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        // The debug check runs inside updateView, so the listener is set again on each refresh; it
        // is only set when the card is open and config is present.
        if (StaticUtils.isDebuggable()){
            tvSmartCardFuncTip.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The bar code is re-encoded at the view's size, with a different background
                    // argument from the on-screen bitmap, then decoded and verified by test.
                    if (imgBar != null && imgBar.getDrawable() != null && !TextUtils.isEmpty(barCode) && imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                        Bitmap bitmap = BarCodeEncoder.createBarcode(barCode, imgBar.getWidth(), imgBar.getHeight(), Color.BLACK, 0xF2FFFFFF, false);
                        test(bitmap);
                    }
                    if (imgQr != null && imgQr.getDrawable() != null && !TextUtils.isEmpty(qrCode)) {
                        Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, 400, 0, Color.BLACK, 0xF2FFFFFF, false, null, 0, false);
                        test(bitmap);
                    }

                }
            });
        }
    }

    /**
     * Every tap target shares one listener, which branches on the view id.
     */
    private void setListener() {
        mView.findViewById(R.id.layout_title).setOnClickListener(mildClickListener);
        mView.findViewById(R.id.btn_open_now).setOnClickListener(mildClickListener);
        mView.findViewById(R.id.iv_help).setOnClickListener(mildClickListener);
        imgQr.setOnClickListener(mildClickListener);
        imgBar.setOnClickListener(mildClickListener);

        if (timer == null) {
            timer = new Timer();
        }
        // A delay of 0 gives an immediate refresh, followed by one every 30,000 ms (30 seconds).
        timer.schedule(timerTask, 0, 30 * 1000);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Every tap first passes the AUTH access check; if the check fails, the tap does
            // nothing.
            if (!AccessController.verify(mActivity, Access.AUTH)) {
                return;
            }

            if (v.getId() == R.id.layout_title) {
                SmartCardActivity.actionActivity(mActivity);
            } else if (v.getId() == R.id.btn_open_now) {
                SmartCardSettingsActivity.actionActivity(mActivity);
            } else if (v.getId() == R.id.img_bar) {
                // The landscape screens receive the current cardModel as JSON plus the code string
                // last computed by updateView.
                SmartCardBarCodeLandscapeActivity.actionActivity(mActivity,
                        GsonHelper.toJson(cardModel),
                        barCode);
            } else if (v.getId() == R.id.img_qr) {
                SmartCardQrCodeLandscapeActivity.actionActivity(mActivity,
                        GsonHelper.toJson(cardModel),
                        qrCode,
                        true);
            } else if (v.getId() == R.id.iv_help) {
                // The help link is opened only when the config with card info is loaded.
                if(null != userConfigAfterStartupResponse
                        && null != userConfigAfterStartupResponse.getSmartCardInfo()) {
                    UrlHandler.redirect(mActivity, userConfigAfterStartupResponse.getSmartCardInfo().getSmartCardDescLink());
                }
            }
        }
    };

    /**
     * All subscribers run on the main thread, so they can call updateView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        if (mActivity.isFinishing()) {
            return;
        }
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSmartCardFuncEvent(UpdateSmartCardFuncEvent event) {
        if (mActivity.isFinishing()) {
            return;
        }
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserConfigEvent(UpdateUserConfigEvent event) {
        if (mActivity.isFinishing()) {
            return;
        }

        // The field is overwritten even when the new config is null. In that case the method
        // returns without redrawing, and later timer refreshes return early from updateView.
        userConfigAfterStartupResponse = CardPreferences.getUserConfig();

        if (null == userConfigAfterStartupResponse || null == userConfigAfterStartupResponse.getSmartCardInfo()) {
            return;
        }
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSmartCardEvent(SmartCardMessageHandler.ScanSmartCardEvent event) {
        // Scan results are shown only when the host activity is in the foreground and the event
        // carries a message.
        BaseFragmentActivity activity = (BaseFragmentActivity) mActivity;
        if (null == activity || activity.isFinishing() || !activity.isForeground() || null == event || null == event.getMessageDTO()) {
            return;
        }
        SmartCardScanOnlineMessageDTO messageDTO = event.getMessageDTO();
        // A plain scan result opens a dialog. A router-page result forwards its router URL under
        // the LOGON access code, but only when its DTO is present. Any other result type is
        // ignored.
        if (SmartCardScanResultType.fromCode(messageDTO.getScanResultType()) == SmartCardScanResultType.SMART_CARD_SCAN_RESULT) {
            SmartCardScanResultDialog.showDialog(activity, messageDTO.getSmartCardScanResultDTO());
        } else if (SmartCardScanResultType.fromCode(messageDTO.getScanResultType()) == SmartCardScanResultType.SMART_CARD_SCAN_RESULT_WITH_ROUTER_PAGE
                && null != messageDTO.getSmartCardScanResultWithRouterPageDTO()) {
            ModuleDispatchingController.forward(activity, AccessControlType.LOGON.getCode(), messageDTO.getSmartCardScanResultWithRouterPageDTO().getRouterUrl());
        }
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorType, String message) {
        // Returning false here and in onRestComplete leaves any further handling to the caller's
        // default behaviour.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase objectResponse) {
        // Both verify responses carry the same list of verify results, so each branch only unwraps
        // its own response type before showing the dialog.
        switch (request.getId()) {
            case REST_ID_VERIFY_BAR_CODE:
                SmartCardBarcodeVerifyRestResponse smartCardBarcodeVerifyRestResponse = (SmartCardBarcodeVerifyRestResponse) objectResponse;
                SmartCardVerifyResponse smartCardBarcodeVerifyResponse = smartCardBarcodeVerifyRestResponse.getResponse();
                if (smartCardBarcodeVerifyResponse != null) {
                    showTestResultDialog(smartCardBarcodeVerifyResponse.getVerifyResults());
                }
                break;
            case REST_ID_VERIFY_QR_CODE:
                SmartCardVerifyRestResponse smartCardVerifyRestResponse = (SmartCardVerifyRestResponse) objectResponse;
                SmartCardVerifyResponse smartCardVerifyResponse = smartCardVerifyRestResponse.getResponse();
                if (smartCardVerifyResponse != null) {
                    showTestResultDialog(smartCardVerifyResponse.getVerifyResults());
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator shows while a request runs and hides on DONE or QUIT; other
        // states leave it unchanged.
        switch (state) {
            case RUNNING:
                mRequestHandler.progressShow();
                break;
            case DONE:
            case QUIT:
                mRequestHandler.progressHide();
                break;
        }
    }

    /**
     * Sends the decoded barcode text for verification; the id makes onRestComplete cast the reply
     * to the barcode response.
     */
    private void testBarCodeReq(String barCode) {
        SmartCardVerifyCommand smartCardVerifyCommand = new SmartCardVerifyCommand();
        smartCardVerifyCommand.setCardCode(barCode);
        SmartCardBarcodeVerifyRequest smartCardBarcodeVerifyRequest = new SmartCardBarcodeVerifyRequest(mActivity, smartCardVerifyCommand);
        smartCardBarcodeVerifyRequest.setId(REST_ID_VERIFY_BAR_CODE);
        smartCardBarcodeVerifyRequest.setRestCallback(this);
        mRequestHandler.call(smartCardBarcodeVerifyRequest.call());
    }

    /**
     * Same as the barcode path, but uses the QR verify request and id.
     */
    private void testQrCodeReq(String qrCode) {
        SmartCardVerifyCommand smartCardVerifyCommand = new SmartCardVerifyCommand();
        smartCardVerifyCommand.setCardCode(qrCode);
        SmartCardVerifyRequest smartCardVerifyRequest = new SmartCardVerifyRequest(mActivity, smartCardVerifyCommand);
        smartCardVerifyRequest.setId(REST_ID_VERIFY_QR_CODE);
        smartCardVerifyRequest.setRestCallback(this);
        mRequestHandler.call(smartCardVerifyRequest.call());
    }

    /**
     * An empty or null list shows nothing; otherwise each result goes on its own line, and the
     * last line also ends with a newline.
     */
    private void showTestResultDialog(List<String> verifyResultList) {
        if (CollectionUtils.isEmpty(verifyResultList)) {
            return;
        }
        StringBuilder messageBuilder = new StringBuilder();
        for (String verifyResult : verifyResultList) {
            messageBuilder.append(verifyResult);
            messageBuilder.append("\n");
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.smartcard_verify_result)
                .setMessage(messageBuilder.toString())
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Decodes the bitmap off the main thread. A null bitmap or an undecodable image gives a null
     * result, which shows a toast; otherwise CodeUtils.isQrCode decides whether the text goes to
     * the QR or the barcode verify request.
     */
    private void test(final Bitmap bitmap) {
        ThreadPool.Job<Result> job = new ThreadPool.Job<Result>() {
            @Override
            public Result run(ThreadPool.JobContext jc) {
                if (bitmap == null) {
                    return null;
                }
                Result result = Decoder.handleCodeFormPhoto(bitmap);
                return result;
            }
        };
        TaltevoApp.getThreadPool().submit(job, new FutureListener<Result>() {
            @Override
            public void onFutureDone(Future<Result> future) {
                Result result = future.get();
                if (null != result) {
                    String content = result.getText();
                    if (CodeUtils.isQrCode(result)) {
                        testQrCodeReq(content);
                    } else {
                        testBarCodeReq(content);
                    }
                } else {
                    ToastManager.showToastShort(mActivity, R.string.scan_no_code);
                }
            }
        }, true);
    }
}
