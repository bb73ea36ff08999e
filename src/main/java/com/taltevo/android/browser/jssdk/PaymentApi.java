package com.taltevo.android.browser.jssdk;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.pay.PayByPwdParams;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayInputPasswordActivity;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.promotion.order.PreOrderDTO;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付 接口
 * jsContext 回调：
 * 		cancel	用户取消支付
 * 		fail	支付失败
 * 		success	支付成功
 */
public class PaymentApi extends ApiWrapper {

    private static final String TAG = "PaymentApi";
    private HashMap<String, JsContext> order = new HashMap<>();

    public PaymentApi(FeatureProxy proxy) {
        super(proxy);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotify(PaymentNotifyEvent event) {
        if(event == null) {
            return;
        }

        //0：成功，-1：失败，-2：用户取消操作
        String orderNo = event.getOrderNo();
        int status = event.getStatus();
        int errorCode = event.getErrorCode();
        String errorDesc = event.getErrorDesc();
        String jsContextTag = event.getOrderJson();

        StringBuilder paymentBuilder = new StringBuilder();
        paymentBuilder.append(StringFog.decrypt(""));
        paymentBuilder.append(orderNo);
        paymentBuilder.append(StringFog.decrypt(""));
        paymentBuilder.append(status);
        paymentBuilder.append(StringFog.decrypt(""));
        paymentBuilder.append(errorCode);
        paymentBuilder.append(StringFog.decrypt(""));
        paymentBuilder.append(errorDesc);
        paymentBuilder.append(StringFog.decrypt(""));
        paymentBuilder.append(jsContextTag);
        ELog.d(TAG, paymentBuilder.toString());

        if(!Utils.isNullString(jsContextTag)) {
            orderNo = jsContextTag;
        }
        if(Utils.isNullString(orderNo)) {
            return;
        }

        JsContext context = order.get(orderNo);
        if(context == null) {
            return;
        }
        order.remove(orderNo);

        switch (status) {
            case -2:
                context.cancel();
                break;
            case -1:
                context.fail(return4PayFailed(errorCode, errorDesc));
                break;
            case 0:
                context.success(new JSONObject());
                break;
        }
    }

    /**
     * 查询当前支付方式
     * @param jsContext
     */
    @JsInterface(value = RunOnType.UI_THREAD)
    public void checkPaymentPlatform(JsContext jsContext){
        JSONObject jsonObject = new JSONObject();
        //获取当前支付方式
        jsonObject.put(StringFog.decrypt(""), StaticUtils.currentPaymentPlatform());
        jsContext.success(jsonObject);
        StringBuilder paymentBuilder = new StringBuilder();
        paymentBuilder.append(StringFog.decrypt(""));
        paymentBuilder.append(StaticUtils.currentPaymentPlatform());
        ELog.e(TAG, paymentBuilder.toString());
    }

    /**
     * @param jsContext
     * @Deprecated use pay
     */
    @Deprecated
    @JsInterface(value = RunOnType.UI_THREAD)
    public void zlPay(JsContext jsContext){
        ZlPayOrderInfoDTO dto = new ZlPayOrderInfoDTO();
        try {
            JSONObject jsonObject = jsContext.getArg();
            dto.subject = jsonObject.getString(StringFog.decrypt(""));
            dto.body = jsonObject.getString(StringFog.decrypt(""));
            dto.totalFee = jsonObject.getString(StringFog.decrypt(""));
            dto.orderNo = jsonObject.getString(StringFog.decrypt(""));
            dto.orderType = PayConstant.OrderType.getCode(jsonObject.getInt(StringFog.decrypt("")));
            dto.signature = jsonObject.getString(StringFog.decrypt(""));
            dto.appKey = jsonObject.getString(StringFog.decrypt(""));
            dto.timestamp = jsonObject.getLong(StringFog.decrypt(""));
            dto.randomNum = (int)jsonObject.getInt(StringFog.decrypt(""));
        } catch (JSONException e) {
            ELog.e(TAG, StringFog.decrypt(""));
        }
        order.put(dto.orderNo, jsContext);
        ZlPayManager.getInstance().pay(getActivity(), dto);
    }

    @JsInterface(value = RunOnType.UI_THREAD)
    public void pay(JsContext jsContext){
        ZlPayOrderInfoDTO dto = new ZlPayOrderInfoDTO();
        JSONObject jsonObject = jsContext.getArg();
        try {
            dto.subject = jsonObject.getString(StringFog.decrypt(""));
            dto.body = jsonObject.getString(StringFog.decrypt(""));
            dto.totalFee = jsonObject.getString(StringFog.decrypt(""));
            dto.orderNo = jsonObject.getString(StringFog.decrypt(""));
            dto.orderType = jsonObject.getString(StringFog.decrypt(""));
            dto.signature = jsonObject.getString(StringFog.decrypt(""));
            dto.appKey = jsonObject.getString(StringFog.decrypt(""));
            dto.timestamp = jsonObject.getLong(StringFog.decrypt(""));
            dto.randomNum = (int)jsonObject.getInt(StringFog.decrypt(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        order.put(dto.orderNo, jsContext);
        ZlPayManager.getInstance().pay(getContext(), dto);
    }

    /**
     * 新版付款接口
     *
     * 参数：PreOrderDTO 的 json 字符串
     * 输出：
     *                      cancel	用户取消支付
     *                      fail	支付失败
     *                      success	支付成功
     *
     * @param jsContext
     */
    @JsInterface(value = RunOnType.UI_THREAD)
    public void zlpay(JsContext jsContext){
        JSONObject jsonObject = jsContext.getArg();
        String payType = jsonObject.optString(StringFog.decrypt(""));
        //是否限制支付方式
        boolean isPayTypeLimited = false;
        if(payType != null && StringFog.decrypt("").equals(payType)){
            isPayTypeLimited = true;
        }
        String orderDTO = jsonObject.optString(StringFog.decrypt(""));
        try {
            PreOrderDTO dto = GsonHelper.fromJson(orderDTO, PreOrderDTO.class);
            order.put(GsonHelper.toJson(dto), jsContext);
            ZlPayManager.getInstance().pay(getContext(), dto, isPayTypeLimited);
        } catch (Exception e) {
            e.printStackTrace();
            jsContext.fail(return4PayFailed(0, ""));
        }
    }

    /**
     * 支付密码确认：参数为 PayByPwdParams，打开输入支付密码界面
     * @param jsContext
     */
    @JsInterface(value = RunOnType.UI_THREAD)
    public void paymentPasswordConfirm(JsContext jsContext){
        PayByPwdParams params = new PayByPwdParams();
        JSONObject jsonObject = jsContext.getArg();
        params.setOrderCommitToken(jsonObject.optString(StringFog.decrypt("")));
        params.setOrderCommitUrl(jsonObject.optString(StringFog.decrypt("")));
        params.setUserCommitToken(jsonObject.optString(StringFog.decrypt("")));
        params.setPayAccount(jsonObject.optString(StringFog.decrypt("")));
        params.setPayTitle(getContext().getString(R.string.please_input_pay_password));
        params.setPaySubTitle(jsonObject.optString(StringFog.decrypt("")));
        params.setPayTip(jsonObject.optString(StringFog.decrypt("")));
        params.setPayType(PayByPwdParams.Type.PASSWORD_CONFIRM.getCode());
        order.put(params.getOrderCommitToken(), jsContext);
        ZlPayInputPasswordActivity.actionActivity(getContext(), GsonHelper.toJson(params));
    }

    @Override
    protected void onRecycle() {
        if(order.size() > 0) {
            for(Map.Entry<String, JsContext> entry : order.entrySet()) {
                JsContext object = entry.getValue();
                object.error(null, null, true);
            }
            order.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onRecycle();
    }

    /**
     * 组装支付失败的返回数据
     */
    public JSONObject return4PayFailed(int errorCode, String errorDesc){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringFog.decrypt(""), errorCode);
        jsonObject.put(StringFog.decrypt(""), errorDesc);
        return jsonObject;
    }
}
