package com.taltevo.android.vendor.modual.servicealliance;

import android.app.Activity;

import com.taltevo.android.vendor.modual.servicealliance.rest.ApplyExtraAllianceEventRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetServiceAllianceEnterpriseListRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceProvidersRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.yellowPage.ApplyExtraAllianceEventCommand;
import com.taltevo.customsp.rest.yellowPage.ExtraEventAttachmentDTO;
import com.taltevo.customsp.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.customsp.rest.yellowPage.ListServiceAllianceProvidersCommand;

import java.util.List;

/**
 * The service-alliance requests of its screens. Each request carries the id the screens switch on
 * in their callbacks; the screen runs it (call) and hears its outcome.
 */
public abstract class ServiceAllianceHandler extends RequestHandler {

    public static final int REQUEST_ENTERPRISE_LIST = 1001;
    public static final int REQUEST_PROVIDERS = 1002;
    public static final int REQUEST_APPLY_EXTRA_EVENT = 1003;

    protected final Activity mActivity;

    public ServiceAllianceHandler(Activity activity) {
        mActivity = activity;
    }

    public void getServiceAllianceEnterpriseList(Long ownerId, String ownerType, long parentId, long categoryId,
                                                 long type, Long pageAnchor, String keywords) {
        GetServiceAllianceEnterpriseListCommand cmd = new GetServiceAllianceEnterpriseListCommand();
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(ownerType);
        cmd.setParentId(parentId);
        cmd.setCategoryId(categoryId);
        cmd.setType(type);
        cmd.setNextPageAnchor(pageAnchor);
        cmd.setKeywords(keywords);
        send(new GetServiceAllianceEnterpriseListRequest(mActivity, cmd), REQUEST_ENTERPRISE_LIST);
    }

    public void getServiceAllianceProviders(long flowCaseId) {
        ListServiceAllianceProvidersCommand cmd = new ListServiceAllianceProvidersCommand();
        cmd.setFlowCaseId(flowCaseId);
        send(new ListServiceAllianceProvidersRequest(mActivity, cmd), REQUEST_PROVIDERS);
    }

    public void applyExtraAllianceEvent(long flowCaseId, String topic, long time, String members, String address,
                                        String content, String providerName, Long providerId, Long ownerId,
                                        byte applyFlag, byte emailFlag, String email,
                                        List<ExtraEventAttachmentDTO> files) {
        ApplyExtraAllianceEventCommand cmd = new ApplyExtraAllianceEventCommand();
        cmd.setFlowCaseId(flowCaseId);
        cmd.setTopic(topic);
        cmd.setTime(time);
        cmd.setMembers(members);
        cmd.setAddress(address);
        cmd.setContent(content);
        cmd.setProviderName(providerName);
        cmd.setProviderId(providerId);
        cmd.setOwnerId(ownerId);
        cmd.setApplyFlag(applyFlag);
        cmd.setEmailFlag(emailFlag);
        cmd.setEmail(email);
        cmd.setFiles(files);
        send(new ApplyExtraAllianceEventRequest(mActivity, cmd), REQUEST_APPLY_EXTRA_EVENT);
    }

    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }
}
