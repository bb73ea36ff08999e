package com.taltevo.android.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotRestResponse;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.user.GetMessageSessionInfoCommand;
import com.taltevo.rest.user.GetMessageSessionInfoRestResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.GetUserSnapshotInfoRestResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a command without a request class of its own: the table below names the API path and the
 * answer class of each such command (paths taken from the command names).
 */
public class RestConfigs {

    private static final class Config {
        final String api;
        final Class<? extends RestResponseBase> response;

        Config(String api, Class<? extends RestResponseBase> response) {
            this.api = api;
            this.response = response;
        }
    }

    private static final Map<Class<?>, Config> CONFIGS = new HashMap<>();

    static {
        CONFIGS.put(GetUserSnapshotInfoCommand.class, new Config("/user/getUserSnapshotInfo", GetUserSnapshotInfoRestResponse.class));
        CONFIGS.put(GetGroupMemberSnapshotCommand.class, new Config("/group/getGroupMemberSnapshot", GetGroupMemberSnapshotRestResponse.class));
        CONFIGS.put(GetGroupCommand.class, new Config("/group/get", GetRestResponse.class));
        CONFIGS.put(GetContactInfoByUserIdCommand.class, new Config("/ui/user/getContactInfoByUserId", UserGetContactInfoByUserIdRestResponse.class));
        CONFIGS.put(GetMessageSessionInfoCommand.class, new Config("/user/getMessageSessionInfo", GetMessageSessionInfoRestResponse.class));
    }

    private RestConfigs() {
    }

    /**
     * Sends the command; the callback gets the answer with {@code requestCode} as the request's id.
     * The request is cancelled with the others of {@code tag}.
     *
     * @throws IllegalArgumentException for a command the table does not know
     */
    public static void executeCommand(Context context, Object command, RestCallback callback, int requestCode, Object tag) {
        Config config = command == null ? null : CONFIGS.get(command.getClass());
        if (config == null) {
            throw new IllegalArgumentException("no REST config for " + (command == null ? "null" : command.getClass().getName()));
        }
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi(config.api);
        request.setResponseClazz(config.response);
        request.setId(requestCode);
        request.setRestCallback(callback);
        GsonRequest<RestResponseBase> call = request.call();
        RestRequestManager.addRequest(call, tag);
    }
}
