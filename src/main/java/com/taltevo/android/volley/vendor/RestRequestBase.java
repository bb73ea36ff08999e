package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Set;

/**
 * The base of every REST request of the app. A subclass names its API path and its answer class
 * in its constructor:
 * <pre>
 *   public LogonRequest(Context context, LogonCommand cmd) {
 *       super(context, cmd);
 *       setApi("/user/logon");
 *       setResponseClazz(LogonRestResponse.class);
 *   }
 * </pre>
 * The command goes to the server as the JSON body of a POST to server base + prefix + API path;
 * the answer is parsed into the response class (a RestResponseBase). Use it as
 * {@code request.setRestCallback(cb); RestRequestManager.addRequest(request.call(), tag);}.
 * <p>
 * On the main thread the callback then gets RUNNING, then either onRestComplete (errorCode 200)
 * or onRestError (any other errorCode) followed by DONE; a request without a usable answer (no
 * connection, timeout, HTTP error status, unreadable answer) reports the failure states FAILED,
 * TIMEOUT, RS_ERROR, STATE_RESPONSE_ERROR and DISMISS (callers each listen for one of these names)
 * and last QUIT. A cancelled request reports nothing more. errorCode 401 also tells the app that
 * the session is gone (AuthChangedEvent INVALID, or IDLE without a session) unless the request
 * ignores that code.
 */
public class RestRequestBase {

    /** DOING is named by a caller's switch (ContactsMultiChooseFragment); it is never reported. */
    public enum RestState {
        IDEL, READY, RUNNING, DOING, DONE, QUIT, FAILED, TIMEOUT, RS_ERROR, STATE_RESPONSE_ERROR, DISMISS
    }

    private static final RestState[] FAILURE_STATES = {
            RestState.FAILED, RestState.TIMEOUT, RestState.RS_ERROR, RestState.STATE_RESPONSE_ERROR,
            RestState.DISMISS, RestState.QUIT
    };
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private Object mCommand;
    private String mApi;
    private Class<? extends RestResponseBase> mResponseClazz = RestResponseBase.class;
    private int mId;
    private Object mTag;
    private RestCallback mRestCallback;
    private final Set<Integer> mIgnoreErrorCodes = new HashSet<>();
    private int mErrCode;
    private RestState mState = RestState.IDEL;
    private GsonRequest<RestResponseBase> mRequest;

    public RestRequestBase(Context context) {
        this(context, null);
    }

    public RestRequestBase(Context context, Object command) {
        mContext = context;
        mCommand = command;
    }

    public Context getContext() {
        return mContext;
    }

    public Object getCommand() {
        return mCommand;
    }

    public void setCommand(Object command) {
        mCommand = command;
    }

    public String getApi() {
        return mApi;
    }

    public void setApi(String api) {
        mApi = api;
    }

    /** The API path with the command: the same for requests that would get the same answer. */
    public String getApiKey() {
        return mCommand == null ? mApi : mApi + "#" + GsonHelper.toJson(mCommand);
    }

    public Class<? extends RestResponseBase> getResponseClazz() {
        return mResponseClazz;
    }

    public void setResponseClazz(Class<? extends RestResponseBase> responseClazz) {
        mResponseClazz = responseClazz;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public RestCallback getRestCallback() {
        return mRestCallback;
    }

    public void setRestCallback(RestCallback restCallback) {
        mRestCallback = restCallback;
    }

    /** These error codes get no framework handling (no session check, no message). */
    public void setIgnoreErrorCode(int... errorCodes) {
        for (int code : errorCodes) {
            mIgnoreErrorCodes.add(code);
        }
    }

    /** The errorCode of the last failed answer, 0 after a good one. */
    public int getErrCode() {
        return mErrCode;
    }

    public RestState getState() {
        return mState;
    }

    /** The request to hand to RestRequestManager.addRequest; each call makes a new one. */
    public GsonRequest<RestResponseBase> call() {
        final GsonRequest<RestResponseBase>[] holder = new GsonRequest[1];
        holder[0] = new GsonRequest<>(this, new Response.Listener<RestResponseBase>() {
            @Override
            public void onResponse(RestResponseBase response) {
                onAnswer(holder[0], response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onFailure(holder[0], error);
            }
        });
        mRequest = holder[0];
        return mRequest;
    }

    /** The request the last call() made, or null before the first. */
    public GsonRequest<RestResponseBase> getRequest() {
        return mRequest;
    }

    /** Stops the request; its callback hears nothing more. */
    public void cancel() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    /** Called by GsonRequest when it is queued. */
    public void onQueued(final GsonRequest<?> request) {
        if (request != mRequest) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    report(RestState.RUNNING);
                }
            }
        });
    }

    /**
     * A good answer (errorCode 200), before the callback hears of it, on the main thread. A
     * request that keeps what the server says (a session, a user) does it here.
     */
    protected void onRestResponse(RestResponseBase response) {
    }

    private void onAnswer(GsonRequest<RestResponseBase> request, RestResponseBase response) {
        if (response.getErrorCode() == null) {
            onFailure(request, new VolleyError("answer without errorCode from " + mApi));
            return;
        }
        int code = response.getErrorCode();
        if (code == HttpURLConnection.HTTP_OK) {
            mErrCode = 0;
            onRestResponse(response);
            if (mRestCallback != null) {
                mRestCallback.onRestComplete(this, response);
            }
        } else {
            mErrCode = code;
            String desc = response.getErrorDescription() == null ? "" : response.getErrorDescription();
            boolean ignored = mIgnoreErrorCodes.contains(code);
            boolean sessionGone = code == HttpURLConnection.HTTP_UNAUTHORIZED && !ignored;
            if (sessionGone) {
                boolean hasSession = mContext != null && NetworkSdkPreferences.getToken(mContext) != null;
                AuthorizationState state = hasSession ? AuthorizationState.INVALID : AuthorizationState.IDLE;
                EventBus.getDefault().post(new AuthChangedEvent(state.code, desc));
            }
            boolean handled = mRestCallback != null && mRestCallback.onRestError(this, code, desc);
            if (!handled && !ignored && !sessionGone && mContext != null && !TextUtils.isEmpty(desc)) {
                Toast.makeText(mContext, desc, Toast.LENGTH_SHORT).show();
            }
        }
        if (!request.isCanceled()) {
            report(RestState.DONE);
        }
    }

    private void onFailure(GsonRequest<RestResponseBase> request, VolleyError error) {
        mErrCode = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        for (RestState state : FAILURE_STATES) {
            if (request.isCanceled()) {
                return;
            }
            report(state);
        }
    }

    private void report(RestState state) {
        mState = state;
        if (mRestCallback != null) {
            mRestCallback.onRestStateChanged(this, state);
        }
    }
}
