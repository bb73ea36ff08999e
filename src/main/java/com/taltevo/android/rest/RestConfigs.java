package com.taltevo.android.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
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
 * Requests made from a command alone: the table of command classes with the API path and the
 * answer class each goes to. {@link #executeCommand} builds the request, hands it to the callback
 * with the caller's id and queues it under the tag.
 */
public class RestConfigs {

    private static class Config {
        final String api;
        final Class<? extends RestResponseBase> responseClazz;

        Config(String api, Class<? extends RestResponseBase> responseClazz) {
            this.api = api;
            this.responseClazz = responseClazz;
        }
    }

    private static final Map<Class<?>, Config> CONFIGS = new HashMap<>();

    static {
        put(GetUserSnapshotInfoCommand.class, "/user/getUserSnapshotInfo", GetUserSnapshotInfoRestResponse.class);
        put(GetGroupMemberSnapshotCommand.class, "/group/getGroupMemberSnapshot", GetGroupMemberSnapshotRestResponse.class);
        put(GetGroupCommand.class, "/group/get", GetRestResponse.class);
        put(GetContactInfoByUserIdCommand.class, "/ui/user/getContactInfoByUserId", UserGetContactInfoByUserIdRestResponse.class);
        put(GetMessageSessionInfoCommand.class, "/user/getMessageSessionInfo", GetMessageSessionInfoRestResponse.class);
    }

    private static void put(Class<?> commandClass, String api, Class<? extends RestResponseBase> responseClazz) {
        CONFIGS.put(commandClass, new Config(api, responseClazz));
    }

    /** Sends the command to its API path; the callback hears of it with requestCode as the request's id. */
    public static void executeCommand(Context context, Object command, RestCallback callback, int requestCode, Object tag) {
        Config config = command == null ? null : CONFIGS.get(command.getClass());
        if (config == null) {
            throw new IllegalArgumentException("no REST configuration for " + (command == null ? null : command.getClass().getName()));
        }
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi(config.api);
        request.setResponseClazz(config.responseClazz);
        request.setId(requestCode);
        request.setRestCallback(callback);
        RestRequestManager.addRequest(request.call(), tag);
    }
}
