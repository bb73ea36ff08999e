package com.taltevo.android.pay;

/** The payment module: configured once at start (realm, pay server, which cashier and records screens). */
public class ZlPayManager {

    private static volatile ZlPayManager sInstance;

    private String mRealm;
    private String mPayServerBase;
    private int mPayStyle;
    private int mPayRecord;
    private String mApplicationId;
    private boolean mDebuggable;

    public static ZlPayManager getInstance() {
        if (sInstance == null) {
            synchronized (ZlPayManager.class) {
                if (sInstance == null) {
                    sInstance = new ZlPayManager();
                }
            }
        }
        return sInstance;
    }

    public ZlPayManager init(String realm, String payServerBase, int payStyle, int payRecord, String applicationId) {
        mRealm = realm;
        mPayServerBase = payServerBase;
        mPayStyle = payStyle;
        mPayRecord = payRecord;
        mApplicationId = applicationId;
        return this;
    }

    public ZlPayManager setDebuggable(boolean debuggable) {
        mDebuggable = debuggable;
        return this;
    }

    public String getRealm() {
        return mRealm;
    }

    public String getPayServerBase() {
        return mPayServerBase;
    }

    public int getPayStyle() {
        return mPayStyle;
    }

    public int getPayRecord() {
        return mPayRecord;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    public boolean isDebuggable() {
        return mDebuggable;
    }

    /** No payment channel (WeChat, Alipay SDK) is on this host: a payment fails at once and says so. */
    public void pay(android.content.Context context, ZlPayOrderInfoDTO dto) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PaymentNotifyEvent(dto.orderNo, -1, 0, NO_CHANNEL, null));
    }

    /** No payment channel is on this host: the order fails at once; its JSON names it to the caller. */
    public void pay(android.content.Context context, com.taltevo.rest.promotion.order.PreOrderDTO dto, boolean isPayTypeLimited) {
        String orderJson = com.taltevo.android.volley.vendor.tools.GsonHelper.toJson(dto);
        org.greenrobot.eventbus.EventBus.getDefault().post(new PaymentNotifyEvent(null, -1, 0, NO_CHANNEL, orderJson));
    }

    /**
     * A payment confirmed with the payment password (ZlPayInputPasswordActivity): no payment
     * server is on this host to take the password, so the order stays unpaid and fails at once.
     */
    public void payByPassword(PayByPwdParams params, String password) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PaymentNotifyEvent(params.getOrderCommitToken(), -1, 0, NO_CHANNEL, null));
    }

    private static final String NO_CHANNEL = "no payment channel available";
}
