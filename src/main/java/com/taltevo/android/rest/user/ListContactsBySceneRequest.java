package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.util.List;

/**
 * The contacts of an organization (or a department of it), optionally only those signed up; the
 * answer replaces those kept under the API key in the contact cache (watchers reload).
 */
public class ListContactsBySceneRequest extends RestRequestBase {

    public static class Response extends RestResponseBase {
        private List<SceneContactV2DTO> response;

        public List<SceneContactV2DTO> getResponse() {
            return response;
        }

        public void setResponse(List<SceneContactV2DTO> response) {
            this.response = response;
        }
    }

    public ListContactsBySceneRequest(Context context, ListContactsBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/user/listContactsByScene");
        setResponseClazz(Response.class);
    }

    @Override
    protected void onRestResponse(RestResponseBase response) {
        ContactCache.update(getContext(), getApiKey(), ((Response) response).getResponse());
    }
}
