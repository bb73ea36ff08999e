/*
 * Fetches the user's startup configuration in the background and merges its smart card data into
 * the locally stored card list. startService enqueues an intent, and onHandleWork calls
 * handleGetUserConfig. That method returns early when nobody is logged in, and posts
 * UpdateUserConfigEvent without any request when there is no network. Otherwise it waits up to 15
 * seconds for the reply and builds a list of new cards. It then drops stored non-normal cards with
 * no match, replaces matching stored cards in place, appends the rest, and saves both the card
 * list and the response. UpdateUserConfigEvent is posted in a finally block after every attempted
 * request.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.rest.user.GetUserConfigAfterStartupRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.user.GetUserConfigAfterStartupCommand;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.GetUserConfigAfterStartupRestResponse;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.SmartCardInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class GetUserConfigService extends JobIntentServiceBase {

    public static final int JOB_ID = GetUserConfigService.class.hashCode();

    public static void startService(Context context) {
        if (null == context) {
            // Logs an error and enqueues nothing when the context is null.
            ELog.e(StringFog.decrypt("e1RO"), StringFog.decrypt("NAADIElTZ1UMIwcaPw0b"));
            return;
        }
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_GET_USER_CONFIG);
        intent.setPackage(StaticUtils.getPackageName());
        enqueueWork(context, GetUserConfigService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        handleGetUserConfig();
    }

    /**
     * 获取用户信息，如：智能名片
     */
    private void handleGetUserConfig() {
        // A logged-out user gets no UpdateUserConfigEvent, unlike the no-network case below.
        if (!LogonHelper.isLoggedIn()) {
            return;
        }

        if (!NetHelper.isNetworkConnected(getBaseContext())) {
            // 无网络
            EventBus.getDefault().post(new UpdateUserConfigEvent());
            return;
        }
        RequestFuture future = RequestFuture.newFuture();
        GetUserConfigAfterStartupCommand cmd = new GetUserConfigAfterStartupCommand();
        GetUserConfigAfterStartupRequest request = new GetUserConfigAfterStartupRequest(getBaseContext(), cmd);
        executeRequest(new GsonRequest(request, future, future));

        try {
            // Waits at most 15 seconds. Any exception, including a timeout, is only printed, and
            // the stored cards stay unchanged.
            GetUserConfigAfterStartupRestResponse resp = (GetUserConfigAfterStartupRestResponse) future.get(15, TimeUnit.SECONDS);
            // Only error code 200 is accepted. Any other code leaves storage untouched, but the
            // event is still posted.
            if (null != resp && resp.getErrorCode() == 200 /*success*/) {
                GetUserConfigAfterStartupResponse response = resp.getResponse();
                List<CardModel> newCardList = new ArrayList<CardModel>();
                if (null != response && null != response.getSmartCardInfo()) {
                    SmartCardInfo info = response.getSmartCardInfo();
                    // The smart card itself becomes the first entry in the new list, and it
                    // carries no standalone handler.
                    CardModel model = new CardModel();
                    model.setSmartCardId(info.getSmartCardId());
                    model.setSmartCardKey(info.getSmartCardKey());
                    model.setSmartCardHandlers(info.getSmartCardHandlers());
                    newCardList.add(model);

                    // 独立出来的二维码
                    if (CollectionUtils.isNotEmpty(info.getStandaloneHandlers())) {
                        for (SmartCardHandler standaloneHandler : info.getStandaloneHandlers()) {
                            // Standalone handlers whose extended QR code Utils.isNullString flags
                            // are skipped and never become cards.
                            if (Utils.isNullString(SmartCardUtils.getExtendQrCode(standaloneHandler))) {
                                continue;
                            }
                            CardModel model1 = new CardModel();
                            model1.setStandaloneHandler(standaloneHandler);
                            newCardList.add(model1);
                        }
                    }
                }

                List<CardModel> cardList = CardPreferences.getCardList();
                // When nothing is stored yet, the new list is saved exactly as built.
                if (CollectionUtils.isNotEmpty(cardList)) {
                    // 删除"取消激活"的邀请卡
                    Iterator<CardModel> cardIterator = cardList.iterator();
                    while (cardIterator.hasNext()) {
                        CardModel card = cardIterator.next();
                        // 卡片类型 0 为普通卡
                        if (card.getCardType() != 0) {
                            boolean find = false;
                            for (CardModel card1 : newCardList) {
                                if (null != card.getStandaloneHandler()
                                        && null != card1.getStandaloneHandler()
                                        && Objects.equals(card.getStandaloneHandler().getModuleId(), card1.getStandaloneHandler().getModuleId())
                                        && Objects.equals(card.getStandaloneHandler().getAppOriginId(), card1.getStandaloneHandler().getAppOriginId())
                                        && Objects.equals(card.getStandaloneHandler().getSmartCardType(), card1.getStandaloneHandler().getSmartCardType())
                                        && Objects.equals(card.getStandaloneHandler().getTitle(), card1.getStandaloneHandler().getTitle()))
                                {
                                    find = true;
                                    break;
                                }
                            }
                            if (!find) {
                                cardIterator.remove();
                            }
                        }
                    }
                    // 更新已激活的邀请卡信息
                    for (int i = 0, size = cardList.size(); i < size; i++) {
                        CardModel card = cardList.get(i);
                        Iterator<CardModel> newCardIterator = newCardList.iterator();
                        while (newCardIterator.hasNext()) {
                            CardModel card1 = newCardIterator.next();
                            // A stored normal card is replaced by the first new card whose type is
                            // also 0. A standalone card is replaced by the first new card whose
                            // handler matches on all four fields. The matched new card is removed
                            // from newCardList, so it can neither replace a second stored card nor
                            // be appended again. Example: stored [normal, X] and new [normal', X',
                            // Y] give [normal', X', Y].
                            if (card.getCardType() == 0 && Objects.equals(card.getCardType(), card1.getCardType())) {
                                cardList.set(i, card1);
                                newCardIterator.remove();
                                break;
                            } else if (null != card.getStandaloneHandler()
                                    && null != card1.getStandaloneHandler()
                                    && Objects.equals(card.getStandaloneHandler().getModuleId(), card1.getStandaloneHandler().getModuleId())
                                    && Objects.equals(card.getStandaloneHandler().getAppOriginId(), card1.getStandaloneHandler().getAppOriginId())
                                    && Objects.equals(card.getStandaloneHandler().getSmartCardType(), card1.getStandaloneHandler().getSmartCardType())
                                    && Objects.equals(card.getStandaloneHandler().getTitle(), card1.getStandaloneHandler().getTitle()))
                            {
                                cardList.set(i, card1);
                                newCardIterator.remove();
                                break;
                            }
                        }
                    }
                    // 剩余的列表（新加入的卡片）
                    cardList.addAll(newCardList);
                    CardPreferences.saveCardList(cardList);
                } else {
                    CardPreferences.saveCardList(newCardList);
                }
                // Saved in both branches, once the 200 check has passed.
                CardPreferences.saveUserConfig(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Posted after success or failure so listeners can refresh from whatever is now
            // stored.
            EventBus.getDefault().post(new UpdateUserConfigEvent());
        }
    }
}
