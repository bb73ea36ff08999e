package com.taltevo.android.volley.vendor.impl;

import com.google.gson.JsonParseException;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.RestResponseBase;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The wire form of a RestRequestBase: a POST of the command as JSON to server base + prefix + API
 * path, with the session cookies and the app's headers; the JSON answer is parsed into the
 * request's response class. Good answers (errorCode 200) are kept as history and stand in for the
 * request when the network fails, unless setIgnoreHistory(true).
 * <p>
 * With a RequestFuture as both listeners it serves code that waits on a worker thread:
 * {@code executeRequest(new GsonRequest(request, future, future)); future.get(...)}.
 */
public class GsonRequest<T> extends Request<T> {
    private final RestRequestBase mRestRequest;
    private final Response.Listener<T> mListener;
    private final byte[] mBody;
    private final Map<String, String> mHeaders = new HashMap<>();

    public GsonRequest(RestRequestBase request, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(POST, VolleyTrigger.getUrl(request.getApi()), errorListener);
        mRestRequest = request;
        mListener = listener;
        Object command = request.getCommand();
        mBody = (command == null ? "{}" : GsonHelper.toJson(command)).getBytes(StandardCharsets.UTF_8);
        if (VolleyTrigger.getUserAgent() != null) {
            mHeaders.put("User-Agent", VolleyTrigger.getUserAgent());
        }
        if (VolleyTrigger.getDeviceId() != null) {
            mHeaders.put("X-Device-Id", VolleyTrigger.getDeviceId());
        }
        if (VolleyTrigger.getCallback() != null) {
            mHeaders.put("X-Context", VolleyTrigger.getCallback().getXContext());
        }
    }

    public RestRequestBase getRestRequest() {
        return mRestRequest;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>(mHeaders);
        if (VolleyTrigger.getContext() != null) {
            String cookies = NetworkSdkPreferences.getCookieHeader(VolleyTrigger.getContext());
            if (cookies != null) {
                headers.put("Cookie", cookies);
            }
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        return mBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public String getCacheKey() {
        String token = VolleyTrigger.getContext() == null ? null : NetworkSdkPreferences.getToken(VolleyTrigger.getContext());
        return getUrl() + "#" + token + "#" + new String(mBody, StandardCharsets.UTF_8);
    }

    @Override
    public boolean shouldCache() {
        return !isIgnoreHistory();
    }

    @Override
    protected boolean shouldStore(T result) {
        return result instanceof RestResponseBase && Integer.valueOf(200).equals(((RestResponseBase) result).getErrorCode());
    }

    @Override
    protected void onQueued() {
        VolleyTrigger.log("--> " + this + " " + new String(mBody, StandardCharsets.UTF_8));
        mRestRequest.onQueued(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        if (VolleyTrigger.getContext() != null) {
            NetworkSdkPreferences.saveCookies(VolleyTrigger.getContext(), response.getHeaders("Set-Cookie"));
        }
        String json = new String(response.data, StandardCharsets.UTF_8);
        VolleyTrigger.log("<-- " + response.statusCode + " " + getUrl() + " " + json);
        try {
            T result = (T) GsonHelper.fromJson(json, mRestRequest.getResponseClazz());
            if (result == null) {
                return Response.error(new VolleyError("empty answer from " + getUrl()));
            }
            return Response.success(result);
        } catch (JsonParseException e) {
            return Response.error(new VolleyError("unreadable answer from " + getUrl(), e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        VolleyTrigger.log("<-- failed " + getUrl() + " " + error);
        super.deliverError(error);
    }
}
