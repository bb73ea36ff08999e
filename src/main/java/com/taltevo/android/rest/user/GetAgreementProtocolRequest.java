package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.service_agreement.GetProtocolUrlResponse;
import com.taltevo.rest.service_agreement.GetProtocolUrlRestResponse;
import com.taltevo.rest.service_agreement.ServiceAgreementCommand;

/**
 * The addresses of the namespace's agreements. A request is made for one agreement (the link the
 * user tapped: "service" or "privacy"); {@link #getUrl()} is that agreement's address.
 */
public class GetAgreementProtocolRequest extends RestRequestBase {

    public static final String PROTOCOL_SERVICE = "service";
    public static final String PROTOCOL_PRIVACY = "privacy";

    private final String mProtocol;
    private GetProtocolUrlResponse mProtocolUrlResponse;

    public GetAgreementProtocolRequest(Context context, ServiceAgreementCommand cmd, String protocol) {
        super(context, cmd);
        mProtocol = protocol;
        setApi("/serviceAgreement/getProtocolUrl");
        setResponseClazz(GetProtocolUrlRestResponse.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        mProtocolUrlResponse = ((GetProtocolUrlRestResponse) response).getResponse();
    }

    public GetProtocolUrlResponse getProtocolUrlResponse() {
        return mProtocolUrlResponse;
    }

    public String getUrl() {
        return getProtocolUrl(mProtocolUrlResponse, mProtocol);
    }

    /** The address of one agreement ("service" or "privacy"), or null. */
    public static String getProtocolUrl(GetProtocolUrlResponse response, String protocol) {
        if (response == null) {
            return null;
        }
        if (PROTOCOL_PRIVACY.equals(protocol)) {
            return response.getPrivacyAgreementUrl();
        }
        if (PROTOCOL_SERVICE.equals(protocol)) {
            return response.getServiceAgreementUrl();
        }
        return null;
    }
}
