package com.taltevo.android.vendor.module.rental;

import android.content.Context;

import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.rentalv2.AddRentalBillRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.CancelRentalBillRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.FindRentalSiteByIdRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.FindRentalSiteDayStatusRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.GetCancelOrderTipRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.GetRentalBillPayInfoV3Request;
import com.taltevo.customsp.rest.customsp.rentalv2.GetRentalOrderByRuleIdRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.GetRentalOrderDetailRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.ListUserEvaluationsByResourceIdRequest;
import com.taltevo.customsp.rest.rentalv2.AddRentalBillCommand;
import com.taltevo.customsp.rest.rentalv2.CancelRentalBillCommand;
import com.taltevo.customsp.rest.rentalv2.FindRentalSiteByIdCommand;
import com.taltevo.customsp.rest.rentalv2.FindRentalSiteDayStatusCommand;
import com.taltevo.customsp.rest.rentalv2.GetCancelOrderTipCommand;
import com.taltevo.customsp.rest.rentalv2.GetRentalBillPayInfoCommand;
import com.taltevo.customsp.rest.rentalv2.GetRentalOrderByRuleIdCommand;
import com.taltevo.customsp.rest.rentalv2.GetRentalOrderDetailCommand;
import com.taltevo.customsp.rest.rentalv2.ListUserEvaluationsByResourceIdCommand;
import com.taltevo.customsp.rest.rentalv2.RentalBillRuleDTO;

import java.util.List;

/**
 * The rental requests the reservation screens send. Each request carries the id the screens
 * switch on in their callbacks; the screen runs it (call) and hears its outcome.
 */
public abstract class ResourceReserveHandler extends RequestHandler {

    /** findRentalSites: the resource (RentalFindRentalSiteByIdRestResponse) */
    public static final int REQUEST_FIND_RENTAL_SITE = 0;
    /** cancelRentalBill */
    public static final int REQUEST_CANCEL_RENTAL_BILL = 4;
    /** confirm: the bill made for the chosen time (RentalAddRentalBillRestResponse) */
    public static final int REQUEST_ADD_RENTAL_BILL = 9;
    /** getRentalBillPayInfoV3 */
    public static final int REQUEST_PAY_INFO = 21;
    /** getRentalOrderDetail */
    public static final int REQUEST_ORDER_DETAIL = 99;
    /** getCancelOrderTip */
    public static final int REQUEST_CANCEL_ORDER_TIP = 100;
    /** loadSiteDataFromRemote: one day's time rules (RentalFindRentalSiteDayStatusRestResponse) */
    public static final int REQUEST_SITE_DAY_STATUS = 118;
    /** listUserEvaluationsByResourceId */
    public static final int REQUEST_RESOURCE_EVALUATIONS = 300;
    /** getRentalOrderByRuleId */
    public static final int REQUEST_ORDER_BY_RULE = 400;

    private final Context mContext;

    public ResourceReserveHandler(Context context) {
        mContext = context;
    }

    public void findRentalSites(String resourceType, Long rentalSiteId, String sceneType) {
        FindRentalSiteByIdCommand cmd = new FindRentalSiteByIdCommand();
        cmd.setId(rentalSiteId);
        cmd.setResourceType(resourceType);
        cmd.setSceneType(sceneType);
        send(new FindRentalSiteByIdRequest(mContext, cmd), REQUEST_FIND_RENTAL_SITE);
    }

    public void loadSiteDataFromRemote(byte rentalType, Long rentalSiteId, long ruleDate, String packageName,
                                       String siteNumber, String resourceType, String sceneType) {
        FindRentalSiteDayStatusCommand cmd = new FindRentalSiteDayStatusCommand();
        cmd.setRentalType(rentalType);
        cmd.setRentalSiteId(rentalSiteId);
        cmd.setRuleDate(ruleDate);
        cmd.setPackageName(packageName);
        cmd.setSiteNumber(siteNumber);
        cmd.setResourceType(resourceType);
        cmd.setSceneType(sceneType);
        send(new FindRentalSiteDayStatusRequest(mContext, cmd), REQUEST_SITE_DAY_STATUS);
    }

    public void confirm(Long rentalSiteId, List<RentalBillRuleDTO> rules, byte rentalType, String packageName,
                        String resourceType, String sceneType, Long ruleDate) {
        AddRentalBillCommand cmd = new AddRentalBillCommand();
        cmd.setRentalSiteId(rentalSiteId);
        cmd.setRules(rules);
        cmd.setRentalType(rentalType);
        cmd.setPackageName(packageName);
        cmd.setResourceType(resourceType);
        cmd.setSceneType(sceneType);
        cmd.setRuleDate(ruleDate);
        send(new AddRentalBillRequest(mContext, cmd), REQUEST_ADD_RENTAL_BILL);
    }

    public void getRentalOrderByRuleId(Long ruleId, Long rentalSiteId, Long beginTime, Long endTime) {
        GetRentalOrderByRuleIdCommand cmd = new GetRentalOrderByRuleIdCommand();
        cmd.setRuleId(ruleId);
        cmd.setRentalSiteId(rentalSiteId);
        cmd.setBeginTime(beginTime);
        cmd.setEndTime(endTime);
        send(new GetRentalOrderByRuleIdRequest(mContext, cmd), REQUEST_ORDER_BY_RULE);
    }

    public void listUserEvaluationsByResourceId(Long rentalSiteId) {
        ListUserEvaluationsByResourceIdCommand cmd = new ListUserEvaluationsByResourceIdCommand();
        cmd.setResourceId(rentalSiteId);
        send(new ListUserEvaluationsByResourceIdRequest(mContext, cmd), REQUEST_RESOURCE_EVALUATIONS);
    }

    public void cancelRentalBill(Long rentalBillId, long currentOrgId) {
        CancelRentalBillCommand cmd = new CancelRentalBillCommand();
        cmd.setRentalBillId(rentalBillId);
        cmd.setCurrentOrgId(currentOrgId);
        send(new CancelRentalBillRequest(mContext, cmd), REQUEST_CANCEL_RENTAL_BILL);
    }

    public void getRentalOrderDetail(Long orderId) {
        GetRentalOrderDetailCommand cmd = new GetRentalOrderDetailCommand();
        cmd.setOrderId(orderId);
        send(new GetRentalOrderDetailRequest(mContext, cmd), REQUEST_ORDER_DETAIL);
    }

    public void getRentalBillPayInfoV3(Long rentalBillId) {
        GetRentalBillPayInfoCommand cmd = new GetRentalBillPayInfoCommand();
        cmd.setRentalBillId(rentalBillId);
        send(new GetRentalBillPayInfoV3Request(mContext, cmd), REQUEST_PAY_INFO);
    }

    public void getCancelOrderTip(Long orderId) {
        GetCancelOrderTipCommand cmd = new GetCancelOrderTipCommand();
        cmd.setOrderId(orderId);
        send(new GetCancelOrderTipRequest(mContext, cmd), REQUEST_CANCEL_ORDER_TIP);
    }

    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }
}
